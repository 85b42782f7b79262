/*
 * Searches consignment notes on the server and lets the user pick one through a row button. The
 * fragment's arguments supply the junction station id sent with every search and the panel id
 * handed to the adapter; each find replaces the adapter's notes, while the chosen note survives
 * new searches until another row's button is pressed.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import pl.melrito.railsmobile.coreprovider.R;
import pl.melrito.railsmobile.coreprovider.bl.InfoManager;
import pl.melrito.railsmobile.coreprovider.callback.RailsGenericInfoWithProgressDialogCallback;
import pl.melrito.railsmobile.coreprovider.helpers.ListViewActionButtonHelper;
import pl.melrito.railsmobile.coreprovider.interfaces.ISelectable;
import pl.melrito.railsmobile.coreprovider.multimodule.adapters.ConsignmentNotesAdapter;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.ConsignmentNote;

/**
 * Wyszukanie kolejowego listu przewozowego na serwerze (DOC/FindConsignmentNotes) po numerze i
 * stacji węzłowej; listy utworzone na panelu PANEL_ID są oznaczone. Przycisk wiersza wybiera list.
 */
public class FindConsignmentNotesFragment extends Fragment implements ISelectable<ConsignmentNote> {

    private String junctionStationId;
    private EditText noInput;
    private TextView selectionView;
    private ConsignmentNotesAdapter adapter;
    private ConsignmentNote selection;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_consignment_notes, container, false);
        // Arguments must be set with JUNCTION_STATION_ID and PANEL_ID; without a Bundle the next
        // line throws, and a missing PANEL_ID reads as 0.
        Bundle b = getArguments();
        junctionStationId = b.getString("JUNCTION_STATION_ID");
        noInput = view.findViewById(R.id.input_cnNo);
        selectionView = view.findViewById(R.id.selected_consignment_note);

        ListViewActionButtonHelper chooseButton = new ListViewActionButtonHelper("Wybierz", new ListViewActionButtonHelper.OnActionButtonClickListener() {
            @Override
            public void onActionButtonClick(int position, Object item) {
                // The row object is cast to ConsignmentNote, and its number is shown as the
                // current choice.
                selection = (ConsignmentNote) item;
                selectionView.setText(selection.getNo());
            }
        });
        // Starts empty so the list is valid before the first reply arrives.
        adapter = new ConsignmentNotesAdapter(getActivity(), new ConsignmentNote[0], chooseButton, b.getInt("PANEL_ID"));
        ((ListView) view.findViewById(R.id.consignment_notes)).setAdapter(adapter);

        view.findViewById(R.id.btn_find_cn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                find();
            }
        });
        // Searches once on open; the box is still empty, so the first request sends an empty
        // number.
        find();
        return view;
    }

    private void find() {
        JsonObject params = new JsonObject();
        // Trimmed but kept as a string, so a blank box sends "" rather than leaving No out.
        params.addProperty("No", noInput.getText().toString().trim());
        params.addProperty("JunctionStationId", junctionStationId);
        InfoManager.getInfo("DOC", "FindConsignmentNotes", params.toString(), new RailsGenericInfoWithProgressDialogCallback<ConsignmentNote[]>(ConsignmentNote[].class, getActivity()) {
            @Override
            public void onInfo(ConsignmentNote[] notes) {
                // A null reply becomes an empty array, so the adapter never holds null and the
                // list simply empties.
                adapter.setNotes(notes != null ? notes : new ConsignmentNote[0]);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public ConsignmentNote getSelection() {
        return selection;
    }
}
