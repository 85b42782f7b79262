/*
 * Builds a KPDT search dialog around a KpdtDialogAdapter supplied from outside: search wraps the
 * adapter's date range and the typed number into a Params JSON, the adapter fetches and holds the
 * rows, and a click or Cancel ends in deliver, which reports to the listener. setAdapter must be
 * called before the dialog is created, because onCreateDialog and search use the adapter at once.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.R;
import pl.melrito.railsmobile.coreprovider.fragments.ChooseDictionaryDialogFragment;
import pl.melrito.railsmobile.coreprovider.helpers.GsonHelper;
import pl.melrito.railsmobile.coreprovider.multimodule.adapters.DictionaryDialogListAdapter;
import pl.melrito.railsmobile.coreprovider.multimodule.adapters.KpdtDialogAdapter;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.FoundKPDTData;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.FoundKPDTDataResult;
import pl.melrito.railsmobile.coreprovider.multimodule.interfaces.KPDTDialogListener;

/**
 * Searches KPDT documents on the server and lets the user pick one. The search query handed to the
 * adapter is the JSON of Params: the adapter's dates and the typed KPDT number. The dialog searches
 * once when it opens.
 */
public class ChooseDictionaryKPDTDialogFragment extends DialogFragment {

    /**
     * One result callback known under two names. The dialog calls onKpdtChosen, whose default hands
     * on to onItemChosen. The int is the dialog id, and the string is the JSON of the chosen
     * FoundKPDTData.
     */
    public interface ChooseDictionaryDialogListener {
        /**
         * Overriding this instead of onItemChosen cuts the hand-on, so onItemChosen then never
         * runs from this dialog.
         */
        default void onKpdtChosen(ChooseDictionaryKPDTDialogFragment dialog, int dialogId, boolean accepted, String value) {
            onItemChosen(dialog, dialogId, accepted, value);
        }

        /**
         * Empty by default, so a listener overriding neither method ignores the choice.
         */
        default void onItemChosen(ChooseDictionaryKPDTDialogFragment dialog, int dialogId, boolean accepted, String value) {
        }
    }

    /**
     * Field names map to DateFrom, DateTo and KpdtNo in the query JSON; a null kpdtNo means no
     * number was typed.
     */
    public static class Params {
        @Expose
        @SerializedName(value = "DateFrom")
        public Date dateFrom;
        @Expose
        @SerializedName(value = "DateTo")
        public Date dateTo;
        @Expose
        @SerializedName(value = "KpdtNo")
        public String kpdtNo;
    }

    private KpdtDialogAdapter adapter;
    private int dialogId;
    private ChooseDictionaryDialogListener listener;
    /**
     * Set just before deliver on a click and cleared on Cancel, so it is null after a cancelled
     * dialog.
     */
    private FoundKPDTData selectedItem;

    private EditText searchInput;
    private ProgressBar progressBar;

    public void setAdapter(KpdtDialogAdapter adapter) {
        this.adapter = adapter;
    }

    public void setDialogId(int dialogId) {
        this.dialogId = dialogId;
    }

    public void setListener(ChooseDictionaryDialogListener listener) {
        this.listener = listener;
    }

    public FoundKPDTData getSelectedItem() {
        return selectedItem;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Views are looked up first because search reads searchInput and progressBar, and it runs
        // before the dialog is built.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_choose_dictionary, null);
        searchInput = view.findViewById(R.id.input_find);
        progressBar = view.findViewById(R.id.find_progress_bar);
        ListView listView = view.findViewById(R.id.dictionary_list);

        searchInput.setHint(R.string.r7_start_details_kpdt);
        // Hands search to the shared helper of the general dictionary dialog as the action for
        // this view.
        ChooseDictionaryDialogFragment.onSearch(view, this::search);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Stored before dismiss and deliver so that deliver reports this row.
                selectedItem = adapter.getItem(position);
                dismiss();
                deliver(true);
            }
        });
        search();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The title is the tag the fragment was shown with.
        builder.setTitle(getTag());
        builder.setView(view);
        builder.setNegativeButton("Anuluj", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cleared so a row picked earlier is not reported as chosen; only a
                // KPDTDialogListener hears about the cancel.
                selectedItem = null;
                deliver(false);
            }
        });
        return builder.create();
    }

    private void search() {
        Params params = new Params();
        params.dateFrom = adapter.getFromDate();
        params.dateTo = adapter.getToDate();
        String kpdtNo = searchInput.getText().toString().trim();
        // Trimmed, and a blank box becomes null: "  " sends no number, " 12 " sends "12".
        params.kpdtNo = TextUtils.isEmpty(kpdtNo) ? null : kpdtNo;

        // Shown until the adapter's callback runs, where it is hidden and the list redrawn; the
        // result argument itself is not used here.
        progressBar.setVisibility(View.VISIBLE);
        adapter.search(GsonHelper.getGson().toJson(params), new DictionaryDialogListAdapter.AsyncResponse<FoundKPDTDataResult, FoundKPDTData>() {
            @Override
            public void onResult(List<FoundKPDTData> result) {
                progressBar.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * A picked row goes to onKpdtChosen. A KPDTDialogListener also gets onFoundDocumentsDialogResult,
     * with false and no item when the dialog is cancelled.
     */
    private void deliver(boolean accepted) {
        if (listener instanceof KPDTDialogListener) {
            // Copies every row the adapter currently holds, not just the chosen one.
            FoundKPDTData[] found = adapter.items.toArray(new FoundKPDTData[adapter.items.size()]);
            ((KPDTDialogListener) listener).onFoundDocumentsDialogResult(accepted, selectedItem, found);
        }
        // A null listener is skipped here, and the instanceof test above also fails for null, so
        // with no listener nothing is called.
        if (accepted && listener != null) {
            listener.onKpdtChosen(this, dialogId, true, GsonHelper.getGson().toJson(selectedItem));
        }
    }
}
