/*
 * Builds the modal dialog that collects the details needed to start a run: KPDT number, journal
 * number and dispatcher, plus a start station when the R7CSSelectStartStation resource is enabled.
 * It then hands them to a StartRunDialogListener. The host sets the panel id, preset dispatcher
 * and listener before the dialog is created, because onCreateDialog reads them to preload panel
 * details and fill fields. The start station is prefilled from server panel details, saved
 * settings or the current R7 document, and can also be picked from an online panel list or from
 * local dictionaries. startStationId, panelId, panelDetailsList and the cached panelStations are
 * shared state written by asynchronous callbacks and read when the user confirms.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.R;
import pl.melrito.railsmobile.coreprovider.bl.DictionaryManager;
import pl.melrito.railsmobile.coreprovider.bl.DocumentManager;
import pl.melrito.railsmobile.coreprovider.bl.InfoManager;
import pl.melrito.railsmobile.coreprovider.bl.SettingsManager;
import pl.melrito.railsmobile.coreprovider.callback.RailsGenericInfoWithProgressDialogCallback;
import pl.melrito.railsmobile.coreprovider.config.ConfigHelper;
import pl.melrito.railsmobile.coreprovider.config.UserContext;
import pl.melrito.railsmobile.coreprovider.dto.GenericResponse;
import pl.melrito.railsmobile.coreprovider.dto.config.User;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Station;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.fragments.ChooseDictionaryDialogFragment;
import pl.melrito.railsmobile.coreprovider.helpers.GsonHelper;
import pl.melrito.railsmobile.coreprovider.helpers.NetWorkHelper;
import pl.melrito.railsmobile.coreprovider.helpers.ToastHelper;
import pl.melrito.railsmobile.coreprovider.multimodule.adapters.KpdtDialogAdapter;
import pl.melrito.railsmobile.coreprovider.multimodule.adapters.PanelStationsDialogAdapter;
import pl.melrito.railsmobile.coreprovider.multimodule.adapters.StationsDialogAdapter;
import pl.melrito.railsmobile.coreprovider.multimodule.bl.TrainScheduleManager;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.FindStationsForPanelResult;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.KPDTSimpleData;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.LocomotiveTakeOver;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.Panel;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.PanelDetails;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.PanelStation;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.R7DocumentBase;
import pl.melrito.railsmobile.coreprovider.multimodule.enums.TakeOverDocumentStatus;
import pl.melrito.railsmobile.coreprovider.multimodule.utils.Utils;

/**
 * Dialog fragment whose content view is built in onCreateDialog; the confirm button is wired in
 * onResume so that a failed validation keeps the dialog open.
 */
public class R7StartDetailsFragment extends DialogFragment {

    /**
     * Input views looked up from the inflated dialog layout; their text is copied into the
     * matching String fields only when the user presses OK.
     */
    TextInputEditText kpdtNoInput;
    TextInputEditText journalNoInput;
    TextInputEditText dispatcherInput;
    private FloatingActionButton kpdtFindButton;

    private FloatingActionButton startStationFindButton;

    /**
     * Fallback inputs for getPanelStations: the schedule day ids are queried first, and the
     * dictionary code and date are used only when no other source yields stations.
     */
    private String dictionaryCode;
    private Date scheduleDate;
    private Integer[] trainScheduleDayIds;

    /**
     * Callback that receives the confirmed values; startStation carries startStationId, and
     * panelDetails is whatever list was loaded, which may be null.
     */
    public interface StartRunDialogListener {

