/*
 * Main status screen for a train crew member: it shows the current worker, the taken-over
 * locomotive, the matched R7 document with its train cars, and their statuses from the server, and
 * it shows or hides action buttons to suit that state. onStart picks the current WCP work-time
 * document, registers a receiver for replies from the WCP module and schedules a ten-minute
 * refresh; onResume and every refresh redraw from the cached statusInfo, then loadStatuses
 * rebuilds statusesParams and asks the server for fresh statuses, whose callback redraws again.
 * Shared state lives in statusesParams, statusInfo and pendingStatuses, and in persisted settings
 * such as currentR7LocalDocumentId, currentPanel, currentKpdt and currentWCPLocalDocumentId.
 * Actions start other modules through implicit intents or broadcasts. Status changes go through
 * sendStatuses or showSetStatusesDialog, followed by scheduleStatusRefresh.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import pl.melrito.railsmobile.coreprovider.activities.BaseActivity;
import pl.melrito.railsmobile.coreprovider.bl.DictionaryManager;
import pl.melrito.railsmobile.coreprovider.bl.DocumentManager;
import pl.melrito.railsmobile.coreprovider.bl.InfoManager;
import pl.melrito.railsmobile.coreprovider.bl.SettingsManager;
import pl.melrito.railsmobile.coreprovider.config.ConfigHelper;
import pl.melrito.railsmobile.coreprovider.config.UserContext;
import pl.melrito.railsmobile.coreprovider.dto.config.Config;
import pl.melrito.railsmobile.coreprovider.dto.config.User;
import pl.melrito.railsmobile.coreprovider.dto.config.WCPWorktimeTypeCodesForActions;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Dictionary;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Locomotive;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Station;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.enums.ActivityMode;
import pl.melrito.railsmobile.coreprovider.enums.R7ChangeStatusTypes;
import pl.melrito.railsmobile.coreprovider.fragments.ChooseDictionaryDialogFragment;
import pl.melrito.railsmobile.coreprovider.helpers.DateHelpers;
import pl.melrito.railsmobile.coreprovider.helpers.DelegateWithResult;
import pl.melrito.railsmobile.coreprovider.helpers.GsonHelper;
import pl.melrito.railsmobile.coreprovider.helpers.MrailsAjaxCallback;
import pl.melrito.railsmobile.coreprovider.helpers.ToastHelper;
import pl.melrito.railsmobile.coreprovider.multimodule.adapters.PanelStationsDialogAdapter;
import pl.melrito.railsmobile.coreprovider.multimodule.adapters.StationsDialogAdapter;
import pl.melrito.railsmobile.coreprovider.multimodule.bl.R7CSDocumentManager;
import pl.melrito.railsmobile.coreprovider.multimodule.bl.TrainScheduleManager;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.BtcDocumentBase;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.FindR7DocsParams;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.FoundKPDTData;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.FoundKPDTDataResult;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.LocomotiveTakeOver;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.Panel;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.PanelDetails;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.PanelStation;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.R7CSDocument;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.R7DocumentBase;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.R7LocomotiveBase;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.R7TrainCarBase;
import pl.melrito.railsmobile.coreprovider.multimodule.enums.R7DocumentStatus;
import pl.melrito.railsmobile.coreprovider.multimodule.enums.TakeOverDocumentStatus;
import pl.melrito.railsmobile.coreprovider.multimodule.enums.TakeOverHandOverMode;
import pl.melrito.railsmobile.coreprovider.multimodule.enums.WcpReciveDataMode;
import pl.melrito.railsmobile.coreprovider.multimodule.fragments.R7StartDetailsFragment;
import pl.melrito.railsmobile.coreprovider.multimodule.interfaces.KPDTDialogListener;
import pl.melrito.railsmobile.coreprovider.multimodule.managers.MultiModuleManager;
import pl.melrito.railsmobile.mrailssmt.R;
import pl.melrito.railsmobile.mrailssmt.adapters.TrainCarsArrayAdapter;
import pl.melrito.railsmobile.mrailssmt.dto.FindR7DocResult;
import pl.melrito.railsmobile.mrailssmt.dto.GetSmtStatusesParams;
import pl.melrito.railsmobile.mrailssmt.dto.QmcUpdateStatuses;
import pl.melrito.railsmobile.mrailssmt.dto.SmtStatus;
import pl.melrito.railsmobile.mrailssmt.dto.StatusInfo;
import pl.melrito.railsmobile.mrailssmt.enums.SmtStatusType;
import pl.melrito.railsmobile.mrailssmt.fragments.SetStatusesDialogFragment;
import pl.melrito.railsmobile.mrailssmt.helpers.SmtHelper;

/**
 * Keeps one GetSmtStatusesParams as the in-memory picture of who is working, on which locomotive
 * and on which R7 document. Every view and button state is derived from it and from the last
 * StatusInfo, so any code that changes the selection must update statusesParams before calling
 * updateStatusViews or updateButtonVisibility.
 */
public class MainActivity extends BaseActivity {

    /**
     * Request codes for startActivityForResult; onActivityResult tells the panel search, the
     * readiness declaration and the server R7 download apart only by these values, so the three
     * must stay distinct.
     */
    private static final int TOL_PANEL_REQUEST_CODE = 5526;
    private static final int QK_R7_DECLARE_READINESS_REQUEST_CODE = 52656;
    private static final int REQUEST_DOWNLOAD_R7_FROM_SERVER_CODE = 55556;

    /**
     * Action buttons whose visibility is recomputed on every updateButtonVisibility call from the
     * worker, locomotive, document and brake-test state, never set once and left.
     */
    @BindView(R.id.endButton)
    Button endButton;
    @BindView(R.id.declareReadinessButton)
    Button declareReadinessButton;
    @BindView(R.id.R7DocumentButton)
    Button r7DocumentButton;
    @BindView(R.id.startDriveButton)
    Button startDriveButton;
    @BindView(R.id.startButton)
    Button startButton;
    @BindView(R.id.stopButton)
    Button stopButton;
    @BindView(R.id.loadingButton)
    Button loadingButton;
    @BindView(R.id.unloadingButton)
    Button unloadingButton;
    @BindView(R.id.startTrainRealizationBtn)
    Button startTrainRealizationButton;
    @BindView(R.id.declareReadinessButtonNew)
    Button declareReadinessButtonNew;
    @BindView(R.id.R7DocumentFromServerButton)
    Button r7DocumentFromServerButton;
    @BindView(R.id.createWcpWorktimeButton)
    Button createWcpWorktimeButton;

    /**
     * Clear buttons sit next to the panel, KPDT, WCP and R7 labels; each is made visible only
     * while its label text is non-empty, and each asks for confirmation before wiping the matching
     * settings.
     */
    @BindView(R.id.panelClearButton)
    Button panelClearButton;
    @BindView(R.id.kpdtClearButton)
    Button kpdtClearButton;
    @BindView(R.id.wcpClearButton)
    Button wcpClearButton;
    @BindView(R.id.documentClearButton)
    Button documentClearButton;

    /**
     * isStarted is set true at the end of onStart and false after onStop; periodicRefreshRunnable
     * reads it to decide whether to keep re-posting itself. isResumed is written in onResume and
     * onPause.
     */
    boolean isResumed = false;
    boolean isStarted = false;
    /**
     * SLK code of the station where the run ends. It is defaulted when the end-run dialog opens,
     * overwritten by either station picker, and read by that dialog's positive button, so it
     * carries state between the dialog and the pickers.
     */
    String endStationId;

    @BindView(R.id.txtWorkerStatusName)
    TextView workerNameView;
    @BindView(R.id.txtLocomotiveStatusName)
    TextView locomotiveNameView;
    @BindView(R.id.txtDocumentNo)
    TextView documentNoView;
    @BindView(R.id.txtRoute)
    TextView routeView;
    @BindView(R.id.traincarsList)
    ListView trainCarsList;

    @BindView(R.id.txtDocumentStatus)
    TextView documentStatusView;
    @BindView(R.id.txtWorkerStatus)
    TextView workerStatusView;
    @BindView(R.id.txtLocomotiveStatus)
    TextView locomotiveStatusView;
    @BindView(R.id.txtTraincarsStatus)
    TextView traincarsStatusView;
    @BindView(R.id.txtBrakeTest)
    TextView brakeTestView;

    @BindView(R.id.panelIdView)
    TextView panelIdView;
    @BindView(R.id.wcpIdView)
    TextView wcpIdView;
    @BindView(R.id.kpdtNoView)
    TextView kpdtNoView;

    @BindView(R.id.documentInfoTable)
    TableLayout documentInfoTable;
    @BindView(R.id.documentInfoImage)
    ImageView documentInfoImage;


    @BindView(R.id.takeLocomotiveBtn)
    Button takeLocomotiveButton;

    @BindView(R.id.passBtn)
    Button passButton;

    /**
     * Both the request body for the GetStatuses call and the record of the current worker login,
     * locomotive id, R7 local id, R7 server id and number, and train car numbers. loadStatuses
     * replaces it with a new instance each time, so every field must be re-derived by
     * updateWorkerInfo and updateLocomotiveInfo after that.
     */
    private GetSmtStatusesParams statusesParams = new GetSmtStatusesParams();
    /**
     * Per-entity statuses; updateStatusViews overwrites all four from statusInfo on every call, so
     * the initial empty objects matter only until then.
     */
    private SmtStatus workerStatus = new SmtStatus();
    private SmtStatus locomotiveStatus = new SmtStatus();
    private SmtStatus traincarsStatus = new SmtStatus();
    private SmtStatus documentStatus = new SmtStatus();
    /**
     * Status change being assembled for sending. sendStatuses and showSetStatusesDialog hand the
     * current object to a picker or dialog and then replace it with a new one, so handlers that
     * need the same object later keep a final reference taken before the call.
     */
    QmcUpdateStatuses pendingStatuses = new QmcUpdateStatuses();

    /**
     * Last answer from SMT/GetStatuses; replaced only by the loadStatuses callback and read by
     * updateStatusViews, updateButtonVisibility and onKPHClick.
     */
    StatusInfo statusInfo = new StatusInfo();

    /**
     * Created in a field initializer while the activity is built on the main thread, so the
     * refresh runnables it posts run on the UI thread and may touch views.
     */
    Handler handler = new Handler();

    /**
     * Receiver for replies from the WCP module. onStart creates and registers it only while it is
     * null, and onStop and onDestroy unregister it and set it to null again, so at most one
     * registration exists at a time.
     */
    private BroadcastReceiver wcpReceiver = null;
    /**
     * Lazy cache filled by getWcpActionCodes; it stays null while the dictionary entry is missing
     * or empty, so the lookup is repeated on each call until it succeeds.
     */
    private WCPWorktimeTypeCodesForActions wcpActionCodes = null;

    /**
     * Feature switches read from the configuration resources in setupContent; they keep their
     * false defaults when no Config is available.
     */
    private boolean startTrainRealizationEnabled = false;
    private boolean declareReadinessEnabled = false;
    private boolean kpdtEnabled = false;
    private boolean createWcpWorktimeEnabled = false;
    /**
     * When true, updateR7Document never falls back to the newest local R7 or R7PE document and
     * uses only an explicitly given document or the one saved in settings.
     */
    private boolean skipR7FromLocal = false;


