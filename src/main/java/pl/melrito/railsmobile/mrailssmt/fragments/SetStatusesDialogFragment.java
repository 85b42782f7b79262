/*
 * Shows a dialog in which the user picks a status for each object kind passed in the fragment
 * arguments: a document, traincars, a locomotive and a worker. The arguments decide which spinner
 * rows are visible, and each spinner is filled from SmtHelper.getStatusesForType for its object
 * type. Choosing a document status copies the same id onto the traincar, locomotive and worker
 * spinners, and choosing a locomotive status copies it onto the worker spinner. Pressing OK writes
 * the ids of the visible spinners into updateStatuses and passes it to SmtHelper's date-time
 * picker, with the callback either run at once or handed to the picker when deferred.
 */
package pl.melrito.railsmobile.mrailssmt.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TableRow;

import pl.melrito.railsmobile.mrailssmt.R;
import pl.melrito.railsmobile.mrailssmt.adapters.StatusesArrayAdapter;
import pl.melrito.railsmobile.mrailssmt.dto.QmcUpdateStatuses;
import pl.melrito.railsmobile.mrailssmt.dto.SmtStatus;
import pl.melrito.railsmobile.mrailssmt.enums.SmtObjectType;
import pl.melrito.railsmobile.mrailssmt.helpers.SmtHelper;

public class SetStatusesDialogFragment extends DialogFragment {

    Spinner          statusDocSpinner;
    Spinner          traincarSpinner;
    Spinner          locomotiveSpinner;
    Spinner          workerSpinner;
    /**
     * These are the SmtStatus that we list in the Spinner.
     */
    private SmtStatus[] documentStatuses;
    private SmtStatus[] workerStatuses;
    private SmtStatus[] locomotiveStatuses;
    private SmtStatus[] traincarStatuses;

