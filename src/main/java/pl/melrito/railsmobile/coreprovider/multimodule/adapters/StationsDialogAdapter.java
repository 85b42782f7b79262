/*
 * Looks up stations in the station dictionary for a dialog list and shows each station's id and
 * name, with the DE code in front of the name when the SearchDEStations resource is enabled.
 * filter builds a pattern with '%' wildcards from the typed text and replaces items with the
 * stations found.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import pl.melrito.railsmobile.coreprovider.R;
import pl.melrito.railsmobile.coreprovider.adapters.DictionaryDialogAdapter;
import pl.melrito.railsmobile.coreprovider.bl.DictionaryManager;
import pl.melrito.railsmobile.coreprovider.config.ConfigHelper;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Station;

public class StationsDialogAdapter extends DictionaryDialogAdapter<Station> {

    /**
     * Read once, when the adapter is created.
     */
    boolean searchDeStations = ConfigHelper.getConfig().checkResources("SearchDEStations");

    public StationsDialogAdapter(Context context) {
        super(context, new Station[0] );
    }

    @Override
    public void filter(String query) {
        // Any '%' the user types is removed, so only the wildcards added below take effect.
        String pattern = query.replace("%", "");
        boolean searchStartWith = ConfigHelper.getConfig().checkResources("SearchStartWith");
        // With SearchStartWith on, "war" becomes "war%"; otherwise it becomes "%war%". Stations
        // are looked up by SlkCode.
        List<Station> stations = DictionaryManager.findStations(searchStartWith ? pattern + "%" : "%" + pattern + "%", DictionaryManager.StationCode.SlkCode, null, true);
        items = stations.toArray( new Station[ stations.size() ] );
    }

    @Override
    public View getItemView(int position, Station item, View convertView) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.list_row, null);
        }
        TextView tvId = convertView.findViewById(R.id.ID);
        TextView title = convertView.findViewById(R.id.title);
        TextView subtitle1 = convertView.findViewById(R.id.subtitle1);

        tvId.setText(getPrimaryText( item ));
        title.setText(getSecondaryText( item ));
        subtitle1.setText(getTertiaryText( item ));
        return convertView;
    }

    @Override
    public String getPrimaryText(Station item) {
        return item != null && item.getId() != null ? item.getId() : "";
    }

    @Override
    public String getSecondaryText(Station item) {
        String name = "";

        if( item == null || item.getName() == null ) {
            return name;
        }

        if( searchDeStations) {
            // For example, DE code "X1" and name "Nord" give "X1 - Nord"; without a DE code, only
            // the name is shown.
            return item.getDeCode() != null ? item.getDeCode() + " - " + item.getName() : item.getName();
        }
        else {
            name = item.getName();
        }

        return name;
    }

    @Override
    public String getTertiaryText(Station item) {
        return "";
    }
}
