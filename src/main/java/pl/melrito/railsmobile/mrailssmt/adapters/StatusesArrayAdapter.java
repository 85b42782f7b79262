/*
 * Binds SmtStatus objects to list rows. Each row is inflated from traincar_list_row_smt, and its
 * title view shows the status name.
 */
package pl.melrito.railsmobile.mrailssmt.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import pl.melrito.railsmobile.coreprovider.adapters.BaseArrayAdapter;
import pl.melrito.railsmobile.mrailssmt.R;
import pl.melrito.railsmobile.mrailssmt.dto.SmtStatus;

public class StatusesArrayAdapter extends BaseArrayAdapter<SmtStatus> {

    public StatusesArrayAdapter(Context context, SmtStatus[] objects) {
        super(context, objects);
    }

    @Override
    public View getItemView(int position, SmtStatus info, View convertView) {
        // Reuses the recycled row when the list passes one, and inflates a new row only when
        // convertView is null.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.traincar_list_row_smt, null);
        }
        TextView nameTextView = convertView.findViewById(R.id.title);
        // Shows the plain name, not getLabel(), so the parent's name is not prefixed here.
        nameTextView.setText(info.getName());
        return convertView;
    }
}