    /**
     * Runs after OK, either from the click handler or through the date-time picker when
     * deferCallback is true; both should be set before the button is pressed.
     */
    Runnable               callback;
    /**
     * Collects the chosen ids; setUpdateStatuses can replace this object, but onCreateDialog still
     * overwrites its object identifiers from the arguments.
     */
    QmcUpdateStatuses      updateStatuses = new QmcUpdateStatuses();
    boolean                deferCallback  = false;

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }
    public void setDeferCallback(boolean defer) {
        this.deferCallback = defer;
    }
    public void setUpdateStatuses(QmcUpdateStatuses updateStatuses) {
        this.updateStatuses = updateStatuses;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout to use as dialog or embedded fragment
        return inflater.inflate(R.layout.set_status_manual, container, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Wybierz statusy");
        builder.setCancelable(true);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View myView = inflater.inflate(R.layout.set_status_manual, null);

        statusDocSpinner = myView.findViewById(R.id.set_status_doc);
        traincarSpinner = myView.findViewById(R.id.set_status_traincar);
        locomotiveSpinner = myView.findViewById(R.id.set_status_loc);
        workerSpinner = myView.findViewById(R.id.set_status_user);

        // Arguments must be present here; each of the four keys may be absent or null, which hides
        // the matching row below.
        Bundle arguments = getArguments();
        updateStatuses.setLocomotive(arguments.getString("statusesParamsLocomotive"));
        updateStatuses.setWorker(arguments.getString("statusesParamsWorker"));
        updateStatuses.setDocument(arguments.getString("statusesParamsDocument"));
        updateStatuses.setTraincarIds(arguments.getStringArray("statusesParamsTraincars"));

        // Hides both the spinner and its enclosing TableRow so the whole row disappears, which
        // requires each spinner's direct parent in the layout to be a TableRow. Visibility later
        // decides which ids OK writes: with only statusesParamsWorker set, just the worker row
        // shows and only setWorkerCurrentStatus is called.
        statusDocSpinner.setVisibility(updateStatuses.getDocument() != null ? View.VISIBLE : View.GONE);
        ((TableRow)statusDocSpinner.getParent()).setVisibility(updateStatuses.getDocument() != null ? View.VISIBLE : View.GONE);
        traincarSpinner.setVisibility(updateStatuses.getTraincarIds() != null ? View.VISIBLE : View.GONE);
        ((TableRow)traincarSpinner.getParent()).setVisibility(updateStatuses.getTraincarIds() != null ? View.VISIBLE : View.GONE);
        locomotiveSpinner.setVisibility(updateStatuses.getLocomotive() != null ? View.VISIBLE : View.GONE);
        ((TableRow)locomotiveSpinner.getParent()).setVisibility(updateStatuses.getLocomotive() != null ? View.VISIBLE : View.GONE);
        workerSpinner.setVisibility(updateStatuses.getWorker() != null ? View.VISIBLE : View.GONE);
        ((TableRow)workerSpinner.getParent()).setVisibility(updateStatuses.getWorker() != null ? View.VISIBLE : View.GONE);


        // Kept in fields, not only in the adapters, so findStatusIndex can map a status id to a
        // position in each list.
        this.documentStatuses = SmtHelper.getStatusesForType(SmtObjectType.Document);
        this.workerStatuses = SmtHelper.getStatusesForType(SmtObjectType.Worker);
        this.locomotiveStatuses = SmtHelper.getStatusesForType(SmtObjectType.Locomotive);
        this.traincarStatuses = SmtHelper.getStatusesForType(SmtObjectType.Traincar);


        StatusesArrayAdapter spinnerArrayAdapterDocuments = new StatusesArrayAdapter(getActivity(), documentStatuses);

        StatusesArrayAdapter spinnerArrayAdapterUsers = new StatusesArrayAdapter(getActivity(), workerStatuses);
        StatusesArrayAdapter spinnerArrayAdapterLocomotives = new StatusesArrayAdapter(getActivity(), locomotiveStatuses);
        StatusesArrayAdapter spinnerArrayAdapterTraincars = new StatusesArrayAdapter(getActivity(), traincarStatuses);


        statusDocSpinner.setAdapter(spinnerArrayAdapterDocuments);
        traincarSpinner.setAdapter(spinnerArrayAdapterTraincars);
        locomotiveSpinner.setAdapter(spinnerArrayAdapterLocomotives);
        workerSpinner.setAdapter(spinnerArrayAdapterUsers);

        // Every spinner starts on the first status of its list.
        statusDocSpinner.setSelection(0);
        traincarSpinner.setSelection(0);
        locomotiveSpinner.setSelection(0);
        workerSpinner.setSelection(0);

        // Only the document and locomotive spinners drive others; traincar and worker selections
        // affect nothing but their own value.
        statusDocSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // selectStatus maps the id back to positions in each dependent list.
                int selectedStatusId = ((SmtStatus)statusDocSpinner.getSelectedItem()).getId();
                selectStatus(SmtObjectType.Document, selectedStatusId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        locomotiveSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the id from the selected item rather than passing the position, because
                // selectStatus matches by id across the separate lists.
                int selectedStatusId = ((SmtStatus)locomotiveSpinner.getSelectedItem()).getId();
                selectStatus(SmtObjectType.Locomotive, selectedStatusId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Hidden spinners are skipped, so object kinds not passed in the arguments
                        // keep whatever status updateStatuses already held.
                        if (statusDocSpinner.getVisibility() == View.VISIBLE) updateStatuses.setDocumentCurrentStatus(((SmtStatus)statusDocSpinner.getSelectedItem()).getId());
                        if (traincarSpinner.getVisibility() == View.VISIBLE) updateStatuses.setTrainCarsCurrentStatus(((SmtStatus)traincarSpinner.getSelectedItem()).getId());
                        if (locomotiveSpinner.getVisibility() == View.VISIBLE) updateStatuses.setLocomotiveCurrentStatus(((SmtStatus)locomotiveSpinner.getSelectedItem()).getId());
                        if (workerSpinner.getVisibility() == View.VISIBLE) updateStatuses.setWorkerCurrentStatus(((SmtStatus)workerSpinner.getSelectedItem()).getId());
                        updateStatuses.setCurrentStatus(0);

                        // With deferCallback true the picker receives the callback, otherwise
                        // null; any exception it throws is discarded so the code below still runs.
                        try {
                            SmtHelper.showDateTimePicker(getActivity(), updateStatuses, true, deferCallback ? callback : null);
                        } catch (Exception ex) {

                        }

                        // Non-deferred path: the callback runs as soon as showDateTimePicker
                        // returns.
                        if (callback != null && !deferCallback) {
                            callback.run();
                        }
                    }
                });
        builder.setView(myView);

        return builder.create();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * Linear scan for the first entry whose id equals statusId; when none matches, including on an
     * empty array, it returns 0, so the spinner falls back to its first entry. Example: ids [1, 3,
     * 5] with statusId 5 gives 2, and with 7 gives 0.
     */
    private int findStatusIndex(SmtStatus[] statuses, int statusId) {
        for (int i = 0; i < statuses.length; i++) {
            if (statusId == statuses[i].getId()) {
                return i;
            }
        }
        return 0;
    }


    // Carries the chosen status over to the spinners that depend on the given object type
    private void selectStatus(SmtObjectType objectType, int selectedStatusId) {
        // Document fans out to the traincar, locomotive and worker spinners, and Locomotive to the
        // worker spinner; other types change nothing. Each target is searched in its own list, so
        // an id missing there resets that spinner to position 0.
        switch (objectType) {
            case Document:
                traincarSpinner.setSelection(findStatusIndex(traincarStatuses, selectedStatusId));
                locomotiveSpinner.setSelection(findStatusIndex(locomotiveStatuses, selectedStatusId));
                workerSpinner.setSelection(findStatusIndex(workerStatuses, selectedStatusId));
                break;

            case Locomotive:
                workerSpinner.setSelection(findStatusIndex(workerStatuses, selectedStatusId));
                break;
        }
    }

}