        void onStartRun(String kpdtNo, String journalNo, String dispatcher, String startStation, PanelDetails[] panelDetails);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_r7_start_details, container, false);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Must run first, because the visibility switch and bindClickListeners below both read
        // stationSelectEnabled.
        loadStationSelectFlag();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getResources().getString(R.string.r7_start_details));
        builder.setCancelable(false);
        // The dialog uses its own inflated view with a null parent, so every view reference below
        // comes from this instance and not from onCreateView.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_r7_start_details, null);
        kpdtNoInput = view.findViewById(R.id.r7StartDetailsKpdtNo);
        journalNoInput = view.findViewById(R.id.r7StartDetailsJournalNo);
        dispatcherInput = view.findViewById(R.id.r7StartDetailsDispatcher);
        startStationLayout = view.findViewById(R.id.rl_r7StartDetailsStartStation);
        startStationInput = view.findViewById(R.id.r7StartDetailsStartStation);
        this.kpdtFindButton = view.findViewById(R.id.btn_find_kpdt);
        this.startStationFindButton = view.findViewById(R.id.btn_find_startStation);

        // presetDispatcher defaults to an empty string, so an unset preset clears the field rather
        // than leaving the layout's text.
        if (presetDispatcher != null) {
            dispatcherInput.setText(presetDispatcher);
        }
        // With station selection off, the start station row is hidden entirely and validation
        // skips the start station check.
        if (stationSelectEnabled) {
            startStationLayout.setVisibility(View.VISIBLE);
            startStationFindButton.setVisibility(View.VISIBLE);
            startStationInput.setVisibility(View.VISIBLE);
        } else {
            startStationLayout.setVisibility(View.GONE);
            startStationFindButton.setVisibility(View.GONE);
            startStationInput.setVisibility(View.GONE);
        }
        // Also starts the panel details request when station selection is enabled and a panel id
        // is known, so setPanelId has to be called before the dialog is shown.
        bindClickListeners();

        // This is the same view as kpdtFindButton, so this listener replaces the one set in
        // bindClickListeners with the same action.
        FloatingActionButton fab = view.findViewById(R.id.btn_find_kpdt);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showKpdtDialog();
            }
        });

        kpdtNoInput.setOnClickListener(v -> showKpdtDialog());

        // Runs after the listeners are bound; it only fills the KPDT field and does not touch
        // panelId.
        prefillKpdtFromTakeOver();
        // A null listener here is replaced in onResume, which stops AlertDialog from dismissing
        // itself before validation runs.
        builder.setPositiveButton("OK", null);
        // The empty handler relies on AlertDialog's default behaviour of dismissing the dialog on
        // any button, so cancelling closes it without notifying runListener.
        builder.setNeutralButton("Anuluj", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.setView(view);
        return builder.create();
    }

    /**
     * Values filled by dialog interactions and callbacks; kpdtNo, journalNo and dispatcher are
     * refreshed from the inputs each time OK is pressed.
     */
    private RelativeLayout startStationLayout;
    TextInputEditText startStationInput;
    String kpdtNo;
    String journalNo;
    String dispatcher;
    String startStationId;
    String panelId;
    PanelDetails[] panelDetailsList;
    StartRunDialogListener runListener;
    /**
     * Cache filled by getPanelStations; an empty list is treated as a miss and triggers a new
     * lookup.
     */
    private List<PanelStation> panelStations;
    private String presetDispatcher = "";
    /**
     * Read from the configuration in loadStationSelectFlag each time the dialog is created.
     */
    private boolean stationSelectEnabled = false;

    public void setPresetDispatcher(String presetDispatcher) {
        this.presetDispatcher = presetDispatcher;
    }

    /**
     * Stores the id as text; null becomes an empty string, so later TextUtils.isEmpty checks skip
     * the panel requests and comparisons against saved panels fail.
     */
    public void setPanelId(Integer panelId) {
        if (panelId != null) {
            this.panelId = panelId.toString();
        } else {
            this.panelId = "";
        }
    }

    public void setRunListener(StartRunDialogListener runListener) {
        this.runListener = runListener;
    }

    private void loadStationSelectFlag() {
        stationSelectEnabled = ConfigHelper.getConfig().checkResources("R7CSSelectStartStation");
    }

    /**
     * The KPDT picker is always reachable, but the station listeners and panel details loading are
     * attached only when station selection is enabled.
     */
    private void bindClickListeners() {
        kpdtFindButton.setOnClickListener(v -> showKpdtDialog());
        kpdtNoInput.setOnClickListener(v -> showKpdtDialog());

        if (stationSelectEnabled) {
            if (!TextUtils.isEmpty(panelId)) {
                loadPanelDetails(panelId);
            }
            startStationFindButton.setOnClickListener(v -> showStationSearch());
            startStationInput.setOnClickListener(v -> showStationSearch());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // getDialog is null when the fragment is not shown as a dialog, in which case no button
        // exists to wire.
        AlertDialog d = (AlertDialog) getDialog();
        if (d != null) {
            // The positive button gets its own listener so the dialog stays open when validation fails
            Button positiveButton = d.getButton(Dialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Dismiss once everything is OK.
                    kpdtNo = kpdtNoInput.getText().toString();
                    journalNo = journalNoInput.getText().toString();
                    dispatcher = dispatcherInput.getText().toString();
                    String validationError = getValidationError();
                    // Utils.isBlank on the returned message decides success; getValidationError
                    // returns an empty string when every check passes.
                    if (Utils.isBlank(validationError)) {
                        // Saves the panel detail whose junction station matches the chosen start
                        // station as currentPanelDetails, skipping the write when the stored entry
                        // has the same id; with no match, the setting is left unchanged.
                        if (panelDetailsList != null && panelDetailsList.length > 0) {
                            for (PanelDetails pd : panelDetailsList) {
                                if (pd.getJunctionStationId().equals(startStationId)) {
                                    PanelDetails currentPanelDetails = SettingsManager.getSettingAs("currentPanelDetails", PanelDetails.class);
                                    if (currentPanelDetails != null && currentPanelDetails.getId() == pd.getId()) {
                                        break;
                                    }
                                    SettingsManager.saveSetting("currentPanelDetails", GsonHelper.getGson().toJson(pd));
                                    break;
                                }
                            }
                        }
                        // runListener must have been set through setRunListener, since it is
                        // called without a null check.
                        runListener.onStartRun(kpdtNo, journalNo, dispatcher, startStationId, panelDetailsList);
                        d.dismiss();
                    } else {
                        ToastHelper.showWarning(validationError);
                    }
                }
            });
        }
    }

    /**
     * Returns the first failing rule's message, with the KPDT check first, or an empty string when
     * all checks pass.
     */
    final String getValidationError() {
        String error = "";
        if (TextUtils.isEmpty(kpdtNo)) {
            error = getResources().getString(R.string.r7_start_details_kpdt_required);
            return error;
        }

        // The start station is required only when selection is enabled; startStationId is set by
        // prefilling or by a picker, not by typing, so text entered by hand does not count.
        if (this.stationSelectEnabled) {
            if (TextUtils.isEmpty(startStationId)) {
                error = getResources().getString(R.string.r7_start_details_start_station_required);
                return error;
            }
        }
        return error;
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
     * Opens the KPDT chooser with dialog id 111; the chosen value fills the KPDT field and may
     * replace panelId.
     */
    final void showKpdtDialog() {
        ChooseDictionaryKPDTDialogFragment chooseDictionaryDialog =
                new ChooseDictionaryKPDTDialogFragment();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        chooseDictionaryDialog.setAdapter(new KpdtDialogAdapter(getActivity(), null, null, ""));
        chooseDictionaryDialog.setCancelable(false);
        chooseDictionaryDialog.setDialogId(111);
        chooseDictionaryDialog.setListener(new ChooseDictionaryKPDTDialogFragment.ChooseDictionaryDialogListener() {
            @Override
            public void onKpdtChosen(ChooseDictionaryKPDTDialogFragment dialog, int dialogId, boolean accepted, String value) {
                // The chooser passes its choice as JSON; when it does not parse to an object, the
                // selected item's kpdtNo is used instead and panelId stays unchanged.
                KPDTSimpleData info = GsonHelper.getGson().fromJson(value, KPDTSimpleData.class);
                if (info == null) {
                    kpdtNoInput.setText(dialog.getSelectedItem().kpdtNo);
                } else {
                    kpdtNoInput.setText(info.getKpdtNo());
                    // Only panelId changes here; panel details are not reloaded, so
                    // panelDetailsList still reflects the panel known when the dialog opened.
                    panelId = info.getPanelNo();
                }
            }
        });
        chooseDictionaryDialog.show(fm, "KPDT");
    }


    /**
     * Requests the panel's details from the server, picks the entry for the current worker and
     * uses its junction station as the start station, falling back to prefillStartStation.
     */
    private void loadPanelDetails(String panelId) {
        InfoManager.getInfo("DOC", "FindPanelDetails", panelId, new RailsGenericInfoWithProgressDialogCallback<PanelDetails[]>(PanelDetails[].class, getActivity()) {
            @Override
            public void onSuccess(Object obj) {
                handleDetails((PanelDetails[]) obj);
            }

            @Override
            protected String getProgressMessage(Context activity) {
                prefillStartStation();
                return activity.getString(R.string.searching);
            }

            @Override
            public void onGenericResult(GenericResponse response) {
                prefillStartStation();
                ToastHelper.showError(response.getExceptionMessage());
            }

            // With an empty or null response, or when no entry fits the worker, control falls
            // through to prefillStartStation at the end.
            public void handleDetails(PanelDetails[] panelDetails) {
                try {
                    PanelDetails selectedPanelDetails = null;
                    if (panelDetails != null && panelDetails.length > 0) {
                        panelDetailsList = panelDetails;
                        String workerId = UserContext.getCurrentUser().getLogin();
                        String endStationId;
                        // When the last end station is reused, each entry at that junction is
                        // checked alone and the last check's result is kept, even if null; for
                        // example, matches A then B keep B's result.
                        if (ConfigHelper.getConfig().checkResources("R7StartStationFromLastEnd") && !TextUtils.isEmpty(endStationId = SettingsManager.getSettingValue("R7EndStation"))) {
                            for (PanelDetails pd : panelDetails) {
                                if (pd.getJunctionStationId().equals(endStationId)) {
                                    selectedPanelDetails = selectPanelDetails(new PanelDetails[]{pd}, workerId);
                                }
                            }
                        }
                        // With no last-end match, the whole list goes to TrainScheduleManager to
                        // find the worker's entry.
                        if (selectedPanelDetails == null) {
                            selectedPanelDetails = selectPanelDetails(panelDetailsList, workerId);
                        }
                        if (selectedPanelDetails != null) {
                            startStationId = selectedPanelDetails.getJunctionStationId();
                            startStationInput.setText(selectedPanelDetails.getJunctionStationName());
                            // Saving the selection lets prefillStartStation restore it later from
                            // currentPanelDetails without a request.
                            SettingsManager.saveSetting("currentPanelDetails", GsonHelper.getGson().toJson(selectedPanelDetails));
                            return;
                        } else {
                            // Clears any stale selection from an earlier panel, so
                            // prefillStartStation below does not reuse it.
                            SettingsManager.saveSetting("currentPanelDetails", null);
                        }
                    }
                } catch (Exception e) {
                    ToastHelper.showError(e.getMessage());
                    e.printStackTrace();
                }
                prefillStartStation();
            }
        });
    }

    /**
     * Tries sources in order and stops at the first that gives a station: last end station, saved
     * currentPanelDetails, saved currentPanel for this panel id, then the current R7 document for
     * this panel id. If none match, the field is left as it is.
     */
    final void prefillStartStation() {
        if (ConfigHelper.getConfig().checkResources("R7StartStationFromLastEnd")) {
            String endStation;
            if (!TextUtils.isEmpty(endStation = SettingsManager.getSettingValue("R7EndStation"))) {
                List<PanelStation> panelStations = getPanelStations();
                // With a known station list, the saved end station is used only if it belongs to
                // that list; otherwise the later sources are tried.
                if (panelStations != null && panelStations.size() > 0) {
                    for (PanelStation ps : panelStations) {
                        if (ps.getSlkCode().equals(endStation)) {
                            startStationId = endStation;
                            startStationInput.setText(ps.getName());
                            return;
                        }
                    }
                } else {
                    // With no station list, the saved code is used directly, shown by its
                    // dictionary name or by the raw code when the dictionary has no entry.
                    startStationId = endStation;
                    Station s = DictionaryManager.findStationByCode(DictionaryManager.StationCode.SlkCode, startStationId);
                    startStationInput.setText(s != null ? s.getName() : startStationId);
                    return;
                }
            }
        }
        PanelDetails currentPanelDetails = SettingsManager.getSettingAs("currentPanelDetails", PanelDetails.class);
        if (currentPanelDetails != null) {
            startStationId = currentPanelDetails.getJunctionStationId();
            startStationInput.setText(currentPanelDetails.getJunctionStationName());
            return;
        }
        // Compared as text, so a saved panel with id 42 matches only when panelId is "42".
        Panel panel = SettingsManager.getSettingAs("currentPanel", Panel.class);
        if (panel != null && String.valueOf(panel.getId()).equals(panelId)) {
            startStationId = panel.getFromStationId();
            startStationInput.setText(panel.getFromStationName());
            return;
        }
        // The last source is the open R7 document, whose details JSON supplies the panel id and
        // from-station.
        String currentR7LocalDocumentId = SettingsManager.getSettingValue("currentR7LocalDocumentId");
        if (!TextUtils.isEmpty(currentR7LocalDocumentId)) {
            Document currentDocument = DocumentManager.findByLocalId(currentR7LocalDocumentId);
            if (currentDocument != null) {
                R7DocumentBase r7Document = GsonHelper.getGson().fromJson(currentDocument.getDetailsContent(), R7DocumentBase.class);
                if (r7Document != null && String.valueOf(r7Document.getPanelId()).equals(panelId)) {
                    startStationId = r7Document.getFromStationId();
                    Station s = DictionaryManager.findStationByCode(DictionaryManager.StationCode.SlkCode, startStationId);
                    startStationInput.setText(s != null ? s.getName() : startStationId);
                    return;
                }
            }
        }
    }

    /**
     * Uses the server's station list for the panel when online and a panel id is known; otherwise,
     * or on any request failure, it opens the locally built picker.
     */
    private void showStationSearch() {
        boolean online = NetWorkHelper.isNetworkAvailable(getContext());
        if (!online) {
            showStationPicker(startStationInput);
            return;
        }
        if (panelId == null || panelId.equals("")) {
            showStationPicker(startStationInput);
            return;
        }
        InfoManager.getInfo("DOC", "FindStationsForPanel", panelId, new RailsGenericInfoWithProgressDialogCallback<FindStationsForPanelResult>(FindStationsForPanelResult.class, getActivity()) {
            @Override
            public void onSuccess(Object obj) {
                handleResult((FindStationsForPanelResult) obj);
            }

            @Override
            public void onGenericResult(GenericResponse response) {
                showStationPicker(startStationInput);
            }

            public void handleResult(FindStationsForPanelResult result) {
                // A list is offered only when the server reports a schedule and returns at least
                // one station; an empty list falls back to the local picker.
                if (result.getHasSchedule() && !result.getStations().isEmpty()) {
                    showStationChooser(startStationInput, result.getStations());
                } else {
                    showStationPicker(startStationInput);
                }
            }
        });
    }

    private PanelDetails selectPanelDetails(PanelDetails[] panelDetails, String workerId) {
        return TrainScheduleManager.findPanelForPerson(panelDetails, workerId);
    }

    /**
     * Shows the given panel stations; a choice sets startStationId to the station's SLK code and
     * writes its name into editText.
     */
    private void showStationChooser(EditText editText, List<PanelStation> stations) {
        ChooseDictionaryDialogFragment chooseDictionaryDialog = new ChooseDictionaryDialogFragment();
        chooseDictionaryDialog.setAdapter(new PanelStationsDialogAdapter(getActivity(), stations));
        chooseDictionaryDialog.setMultiSelect(false);
        chooseDictionaryDialog.setListener(new ChooseDictionaryDialogFragment.ChooseDictionaryDialogListener() {
            @Override
            public void onStationChosen(ChooseDictionaryDialogFragment dialog, int requestCode, boolean accepted) {
                PanelStation station = (PanelStation) dialog.getSelectedItem();
                // The selection is applied whatever the accepted flag says; only an empty
                // selection is ignored.
                if (station == null) {
                    return;
                }
                startStationId = station.getSlkCode();
                editText.setText(station.getName());
            }
        });
        chooseDictionaryDialog.show(getActivity().getSupportFragmentManager(), getString(R.string.r7_start_details_start_station));
    }

    /**
     * Looks up the panel stations once and caches them in panelStations, returning null or an
     * empty list when every source is empty.
     */
    private List<PanelStation> getPanelStations() {
        if (panelStations != null) {
            if (panelStations.size() != 0) {
                return panelStations;
            }
        }
        // A non-empty trainScheduleDayIds is queried first; its result is used only if non-empty,
        // otherwise the later sources replace it.
        if (trainScheduleDayIds != null && trainScheduleDayIds.length > 0) {
            panelStations = DictionaryManager.findPanelStationsByScheduleDays(trainScheduleDayIds);
        }
        if (panelDetailsList == null ||
                panelDetailsList.length == 0) {
            Panel panel = SettingsManager.getSettingAs("currentPanel", Panel.class);
            // When no panel details have been loaded, the saved "currentPanel" supplies them if it
            // is this panel, so its schedule days can drive the station list below.
            if (panel != null && String.valueOf(panel.getId()).equals(panelId)) {
                panelDetailsList = panel.getPanelDetails();
            }
        }
        if (panelStations == null || panelStations.size() == 0) {
            if (panelDetailsList != null && panelDetailsList.length > 0) {
                // Collects the schedule day ids from the loaded details, dropping nulls; for
                // example, ids 5, null and 7 give the query [5, 7].
                List<Integer> ids = new ArrayList<>();
                for (PanelDetails details : panelDetailsList) {
                    if (details.getTrainScheduleDayId() != null)
                        ids.add(details.getTrainScheduleDayId());
                }
                panelStations = DictionaryManager.findPanelStationsByScheduleDays(ids.toArray(new Integer[ids.size()]));
            }
            // The last fallback queries by dictionaryCode and scheduleDate, whatever values those
            // fields hold at this point.
            if (panelStations == null || panelStations.size() == 0) {
                panelStations = DictionaryManager.findPanelStations(dictionaryCode, scheduleDate);
            }
        }
        return panelStations;
    }

    /**
     * Prefers the panel station list; when it is empty, it opens the full station dictionary
     * instead.
     */
    private void showStationPicker(EditText editText) {
        List<PanelStation> stations = getPanelStations();
        if (stations != null && stations.size() > 0) {
            showStationChooser(editText, stations);
            return;
        }
        ChooseDictionaryDialogFragment chooseDictionaryDialog =
                new ChooseDictionaryDialogFragment();
        chooseDictionaryDialog.setAdapter(new StationsDialogAdapter(getActivity()));
        chooseDictionaryDialog.setMultiSelect(false);
        chooseDictionaryDialog.setRequestCode(111);
        chooseDictionaryDialog.setListener(new ChooseDictionaryDialogFragment.ChooseDictionaryDialogListener() {
            @Override
            public void onStationChosen(ChooseDictionaryDialogFragment dialog, int requestCode, boolean accepted) {
                Object station = dialog.getSelectedItem();
                // The full dictionary adapter's selection is applied only when it is a Station, so
                // any other or null selection leaves the field unchanged.
                if (station instanceof Station) {
                    Station st = (Station) station;
                    startStationId = st.getSlkCode();
                    editText.setText(st.getName());
                }
            }
        });
        chooseDictionaryDialog.show(getActivity().getSupportFragmentManager(), getString(R.string.r7_start_details_start_station));
    }

    /**
     * Prefills the KPDT number from a locomotive take-over document, but only when exactly one
     * open TOL document exists across all users and it belongs to the logged-in worker; zero or
     * several such documents leave the field empty.
     */
    private void prefillKpdtFromTakeOver() {
        try {
            List<Document> docs = DocumentManager.findByTypeAndStatusAllUsers("TOL", TakeOverDocumentStatus.Open.ordinal(), null);
            if (docs.size() > 0) {
                if (docs.size() == 1) {
                    Document tolDoc = docs.get(0);
                    LocomotiveTakeOver tol = GsonHelper.getGson().fromJson(tolDoc.getDetailsContent(), LocomotiveTakeOver.class);
                    User currentUser = UserContext.getCurrentUser();
                    if (currentUser != null && currentUser.getLogin().equals(tol.getWorkerId())) {
                        kpdtNoInput.setText(tol.getKpdtNo());
                    }
                }
            }
        } catch (Exception e) {
            ToastHelper.showError(e.toString());
        }
    }
}
