package pl.melrito.railsmobile.coreprovider.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import pl.melrito.railsmobile.coreprovider.R;
import pl.melrito.railsmobile.coreprovider.adapters.DictionaryDialogAdapter;

/**
 * Searchable dictionary picker. The search text goes to the adapter's filter, and a tapped row
 * becomes the selected item, reported with the request code to the dialog listener (or to the host
 * activity when it implements the listener) and to the item listener. The fragment tag given to
 * show is the dialog title.
 */
public class ChooseDictionaryDialogFragment<T> extends DialogFragment {

    /**
     * One result callback known under three names. The dialog calls onDictionaryDialogResult, and
     * each default hands on to the next, so an implementer overrides whichever name it uses. The int
     * is the request code (the extra button's own code when that button was pressed).
     */
    public interface ChooseDictionaryDialogListener {
        default void onDictionaryDialogResult(ChooseDictionaryDialogFragment dialog, int requestCode, boolean accepted) {
            onStationChosen(dialog, requestCode, accepted);
        }

        default void onStationChosen(ChooseDictionaryDialogFragment dialog, int requestCode, boolean accepted) {
            onItemChosen(dialog, requestCode, accepted);
        }

        default void onItemChosen(ChooseDictionaryDialogFragment dialog, int requestCode, boolean accepted) {
        }
    }

    public interface Listener<T> {
        void onItemSelected(T item);
    }

    /**
     * True from show until the dialog is dismissed.
     */
    public boolean shown = false;

    private DictionaryDialogAdapter<T> adapter;
    private ChooseDictionaryDialogListener dialogListener;
    private Listener<T> itemListener;
    private boolean multiSelect = false;
    private int requestCode;
    private int searchInputType = InputType.TYPE_CLASS_TEXT;
    private String extraButtonText;
    private int extraButtonRequestCode;
    private boolean extraButtonShown = false;
    private T selectedItem;

    private EditText searchInput;
    private ProgressBar progressBar;

    public void setAdapter(DictionaryDialogAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setListener(ChooseDictionaryDialogListener listener) {
        this.dialogListener = listener;
    }

    public void setListener(Listener<T> listener) {
        this.itemListener = listener;
    }

    /**
     * With multi-select the dialog stays open after a pick, and every pick is reported.
     */
    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setSearchInputType(int searchInputType) {
        this.searchInputType = searchInputType;
    }

    /**
     * An extra dialog button that closes the dialog and reports its own request code with no
     * selected item.
     */
    public void setExtraButton(String text, int requestCode, boolean show) {
        this.extraButtonText = text;
        this.extraButtonRequestCode = requestCode;
        this.extraButtonShown = show;
    }

    public T getSelectedItem() {
        return selectedItem;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host activity that implements the listener (TrainCarBaseActivity) gets the results
        // when no listener was set.
        if (dialogListener == null && context instanceof ChooseDictionaryDialogListener) {
            dialogListener = (ChooseDictionaryDialogListener) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_choose_dictionary, null);
        searchInput = view.findViewById(R.id.input_find);
        progressBar = view.findViewById(R.id.find_progress_bar);
        ListView listView = view.findViewById(R.id.dictionary_list);

        searchInput.setInputType(searchInputType);
        onSearch(view, this::search);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                T item = adapter.getItem(position);
                if (!multiSelect) {
                    dismiss();
                }
                deliver(requestCode, item);
            }
        });
        search();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getTag());
        builder.setView(view);
        builder.setNegativeButton("Anuluj", null);
        if (extraButtonShown) {
            builder.setNeutralButton(extraButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    deliver(extraButtonRequestCode, null);
                }
            });
        }
        return builder.create();
    }

    /**
     * Runs search when the keyboard's search action or the find button of a dialog_choose_dictionary
     * view is pressed.
     */
    public static void onSearch(View view, final Runnable search) {
        ((TextView) view.findViewById(R.id.input_find)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search.run();
                    return true;
                }
                return false;
            }
        });
        view.findViewById(R.id.btn_find).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search.run();
            }
        });
    }

    private void search() {
        progressBar.setVisibility(View.VISIBLE);
        adapter.filter(searchInput.getText().toString());
        adapter.notifyDataSetChanged();
        progressBar.setVisibility(View.GONE);
    }

    private void deliver(int code, T item) {
        selectedItem = item;
        if (dialogListener != null) {
            dialogListener.onDictionaryDialogResult(this, code, true);
        }
        if (itemListener != null && item != null) {
            itemListener.onItemSelected(item);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        shown = true;
        super.show(manager, tag);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        shown = false;
        super.onDismiss(dialog);
    }
}
