package pl.melrito.railsmobile.mrailssmt.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.melrito.railsmobile.mrailssmt.activities.R7JobsTest.click;
import static pl.melrito.railsmobile.mrailssmt.activities.R7JobsTest.find;
import static pl.melrito.railsmobile.mrailssmt.activities.R7JobsTest.open;
import static pl.melrito.railsmobile.mrailssmt.activities.R7JobsTest.press;
import static pl.melrito.railsmobile.mrailssmt.activities.R7JobsTest.text;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import pl.melrito.railsmobile.coreprovider.bl.DocumentManager;
import pl.melrito.railsmobile.coreprovider.bl.SettingsManager;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.mrailssmt.R;
import pl.melrito.railsmobile.mrailssmt.Screens;
import pl.melrito.railsmobile.mrailssmt.dto.SmtStatus;
import pl.melrito.railsmobile.standin.BusinessServer;

/**
 * The main screen's status jobs, run from their buttons on data built from the start's sample
 * (worker jkowalski, locomotive ET22-1001 taken over, R7 r7-0042 with three cars).
 */
@RunWith(RobolectricTestRunner.class)
public class StatusJobsTest {

    /**
     * Gson's `JsonParser` reads leniently, which is why the tests can write their JSON literals
     * with single quotes.
     */
    static JsonObject json(String text) {
        return new JsonParser().parse(text).getAsJsonObject();
    }

