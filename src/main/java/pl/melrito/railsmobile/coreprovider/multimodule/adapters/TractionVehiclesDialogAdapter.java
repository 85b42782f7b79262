/*
 * Searches the locomotive dictionary for a dialog list and shows each traction vehicle's id,
 * number, identification number and series in the locomotive row layout. filter wraps the typed
 * text in '%' on both sides and replaces items with the locomotives found.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import pl.melrito.railsmobile.coreprovider.R;
import pl.melrito.railsmobile.coreprovider.adapters.DictionaryDialogAdapter;
import pl.melrito.railsmobile.coreprovider.bl.DictionaryManager;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Locomotive;

public class TractionVehiclesDialogAdapter extends DictionaryDialogAdapter<Locomotive> {

    public TractionVehiclesDialogAdapter(Context context) {
        super( context, new Locomotive[0]);
    }

    @Override
    public void filter(String query) {
        List<Locomotive> locomotives = DictionaryManager.findLocomotives( "%" + query + "%", null, true );
        items = locomotives.toArray( new Locomotive[locomotives.size()] );
    }

    @Override
    public View getItemView(int position, Locomotive item, View convertView ) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.list_row_locomotive_dialog, null);
        }

        // A null item returns the row without touching any of its text views.
        if( item == null )
            return convertView;

        TextView tvId = convertView.findViewById(R.id.ID);
        TextView number = convertView.findViewById(R.id.title);
        TextView title = convertView.findViewById(R.id.subtitle1);
        TextView series = convertView.findViewById(R.id.subtitle2);


        tvId.setText(getPrimaryText( item ));
        number.setText(getSecondaryText( item ));

        if(item == null)
        {
            title.setText("");
            series.setText("");
        }
        else
        {
            title.setText(item.getIdentificationNo());
            // The series gets a '/' in front only when an identification number is shown: number
            // "123" and series "S1" display as "123" and "/S1", while an empty number shows just
            // "S1".
            series.setText((item.getIdentificationNo() != null && !item.getIdentificationNo().isEmpty() ? "/" : "") + item.getSeries());
        }
        return convertView;
    }

    @Override
    public String getPrimaryText(Locomotive item) {
        // A missing item or field gives empty text instead of null; the two getters below do the
        // same.
        return item != null && item.getId() != null ? item.getId() : "";
    }

    @Override
    public String getSecondaryText(Locomotive item) {
        return item != null && item.getNo() != null ? item.getNo() : "";
    }

    @Override
    public String getTertiaryText(Locomotive item) {
        return item != null && item.getSubtitleInfo() != null ? item.getSubtitleInfo() : "";
    }
}