    @Override
    protected void setupContent(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView so the @BindView fields and @OnClick
        // handlers find their views in the inflated layout.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        setToolbarTitle(getString(R.string.title_smtMenu));

        // The switches are read only when a Config exists; without one every optional button stays
        // hidden and the KPDT section is removed.
        Config config = ConfigHelper.getConfig();
        if (config != null) {
            startTrainRealizationEnabled = ConfigHelper.getConfig().checkResources("SMTStartTrainRealizationButton");
            // The new readiness button needs both resources; either one alone leaves
            // declareReadinessEnabled false.
            declareReadinessEnabled = ConfigHelper.getConfig().checkResources("R7DeclareReadinessRemote") && ConfigHelper.getConfig().checkResources("R7DeclareReadiness");
            kpdtEnabled = ConfigHelper.getConfig().checkResources("THLKpdt_enabled");
            createWcpWorktimeEnabled = ConfigHelper.getConfig().checkResources("SMTCreateWCPWorktimeButton");

            skipR7FromLocal = ConfigHelper.getConfig().checkResources("SMTSkipR7FromLocal");
        }

        // With KPDT disabled its whole section is GONE, and checkKpdtAndTakeOver then opens the
        // locomotive take-over without any KPDT lookup.
        findViewById(R.id.kpdtLayout).setVisibility(kpdtEnabled ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen redraws from the cached statusInfo and then starts a new
        // server request; isResumed is set only after that.
        refreshStatuses();
        isResumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Candidates for the current work-time card are WCP documents still being worked on or
        // whose sending failed.
        List<Document> documents = DocumentManager.findByTypesAndSendStatuses(new String[]{"WCP"}, new Integer[]{
                Document.DocumentSendStatus.Work.getValue(),
                Document.DocumentSendStatus.SendFail.getValue()
        });

        if (documents.size() > 0) {
            for (Document doc : documents) {
                // Each document's details are parsed as JSON, and the dates are read from its
                // Header object as ISO date-time strings.
                JsonObject wcp = new JsonParser().parse(doc.getDetailsContent()).getAsJsonObject();
                String startWorkText = ((JsonObject) wcp.get("Header")).get("startWorkDate").getAsString();
                String endWorkText = ((JsonObject) wcp.get("Header")).get("endWorkDate").getAsString();
                try {
                    Date startWork = DateHelpers.isoDateTimeFormat.parse(startWorkText);
                    Date endWork = DateHelpers.isoDateTimeFormat.parse(endWorkText);
                    Date now = Calendar.getInstance().getTime();

                    // A card is current when it starts less than an hour from now and has not yet
                    // ended. Example: at 08:30 a card from 09:15 to 17:00 qualifies, because 09:15
                    // is before 09:30 and 17:00 is after 08:30; the break keeps the first such
                    // card.
                    if (startWork.before(DateHelpers.addHours(now, 1)) && endWork.after(now)) {
                        JsonElement idWorkEls = ((JsonObject) wcp.get("Header")).get("id");
                        String localId = doc.getLocalId();
                        // The id comes from Header.id, else from the document's own id when that
                        // is non-empty, else null. Both settings are saved even when the id is
                        // null, which overwrites any id left from an earlier card.
                        String id = idWorkEls == null ? (!TextUtils.isEmpty(doc.getId()) ? doc.getId() : null) : idWorkEls.getAsString();
                        SettingsManager.saveSetting("currentWCPLocalDocumentId", localId);
                        SettingsManager.saveSetting("currentWCPId", id);
                        // When there is no id, the label falls back to Header.workTimeNo; this
                        // changes only the display, not the saved currentWCPId.
                        if (id == null)
                            id = (idWorkEls = ((JsonObject) wcp.get("Header")).get("workTimeNo")) != null ? idWorkEls.getAsString() : null;
                        wcpIdView.setText(id != null ? id : "");
                        break;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        // First periodic refresh after 10 * 60000 ms, which is 600000 ms or ten minutes; the
        // runnable then re-posts itself only while isStarted is true.
        handler.postDelayed(periodicRefreshRunnable, 10 * 60000);

        if (wcpReceiver == null) {
            wcpReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // odpowiedź modułu WCP - przejęcie pojazdu na wskazanej stacji
                    String stationId = intent.getStringExtra("STATION_ID");
                    // The locomotive arrives as optional JSON. It stays null when the extra is
                    // missing or empty, and openLocomotiveTakeOver then starts the plain TOL
                    // screen instead of one preset with this locomotive.
                    Locomotive locomotive = null;
                    String locomotiveJson = intent.getStringExtra("Locomotive");
                    if (!TextUtils.isEmpty(locomotiveJson)) {
                        locomotive = GsonHelper.getGson().fromJson(locomotiveJson, Locomotive.class);
                    }
                    // A broadcast carrying LOCAL_DOCUMENT_ID is first passed, with the same
                    // context and intent, to a further receiver built on this activity; the KPDT
                    // check below runs in either case.
                    if (intent.hasExtra("LOCAL_DOCUMENT_ID")) new MainActivity$1(MainActivity.this).onReceive(context, intent);
                    // The KPDT search begins with a daysBack value of 1; checkKpdtAndTakeOver
                    // widens it on later attempts when nothing is found.
                    checkKpdtAndTakeOver(stationId, locomotive, 1);
                }
            };
            // This action string is the same one startTrainRealizationBtnClick sends as RECEIVER,
            // which is how the WCP module's reply reaches this receiver.
            registerReceiver(wcpReceiver, new IntentFilter("mrails/smt.gdfwr"));
        }

        isStarted = true;
    }

    @Override
    protected void onStop() {
        // The receiver is unregistered before super.onStop and then set to null, so the next
        // onStart builds and registers a new one instead of skipping registration.
        if (wcpReceiver != null) {
            unregisterReceiver(wcpReceiver);
        }
        wcpReceiver = null;
        super.onStop();
        isStarted = false;
    }

    /**
     * Periodic refresh that stops itself once isStarted is false. No callbacks are removed in
     * onStop, so a post that is already queued still runs after the stop but does nothing.
     */
    private Runnable periodicRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (isStarted) {
                refreshStatuses();
                handler.postDelayed(periodicRefreshRunnable, 10 * 60000);
            }
        }
    };


    /**
     * The cached statusInfo is drawn first, so the screen reflects local changes at once;
     * loadStatuses then rebuilds statusesParams and fetches new statuses asynchronously.
     */
    private void refreshStatuses() {
        updateStatusViews();
        loadStatuses();
    }

    /**
     * The same runnable is posted twice, so the screen refreshes both 3 s and 15 s after a status
     * change.
     */
    public void scheduleStatusRefresh() {
        handler.postDelayed(statusRefreshRunnable, 3000);
        handler.postDelayed(statusRefreshRunnable, 15000);
    }

    private Runnable statusRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshStatuses();
        }
    };

    /**
     * Order matters: statusesParams is recreated, then filled with the worker, then the
     * locomotive, and through updateR7Document with the document and train cars, and only then
     * serialized for SMT/GetStatuses. The callback stores the answer in statusInfo and redraws
     * everything.
     */
    final void loadStatuses() {
        DelegateWithResult<StatusInfo> resultFunc = new MrailsAjaxCallback<StatusInfo>(StatusInfo.class, this) {
            @Override
            public void call(final StatusInfo infoResult) {

                statusInfo = infoResult;

                updateStatusViews();
            }
        };

        statusesParams = new GetSmtStatusesParams();
        updateWorkerInfo();
        updateLocomotiveInfo();

        InfoManager.getInfo("SMT", "GetStatuses", GsonHelper.getGson().toJson(statusesParams, GetSmtStatusesParams.class), resultFunc);

    }

    public void updateWorkerInfo() {
        // The current user must be non-null here. Its login is what makes hasWorker true in
        // updateButtonVisibility.
        User currentUser = UserContext.getCurrentUser();
        String login = currentUser.getLogin();
        statusesParams.setWorker(login);

        workerNameView.setText(currentUser.getFullName());
    }

    public void updateLocomotiveInfo() {
        // The first open TOL document supplies the locomotive. With none, the locomotive is set to
        // null, and updateButtonVisibility then offers the take-over.
        List<Document> tolDocuments = DocumentManager.findByTypeAndStatus("TOL", TakeOverDocumentStatus.Open.ordinal());
        if (tolDocuments.size() > 0) {
            Document tolDocument = tolDocuments.get(0);

            LocomotiveTakeOver tol = GsonHelper.getGson().fromJson(tolDocument.getDetailsContent(), LocomotiveTakeOver.class);
            statusesParams.setLocomotive(tol.getLocomotiveId());
            String locomotiveName = getLocomotiveNumber(tol.getLocomotiveId());
            this.locomotiveNameView.setText(locomotiveName);

            // A forced update lets updateR7Document fall back to stored and local R7 documents,
            // since no document is given here.
            updateR7Document(null, true);
        } else {
            statusesParams.setLocomotive(null);
        }
    }

    /**
     * Resolves which R7 document is current. A given document is used only if it lists the current
     * locomotive. Without one, the document saved under currentR7LocalDocumentId is tried, and
     * then, for forced calls with skipR7FromLocal false, the last returned local R7 or R7PE with
     * status 0, Prepared or Accepted. Every candidate must pass findMatchingR7Base. A match fills
     * the views, statusesParams and settings; no match clears them.
     */
    public void updateR7Document(Document document, boolean forceUpdate) {
        R7DocumentBase baseDocument = findMatchingR7Base(document);
        Document currentDocument = document;
        //Jeżeli nie podano dokumentu i nie zidentyfikowano żadnego R7, odczyt R7 z ustawień lub ostatniego lokalnego R7
        if (document == null && baseDocument == null) {
            String currentR7DocumentLocalId = SettingsManager.getSettingValue("currentR7LocalDocumentId");
            if (!TextUtils.isEmpty(currentR7DocumentLocalId)) {
                currentDocument = DocumentManager.findByLocalId(currentR7DocumentLocalId);
                baseDocument = findMatchingR7Base(currentDocument);
            }

            if (baseDocument == null && forceUpdate && !skipR7FromLocal) {
                List<Document> localDocuments = DocumentManager.findByTypesAndStatuses(new String[]{"R7", "R7PE"}, new Integer[]{0, R7DocumentStatus.DocumentStatePrepared.getValue(), R7DocumentStatus.DocumentStateAccepted.getValue()});
                if (localDocuments.size() > 0 || document != null) {
                    // The last element of the returned list is taken as the local fallback.
                    currentDocument = localDocuments.get(localDocuments.size() - 1);
                    baseDocument = findMatchingR7Base(currentDocument);
                }
            }
        }


        if (baseDocument != null) {
            String trainNo = baseDocument.getTrainNo();

            // Both ends of the route are looked up by SLK code. When only one station comes back,
            // for example because the two codes are equal, it is duplicated so that index 1
            // exists: [A] becomes [A, A].
            List<Station> stations = DictionaryManager.findStationsByCodes(new String[]{baseDocument.getFromStationId(), baseDocument.getToStationId()}, DictionaryManager.StationCode.SlkCode);
            if (stations.size() == 1) stations.add(stations.get(0));
            // The order of the lookup result is not relied on: the entry whose SLK code equals
            // fromStationId is the start, and the other entry is the destination.
            Station fromStation = stations.get(0).getSlkCode().equals(baseDocument.getFromStationId()) ? stations.get(0) : stations.get(1);
            Station toStation = stations.get(0).getSlkCode().equals(baseDocument.getFromStationId()) ? stations.get(1) : stations.get(0);

            // Example: from A to B on train 123 gives "A\n- 123 -\nB"; without a train number it
            // gives "A\n- B".
            String route = fromStation.getName() + "\n- " + (trainNo != null ? trainNo + " -\n" : "") + toStation.getName();

            routeView.setText(route);

            // Cars are listed only when the document has some; with an empty list the adapter and
            // traincarIds are not touched here.
            if (baseDocument.getTrainCars().size() > 0) {
                showTrainCars(baseDocument.getTrainCars());
            }

            // The label shows the document number, else its server id, else the R7 id already held
            // in statusesParams.
            documentNoView.setText(!TextUtils.isEmpty(currentDocument.getNo()) ? currentDocument.getNo() : (!TextUtils.isEmpty(currentDocument.getId()) ? currentDocument.getId() : statusesParams.getDocumentR7Id()));
            statusesParams.setDocument(currentDocument.getLocalId());
            statusesParams.setDocumentR7No(!TextUtils.isEmpty(currentDocument.getNo()) ? currentDocument.getNo() : currentDocument.getId());
            statusesParams.setDocumentR7Id(currentDocument.getId());
            documentClearButton.setVisibility(View.VISIBLE);

            // Settings are written only when the stored value differs, so an unchanged document
            // causes no writes.
            String currentDocumentR7LocalId = SettingsManager.getSettingValue("currentR7LocalDocumentId");
            if (currentDocumentR7LocalId == null || !currentDocumentR7LocalId.equals(currentDocument.getLocalId())) {
                SettingsManager.saveSetting("currentR7LocalDocumentId", currentDocument.getLocalId());
            }
            String currentDocumentR7Id = SettingsManager.getSettingValue("currentR7Id");
            if (currentDocumentR7Id == null || !currentDocumentR7Id.equals(currentDocument.getId())) {
                SettingsManager.saveSetting("currentR7Id", currentDocument.getId());
            }
            // Picking a document also switches the active panel to the document's panel whenever
            // the stored panel's id differs. Objects.equals also handles a null id.
            Panel currentPanel = SettingsManager.getSettingAs("currentPanel", Panel.class);
            if (currentPanel == null || !Objects.equals(currentPanel.getId(), baseDocument.getPanelId())) {
                SettingsManager.saveSetting("currentPanel", GsonHelper.getGson().toJson(baseDocument.getPanel()));
            }

            updateStatusViews();
        } else {
            // The toast says the current traction vehicle does not match the chosen document, and
            // it appears only when the caller passed a document explicitly.
            if (document != null) {
                ToastHelper.showMessage("Aktualny pojazd trakcyjny nie jest zgodny z wybranym dokumentem");
            }
            statusesParams.setDocument(null);
            statusesParams.setDocumentR7Id(null);
            statusesParams.setDocumentR7No(null);
            statusesParams.setTraincarIds(null);
            documentClearButton.setVisibility(View.GONE);

            this.routeView.setText("");
            // Placeholder text shown in place of a document number when no R7 is matched.
            this.documentNoView.setText("Przewóz");
            this.brakeTestView.setText("");
            this.documentInfoTable.setVisibility(View.GONE);
            this.trainCarsList.setAdapter(null);

            SettingsManager.saveSetting("currentR7Id", null);
            SettingsManager.saveSetting("currentR7LocalDocumentId", null);

            // Forced calls come from updateLocomotiveInfo inside loadStatuses, whose server
            // callback recomputes the buttons later, so the buttons are refreshed directly only
            // for unforced calls.
            if (!forceUpdate) {
                updateButtonVisibility();
            }
        }
    }

    /**
     * Returns the parsed R7 only when one of its locomotives has a number equal to statusesParams'
     * locomotive. It therefore depends on updateLocomotiveInfo having run first; with no
     * locomotive set, nothing matches.
     */
    private R7DocumentBase findMatchingR7Base(Document document) {
        if (document == null) {
            return null;
        }

        R7DocumentBase baseDocument = GsonHelper.getGson().fromJson(document.getDetailsContent(), R7DocumentBase.class);
        for (R7LocomotiveBase loc : baseDocument.getLocomotives()) {
            if (loc.getNo().equals(statusesParams.getLocomotive())) {
                return baseDocument;
            }
        }

        return null;
    }

    /**
     * Fills traincarIds in list order, so the status request and the statuses dialog see the same
     * cars as the list, and sets the label to the car count, for example "<label> (3)".
     */
    public void showTrainCars(List<R7TrainCarBase> r7TrainCars) {
        String[] trainCars = new String[r7TrainCars.size()];
        int i = 0;
        for (R7TrainCarBase trainCar : r7TrainCars) {
            trainCars[i++] = trainCar.getNo();
        }

        statusesParams.setTraincarIds(trainCars);

        R7TrainCarBase[] trainCarsArray = r7TrainCars.toArray(new R7TrainCarBase[r7TrainCars.size()]);
        TrainCarsArrayAdapter trainCarsArrayAdapter = new TrainCarsArrayAdapter(this, trainCarsArray);
        this.trainCarsList.setAdapter(trainCarsArrayAdapter);

        TextView textView = findViewById(R.id.traincarsLabelTV);
        textView.setText(getString(R.string.btn_main_traincar) + " (" + trainCarsArray.length + ")");
    }

    /**
     * Only RESULT_OK results are acted on; a cancelled or failed child activity leaves the state
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == QK_R7_DECLARE_READINESS_REQUEST_CODE) {
                // A declared readiness can change which buttons apply, so they are recomputed.
                updateButtonVisibility();
            } else if (requestCode == REQUEST_DOWNLOAD_R7_FROM_SERVER_CODE) {
                // The download screen returns the document as JSON and the status id, with -1 when
                // the status extra is absent.
                String documentJson = data.getStringExtra("R7_DOCUMENT");
                int statusId = data.getIntExtra("R7_DOCUMENT_STATUS_ID", -1);
                long closedDate = data.getLongExtra("R7_DOCUMENT_CLOSE_DATE", -1);
                if (documentJson != null && !documentJson.isEmpty()) {
                    Document document = GsonHelper.getGson().fromJson(documentJson, Document.class);
                    R7DocumentBase documentBase = GsonHelper.getGson().fromJson(document.getDetailsContent(), R7DocumentBase.class);

                    Integer documentStateId = null;
                    // A status of -1 leaves documentStateId null, which counts as not closed
                    // below.
                    if (statusId > -1) {
                        documentStateId = statusId;
                    }

                    // A document already closed on the server is refused with a toast and is not
                    // saved.
                    if (documentStateId != null && documentStateId.intValue() == R7DocumentStatus.DocumentStateClosed.getValue()) {
                        ToastHelper.showMessage("Wybrany dokument został już zamknięty");
                        return;
                    } else {
                        Document localDocument = DocumentManager.findByLocalId(document.getLocalId());
                        // When the local copy with the same local id has reached the end status,
                        // the user must confirm before it is replaced.
                        if (localDocument != null && localDocument.getStatus().equals(R7ChangeStatusTypes.EndStatus.getValue())) {
                            confirmRedownloadDocument(document, documentBase);
                            return;
                        } else {
                            //Sprawdź czy przejazd na tym R7 nie został już zakończony (R7CS) - wtedy pytamy o ponowne pobranie
                            List<Document> r7CSDocument = DocumentManager.findByTypeCreatedAfter("R7CS", DateHelpers.addDays(Calendar.getInstance().getTime(), -5));
                            // R7PECS documents are added to the R7CS list; both are limited to
                            // those created in the last five days, counting from now.
                            r7CSDocument.addAll(DocumentManager.findByTypeCreatedAfter("R7PECS", DateHelpers.addDays(Calendar.getInstance().getTime(), -5)));
                            if (r7CSDocument != null && r7CSDocument.size() > 0) {
                                for (Document r7Doc : r7CSDocument) {
                                    R7CSDocument r7cs = GsonHelper.getGson().fromJson(r7Doc.getDetailsContent(), R7CSDocument.class);
                                    //Dokument zakończony?
                                    if (r7cs != null && r7cs.getStartStatus() != null && !r7cs.getStartStatus()) {
                                        //Czy dokument zakończony ma podpiętego R7?
                                        if ((r7cs.getDocumentR7LocalId() != null && document.getLocalId() != null && r7cs.getDocumentR7LocalId().equals(document.getLocalId())) || (r7cs.getDocumentR7Id() != null && document.getId() != null && r7cs.getDocumentR7Id().equals(document.getId())))
                                        {
                                            confirmRedownloadDocument(document, documentBase);
                                            return;
                                        }
                                    }
                                }
                            }
                            // The downloaded document is saved before updateR7Document runs, which
                            // still applies the locomotive match and shows the mismatch toast on
                            // failure.
                            DocumentManager.save(document);
                            if (documentBase != null) {
                                TrainScheduleManager.fetchSchedulesForRoute(documentBase.getPanelId());
                            }
                            updateR7Document(document, false);
                        }
                    }
                }

            } else if (requestCode == TOL_PANEL_REQUEST_CODE) {
                // The panel search returns the chosen panel as JSON; its details are then loaded
                // from the server.
                String panelJson = data.getStringExtra("PANEL");
                Panel panel = GsonHelper.getGson().fromJson(panelJson, Panel.class);
                if (panel != null) {

                    loadPanelDetails(panel);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks whether a document whose run was already done should be downloaded again; Yes saves it,
     * makes it current and fetches timetables for its panel, and Cancel discards it.
     */
    private void confirmRedownloadDocument(final Document document, final R7DocumentBase documentBase) {
        new AlertDialog.Builder(this)
                .setMessage("Przejazd na wybranym dokumencie był już realizowany.\nPobrać dokument ponownie?")
                .setPositiveButton("Tak", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DocumentManager.save(document);
                        updateR7Document(document, false);
                        if (documentBase != null) {
                            TrainScheduleManager.fetchSchedulesForRoute(documentBase.getPanelId());
                        }
                    }
                }).setNeutralButton("Anuluj", null).show();
    }

    /**
     * Copies the four statuses out of statusInfo and writes each as "<parent name> \n- <name>"
     * when it has a parent, else just its name. A status without an id hides its view: the
     * locomotive one becomes INVISIBLE and keeps its space, the others become GONE.
     */
    final void updateStatusViews() {

        this.workerStatus = this.statusInfo.getWorkerStatus();
        this.locomotiveStatus = this.statusInfo.getLocomotiveStatus();
        this.traincarsStatus = this.statusInfo.getTraincarsStatus();
        this.documentStatus = this.statusInfo.getDocumentStatus();

        workerStatusView.setText((this.workerStatus.getParentId() != null ? SmtHelper.getStatus(this.workerStatus.getParentId()).getName() + " \n- " : "") + this.workerStatus.getName());
        locomotiveStatusView.setText((this.locomotiveStatus.getParentId() != null ? SmtHelper.getStatus(this.locomotiveStatus.getParentId()).getName() + " \n- " : "") + this.locomotiveStatus.getName());
        traincarsStatusView.setText((this.traincarsStatus.getParentId() != null ? SmtHelper.getStatus(this.traincarsStatus.getParentId()).getName() + " \n- " : "") + this.traincarsStatus.getName());
        documentStatusView.setText((this.documentStatus.getParentId() != null ? SmtHelper.getStatus(this.documentStatus.getParentId()).getName() + " \n- " : "") + this.documentStatus.getName());

        if (this.workerStatus.getId() == null) {
            this.workerStatusView.setVisibility(View.GONE);
        } else {
            this.workerStatusView.setVisibility(View.VISIBLE);
        }
        if (this.locomotiveStatus.getId() == null) {
            this.locomotiveStatusView.setVisibility(View.INVISIBLE);
        } else {
            // A locomotive status refreshes the name label from the server's locomotive id, looked
            // up in the dictionary.
            String locomotiveName = getLocomotiveNumber(statusInfo.getLocomotiveId());
            this.locomotiveNameView.setText(locomotiveName);
            this.locomotiveStatusView.setVisibility(View.VISIBLE);
        }
        if (this.traincarsStatus.getId() == null) {
            this.traincarsStatusView.setVisibility(View.GONE);
        } else {
            this.traincarsStatusView.setVisibility(View.VISIBLE);
        }
        if (this.documentStatus.getId() == null) {
            this.documentStatusView.setVisibility(View.GONE);
        } else {
            // The server's document id fills the number label only when updateR7Document left it
            // empty.
            if (TextUtils.isEmpty(this.documentNoView.getText())) {
                this.documentNoView.setText(statusInfo.getDocumentId());
            }
            this.documentStatusView.setVisibility(View.VISIBLE);
        }

        // The document table and its image appear only while a current R7 local id is set.
        if (this.statusesParams.getDocument() != null && this.statusesParams.getDocument() != "") {
            this.documentInfoTable.setVisibility(View.VISIBLE);
        } else {
            this.documentInfoTable.setVisibility(View.GONE);
        }

        documentInfoImage.setVisibility(documentInfoTable.getVisibility());

        // The panel and KPDT labels are read back from settings on every redraw, so clearing a
        // setting and redrawing is enough to empty a label.
        Panel panel = SettingsManager.getSettingAs("currentPanel", Panel.class);
        panelIdView.setText(panel != null ? String.valueOf(panel.getId()) : "");
        panelClearButton.setVisibility(TextUtils.isEmpty(panelIdView.getText()) ? View.GONE : View.VISIBLE);

        FoundKPDTData foundKPDTData = SettingsManager.getSettingAs("currentKpdt", FoundKPDTData.class);
        kpdtNoView.setText(foundKPDTData != null ? String.valueOf(foundKPDTData.getKpdtNo()) : "");
        kpdtClearButton.setVisibility(TextUtils.isEmpty(kpdtNoView.getText()) ? View.GONE : View.VISIBLE);

        // The WCP label shows the document's id, else Header.workTimeNo, else Header.statusName.
        // It is blanked first, so a stored id with no document behind it shows nothing, while an
        // empty setting leaves the text that onStart wrote.
        String localId = SettingsManager.getSettingValue("currentWCPLocalDocumentId");
        if (!TextUtils.isEmpty(localId)) {
            Document document = DocumentManager.findByLocalId(localId);
            wcpIdView.setText("");
            if (document != null) {
                if (!TextUtils.isEmpty(document.getId())) {
                    wcpIdView.setText(document.getId());
                } else {
                    JsonObject wcp = new JsonParser().parse(document.getDetailsContent()).getAsJsonObject();
                    JsonElement referenceObj = ((JsonObject) wcp.get("Header")).get("workTimeNo");
                    if (referenceObj != null) {
                        wcpIdView.setText(referenceObj.getAsString());
                    } else {
                        JsonElement statusNameEl = ((JsonObject) wcp.get("Header")).get("statusName");
                        if (statusNameEl != null) {
                            wcpIdView.setText(statusNameEl.getAsString());
                        }
                    }
                }
            }

        }
        wcpClearButton.setVisibility(!TextUtils.isEmpty(wcpIdView.getText()) ? View.VISIBLE : View.GONE);

        // The buttons are recomputed last because they read the statuses copied above.
        updateButtonVisibility();
    }

    /**
     * Picks one of five layouts: worker without locomotive, locomotive without document, run
     * already started on this document, document without brake test, and document with brake test.
     * Without a worker login no branch applies and the buttons keep their previous visibility.
     * Config overrides are applied after the branch.
     */
    final void updateButtonVisibility() {
        boolean hasWorker = statusesParams.getWorker() != null;
        boolean hasLocomotive = statusesParams.getLocomotive() != null;
        boolean hasDocument = statusesParams.getDocument() != null;
        boolean hasStartR7ForCurrentTraction = false;
        boolean hasBrakeTest = this.hasBrakeTest();

        if (hasLocomotive && hasDocument) {
            // Only the newest R7CS of the user counts. It marks a started run when it references
            // the current R7 local id and has startStatus true.
            List<Document> localDocuments = DocumentManager.findByTypeForUser("R7CS", "CreateDate DESC");
            if (localDocuments.size() > 0) {
                Document r7CSDocument = localDocuments.get(0);
                R7CSDocument r7cs = GsonHelper.getGson().fromJson(r7CSDocument.getDetailsContent(), R7CSDocument.class);

                hasStartR7ForCurrentTraction =
                        !TextUtils.isEmpty(r7cs.getDocumentR7LocalId())
                                && r7cs.getDocumentR7LocalId().equals(statusesParams.getDocument())
                                && r7cs.getStartStatus() != null && r7cs.getStartStatus();
            }
        }

        // Without a locomotive only the take-over, plus the optional start-train-realization
        // button, is offered.
        if (hasWorker && !hasLocomotive) {

            startTrainRealizationButton.setVisibility(startTrainRealizationEnabled ? View.VISIBLE : View.GONE);
            takeLocomotiveButton.setVisibility(View.VISIBLE);
            passButton.setVisibility(View.GONE);
            r7DocumentButton.setVisibility(View.GONE);
            r7DocumentFromServerButton.setVisibility(View.GONE);
            declareReadinessButton.setVisibility(View.GONE);
            startDriveButton.setVisibility(View.GONE);
            startButton.setVisibility(View.GONE);
            stopButton.setVisibility(View.GONE);
            declareReadinessButtonNew.setVisibility(View.GONE);

            loadingButton.setVisibility(View.GONE);
            unloadingButton.setVisibility(View.GONE);
        } else if (hasWorker && hasLocomotive && !hasDocument) {
            startTrainRealizationButton.setVisibility(startTrainRealizationEnabled ? View.VISIBLE : View.GONE);
            takeLocomotiveButton.setVisibility(View.GONE);
            passButton.setVisibility(View.VISIBLE);
            r7DocumentButton.setVisibility(View.VISIBLE);
            r7DocumentFromServerButton.setVisibility(View.VISIBLE);
            declareReadinessButton.setVisibility(View.GONE);
            startDriveButton.setVisibility(View.GONE);
            startButton.setVisibility(View.VISIBLE);
            stopButton.setVisibility(View.GONE);
            declareReadinessButtonNew.setVisibility(View.GONE);

            loadingButton.setVisibility(View.GONE);
            unloadingButton.setVisibility(View.GONE);
        } else if (hasWorker && hasLocomotive && hasDocument && hasStartR7ForCurrentTraction) {
            startTrainRealizationButton.setVisibility(View.GONE);
            takeLocomotiveButton.setVisibility(View.GONE);
            passButton.setVisibility(View.GONE);
            r7DocumentButton.setVisibility(View.GONE);
            r7DocumentFromServerButton.setVisibility(View.GONE);
            declareReadinessButton.setVisibility(hasBrakeTest ? View.GONE : View.VISIBLE);
            startDriveButton.setVisibility(View.GONE);
            startButton.setVisibility(View.GONE);
            stopButton.setVisibility(View.GONE);
            declareReadinessButtonNew.setVisibility(View.GONE);

            loadingButton.setVisibility(View.GONE);
            unloadingButton.setVisibility(View.VISIBLE);
        } else if (hasWorker && hasLocomotive && hasDocument && !hasBrakeTest) {

            startTrainRealizationButton.setVisibility(View.GONE);
            takeLocomotiveButton.setVisibility(View.GONE);
            passButton.setVisibility(View.GONE);
            r7DocumentButton.setVisibility(View.GONE);
            r7DocumentFromServerButton.setVisibility(View.GONE);
            declareReadinessButton.setVisibility(View.VISIBLE);
            startDriveButton.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.GONE);
            stopButton.setVisibility(View.VISIBLE);
            R7DocumentBase r7DocumentBase = getCurrentR7Base();
            boolean declareReadinessNewBtnVisible = declareReadinessEnabled && (r7DocumentBase != null) && (r7DocumentBase.getReadinessDeclarationDate() == null);
            declareReadinessButtonNew.setVisibility(declareReadinessNewBtnVisible ? View.VISIBLE : View.GONE);

            // Loading is hidden while the server already reports the locomotive as Loading.
            loadingButton.setVisibility(statusInfo.getLocomotiveStatus().getId() == SmtStatusType.Loading.getId() ? View.GONE : View.VISIBLE);
            unloadingButton.setVisibility(View.GONE);
        } else if (hasWorker && hasLocomotive && hasDocument && hasBrakeTest) {

            startTrainRealizationButton.setVisibility(View.GONE);
            takeLocomotiveButton.setVisibility(View.GONE);
            passButton.setVisibility(View.GONE);
            r7DocumentButton.setVisibility(View.GONE);
            r7DocumentFromServerButton.setVisibility(View.GONE);
            declareReadinessButton.setVisibility(View.GONE);
            startDriveButton.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.GONE);
            stopButton.setVisibility(View.VISIBLE);
            R7DocumentBase r7DocumentBase = getCurrentR7Base();
            boolean declareReadinessNewBtnVisible = declareReadinessEnabled && (r7DocumentBase != null) && (r7DocumentBase.getReadinessDeclarationDate() == null);
            declareReadinessButtonNew.setVisibility(declareReadinessNewBtnVisible ? View.VISIBLE : View.GONE);

            loadingButton.setVisibility(statusInfo.getLocomotiveStatus().getId() == SmtStatusType.Loading.getId() ? View.GONE : View.VISIBLE);
            unloadingButton.setVisibility(View.GONE);
        }

        brakeTestView.setVisibility(View.VISIBLE);
        if (hasBrakeTest) {
            // The text shown here ("brake test done") is also what onKPHClick checks before it
            // opens anything.
            brakeTestView.setText("Wykonano próbę hamulca");
        } else {
            brakeTestView.setText("");
        }

        // start nie jest widoczny po rozpoczęciu manewra
        if (locomotiveStatus.getId() == SmtStatusType.Work.getId() || locomotiveStatus.getId() == SmtStatusType.WorkRemote.getId()) {
            startButton.setVisibility(View.GONE);
        }

        // This configuration resource hides start-drive and stop whatever the branch above chose.
        if (ConfigHelper.getConfig().checkResources("DOCHideStartStopR7StatusButton")) {
            stopButton.setVisibility(View.GONE);
            startDriveButton.setVisibility(View.GONE);
        }

        // The work-time button needs its feature switch and a current WCP local document id.
        boolean showWcpWorktime = createWcpWorktimeEnabled
                && !TextUtils.isEmpty(SettingsManager.getSettingValue("currentWCPLocalDocumentId"));

        createWcpWorktimeButton.setVisibility(showWcpWorktime ? View.VISIBLE : View.GONE);
    }

    /**
     * Starts whichever installed module handles the mrails/doc.r7 type with ACTION_RUN, to create
     * a new R7.
     */
    final void startR7DocumentActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setAction(android.content.Intent.ACTION_RUN);
        intent.setType("mrails/doc.r7");
        startActivity(intent);
    }

    /**
     * Shown when the server already has an R7 for the panel; Yes still creates a new one, and No
     * does nothing.
     */
    final void confirmCreateNewR7(String documentNo) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);

        dialog.setMessage(getString(R.string.r7_doc_exist_do_you_want_create_new, documentNo));

        dialog.setPositiveButton("Tak", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                startR7DocumentActivity();
            }
        });
        dialog.setNegativeButton("Nie", null);
        dialog.show();
    }

    //region Button methods

    public void takeLocomotiveButtonClick(View view) {
        Intent takeLocomotiveIntent = new Intent();
        takeLocomotiveIntent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        takeLocomotiveIntent.setAction(android.content.Intent.ACTION_RUN);
        takeLocomotiveIntent.setType("mrails/thl.tol");
        startActivity(takeLocomotiveIntent);
    }

    public void passButtonClick(View view) {
        Intent passIntent = new Intent();
        passIntent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        passIntent.setAction(android.content.Intent.ACTION_RUN);
        passIntent.setType("mrails/thl.hol");
        startActivity(passIntent);
    }

    /**
     * With DOCCheckR7ForPanel set, the panel id comes from the label, else from the stored panel,
     * and the server is asked whether an R7 already exists for that panel. A non-empty document
     * number leads to a confirmation; no number, no panel or the switch being off creates the R7
     * directly. The id text must be numeric for Integer.valueOf.
     */
    public void R7DocumentButtonClick(View view) {
        if (ConfigHelper.getConfig().checkResources("DOCCheckR7ForPanel")) {
            String panelId = "";
            if (panelIdView != null && !TextUtils.isEmpty(panelIdView.getText())) {
                panelId = panelIdView.getText().toString();
            } else {
                Panel panel = SettingsManager.getSettingAs("currentPanel", Panel.class);
                if (panel != null) {
                    panelId = String.valueOf(panel.getId());
                }
            }

            if (!TextUtils.isEmpty(panelId)) {
                FindR7DocsParams params = new FindR7DocsParams();
                params.setPanelId(Integer.valueOf(panelId));

                InfoManager.getInfo("DOC", "CheckR7DocForPanel", GsonHelper.getGson().toJson(params, FindR7DocsParams.class), new MrailsAjaxCallback<FindR7DocResult>(FindR7DocResult.class, this) {
                    @Override
                    public void call(FindR7DocResult r7DocResult) {
                        if (r7DocResult != null && !TextUtils.isEmpty(r7DocResult.getDocumentNo())) {
                            confirmCreateNewR7(r7DocResult.getDocumentNo());
                        } else {
                            startR7DocumentActivity();
                        }
                    }
                });
            } else {
                startR7DocumentActivity();
            }
        } else {
            startR7DocumentActivity();
        }
    }

    /**
     * Opens the server download screen for the current panel, with PANEL_ID null when none is
     * stored; the chosen document comes back through REQUEST_DOWNLOAD_R7_FROM_SERVER_CODE.
     */
    public void R7DocumentFromServerButtonClick(View view) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setAction(android.content.Intent.ACTION_RUN);
        intent.setType("mrails/doc.getr7");
        intent.putExtra("commitDocumentOnly", true);
        Panel panel = SettingsManager.getSettingAs("currentPanel", Panel.class);
        intent.putExtra("PANEL_ID", panel != null? Integer.valueOf(panel.getId()) : null);
        startActivityForResult(intent, REQUEST_DOWNLOAD_R7_FROM_SERVER_CODE);
    }

    public void btcDocumenButtonClick(View view) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setAction(android.content.Intent.ACTION_RUN);
        intent.setType("mrails/doc.btc");
        startActivity(intent);
    }

    /**
     * Asks for the shunting mode. The radio button ids are the Work and WorkRemote status ids, so
     * the checked id is the status itself; choosing one closes the dialog and sends it with the
     * status document, and Cancel clears the pending status.
     */
    public void startButtonClick(View view) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("Wybierz tryb pracy manewrowej");
        dialog.setCancelable(true);

        final RadioGroup rbgroup = new RadioGroup(this);

        RadioButton rbNormal = new RadioButton(this);
        rbNormal.setText("Zwykła");
        rbNormal.setId(SmtStatusType.Work.getId());
        rbgroup.addView(rbNormal);

        RadioButton rbRemote = new RadioButton(this);
        rbRemote.setText("Zdalna");
        rbRemote.setId(SmtStatusType.WorkRemote.getId());
        rbgroup.addView(rbRemote);

        dialog.setView(rbgroup);

        dialog.setNeutralButton(getText(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                pendingStatuses.setCurrentStatus(null);
            }
        });

        final AlertDialog rbGroupDialog = dialog.show();

        rbgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                rbGroupDialog.dismiss();
                pendingStatuses.setCurrentStatus(group.getCheckedRadioButtonId());
                sendStatuses(true, null);
            }
        });
    }

    /**
     * Passes the current R7 local id; a RESULT_OK return recomputes the buttons.
     */
    public void declareReadinessButtonClick(View view) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setAction(android.content.Intent.ACTION_RUN);
        intent.setType("mrails/doc.r7declarereadiness");
        intent.putExtra("DOCUMENT_LOCAL_ID", statusesParams.getDocument());
        startActivityForResult(intent, QK_R7_DECLARE_READINESS_REQUEST_CODE);
    }

    /**
     * The pending object is captured before sendStatuses replaces it, so the runnable starts the
     * R7 with the same object that was handed to the date picker. Without a brake test the user
     * must confirm first.
     */
    public void startDriveButtonClick(View view) {
        final QmcUpdateStatuses statuses = pendingStatuses;
        if (!hasBrakeTest()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Czy na pewno chcesz rozpocząć jazdę bez próby hamulca?");
            builder.setPositiveButton("Tak", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    sendStatuses(false, new Runnable() {
                        @Override
                        public void run() {
                            startOrEndR7(true, statuses);
                        }
                    });
                }
            });
            builder.setNegativeButton("Nie", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } else {
            sendStatuses(false, new Runnable() {
                @Override
                public void run() {
                    startOrEndR7(true, statuses);
                }
            });
        }

    }

    /**
     * Loading and unloading set a fixed status and send it together with the status document.
     */
    public void loadingButtonClick(View view) {
        pendingStatuses.setCurrentStatus(SmtStatusType.Loading.getId());
        sendStatuses(true, null);
    }

    public void unloadingButtonClick(View view) {
        pendingStatuses.setCurrentStatus(SmtStatusType.Unloading.getId());
        sendStatuses(true, null);
    }

    /**
     * Three dialogs: the first chooses planned or unplanned, then a list of reasons of that kind.
     * The one-element arrays let listeners created before show() dismiss dialogs that exist only
     * later. Every reason button's id is its status id, so the checked id is sent directly.
     */
    public void stopButtonClick(View view) {
        final AlertDialog[] plannedDialogHolder = new AlertDialog[1];
        final AlertDialog.Builder plannedBuilder = new AlertDialog.Builder(this);
        plannedBuilder.setMessage("Postój planowany:");

        final RadioGroup rbgroup = new RadioGroup(this);
        RadioButton rbPlaned0 = new RadioButton(this);
        rbPlaned0.setText("Oczekiwanie na pracę");
        rbPlaned0.setId(SmtStatusType.StopPlannedWaiting.getId());
        rbgroup.addView(rbPlaned0);

        RadioButton rbPlaned1 = new RadioButton(this);
        rbPlaned1.setText("Przygotowanie do jazdy");
        rbPlaned1.setId(SmtStatusType.StopPlannedPreparation.getId());
        rbgroup.addView(rbPlaned1);

        RadioButton rbPlaned2 = new RadioButton(this);
        rbPlaned2.setText("Gotowość do jazdy");
        rbPlaned2.setId(SmtStatusType.StopPlannedReadyToGo.getId());
        rbgroup.addView(rbPlaned2);

        RadioButton rbPlaned3 = new RadioButton(this);
        rbPlaned3.setText("Grzanie");
        rbPlaned3.setId(SmtStatusType.StopPlannedHeating.getId());
        rbgroup.addView(rbPlaned3);

        RadioButton rbPlaned4 = new RadioButton(this);
        rbPlaned4.setText("Tankowanie");
        rbPlaned4.setId(SmtStatusType.StopPlannedTank.getId());
        rbgroup.addView(rbPlaned4);

        RadioButton rbPlaned5 = new RadioButton(this);
        rbPlaned5.setText("Pogotowie");
        rbPlaned5.setId(SmtStatusType.StopPlannedEmergency.getId());
        rbgroup.addView(rbPlaned5);

        RadioButton rbPlaned6 = new RadioButton(this);
        rbPlaned6.setText("Oczekiwanie na załadunek");
        rbPlaned6.setId(SmtStatusType.StopPlannedWaitingForLoading.getId());
        rbgroup.addView(rbPlaned6);

        RadioButton rbPlaned7 = new RadioButton(this);
        rbPlaned7.setText("Oczekiwanie na rozładunek");
        rbPlaned7.setId(SmtStatusType.StopPlannedWaitingForUnloading.getId());
        rbgroup.addView(rbPlaned7);

        RadioButton rbPlaned8 = new RadioButton(this);
        rbPlaned8.setText("Podmiana drużyny trakcyjnej");
        rbPlaned8.setId(SmtStatusType.StopPlannedChangeTeam.getId());
        rbgroup.addView(rbPlaned8);

        RadioButton rbPlaned9 = new RadioButton(this);
        rbPlaned9.setText("Brak przepustowości PKP PLK");
        rbPlaned9.setId(SmtStatusType.StopPlannedLackOfBandwidth.getId());
        rbgroup.addView(rbPlaned9);

        RadioButton rbPlaned10 = new RadioButton(this);
        rbPlaned10.setText("Inny");
        rbPlaned10.setId(SmtStatusType.StopPlannedOther.getId());
        rbgroup.addView(rbPlaned10);

        plannedBuilder.setView(rbgroup);

        rbgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                plannedDialogHolder[0].dismiss();
                pendingStatuses.setCurrentStatus(group.getCheckedRadioButtonId());
                sendStatuses(true, null);
            }
        });

        plannedBuilder.setNeutralButton(getText(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                pendingStatuses.setCurrentStatus(null);
            }
        });

        final AlertDialog[] unplannedDialogHolder = new AlertDialog[1];
        final AlertDialog.Builder unplannedBuilder = new AlertDialog.Builder(this);
        unplannedBuilder.setMessage("Postój nieplanowany:");

        final RadioGroup rbgroupUP = new RadioGroup(this);
        RadioButton rbUnPlaned0 = new RadioButton(this);
        rbUnPlaned0.setText("Oczekiwanie na załadunek");
        rbUnPlaned0.setId(SmtStatusType.StopWaitingForLoading.getId());
        rbgroupUP.addView(rbUnPlaned0);

        RadioButton rbUnPlaned1 = new RadioButton(this);
        rbUnPlaned1.setText("Oczekiwanie na rozładunek");
        rbUnPlaned1.setId(SmtStatusType.StopWaitingForUnloading.getId());
        rbgroupUP.addView(rbUnPlaned1);

        RadioButton rbUnPlaned2 = new RadioButton(this);
        rbUnPlaned2.setText("Podmiana drużyny trakcyjnej");
        rbUnPlaned2.setId(SmtStatusType.StopChangeTeam.getId());
        rbgroupUP.addView(rbUnPlaned2);

        RadioButton rbUnPlaned3 = new RadioButton(this);
        rbUnPlaned3.setText("Brak przepustowości PKP PLK");
        rbUnPlaned3.setId(SmtStatusType.StopLackOfBandwidth.getId());
        rbgroupUP.addView(rbUnPlaned3);

        RadioButton rbUnPlaned4 = new RadioButton(this);
        rbUnPlaned4.setText("Awaria infrastruktury");
        rbUnPlaned4.setId(SmtStatusType.StopAccident.getId());
        rbgroupUP.addView(rbUnPlaned4);

        RadioButton rbUnPlaned5 = new RadioButton(this);
        rbUnPlaned5.setText("Awaria składu");
        rbUnPlaned5.setId(SmtStatusType.StopAccidentTrain.getId());
        rbgroupUP.addView(rbUnPlaned5);

        RadioButton rbUnPlaned6 = new RadioButton(this);
        rbUnPlaned6.setText("Inny");
        rbUnPlaned6.setId(SmtStatusType.StopOther.getId());
        rbgroupUP.addView(rbUnPlaned6);

        unplannedBuilder.setView(rbgroupUP);

        rbgroupUP.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                unplannedDialogHolder[0].dismiss();
                pendingStatuses.setCurrentStatus(group.getCheckedRadioButtonId());
                sendStatuses(true, null);
            }
        });

        unplannedBuilder.setNeutralButton(getText(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                pendingStatuses.setCurrentStatus(null);
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Wybierz rodzaj postoju");

        final RadioGroup rb = new RadioGroup(this);
        RadioButton rbBtnPlannedWaiting = new RadioButton(this);
        rbBtnPlannedWaiting.setText("Postój planowany");
        // The planned choice gets the StopPlannedWaiting id minus one as a marker; the unplanned
        // button gets no id here, so any checked id other than the marker opens the unplanned
        // list.
        rbBtnPlannedWaiting.setId(SmtStatusType.StopPlannedWaiting.getId() - 1);

        rb.addView(rbBtnPlannedWaiting);
        RadioButton rbBtnUnplannedWaiting = new RadioButton(this);
        rbBtnUnplannedWaiting.setText("Postój nieplanowany");
        rb.addView(rbBtnUnplannedWaiting);

        builder.setView(rb);

        builder.setNeutralButton(getText(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                pendingStatuses.setCurrentStatus(null);
            }
        });

        final AlertDialog rbDialog = builder.show();
        rb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                rbDialog.dismiss();
                if (rb.getCheckedRadioButtonId() == SmtStatusType.StopPlannedWaiting.getId() - 1)
                {
                    plannedDialogHolder[0] = plannedBuilder.show();
                }
                else
                {
                    unplannedDialogHolder[0] = unplannedBuilder.show();
                }
            }
        });
    }

    /**
     * The pending object is captured before showSetStatusesDialog replaces it. The dialog is told
     * to defer the callback, which ends the R7 with the captured statuses.
     */
    public void endButtonClick(View view) {
        final QmcUpdateStatuses statuses = pendingStatuses;
        showSetStatusesDialog(new Runnable() {
            @Override
            public void run() {
                startOrEndR7(false, statuses);
            }
        }, true);
    }

    /**
     * The same statuses dialog without any R7 action afterwards.
     */
    public void setStatusesManualButtonClick(View view) {
        showSetStatusesDialog(null, false);
    }

    /**
     * Asks the WCP package, by broadcast, to create the current work-time card, naming this
     * package and the receiver action so that the reply arrives at wcpReceiver.
     */
    public void startTrainRealizationBtnClick(View view) {
        Intent wcpIntent = new Intent();
        wcpIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        wcpIntent.setPackage("pl.melrito.railsmobile.mrailswcp");
        wcpIntent.putExtra("PACKAGE", getPackageName());
        wcpIntent.putExtra("RECEIVER", "mrails/smt.gdfwr");
        wcpIntent.putExtra("RECEIVE_ACTION_MODE", WcpReciveDataMode.CreateCurrentWCP);
        wcpIntent.setAction("mrails/wcp.gwdr");

        sendBroadcast(wcpIntent);
    }

    /**
     * A null work-type code with no confirmation still sends, because sendWcpWorktime returns
     * early on an empty code only when it asks for confirmation.
     */
    public void createWcpWorktimeClick(View view) {
        sendWcpWorktime(null, false, false);
    }
    //endregion

    //region Additional methods

    final void openPanelSearch() {
        Intent panelIntent = new Intent();
        panelIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        panelIntent.setAction(android.content.Intent.ACTION_RUN);
        panelIntent.setType("mrails/doc.panel");
        panelIntent.putExtra("ONLY_ONLINE", true);
        panelIntent.putExtra("SEARCH_ON_START", true);
        startActivityForResult(panelIntent, TOL_PANEL_REQUEST_CODE);
    }


    /**
     * Fetches the panel's details by its id and accepts the answer only when exactly one entry
     * comes back; only then are the panel and its details saved and timetables scheduled. The
     * views are redrawn in every case.
     */
    private void loadPanelDetails(final Panel panel) {

        DelegateWithResult<PanelDetails[]> findDetailsCallback = new MrailsAjaxCallback<PanelDetails[]>(PanelDetails[].class, this) {
            @Override
            public void call(PanelDetails[] panelDetailsResult) {
                if (panelDetailsResult != null && panelDetailsResult.length == 1) {
                    PanelDetails panelDetails = panelDetailsResult[0];

                    if (panelDetails != null) {
                        SettingsManager.saveSetting("currentPanel", GsonHelper.getGson().toJson(panel, Panel.class));
                        SettingsManager.saveSetting("currentPanelDetails", GsonHelper.getGson().toJson(panelDetails, PanelDetails.class));

                        TrainScheduleManager.scheduleForPanels(new PanelDetails[]{panelDetails});
                    }

                }
                updateStatusViews();
            }
        };

        InfoManager.getInfo("DOC", "FindPanelDetails", String.valueOf(panel.getId()), findDetailsCallback);
    }


    /**
     * With KPDT disabled the take-over opens directly. Otherwise nothing happens when the
     * locomotive is already set and the saved TOL document has the same locomotive and the same
     * KPDT number as the stored KPDT. In all other cases KPDTs of the user are searched, and a
     * missing result leads to the selection dialog.
     */
    void checkKpdtAndTakeOver(final String stationId, final Locomotive locomotive, final int daysBack) {
        if (!kpdtEnabled) {
            openLocomotiveTakeOver(stationId, locomotive);
        } else {

            if (statusesParams.getLocomotive() != null) {
                FoundKPDTData foundKPDTData = SettingsManager.getSettingAs("currentKpdt", FoundKPDTData.class);
                if (foundKPDTData != null) {
                    String localDocumentId = SettingsManager.getSettingValue("currentTOLLocalDocumentId");
                    if (!TextUtils.isEmpty(localDocumentId)) {
                        Document document = DocumentManager.findByLocalId(localDocumentId);
                        LocomotiveTakeOver tolDocument = document != null ? GsonHelper.getGson().fromJson(document.getDetailsContent(), LocomotiveTakeOver.class) : null;
                        if (tolDocument != null) {
                            String locomotiveId = tolDocument.getLocomotiveId();
                            if (locomotiveId.equals(statusesParams.getLocomotive()) && foundKPDTData.getKpdtNo().equals(tolDocument.getKpdtNo())) {
                                return;
                            }
                        }
                    }
                }
            }

            DelegateWithResult<FoundKPDTDataResult> serviceResultFunc = new MrailsAjaxCallback<FoundKPDTDataResult>(FoundKPDTDataResult.class) {
                @Override
                public void call(FoundKPDTDataResult foundKPDTDataResult) {
                    if (foundKPDTDataResult == null || foundKPDTDataResult.getFoundKPDTDatas() == null || foundKPDTDataResult.getFoundKPDTDatas().length == 0 || TextUtils.isEmpty(foundKPDTDataResult.getFoundKPDTDatas()[0].getSessionId())) {
                        // Days for the dialog: 15 or more becomes 7, 7 becomes 1, and anything
                        // else adds one. Example: the receiver's first call with 1 opens the
                        // dialog with 2.
                        if (daysBack >= 15) {
                            findLocomotiveDocuments(stationId, locomotive, 7);
                        } else if (daysBack == 7) {
                            findLocomotiveDocuments(stationId, locomotive, 1);
                        } else {
                            findLocomotiveDocuments(stationId, locomotive, daysBack + 1);
                        }
                    } else {
                        // A result with a session id goes to a separate result handler built with
                        // the same station, locomotive and day count.
                        new MainActivity$21(MainActivity.this, FoundKPDTDataResult.class, stationId, locomotive, daysBack).onKpdtResult(foundKPDTDataResult);
                    }
                }
            };

            User user = UserContext.getCurrentUser();
            Date toDate = DateHelpers.now();
            // The search starts one day before now; the day count is passed separately as a
            // string.
            Date fromDate = DateHelpers.addDays(toDate, -1);

            MultiModuleManager.findKpdt(user.getLogin(), fromDate, null, null, String.valueOf(daysBack), null, serviceResultFunc);
        }
    }

    /**
     * Lets the user pick a KPDT. Only a positive answer with a selection saves it as currentKpdt,
     * redraws, and then opens the take-over for the same station and locomotive.
     */
    final void findLocomotiveDocuments(final String stationId, final Locomotive locomotive, final int days) {
        Date toDate = DateHelpers.now();
        Date fromDate = DateHelpers.addDays(toDate, -1);
        MultiModuleManager.showKpdtDialog(125, this, fromDate, null, String.valueOf(days), new KPDTDialogListener() {
            @Override
            public void onFoundDocumentsDialogResult(boolean isPositive, FoundKPDTData selectedKPDTData, FoundKPDTData[] foundKPDT) {
                if (isPositive && selectedKPDTData != null) {
                    SettingsManager.saveSetting("currentKpdt", GsonHelper.getGson().toJson(selectedKPDTData, FoundKPDTData.class));
                    updateStatusViews();

                    openLocomotiveTakeOver(stationId, locomotive);
                }
            }
        });
    }


    /**
     * Returns at once when a locomotive is already taken over. Without a locomotive the plain TOL
     * screen opens; with one, the latest HOL documents are searched for a hand-over of the same
     * locomotive, and a match is passed as the base document with its local id.
     */
    void openLocomotiveTakeOver(String stationId, Locomotive locomotive) {
        if (statusesParams.getLocomotive() != null) {
            return;
        }

        Intent takeLocomotiveIntent = new Intent();
        takeLocomotiveIntent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        takeLocomotiveIntent.setAction(android.content.Intent.ACTION_RUN);
        if (locomotive == null) {
            takeLocomotiveIntent.setType("mrails/thl.tol");
        } else {
            List<Document> holDocuments = DocumentManager.findLatestOfType("HOL");
            Document holDocument = null;
            LocomotiveTakeOver locomotiveTakeOver = null;
            if (holDocuments != null) {
                for (Document d : holDocuments) {
                    if (d.getDetailsContent() != null) {
                        // The loop breaks at the first match, so locomotiveTakeOver holds that
                        // document's content whenever holDocument is set; BASEDOC is attached only
                        // in that case.
                        locomotiveTakeOver = GsonHelper.getGson().fromJson(d.getDetailsContent(), LocomotiveTakeOver.class);
                        if (locomotiveTakeOver.getLocomotiveId() != null && locomotiveTakeOver.getLocomotiveId().equals(locomotive.getNo())) {
                            holDocument = d;
                            break;
                        }
                    }
                }
            }
            takeLocomotiveIntent.setType("mrails/thl.tol_with_locomotive");
            takeLocomotiveIntent.putExtra("MODE", TakeOverHandOverMode.TakeOver);
            if (holDocument != null && holDocument.getDetailsContent() != null) {
                takeLocomotiveIntent.putExtra("BASEDOC", locomotiveTakeOver);
                takeLocomotiveIntent.putExtra("BASEDOCID", holDocument.getLocalId());
            }
            takeLocomotiveIntent.putExtra("Locomotive", GsonHelper.getGson().toJson(locomotive, Locomotive.class));
        }
        takeLocomotiveIntent.putExtra("STATION_ID", stationId);
        startActivity(takeLocomotiveIntent);
    }

    /**
     * The dialog receives the current selection as arguments and the current pendingStatuses
     * object; a new pending object is then created so later clicks cannot change what the dialog
     * holds, and refreshes are scheduled.
     */
    private void showSetStatusesDialog(final Runnable callback, final boolean deferCallback) {
        SetStatusesDialogFragment smtStatusesDialog = new SetStatusesDialogFragment();
        Bundle bundle = new Bundle();

        bundle.putString("statusesParamsDocument", statusesParams.getDocument());
        bundle.putString("statusesParamsWorker", statusesParams.getWorker());
        bundle.putString("statusesParamsLocomotive", statusesParams.getLocomotive());
        bundle.putStringArray("statusesParamsTraincars", statusesParams.getTraincarIds());
        smtStatusesDialog.setArguments(bundle);
        smtStatusesDialog.setCallback(callback);
        smtStatusesDialog.setDeferCallback(deferCallback);
        smtStatusesDialog.setUpdateStatuses(pendingStatuses);
        smtStatusesDialog.show(this.getSupportFragmentManager(), "");

        pendingStatuses = new QmcUpdateStatuses();
        scheduleStatusRefresh();
    }

    /**
     * Does nothing beyond the refresh when no R7 is current. Starting with R7StartR7WithKPDTInfo
     * shows a details dialog whose confirmation saves the start and may add work time; without
     * that resource the start is saved at once. Ending either asks for the end station and opens
     * the brake-test document, or ends the R7CS directly. Each dialog path returns early and skips
     * the trailing refresh.
     */
    void startOrEndR7(final boolean start, final QmcUpdateStatuses statuses) {
        if (statusesParams != null && statusesParams.getDocument() != null) {
            final WCPWorktimeTypeCodesForActions actionCodes = getWcpActionCodes();

            if (start) {
                if (ConfigHelper.getConfig().checkResources("R7StartR7WithKPDTInfo")) {
                    Document document = DocumentManager.findByLocalId(statusesParams.getDocument());
                    final R7DocumentBase r7Document = GsonHelper.getGson().fromJson(document.getDetailsContent(), R7DocumentBase.class);
                    final R7StartDetailsFragment startR7Dialog = new R7StartDetailsFragment();
                    Panel panel = SettingsManager.getSettingAs("currentPanel", Panel.class);
                    // The stored panel takes precedence over the document's own panel when the
                    // start dialog is preset.
                    startR7Dialog.setPanelId(panel != null ? panel.getId() : r7Document.getPanelId());
                    startR7Dialog.setPresetDispatcher(r7Document.getTrafficDispatcher());
                    startR7Dialog.setRunListener(new R7StartDetailsFragment.StartRunDialogListener() {

                        @Override
                        public void onStartRun(String kpdtNo, String journalNo, String dispatcher, String startStation, PanelDetails[] panelDetails) {
                            // The captured statuses supply the action date that the date picker
                            // filled in.
                            saveStatusesAndSchedule(statuses.getStatusDate(), startStation, panelDetails);
                            if (actionCodes != null) {
                                sendWcpWorktime(actionCodes.getR7StartWCPWorkTimeCode(), actionCodes.getR7StartWCPWorkTimeInBackground(), true);
                            }
                        }
                    });

                    startR7Dialog.show(getSupportFragmentManager(), "");
                    return;
                } else {
                    saveStatusesAndSchedule(statuses.getStatusDate(), null, null);
                    if (actionCodes != null) {
                        sendWcpWorktime(actionCodes.getR7StartWCPWorkTimeCode(), actionCodes.getR7StartWCPWorkTimeInBackground(), true);
                    }
                }
            } else {
                // An empty document id in statusesParams falls back to the saved settings; the
                // server id does the same.
                final String localId = TextUtils.isEmpty(statusesParams.getDocument()) ? SettingsManager.getSettingValue("currentR7LocalDocumentId") : statusesParams.getDocument();
                final String id = TextUtils.isEmpty(statusesParams.getDocumentR7Id()) ? SettingsManager.getSettingValue("currentR7Id") : statusesParams.getDocumentR7Id();

                if (ConfigHelper.getConfig().checkResources("R7CSSelectEndStation")) {
                    Document document = DocumentManager.findByLocalId(localId);
                    final R7DocumentBase r7Document = GsonHelper.getGson().fromJson(document.getDetailsContent(), R7DocumentBase.class);
                    PanelDetails panelDetails = SettingsManager.getSettingAs("currentPanelDetails", PanelDetails.class);
                    // The end station defaults to the junction-to station of the stored panel
                    // details, else to the R7's destination.
                    endStationId = panelDetails == null ? r7Document.getToStationId() : panelDetails.getJunctionToStationId();


                    RelativeLayout layout = new RelativeLayout(this);
                    FloatingActionButton findEndStationBtn = new FloatingActionButton(this);
                    findEndStationBtn.setImageDrawable(this.getResources().getDrawable(R.drawable.ic_action_search_white));
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                    layoutParams.setMargins(5, 0, 25, 15);
                    findEndStationBtn.setLayoutParams(layoutParams);
                    findEndStationBtn.setBackgroundColor(getResources().getColor(R.color.common_theme_colorPrimaryDark));
                    layout.addView(findEndStationBtn);

                    final EditText textStations = new EditText(this);
                    // The field cannot be focused or clicked, so the station changes only through
                    // the search button and the pickers.
                    textStations.setClickable(false);
                    textStations.setFocusable(false);
                    textStations.setFocusableInTouchMode(false);
                    textStations.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.FILL_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                    List<Station> stations = DictionaryManager.findStationsByCodes(new String[]{endStationId}, DictionaryManager.StationCode.SlkCode);
                    if (stations != null && stations.size() > 0) {
                        textStations.setText(stations.get(0).getName());
                    }
                    TextInputLayout textInputLayout = new TextInputLayout(this);
                    textInputLayout.setHint(this.getResources().getString(R.string.r7_listActivity_endRunStation));

                    RelativeLayout.LayoutParams layoutParamsEditText = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParamsEditText.setMargins(25, 0, 100, 15);
                    layoutParamsEditText.addRule(RelativeLayout.LEFT_OF, findEndStationBtn.getId());
                    textInputLayout.setLayoutParams(layoutParamsEditText);
                    textInputLayout.addView(textStations);
                    layout.addView(textInputLayout);

                    findEndStationBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pickStation(textStations, String.valueOf(r7Document.getPanelId()), Calendar.getInstance().getTime());
                        }
                    });

                    AlertDialog.Builder d = new AlertDialog.Builder(this)
                            .setTitle(R.string.r7_listActivity_endRun)
                            .setMessage(R.string.r7_listActivity_endRunQuestion)
                            .setView(layout)
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.cancel();
                                }
                            })// set positive button
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // An empty selection still ends at the R7's destination
                                    // station.
                                    String stationId = TextUtils.isEmpty(endStationId) ? r7Document.getToStationId() : endStationId;
                                    openKphDocument(localId, stationId);
                                    if (actionCodes != null) {
                                        sendWcpWorktime(actionCodes.getR7EndWCPWorkTimeCode(), actionCodes.getR7EndWCPWorkTimeInBackground(), true);
                                    }
                                    scheduleStatusRefresh();
                                }
                            });

                    // create alert dialog
                    AlertDialog alertDialog = d.create();

                    // show it
                    alertDialog.show();
                    return;
                } else {
                    // With start-train-realization enabled, the end call also passes the panel's
                    // junction-to station, or null when no details are stored.
                    if (startTrainRealizationEnabled) {
                        PanelDetails panelDetails = SettingsManager.getSettingAs("currentPanelDetails", PanelDetails.class);


                        R7CSDocumentManager.endDocument(localId, id, statuses.getStatusDate(), panelDetails != null ? panelDetails.getJunctionToStationId() : null);
                    } else {
                        R7CSDocumentManager.endDocument(localId, id, statuses.getStatusDate());
                    }
                    if (actionCodes != null) {
                        sendWcpWorktime(actionCodes.getR7EndWCPWorkTimeCode(), actionCodes.getR7EndWCPWorkTimeInBackground(), true);
                    }
                }
            }
        }
        scheduleStatusRefresh();
    }




    /**
     * The null check avoids a second unregister after onStop has already released the receiver.
     */
    @Override
    protected void onDestroy() {
        if (wcpReceiver != null ) {
            unregisterReceiver(wcpReceiver);
        }
        wcpReceiver = null;
        super.onDestroy();
    }


    /**
     * Broadcast to the document module to open the brake-test document for the given R7 and end
     * station, with UPDATE_R7_STATUS set to true.
     */
    void openKphDocument(String r7LocalId, String stationId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setPackage("pl.melrito.railsmobile.mrailsdoc");
        intent.putExtra("DOCUMENT_R7_LOCAL_ID", r7LocalId);
        intent.putExtra("STATION_ID", stationId);
        intent.putExtra("UPDATE_R7_STATUS", true);
        intent.setAction("mrails/doc.openkph");
        sendBroadcast(intent);
    }

    /**
     * Starts the R7CS with the document ids, falling back to settings, then schedules timetables
     * from the first source available: stored panel details with a schedule day id, then the
     * stored panel, then the details from the start dialog, then the R7's own panel id.
     */
    final void saveStatusesAndSchedule(Date actionDate, String startStation, PanelDetails[] panelDetails) {
        String r7LocalDocId = TextUtils.isEmpty(statusesParams.getDocument()) ? SettingsManager.getSettingValue("currentR7LocalDocumentId") : statusesParams.getDocument();
        String r7DocId = TextUtils.isEmpty(statusesParams.getDocumentR7Id()) ? SettingsManager.getSettingValue("currentR7Id") : statusesParams.getDocumentR7Id();

        R7CSDocumentManager.startDocument(r7LocalDocId, r7DocId, actionDate, null, null, null, startStation);
        scheduleStatusRefresh();

        String currentPanelDetails = SettingsManager.findValueById("currentPanelDetails");
        if (!TextUtils.isEmpty(currentPanelDetails)) {
            PanelDetails panelDetailsUpdated = GsonHelper.getGson().fromJson(currentPanelDetails, PanelDetails.class);
            if (panelDetailsUpdated != null && panelDetailsUpdated.getTrainScheduleDayId() != null) {
                TrainScheduleManager.scheduleForPanels(new PanelDetails[]{panelDetailsUpdated});
                return;
            }
        }

        String currentPanel = SettingsManager.findValueById("currentPanel");
        if (!TextUtils.isEmpty(currentPanel)) {
            Panel panel = GsonHelper.getGson().fromJson(currentPanel, Panel.class);
            TrainScheduleManager.fetchSchedulesForRoute(panel.getId());
        } else if (panelDetails != null) {
            TrainScheduleManager.scheduleForPanels(panelDetails);
        } else if (statusesParams.getDocument() != null) {
            Document document = DocumentManager.findByLocalId(statusesParams.getDocument());
            if (document != null) {
                R7DocumentBase documentBase = GsonHelper.getGson().fromJson(document.getDetailsContent(), R7DocumentBase.class);
                TrainScheduleManager.fetchSchedulesForRoute(documentBase.getPanelId());
            }
        }

    }

    /**
     * True when the current R7 is flagged HasKPH or a matching BTC document exists; false whenever
     * no R7 is current.
     */
    public boolean hasBrakeTest() {
        boolean hasBrakeTest = false;
        if (!TextUtils.isEmpty(statusesParams.getDocument())) {

            Document document = DocumentManager.findByLocalId(statusesParams.getDocument());
            if (document != null) {
                R7DocumentBase r7BaseDocument = GsonHelper.getGson().fromJson(document.getDetailsContent(), R7DocumentBase.class);
                if (r7BaseDocument != null && r7BaseDocument.getHasKPH() != null && r7BaseDocument.getHasKPH()) {
                    return true;
                }
            }

            hasBrakeTest = findBtcDocument() != null;
        }
        return hasBrakeTest;
    }

    /**
     * Only the user's three newest BTC documents are checked; with five, indexes 0 to 2. A match
     * needs the current locomotive and either the R7 mobile id equal to the local R7 id or the R7
     * server id, as text, equal to documentR7Id.
     */
    private Document findBtcDocument() {
        List<Document> localDocuments = DocumentManager.findByTypeForUser("BTC", "CreateDate DESC");

        if (localDocuments.size() > 0) {
            int count = Math.min(localDocuments.size(), 3);
            for (int i = 0; i < count; i++) {
                Document localDocument = localDocuments.get(i);
                BtcDocumentBase btcDocument = GsonHelper.getGson().fromJson(localDocument.getDetailsContent(), BtcDocumentBase.class);
                if (btcDocument != null && btcDocument.getTrainCarTestR7Locomotive() != null &&
                        btcDocument.getTrainCarTestR7Locomotive().equals(statusesParams.getLocomotive()) &&
                        (
                                (btcDocument.getR7MobileId() != null && btcDocument.getR7MobileId().equals(statusesParams.getDocument()))
                                        || (btcDocument.getR7Id() != null && btcDocument.getR7Id().toString().equals(statusesParams.getDocumentR7Id()))
                        )) {
                    return localDocument;
                }
            }
        }

        return null;
    }

    /**
     * Returns the dictionary's identification number, else the id that was passed in, so the label
     * never ends up empty just because the dictionary has no entry.
     */
    public String getLocomotiveNumber(String locomotiveId) {
        Locomotive locomotive = DictionaryManager.findLocomotive(locomotiveId);
        if (locomotive != null) {
            return locomotive.getIdentificationNo() == null ? locomotiveId : locomotive.getIdentificationNo();
        }

        return locomotiveId;
    }

    /**
     * Copies the current worker, locomotive, document and cars into the pending object, hands it
     * to the date-time picker, and replaces it with a new one; the picker keeps the old object.
     */
    public void sendStatuses(final boolean sendStatusesDocument, final Runnable afterRunnable) {

        pendingStatuses.setLocomotive(statusesParams.getLocomotive());
        pendingStatuses.setWorker(statusesParams.getWorker());
        pendingStatuses.setDocument(statusesParams.getDocument());
        pendingStatuses.setTraincarIds(statusesParams.getTraincarIds());

        SmtHelper.showDateTimePicker(MainActivity.this, pendingStatuses, sendStatusesDocument, afterRunnable);
        pendingStatuses = new QmcUpdateStatuses();
        scheduleStatusRefresh();
    }


    /**
     * Single-choice panel station list; the selection fills the field and sets endStationId to its
     * SLK code.
     */
    void chooseStation(final EditText textEdit, List<PanelStation> stations) {
        final ChooseDictionaryDialogFragment<PanelStation> chooseStationsDialog = new ChooseDictionaryDialogFragment<PanelStation>();

        chooseStationsDialog.setAdapter(new PanelStationsDialogAdapter(this, stations));
        chooseStationsDialog.setMultiSelect(false);
        chooseStationsDialog.setListener(new ChooseDictionaryDialogFragment.Listener<PanelStation>() {
            public void onItemSelected(final PanelStation selectedStation) {

                textEdit.setText(selectedStation.getName());
                endStationId = selectedStation.getSlkCode();
            }
        });
        chooseStationsDialog.show(getSupportFragmentManager(), getString(R.string.title_stations));
    }

    /**
     * Station sources are tried in order: stations of the stored panel details' schedule day, then
     * those of every schedule day of the R7's panel (null days skipped), then the panel's stations
     * for the given date, and finally the full station dictionary.
     */
    void pickStation(final EditText textEdit, String panelIdValue, Date documentStartDate) {
        List<PanelStation> panelStationList = null;
        PanelDetails panelDetails = SettingsManager.getSettingAs("currentPanelDetails", PanelDetails.class);
        if (panelDetails != null) {
            panelStationList = DictionaryManager.findPanelStationsByScheduleDays(new Integer[]{panelDetails.getTrainScheduleDayId()});
        }

        if (panelStationList == null || panelStationList.size() == 0)
        {
            Document document = DocumentManager.findByLocalId(statusesParams.getDocument());
            if (document != null) {
                R7DocumentBase r7DocumentBase = GsonHelper.getGson().fromJson(document.getDetailsContent(), R7DocumentBase.class);
                if (r7DocumentBase.getPanel() != null) {
                    Panel panel = r7DocumentBase.getPanel();
                    if (panel != null && panel.getPanelDetails() != null) {
                        List<Integer> idList = new ArrayList<Integer>();
                        for (PanelDetails panelD : panel.getPanelDetails()) {
                            if (panelD.getTrainScheduleDayId() != null) {
                                idList.add(panelD.getTrainScheduleDayId());
                            }
                        }

                        panelStationList = DictionaryManager.findPanelStationsByScheduleDays(idList.toArray(new Integer[idList.size()]));
                    }
                }
            }
        }


        if (panelStationList == null || panelStationList.size() == 0) {
            panelStationList = DictionaryManager.findPanelStations(panelIdValue, documentStartDate);
        }

        if (panelStationList != null && panelStationList.size() > 0) {
            chooseStation(textEdit, panelStationList);

        } else {
            ChooseDictionaryDialogFragment<Station> chooseStationsDialog = new ChooseDictionaryDialogFragment<Station>();

            chooseStationsDialog.setAdapter(new StationsDialogAdapter(this));
            chooseStationsDialog.setMultiSelect(false);
            chooseStationsDialog.setListener(new ChooseDictionaryDialogFragment.Listener<Station>() {
                public void onItemSelected(final Station selectedStation) {
                    textEdit.setText(selectedStation.getName());
                    endStationId = selectedStation.getSlkCode();
                }
            });
            chooseStationsDialog.show(getSupportFragmentManager(), getString(R.string.title_stations));
        }
    }


    /**
     * With confirmation requested, an empty code cancels, and the broadcast goes out only after
     * Yes; without confirmation it is sent immediately, even with a null code.
     */
    void sendWcpWorktime(String workTypeCode, boolean saveInBackground, boolean askForConfirm) {

        if (TextUtils.isEmpty(workTypeCode) && askForConfirm) {
            return;
        }

        final Intent wcpIntent = new Intent();
        wcpIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        wcpIntent.setPackage("pl.melrito.railsmobile.mrailswcp");
        wcpIntent.putExtra("PACKAGE", getPackageName());
        wcpIntent.putExtra("RECEIVE_ACTION_MODE", WcpReciveDataMode.CreateCurrentWCPWorktime);
        wcpIntent.putExtra("WORK_TYPE_CODE", workTypeCode);
        wcpIntent.putExtra("SAVE_IN_BACKGROUND", saveInBackground);
        wcpIntent.setAction("mrails/wcp.gwdr");

        if (askForConfirm) {
            new AlertDialog.Builder(this)
                    .setMessage("Czy chcesz dodać czas pracy do WCP")
                    .setPositiveButton("Tak", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                                sendBroadcast(wcpIntent);
                        }
                    }).setNeutralButton("Nie", null).show();
        } else {
            sendBroadcast(wcpIntent);
        }
    }

    /**
     * Reads the HTMP/WCPWorkTimeTypesByAction dictionary entry as JSON and caches the parsed codes
     * after the first successful read.
     */
    private WCPWorktimeTypeCodesForActions getWcpActionCodes() {
        if (wcpActionCodes == null) {
            Dictionary actionCodesEntry = DictionaryManager.findDictionary("HTMP", "WCPWorkTimeTypesByAction");
            if (actionCodesEntry != null && !TextUtils.isEmpty(actionCodesEntry.getValue())) {
                wcpActionCodes = GsonHelper.getGson().fromJson(actionCodesEntry.getValue(), WCPWorktimeTypeCodesForActions.class);
            }
        }

        return wcpActionCodes;
    }

    /**
     * Parses the current R7 from local storage; null when no document id is set or no document is
     * stored under it.
     */
    private R7DocumentBase getCurrentR7Base() {
        if (!TextUtils.isEmpty(statusesParams.getDocument())) {
            Document doc = DocumentManager.findByLocalId(statusesParams.getDocument());
            if (doc != null) {
                return GsonHelper.getGson().fromJson(doc.getDetailsContent(), R7DocumentBase.class);
            }
        }
        return null;
    }
    //endregion

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.refresh_menu, menu);

        MenuItem item = menu.findItem(R.id.menu_refresh);
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                refreshStatuses();
                return true;
            }
        });
        return true;
    }

    /**
     * Removes both the panel and its details, so timetable scheduling and station picking stop
     * using them.
     */
    @OnClick(R.id.panelClearButton)
    public void onPanelClearButtonClick(View view) {
        new AlertDialog.Builder(this).setMessage("Przypisanie panelu zostanie usunięte")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SettingsManager.saveSetting("currentPanel", null);
                        SettingsManager.saveSetting("currentPanelDetails", null);

                        updateStatusViews();
                    }
                })
                .setNeutralButton("Anuluj", null)
                .show();
    }


    @OnClick(R.id.kpdtClearButton)
    public void onKpdtClearButtonClick(View view) {
        new AlertDialog.Builder(this).setMessage("Przypisanie KPDT zostanie usunięte")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SettingsManager.saveSetting("currentKpdt", null);

                        updateStatusViews();
                    }
                })
                .setNeutralButton("Anuluj", null)
                .show();
    }

    /**
     * After the settings are cleared, a further click handler built on this activity receives the
     * same dialog and button before the redraw.
     */
    @OnClick(R.id.wcpClearButton)
    public void onWcpClearButtonClick(View view) {
        new AlertDialog.Builder(this).setMessage("Przypisanie WCP zostanie usunięte")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SettingsManager.saveSetting("currentWCPLocalDocumentId", null);
                        SettingsManager.saveSetting("currentWCPId", null);
                        new MainActivity$33(MainActivity.this).onClick(dialog, which);

                        updateStatusViews();
                    }
                })
                .setNeutralButton("Anuluj", null)
                .show();
    }

    /**
     * The settings and statusesParams are cleared first, so updateR7Document(null, false) finds
     * nothing, resets the document views and recomputes the buttons without falling back to local
     * documents.
     */
    @OnClick(R.id.documentClearButton)
    public void onDocumentClearButtonClick(View view) {
        new AlertDialog.Builder(this).setMessage("Przypisanie dokumentu R7 zostanie usunięte")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SettingsManager.saveSetting("currentR7LocalDocumentId", null);
                        SettingsManager.saveSetting("currentR7Id", null);

                        statusesParams.setDocument(null);
                        statusesParams.setDocumentR7Id(null);
                        statusesParams.setDocumentR7No(null);
                        statusesParams.setTraincarIds(null);
                        updateR7Document(null, false);
                        updateStatusViews();
                    }
                })
                .setNeutralButton("Anuluj", null)
                .show();
    }

    /**
     * Asks the WCP module to preview the current card; nothing is sent while no card is stored.
     */
    @OnClick(R.id.wcpBtn)
    public void onWcpClick(View view) {
        String wcpid = SettingsManager.getSettingValue("currentWCPLocalDocumentId");
        if (TextUtils.isEmpty(wcpid)) {
            return;
        }

        Intent wcpIntent = new Intent();
        wcpIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        wcpIntent.setPackage("pl.melrito.railsmobile.mrailswcp");
        wcpIntent.putExtra("RECEIVE_ACTION_MODE", WcpReciveDataMode.PreviewCurrentWCP);
        wcpIntent.setAction("mrails/wcp.gwdr");

        sendBroadcast(wcpIntent);
    }

    /**
     * Opens the current R7 in preview mode, using the r7loc type when the document is for a free
     * locomotive.
     */
    @OnClick(R.id.r7Btn)
    public void onR7Click(View view) {
        if (TextUtils.isEmpty(statusesParams.getDocument())) {
            return;
        }
        Document document = DocumentManager.findByLocalId(statusesParams.getDocument());
        if (document == null) {
            return;
        }

        R7DocumentBase r7Document = GsonHelper.getGson().fromJson(document.getDetailsContent(), R7DocumentBase.class);

        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setAction(android.content.Intent.ACTION_RUN);
        intent.setType(r7Document.getIsFreeLocomotive() ? "mrails/doc.r7loc" : "mrails/doc.r7");
        Bundle extras = new Bundle();
        extras.putSerializable("MODE", ActivityMode.Preview);
        extras.putSerializable("DOCUMENT", document);
        extras.putSerializable("IS_CONTINUED", false);

        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * Acts only while the brake-test label is set. A matching BTC document opens in preview;
     * otherwise, with an R7 number known, the document module is asked by broadcast to open the
     * brake-test record; if neither applies, a toast says the brake-test document could not be
     * loaded.
     */
    @OnClick(R.id.btnKph)
    public void onKPHClick(View view) {
        if (TextUtils.isEmpty(brakeTestView.getText())) {
            return;
        }

        Document document = findBtcDocument();
        if (document != null) {
            final Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            intent.setAction(android.content.Intent.ACTION_RUN);
            intent.setType("mrails/doc.btc");

            intent.putExtra("MODE", ActivityMode.Preview);
            intent.putExtra("DOCUMENT", document);
            startActivity(intent);

        } else if (statusInfo != null && !TextUtils.isEmpty(statusesParams.getDocumentR7No())) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            intent.setPackage("pl.melrito.railsmobile.mrailsdoc");
            intent.putExtra("DOCUMENT_R7_LOCAL_ID", statusesParams.getDocument());
            intent.putExtra("DOCUMENT_R7_NO", statusesParams.getDocumentR7No());
            intent.setAction("mrails/doc.openkph");
            sendBroadcast(intent);
        } else {
            ToastHelper.showMessage("Nie udało się pobrać dokumentu KPH");
        }
    }
}
