/*
 * Lists a fixed set of panel stations in a dictionary dialog and filters them locally by name; the
 * full list given to the constructor is kept in stations, while items holds what is currently
 * shown.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.R;
import pl.melrito.railsmobile.coreprovider.adapters.DictionaryDialogAdapter;
import pl.melrito.railsmobile.coreprovider.config.ConfigHelper;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.PanelStation;

public class PanelStationsDialogAdapter extends DictionaryDialogAdapter<PanelStation> {

    /**
     * Unfiltered source list; filter always builds items from it, so an earlier filter never
     * narrows a later one.
     */
    private List<PanelStation> stations;

    public PanelStationsDialogAdapter(Context context, List<PanelStation> stations) {
        super( context, stations.toArray( new PanelStation[stations.size()] ) );
        this.stations = stations;
    }

    @Override
    public void filter(String s) {
        // Null or empty text restores the whole list.
        if( s == null || s.equals( "" ) ) {
            items = stations.toArray(new PanelStation[stations.size()]);
            return;
        }

        // Matching ignores case and any '%' signs in the typed text.
        String search = s.toLowerCase().replace("%", "");
        boolean searchStartWith = ConfigHelper.getConfig().checkResources("SearchStartWith");

        List<PanelStation> filter = new ArrayList<PanelStation>();
        for( PanelStation station : stations ) {
            // With SearchStartWith enabled, the name must begin with the text; otherwise it may
            // contain it anywhere, so "yard" matches "North Yard" only in the second mode.
            if( (searchStartWith && station.getName().toLowerCase().startsWith( search ) ) ||
                    (!searchStartWith && station.getName().toLowerCase().contains( search ) ) )
                filter.add( station );
        }

        items = filter.toArray( new PanelStation[filter.size()] );
    }

    @Override
    public View getItemView(int position, PanelStation item, View convertView) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.list_row, null);
        }

        TextView id = convertView.findViewById(R.id.ID);
        TextView title = convertView.findViewById(R.id.title);
        TextView subtitle1 = convertView.findViewById(R.id.subtitle1);

        id.setText( getPrimaryText(item) );
        title.setText( getSecondaryText( item ) );
        subtitle1.setText( getTertiaryText( item ) );

        return convertView;
    }

    @Override
    public String getPrimaryText(PanelStation item) {
        return item.getId();
    }

    @Override
    public String getSecondaryText(PanelStation item) {
        return item.getName();
    }

    @Override
    public String getTertiaryText(PanelStation item) {
        // Stations marked as work points get the JunctionStation string; the others get an empty
        // subtitle.
        return item.isWorkPoint ? context.getString( R.string.JunctionStation ) : "";
    }

}