    static JsonObject sample() {
        // Each call parses the resource again, so every test gets its own tree and may change it
        // freely. A missing `sample.json` leaves the stream null and makes the test fail.
        return new JsonParser().parse(new InputStreamReader(StatusJobsTest.class.getClassLoader()
                .getResourceAsStream("sample.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static JsonArray documents(JsonObject sample) {
        return sample.getAsJsonObject("provider").getAsJsonArray("Document");
    }

    static JsonObject withoutR7(JsonObject sample) {
        // This changes the sample in place and relies on the R7 being the second document. The
        // brake-test case also reads index 1 as the R7, while index 0 is the document whose
        // removal leaves the worker alone.
        documents(sample).remove(1);
        return sample;
    }

    static JsonArray resources(JsonObject sample) {
        // Feature flags are added here as plain strings; the buttons test appends them before
        // opening the activity.
        return sample.getAsJsonObject("handover").getAsJsonObject("currentConfig").getAsJsonArray("Resources");
    }

    /**
     * The server's per-object status maps in the sample, keyed the same way as `BusinessServer`'s
     * "statuses" member; `locomotives` maps an id to a status id.
     */
    static JsonObject serverStatuses(JsonObject sample) {
        return sample.getAsJsonObject("server").getAsJsonObject("statuses");
    }

    static boolean shown(MainActivity activity, int id) {
        // Only `VISIBLE` counts as shown, so both `INVISIBLE` and `GONE` read as hidden.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Clicks the view with that text in the latest dialog. */
    static void choose(String text) {
        // The text is looked up in the newest dialog's view tree. Idling the main looper
        // afterwards lets the click's follow-up, such as the next dialog, appear before the caller
        // goes on.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The SMT status request of the document that was queued last: its LocalId went to the main
     * app's DocumentService and it is stored to be sent; null when nothing was queued.
     */
    static JsonObject queuedStatuses() {
        // Robolectric removes each started-service intent as it is read, so successive calls step
        // through the queue in order and a call returns null once it is empty.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (service == null)
            return null;
        assertEquals("pl.melrito.railsmobile.services.DocumentService", service.getComponent().getClassName());
        assertEquals("pl.melrito.railsmobile", service.getComponent().getPackageName());
        // The intent carries only the LocalId; the document itself must already be stored with
        // `DocumentManager` for this lookup to succeed.
        Document document = DocumentManager.findByLocalId(service.getStringExtra("LocalId"));
        assertEquals("SMT", document.getType());
        assertEquals(Document.DocumentSendStatus.ToSend, document.getSendStatus());
        // The status request is nested twice: the details content is JSON text, and its Content
        // member is JSON text again, hence the second parse on return.
        JsonObject details = json(document.getDetailsContent());
        assertEquals(3, details.get("TypeId").getAsInt());
        assertEquals("jkowalski", details.get("CreatedBy").getAsString());
        return json(details.get("Content").getAsString());
    }

    static void assertObjects(JsonObject statuses, boolean withR7) {
        assertEquals("jkowalski", statuses.get("WorkerId").getAsString());
        assertEquals("ET22-1001", statuses.get("LocomotiveId").getAsString());
        // Without an R7 the DocumentId member must be absent, since `get` returns plain null only
        // for a missing member and a stored JSON null would fail here.
        assertEquals(withR7 ? "r7-0042" : null, withR7 ? statuses.get("DocumentId").getAsString() : statuses.get("DocumentId"));
        // The car count is checked only with the R7, whose sample has three cars; without it both
        // sides are 0.
        assertEquals(withR7 ? 3 : 0, withR7 ? statuses.getAsJsonArray("TrainCarsIds").size() : 0);
        assertTrue(statuses.has("NewStatusDate"));
    }

    /** OK on the date picker and then on the time picker: the statuses queued, for the current objects. */
    static JsonObject pickAndQueue(boolean withR7) {
        // Order matters: the first OK closes the date picker, and the second closes the time
        // picker that then opens.
        press(DialogInterface.BUTTON_POSITIVE);
        press(DialogInterface.BUTTON_POSITIVE);
        JsonObject statuses = queuedStatuses();
        assertObjects(statuses, withR7);
        return statuses;
    }

    @Test
    public void statusesShowStoredNamesAndFollowTheServerOnEachRefresh() {
        JsonObject sample = sample();
        sample.getAsJsonObject("provider").add("Dictionary", new JsonParser().parse("[{'Type': 'MD_SMT', 'Key': 'SMT', 'Value': 'SMT', 'Content': ["
                + "{'Id': 11, 'Name': 'POSTÓJ', 'IsForLocomotive': true, 'IsForWorker': true, 'IsForDocument': true, 'IsForTraincar': true},"
                + "{'Id': 33, 'Name': 'PRZYGOTOWANIE', 'IsForLocomotive': true, 'IsForWorker': true, 'IsForDocument': true, 'IsForTraincar': true, 'ParentId': 11},"
                + "{'Id': 34, 'Name': 'GOTOWOŚĆ', 'IsForLocomotive': true, 'IsForWorker': true, 'IsForDocument': true, 'IsForTraincar': true, 'ParentId': 11},"
                + "{'Id': 7, 'Name': 'ŁADOWANIE', 'IsForLocomotive': true, 'IsForWorker': true, 'IsForDocument': true, 'IsForTraincar': true},"
                + "{'Id': 38, 'Name': 'CZEKA', 'IsForLocomotive': true, 'IsForWorker': true, 'IsForDocument': true, 'IsForTraincar': true, 'ParentId': 11}]}]"));
        MainActivity activity = open(sample);
        // The status lines fill in only after the server answers, and the train-car line is waited
        // for as the last one.
        Screens.idleUntil(() -> shown(activity, R.id.txtTraincarsStatus));
        // A status with a ParentId is shown as its parent, a space, a line break and "- " plus its
        // own name; for example, status 33 has parent 11 and is shown as "POSTÓJ \n-
        // PRZYGOTOWANIE".
        assertEquals("POSTÓJ \n- PRZYGOTOWANIE", text(activity, R.id.txtWorkerStatus));
        assertEquals("POSTÓJ \n- GOTOWOŚĆ", text(activity, R.id.txtLocomotiveStatus));
        assertEquals("ŁADOWANIE", text(activity, R.id.txtDocumentStatus));
        assertEquals("POSTÓJ \n- CZEKA", text(activity, R.id.txtTraincarsStatus));

        // Every 10 minutes while started
        JsonObject server = json("{'statuses': {'workers': {'jkowalski': 34}, 'documents': {'r7-0042': 7}}}");
        BusinessServer.get().setData(server, "sample-api-key");
        // Moving the looper clock ahead ten minutes fires the periodic refresh. The worker's 34 is
        // a child of 11, so its text only ends with "GOTOWOŚĆ".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        Screens.idleUntil(() -> text(activity, R.id.txtWorkerStatus).endsWith("GOTOWOŚĆ"));

        // 3 s after an action, even a cancelled one
        server.getAsJsonObject("statuses").getAsJsonObject("workers").addProperty("jkowalski", 7);
        click(activity, R.id.loadingButton);
        // Cancelling the first dialog of the loading job still schedules the refresh three seconds
        // later, and that refresh picks up the worker's new status 7, which has no parent.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Screens.idleUntil(() -> text(activity, R.id.txtWorkerStatus).equals("ŁADOWANIE"));

        // The Refresh menu item; objects the server has no status for lose their status line
        server.getAsJsonObject("statuses").remove("workers");
        Toolbar toolbar = activity.findViewById(pl.melrito.railsmobile.coreprovider.R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.menu_refresh, 0);
        Screens.idleUntil(() -> !shown(activity, R.id.txtWorkerStatus));
        assertEquals(false, shown(activity, R.id.txtTraincarsStatus));
        assertEquals("ŁADOWANIE", text(activity, R.id.txtDocumentStatus));
    }

    @Test
    public void startShuntingQueuesTheChosenModeAndCancelSendsNothing() {
        MainActivity activity = open(withoutR7(sample()));
        click(activity, R.id.startButton);
        // Choosing "Anuluj" in the mode dialog must start no service at all, so the queue stays
        // empty.
        choose("Anuluj");
        assertNull(queuedStatuses());

        click(activity, R.id.startButton);
        choose("Zdalna");
        // The "Zdalna" mode is sent as NewStatus 6, with no R7 in the request.
        assertEquals(6, pickAndQueue(false).get("NewStatus").getAsInt());
    }

    @Test
    public void loadingQueuesItsStatusUnlessAPickerIsCancelled() {
        MainActivity activity = open(sample());
        click(activity, R.id.loadingButton);
        // Cancelling at either step stops the job: first the job's own first dialog, then, after
        // one OK, the time picker.
        ShadowDialog.getLatestDialog().cancel();
        assertNull(queuedStatuses());

        click(activity, R.id.loadingButton);
        press(DialogInterface.BUTTON_POSITIVE);
        ShadowDialog.getLatestDialog().cancel();
        assertNull(queuedStatuses());

        click(activity, R.id.loadingButton);
        assertEquals(7, pickAndQueue(true).get("NewStatus").getAsInt());
    }

    @Test
    public void stopQueuesThePlannedOrUnplannedReason() {
        MainActivity activity = open(sample());
        click(activity, R.id.stopButton);
        // Stopping takes two choices, a kind of stop and then a reason: "Grzanie" after a planned
        // stop gives 35, and "Awaria składu" after an unplanned stop gives 43.
        choose("Postój planowany");
        choose("Grzanie");
        assertEquals(35, pickAndQueue(true).get("NewStatus").getAsInt());

        click(activity, R.id.stopButton);
        choose("Postój nieplanowany");
        choose("Awaria składu");
        assertEquals(43, pickAndQueue(true).get("NewStatus").getAsInt());
    }

    static Spinner spinner(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    static int selected(Dialog dialog, int id) {
        // The spinners' adapters hold `SmtStatus` items, so the selection is compared by status id
        // rather than by position.
        return ((SmtStatus) spinner(dialog, id).getSelectedItem()).getId();
    }

    static void select(Dialog dialog, int id, int statusId) {
        Spinner spinner = spinner(dialog, id);
        // Every item is scanned, so the last match wins when ids repeat, and an unknown id leaves
        // the selection unchanged.
        for (int i = 0; i < spinner.getCount(); i++)
            if (((SmtStatus) spinner.getItemAtPosition(i)).getId() == statusId)
                spinner.setSelection(i);
        // Idling lets the selection listeners run, which is what carries a choice over to the
        // other spinners.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The status dialog of the "Ustaw statusy" button. */
    static Dialog setStatuses(MainActivity activity) {
        // The button is found by its caption, not by an id.
        find(activity.getWindow().getDecorView(), TextView.class, "Ustaw statusy").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** OK in the status dialog and the pickers: the statuses queued. */
    static JsonObject confirm(Dialog dialog, boolean withR7) {
        // Unlike the one-argument `press` used elsewhere, this one targets the given dialog, which
        // stays the status dialog even after the pickers open over it.
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        return pickAndQueue(withR7);
    }

    @Test
    public void setStatusesCascadesFromTheDocumentAndQueuesEachObjectsStatus() {
        MainActivity activity = open(sample());
        Dialog dialog = setStatuses(activity);
        // Position 0 is the "BRAK" entry, not a real status.
        assertEquals("BRAK", ((SmtStatus) spinner(dialog, R.id.set_status_doc).getItemAtPosition(0)).getName());

        // Choosing the document's status 38 sets the train-car, locomotive and worker spinners to
        // 38 too.
        select(dialog, R.id.set_status_doc, 38);
        assertEquals(38, selected(dialog, R.id.set_status_traincar));
        assertEquals(38, selected(dialog, R.id.set_status_loc));
        assertEquals(38, selected(dialog, R.id.set_status_user));
        // Shunting is no status of cars or documents: only the worker follows the locomotive
        select(dialog, R.id.set_status_loc, 5);
        assertEquals(5, selected(dialog, R.id.set_status_user));
        assertEquals(38, selected(dialog, R.id.set_status_traincar));
        // The worker can still be set on its own after the cascade; 22 replaces the 5 it took from
        // the locomotive.
        select(dialog, R.id.set_status_user, 22);

        JsonObject statuses = confirm(dialog, true);
        assertEquals(38, statuses.get("DocumentNewStatus").getAsInt());
        assertEquals(38, statuses.get("TrainCarsNewStatus").getAsInt());
        assertEquals(5, statuses.get("LocomotiveNewStatus").getAsInt());
        assertEquals(22, statuses.get("WorkerNewStatus").getAsInt());
        // When per-object statuses are sent, the single NewStatus field is 0.
        assertEquals(0, statuses.get("NewStatus").getAsInt());
    }

    @Test
    public void setStatusesShowsOnlyThePassedObjects() {
        MainActivity activity = open(withoutR7(sample()));
        Dialog dialog = setStatuses(activity);
        // Without an R7, the rows holding the document and train-car spinners are `GONE`, and the
        // request then carries neither of their status fields.
        assertEquals(View.GONE, ((View) spinner(dialog, R.id.set_status_doc).getParent()).getVisibility());
        assertEquals(View.GONE, ((View) spinner(dialog, R.id.set_status_traincar).getParent()).getVisibility());
        // The locomotive's 34 is carried over to the worker, just as the document's choice is when
        // it is present.
        select(dialog, R.id.set_status_loc, 34);

        JsonObject statuses = confirm(dialog, false);
        assertEquals(34, statuses.get("LocomotiveNewStatus").getAsInt());
        assertEquals(34, statuses.get("WorkerNewStatus").getAsInt());
        assertEquals(false, statuses.has("DocumentNewStatus") || statuses.has("TrainCarsNewStatus"));
    }

    @Test
    public void endQueuesTheStatusesAndThenRunsItsCallback() {
        JsonObject sample = sample();
        // The end of the run reads the WCP work-time codes (it fails without them)
        sample.getAsJsonObject("provider").add("Dictionary", new JsonParser().parse(
                "[{'Type': 'HTMP', 'Key': 'WCPWorkTimeTypesByAction', 'Value': '{}'}]"));
        MainActivity activity = open(sample);
        click(activity, R.id.endButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The end dialog's document status 41 carries over to the worker, as the later assertions
        // show.
        select(dialog, R.id.set_status_doc, 41);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        press(DialogInterface.BUTTON_POSITIVE);
        // The callback waits for the pickers
        assertEquals("r7-0042", SettingsManager.getSettingValue("currentR7LocalDocumentId"));
        press(DialogInterface.BUTTON_POSITIVE);

        // The SMT request is queued first; the R7CS document of the ended run is the next started
        // service.
        JsonObject statuses = queuedStatuses();
        assertEquals(41, statuses.get("DocumentNewStatus").getAsInt());
        assertEquals(41, statuses.get("WorkerNewStatus").getAsInt());
        assertObjects(statuses, true);
        // The callback ended the run on the R7 (its R7CS document is queued next)
        assertEquals("R7CS", DocumentManager.findByLocalId(shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedService().getStringExtra("LocalId")).getType());
        assertNull(SettingsManager.getSettingValue("currentR7LocalDocumentId"));
    }

    /**
     * The order of this array fixes each button's letter in `buttons`, from a to m across its
     * thirteen ids.
     */
    static final int[] BUTTONS = {R.id.takeLocomotiveBtn, R.id.passBtn, R.id.R7DocumentButton, R.id.R7DocumentFromServerButton,
            R.id.startTrainRealizationBtn, R.id.startButton, R.id.startDriveButton, R.id.declareReadinessButton,
            R.id.declareReadinessButtonNew, R.id.loadingButton, R.id.unloadingButton, R.id.stopButton, R.id.createWcpWorktimeButton};

    /** The buttons shown, as the letters of their places in BUTTONS (a = takeLocomotive ... m = createWcpWorktime). */
    static String buttons(JsonObject sample) {
        MainActivity activity = open(sample);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < BUTTONS.length; i++)
            if (shown(activity, BUTTONS[i]))
                shown.append((char) ('a' + i));
        // A non-empty brake-test text adds " brake test" after the letters, so one string covers
        // both checks.
        return shown + (text(activity, R.id.txtBrakeTest).isEmpty() ? "" : " brake test");
    }

    @Test
    public void buttonsFollowTheWorkLocomotiveR7RunBrakeTestAndFlags() {
        JsonObject workerOnly = sample();
        documents(workerOnly).remove(0);
        // With the first document removed only the worker remains, and only the take-over button
        // (a) shows. The start-train-realization flag then adds e.
        assertEquals("a", buttons(workerOnly));
        resources(workerOnly).add("SMTStartTrainRealizationButton");
        assertEquals("ae", buttons(workerOnly));

        assertEquals("bcdf", buttons(withoutR7(sample())));
        JsonObject shunting = withoutR7(sample());
        // Giving the locomotive status 5 hides the start button (f) that a locomotive without an
        // R7 otherwise shows.
        serverStatuses(shunting).getAsJsonObject("locomotives").addProperty("ET22-1001", 5);
        assertEquals("bcd", buttons(shunting));

        assertEquals("ghjl", buttons(sample()));
        JsonObject flags = sample();
        for (String flag : new String[]{"R7DeclareReadiness", "R7DeclareReadinessRemote", "SMTCreateWCPWorktimeButton", "DOCHideStartStopR7StatusButton"})
            resources(flags).add(flag);
        flags.getAsJsonObject("handover").addProperty("currentWCPLocalDocumentId", "wcp-0001");
        serverStatuses(flags).getAsJsonObject("locomotives").addProperty("ET22-1001", 7);
        // The three flags, the current WCP document and locomotive status 7 together leave h, i
        // and m: declare readiness, its new variant and the WCP work-time button.
        assertEquals("him", buttons(flags));

        JsonObject brakeTest = sample();
        documents(brakeTest).get(1).getAsJsonObject().getAsJsonObject("DetailsContent").addProperty("HasKPH", true);
        // Marking the R7 with HasKPH hides declare readiness (h) and fills the brake-test text.
        assertEquals("gjl brake test", buttons(brakeTest));

        JsonObject started = sample();
        // An R7CS document with StartStatus true for r7-0042 leaves only declare readiness (h) and
        // unloading (k).
        documents(started).add(json("{'Type': 'R7CS', 'Status': 0, 'SendStatus': 1, 'CreateDate': '@now-10m', 'CreateBy': 'jkowalski',"
                + " 'LocalId': 'r7cs-1', 'DetailsContent': {'DocumentR7LocalId': 'r7-0042', 'StartStatus': true}}"));
        assertEquals("hk", buttons(started));
    }
}
