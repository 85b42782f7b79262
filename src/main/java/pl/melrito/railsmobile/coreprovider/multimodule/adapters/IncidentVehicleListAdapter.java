/*
 * Shows vehicle incident records in a list, one row per IncidentVehicle, with create date,
 * creating worker, description, an optional dSAT label and an action button. Rows are recycled
 * through a holder stored in the view tag, so each field is rewritten on every bind, and a null
 * value becomes empty text. Whether the button and the label appear is read from configuration
 * resources on every bind. A click on the button passes the row position to onActionButtonClick,
 * which does nothing here and can be overridden by subclasses.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.adapters;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import pl.melrito.railsmobile.coreprovider.R;
import pl.melrito.railsmobile.coreprovider.adapters.BaseArrayListAdapter;
import pl.melrito.railsmobile.coreprovider.config.ConfigHelper;
import pl.melrito.railsmobile.coreprovider.helpers.DateFormatProvider;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.IncidentVehicle;

public class IncidentVehicleListAdapter extends BaseArrayListAdapter<IncidentVehicle> {

    public IncidentVehicleListAdapter(Context context, List<IncidentVehicle> items) {
        super(context, items);
    }

    // Called when the action button of a row is clicked
    protected void onActionButtonClick(View button, int position) {
    }

    /**
     * Holds a row's views so that a recycled row skips the findViewById lookups; id is filled only
     * when the row is first created.
     */
    static final class ViewHolderItem {
        int id;
        TextView createDate;
        TextView createdByWorkerId;
        TextView description;
        TextView dsat;
        Button actionButton;
    }

    @Override
    public View getItemView(int position, IncidentVehicle vehicle, View convertView) {
        View view = convertView;
        ViewHolderItem viewHolder = null;

        if (view == null) {
            view = View.inflate(getContext(), R.layout.multimodule_incident_vehicle_list_row, null);
            viewHolder = new ViewHolderItem();
            viewHolder.id = vehicle.getId();
            viewHolder.createDate = view.findViewById(R.id.incident_CreateDate);
            viewHolder.createdByWorkerId = view.findViewById(R.id.incident_CreatedByWorkerId);
            viewHolder.description = view.findViewById(R.id.incident_Description);
            viewHolder.dsat = view.findViewById(R.id.incident_dSAT);
            viewHolder.actionButton = view.findViewById(R.id.action_button);
            view.setTag(viewHolder);
        } else {
            // A recycled view must come from this method, because its tag is cast straight to
            // ViewHolderItem.
            viewHolder = (IncidentVehicleListAdapter.ViewHolderItem) view.getTag();
        }
        // Set on every bind, so a reused row reports the position it now shows.
        viewHolder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onActionButtonClick(view, position);
            }
        });
        // With a null vehicle, the row keeps whatever text and visibility it showed before.
        if (vehicle != null) {
            if (vehicle.getCreateDate() != null) {
                // Dates pass through the shared display format in DateFormatProvider.
                viewHolder.createDate.setText(DateFormatProvider.displayFormat.format(vehicle.getCreateDate()));
            } else {
                viewHolder.createDate.setText("");
            }
            if (vehicle.getCreatedByWorkerId() != null) {
                viewHolder.createdByWorkerId.setText(vehicle.getCreatedByWorkerId());
            } else {
                viewHolder.createdByWorkerId.setText("");
            }
            if (vehicle.getDescription() != null) {
                viewHolder.description.setText(vehicle.getDescription());
            } else {
                viewHolder.description.setText("");
            }
            // The button shows only when the TOLIncidentVehicleConfirm resource is enabled;
            // setting GONE otherwise stops a recycled row from keeping a visible button.
            if (ConfigHelper.getConfig().checkResources("TOLIncidentVehicleConfirm")) {
                viewHolder.actionButton.setVisibility(View.VISIBLE);
            } else {
                viewHolder.actionButton.setVisibility(View.GONE);
            }
            // The dSAT label needs DSATIncidentsVisible enabled and getFromDSAT true. A null flag
            // counts as false. Its visibility is set on every bind too.
            if (ConfigHelper.getConfig().checkResources("DSATIncidentsVisible")) {
                if (vehicle.getFromDSAT() != null && vehicle.getFromDSAT()) {
                    viewHolder.dsat.setText(R.string.rst_usterka_dsat);
                    viewHolder.dsat.setVisibility(View.VISIBLE);
                }
                else viewHolder.dsat.setVisibility(View.GONE);
            }
            else viewHolder.dsat.setVisibility(View.GONE);
        }
        return view;
    }

}
