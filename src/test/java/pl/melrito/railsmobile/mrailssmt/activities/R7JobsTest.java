/*
 * Runs the R7 jobs of the main screen against r7jobs.json: sample() loads that resource, adds
 * config flags and drops chosen documents, and open() installs it through StandIns before building
 * MainActivity. click, press, pickDateAndTime and pickRow drive the screen and its dialogs, and
 * each one idles the main looper so the work its press posts has run before the test goes on. rows
 * and setting read back what the app stored through the content provider, and sent with describe
 * drains the started and broadcast intents into one comparable text. Most tests call sent() right
 * after open() so that intents from startup are left out of their assertions.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.R;
import pl.melrito.railsmobile.mrailssmt.Screens;
import pl.melrito.railsmobile.standin.StandIns;

/**
 * The R7 jobs of the main screen, run from their buttons with the data of r7jobs.json.
 */
@RunWith(RobolectricTestRunner.class)
public class R7JobsTest {

    /**
     * The Robolectric application; its content resolver and connectivity service are used directly
     * by some tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The sample resource with the given config flags; the provider's documents whose LocalId is
     * in dropped are left out.
     */
    static JsonObject sample(String resource, List<String> dropped, String... flags) {
        // read parses the resource afresh on each call, so changes one test makes to its sample
        // never reach another.
        JsonObject sample = read(resource);
        // Each flag is appended to handover.currentConfig.Resources, which is where the flags the
        // R7 jobs check are listed.
        JsonArray resources = sample.getAsJsonObject("handover").getAsJsonObject("currentConfig").getAsJsonArray("Resources");
        for (String flag : flags)
            resources.add(flag);
        // An explicit iterator is used so that it.remove() can drop documents during the loop;
        // removing through a for-each loop would throw ConcurrentModificationException.
        for (Iterator<JsonElement> it = sample.getAsJsonObject("provider").getAsJsonArray("Document").iterator(); it.hasNext(); )
            if (dropped.contains(it.next().getAsJsonObject().get("LocalId").getAsString()))
                it.remove();
        return sample;
    }

    static JsonObject read(String resource) {
        return new JsonParser().parse(new InputStreamReader(R7JobsTest.class.getClassLoader().getResourceAsStream(resource))).getAsJsonObject();
    }

    static MainActivity open(JsonObject sample) {
        StandIns.install(RuntimeEnvironment.getApplication(), sample);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // open() returns only after the worker status view is visible, and callers rely on the
        // screen being filled by then.
        Screens.idleUntil(() -> activity.workerStatusView.getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * Presses a view of the screen or dialog, as a user can only while it shows.
     */
    static void click(Object holder, int id) {
        // holder has to be an Activity or a Dialog; any other object fails the cast.
        View view = holder instanceof Activity ? ((Activity) holder).findViewById(id) : ((Dialog) holder).findViewById(id);
        // Asserting isShown makes a hidden button fail the test, rather than letting performClick
        // fire a press no user could make.
        assertTrue(view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses a button of the latest dialog and runs what the press posts.
     */
    static void press(int button) {
        // Always targets the newest dialog, so the dialog that should receive the press has to be
        // the last one opened.
        press(ShadowDialog.getLatestDialog(), button);
    }

    /**
     * Handles both the platform AlertDialog and the support v7 AlertDialog; any other dialog type
     * fails the cast.
     */
    static void press(Dialog dialog, int button) {
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(button) : ((android.support.v7.app.AlertDialog) dialog).getButton(button)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Picks the day of January 2026 and the time in the date and time pickers that show.
     */
    static void pickDateAndTime(int day, int hour, int minute) {
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2026, Calendar.JANUARY, day);
        // Confirming the date picker opens the time picker, which then becomes the latest dialog
        // for the next line.
        press(DialogInterface.BUTTON_POSITIVE);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(hour, minute);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Waits for the latest dialog's list to hold count rows, then picks the row at position.
     */
    static void pickRow(int count, int position) {
        // The dictionary rows can arrive after the dialog opens, so the wait lasts until the list
        // exists and holds exactly count rows; a count that is wrong leaves it waiting.
        Screens.idleUntil(() -> {
            ListView shown = ShadowDialog.getLatestDialog().findViewById(R.id.dictionary_list);
            return shown != null && shown.getAdapter().getCount() == count;
        });
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.dictionary_list);
        // The row view comes from the adapter and the position is also passed as the id, which is
        // how performItemClick reaches the list's item-click listener.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Object holder, int id) {
        View view = holder instanceof Activity ? ((Activity) holder).findViewById(id) : ((Dialog) holder).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    static List<String> rows(String path, String column, String selection) {
        List<String> values = new ArrayList<>();
        // Rows are sorted by rowid, so values come back in the order they were inserted; selection
        // may be null to take every row, and try-with-resources closes the cursor.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(Uri.parse("content://pl.melrito.railsmobile.provider/" + path), new String[]{column}, selection, null, "rowid")) {
            while (cursor.moveToNext())
                values.add(cursor.getString(0));
        }
        return values;
    }

    static String setting(String id) {
        // The id is quoted inside the selection; when no row matches, the result is Java null.
        List<String> values = rows("settings", "Value", "Id = '" + id + "'");
        return values.isEmpty() ? null : values.get(0);
    }

    /**
     * The intents the app started, activities and services, or broadcast since the last call, each
     * kind in the order sent.
     */
    static List<Intent> sent() {
        // The result holds started activities first, then started services, then broadcasts.
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> intents = new ArrayList<>();
        // Each activity is inserted at index 0, which reverses the order in which the shadow hands
        // them out; services are appended in the order they are returned.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; )
            intents.add(0, intent);
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; )
            intents.add(intent);
        intents.addAll(shadowOf(app).getBroadcastIntents());
        // Broadcasts are cleared by hand because, unlike the two loops above, reading them does
        // not remove them, and a later call would report them again.
        shadowOf(app).clearBroadcastIntents();
        return intents;
    }

    static String describe(List<Intent> intents) {
        StringBuilder text = new StringBuilder();
        for (Intent intent : intents) {
            // Each intent becomes one line: the simple class name of its component, or its action
            // when it has no component, then its MIME type if set.
            String component = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
            text.append(component != null ? component.substring(component.lastIndexOf('.') + 1) : intent.getAction());
            text.append(intent.getType() != null ? " " + intent.getType() : "");
            // Only this fixed list of extras is printed, always in this order, so the expected
            // strings do not depend on extras the test ignores.
            for (String key : new String[]{"FileName", "URL", "STATION_ID", "WORK_TYPE_CODE", "DOCUMENT_LOCAL_ID", "DOCUMENT_R7_LOCAL_ID", "DOCUMENT_R7_NO", "RECEIVER", "RECEIVE_ACTION_MODE", "BASEDOCID"})
                if (intent.hasExtra(key))
                    text.append(" ").append(key).append("=").append(intent.getExtras().get(key));
            text.append("\n");
        }
        return text.toString().replaceAll("127\\.0\\.0\\.1:\\d+", "server");
    }

    @Test
    public void newR7AsksWhenThePanelHasOne() {
        // r7-0042 is dropped, so there is no current R7, and DOCCheckR7ForPanel turns on the check
        // for an existing R7 on the saved panel 7001.
        JsonObject sample = sample("r7jobs.json", List.of("r7-0042"), "DOCCheckR7ForPanel");
        sample.getAsJsonObject("handover").add("currentPanel", new JsonParser().parse("{\"Id\": 7001}"));
        MainActivity activity = open(sample);
        // Discards the intents sent during startup.
        sent();

        click(activity, pl.melrito.railsmobile.mrailssmt.R.id.R7DocumentButton);
        // The check's progress dialog is an AlertDialog too; the question comes after it
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        assertEquals("Dla tego panelu istnieje już dokument R7 nr R7/0050/2026. Czy chcesz utworzyć nowy?", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        // After the user confirms, the R7 creator is started as a RUN intent with type
        // mrails/doc.r7 and no other listed extras.
        assertEquals("android.intent.action.RUN mrails/doc.r7\n", describe(sent()));
    }

    /**
     * Builds the result the R7 chooser returns. Id and number come from localId, so "r7-0044"
     * gives Id "40044" and No "R7/0044/2026". The details describe train 64125 from TCZ to KTL on
     * panel 7001, with one locomotive and two cars.
     */
    static Intent r7Result(String localId, int statusId) {
        JsonObject r7 = new JsonParser().parse("{\"TrainNo\": \"64125\", \"FromStationId\": \"TCZ\", \"ToStationId\": \"KTL\", \"PanelId\": 7001,"
                + " \"Panel\": {\"Id\": 7001}, \"Locomotives\": [{\"No\": \"ET22-1001\"}], \"TrainCars\": [{\"No\": \"A1\"}, {\"No\": \"A2\"}]}").getAsJsonObject();
        JsonObject document = new JsonObject();
        document.addProperty("Id", localId.replace("r7-", "4"));
        document.addProperty("No", localId.replace("r7-", "R7/") + "/2026");
        document.addProperty("Type", "R7");
        document.addProperty("Status", statusId);
        document.addProperty("CreateBy", "jkowalski");
        document.addProperty("CreateDate", "2026-01-14T08:00:00.000+0100");
        document.addProperty("LocalId", localId);
        document.addProperty("DetailsContent", r7.toString());
        return new Intent().putExtra("R7_DOCUMENT", document.toString()).putExtra("R7_DOCUMENT_STATUS_ID", statusId);
    }

    @Test
    public void r7FromServerRefusesClosedAsksAfterARunAndElseSavesWithSchedules() {
        // With r7-0042 dropped, an R7CS created a day earlier with StartStatus false is added for
        // r7-0043, which marks a run as already done on that R7.
        JsonObject sample = sample("r7jobs.json", List.of("r7-0042"));
        sample.getAsJsonObject("provider").getAsJsonArray("Document").add(new JsonParser().parse("{\"Type\": \"R7CS\", \"Status\": 0, \"CreateDate\": \"@now-1d\","
                + " \"CreateBy\": \"jkowalski\", \"LocalId\": \"r7cs-1\", \"DetailsContent\": {\"DocumentR7LocalId\": \"r7-0043\", \"StartStatus\": false}}"));
        sample.getAsJsonObject("handover").add("currentPanel", new JsonParser().parse("{\"Id\": 7001}"));
        MainActivity activity = open(sample);
        sent();
        click(activity, pl.melrito.railsmobile.mrailssmt.R.id.R7DocumentFromServerButton);
        Intent request = shadowOf(activity).getNextStartedActivity();
        // The request carries the saved panel's id, so the chooser lists only that panel's R7s.
        assertEquals("mrails/doc.getr7 7001", request.getType() + " " + request.getExtras().get("PANEL_ID"));

        // Status 3 is refused with a toast and nothing is saved.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, r7Result("r7-0044", 3));
        assertEquals("Wybrany dokument został już zamknięty", ShadowToast.getTextOfLatestToast());

        // r7-0043 already has an R7CS, so the app asks before taking it again; the neutral button
        // declines, and the check at the next step shows that neither refused R7 was stored.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, r7Result("r7-0043", 2));
        assertEquals("Przejazd na wybranym dokumencie był już realizowany.\nPobrać dokument ponownie?", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(List.of(), rows("document", "LocalId", "LocalId in ('r7-0043', 'r7-0044')"));

        // An R7 with status 2 and no R7CS is saved. The wait for five train-route rows covers the
        // schedule routes being stored, and only then are the screen and the downloads checked.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, r7Result("r7-0045", 2));
        Screens.idleUntil(() -> rows("trainroute", "StopStationId", null).size() == 5);
        assertEquals(List.of("r7-0045"), rows("document", "LocalId", "Type = 'R7'"));
        assertEquals("R7/0045/2026", text(activity, pl.melrito.railsmobile.mrailssmt.R.id.txtDocumentNo));
        assertEquals("Tczew\n- 64125 -\nKatowice Ligota", text(activity, pl.melrito.railsmobile.mrailssmt.R.id.txtRoute));
        // One schedule PDF is downloaded for each schedule day, 8001 for train 64123 and 8002 for
        // train 64125.
        assertEquals("PsFileDownloadService FileName=64123.pdf URL=http://server/File?module=RUT&infoType=TrainSchedulePdf&parameters=8001\n"
                + "PsFileDownloadService FileName=64125.pdf URL=http://server/File?module=RUT&infoType=TrainSchedulePdf&parameters=8002\n", describe(sent()));
    }

    @Test
    public void startRunTakesKpdtAndStationFromChoosersAndFetchesTheSchedule() {
        // R7StartR7WithKPDTInfo adds the KPDT details dialog to the start, and
        // R7CSSelectStartStation adds a chooser for the start station.
        MainActivity activity = open(sample("r7jobs.json", List.of(), "R7StartR7WithKPDTInfo", "R7CSSelectStartStation"));
        sent();
        click(activity, pl.melrito.railsmobile.mrailssmt.R.id.startDriveButton);
        // The sample has no brake test, so starting asks for confirmation first.
        assertEquals("Czy na pewno chcesz rozpocząć jazdę bez próby hamulca?", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        // The run starts on 15 January 2026 at 06:30.
        pickDateAndTime(15, 6, 30);
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("KPDT/5/2026 A. Nowak", text(details, R.id.r7StartDetailsKpdtNo) + " " + text(details, R.id.r7StartDetailsDispatcher));
        // The start station fills in later than the KPDT fields, so the test waits for it.
        Screens.idleUntil(() -> text(details, R.id.r7StartDetailsStartStation).equals("Gdynia Port"));

        ((TextView) details.findViewById(R.id.r7StartDetailsKpdtNo)).setText("");
        // With the KPDT number emptied, the positive press only shows a toast, and the details
        // dialog stays open for the steps that follow.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Numer KPDT jest wymagany", ShadowToast.getTextOfLatestToast());

        click(details, R.id.btn_find_kpdt);
        // The KPDT list has two rows; picking row 1 and then row 0 shows that each pick replaces
        // the number in the field.
        pickRow(2, 1);
        assertEquals("KPDT/6/2026", text(details, R.id.r7StartDetailsKpdtNo));
        click(details, R.id.btn_find_kpdt);
        pickRow(2, 0);
        click(details, R.id.btn_find_startStation);
        // The start-station list offers three stations, and row 1 is Tczew.
        pickRow(3, 1);
        assertEquals("Tczew", text(details, R.id.r7StartDetailsStartStation));
        ((TextView) details.findViewById(R.id.r7StartDetailsJournalNo)).setText("17");
        press(details, DialogInterface.BUTTON_POSITIVE);
        // Saving stores the chosen schedule's two route stops.
        Screens.idleUntil(() -> rows("trainroute", "StopStationId", null).size() == 2);
        JsonObject r7cs = new JsonParser().parse(rows("document", "DetailsContent", "Type = 'R7CS'").get(0)).getAsJsonObject();
        // The R7CS's keys are checked in order together with their values. ActionDate is cut to 16
        // characters, which keeps the date and minutes and drops the seconds and zone, and
        // StationName holds the station id TCZ rather than its name.
        assertEquals("[DocumentR7Id, DocumentR7LocalId, ActionDate, CreatedBy, StartStatus, StationName] 4242 r7-0042 2026-01-15T06:30 TCZ",
                r7cs.keySet() + " " + r7cs.get("DocumentR7Id").getAsString() + " " + r7cs.get("DocumentR7LocalId").getAsString()
                        + " " + r7cs.get("ActionDate").getAsString().substring(0, 16) + " " + r7cs.get("StationName").getAsString());
        // The started R7 moves to status 4, and the chosen station is kept as the R7StartStation
        // setting.
        assertEquals(List.of("4"), rows("document", "Status", "LocalId = 'r7-0042'"));
        assertEquals("TCZ", setting("R7StartStation"));
        assertEquals("Czy chcesz dodać czas pracy do WCP", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        // The intents are the document upload, the schedule download, and then the work-time entry
        // of type JAZDA that the confirmed question asked for.
        assertEquals("DocumentService\nPsFileDownloadService FileName=64125.pdf URL=http://server/File?module=RUT&infoType=TrainSchedulePdf&parameters=8002\n"
                + "mrails/wcp.gwdr WORK_TYPE_CODE=JAZDA RECEIVE_ACTION_MODE=CreateCurrentWCPWorktime\n", describe(sent()));
        // The start button is hidden only after a delay, so the looper is advanced three seconds
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, activity.startDriveButton.getVisibility());
    }

    @Test
    public void startStationPickerOfflineTakesTheSavedPanelsScheduleOnlyForThatPanel() {
        JsonObject sample = sample("r7jobs.json", List.of(), "R7StartR7WithKPDTInfo", "R7CSSelectStartStation");
        // The server has no details of panel 7001; the R7's panel names its schedule day, whose
        // route is stored
        sample.getAsJsonObject("server").remove("panels");
        // The second document is the R7; its panel gets details that point to schedule day 8001,
        // whose two stops are stored in the lines that follow.
        sample.getAsJsonObject("provider").getAsJsonArray("Document").get(1).getAsJsonObject().getAsJsonObject("DetailsContent")
                .getAsJsonObject("Panel").add("PanelDetails", new JsonParser().parse("[{\"Id\": 1, \"TrainScheduleDayId\": 8001}]"));
        sample.getAsJsonObject("provider").add("TrainRoute", new JsonParser().parse("[{\"Id\": 11, \"TrainScheduleDayId\": 8001, \"StopStationId\": \"GDP\", \"StopStationName\": \"Gdynia Port\"},"
                + " {\"Id\": 13, \"TrainScheduleDayId\": 8001, \"StopStationId\": \"KTL\", \"StopStationName\": \"Katowice Ligota\"}]"));
        MainActivity activity = open(sample);
        click(activity, pl.melrito.railsmobile.mrailssmt.R.id.startDriveButton);
        press(DialogInterface.BUTTON_POSITIVE);
        pickDateAndTime(15, 6, 30);
        Dialog details = ShadowDialog.getLatestDialog();
        // The KPDT of panel 7002 is chosen, then the network goes
        click(details, R.id.btn_find_kpdt);
        pickRow(2, 1);
        // Removing the active network makes the station chooser work offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(details, R.id.btn_find_startStation);
        // Panel 7001's schedule is not that panel's: the whole station dictionary is offered
        pickRow(3, 2);
        assertEquals("Tczew", text(details, R.id.r7StartDetailsStartStation));
    }

    @Test
    public void anR7WithoutAPanelShowsAndTakesTheSavedPanelsPlace() {
        JsonObject sample = sample("r7jobs.json", List.of());
        JsonObject r7 = sample.getAsJsonObject("provider").getAsJsonArray("Document").get(1).getAsJsonObject().getAsJsonObject("DetailsContent");
        // Without a panel in the R7, the screen still shows the R7, and the stored currentPanel
        // setting becomes the text "null".
        r7.remove("PanelId");
        r7.remove("Panel");
        sample.getAsJsonObject("handover").add("currentPanel", new JsonParser().parse("{\"Id\": 7001}"));
        MainActivity activity = open(sample);
        assertEquals("R7/0042/2026", text(activity, pl.melrito.railsmobile.mrailssmt.R.id.txtDocumentNo));
        assertEquals("null", setting("currentPanel"));
    }

    /**
     * The sample with a brake test (BTC document) of the locomotive on the R7.
     */
    static JsonObject withBrakeTest(JsonObject sample) {
        // The BTC document is half an hour old and names the R7's locomotive ET22-1001 and the R7
        // r7-0042, which counts as a brake test done for this R7.
        sample.getAsJsonObject("provider").getAsJsonArray("Document").add(new JsonParser().parse("{\"Type\": \"BTC\", \"Status\": 1, \"CreateDate\": \"@now-30m\","
                + " \"CreateBy\": \"jkowalski\", \"LocalId\": \"btc-1\", \"DetailsContent\": {\"TrainCarTestR7Locomotive\": \"ET22-1001\", \"R7MobileId\": \"r7-0042\"}}"));
        return sample;
    }

    @Test
    public void startRunAfterABrakeTestAsksNothingAndACancelledPickerSavesNothing() {
        MainActivity activity = open(withBrakeTest(sample("r7jobs.json", List.of())));
        click(activity, pl.melrito.railsmobile.mrailssmt.R.id.startDriveButton);
        // With a brake test there is no question, so the first dialog is the date picker; its
        // negative button cancels and no R7CS is written.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(List.of(), rows("document", "LocalId", "Type = 'R7CS'"));

        click(activity, pl.melrito.railsmobile.mrailssmt.R.id.startDriveButton);
        pickDateAndTime(15, 7, 5);
        JsonObject r7cs = new JsonParser().parse(rows("document", "DetailsContent", "Type = 'R7CS'").get(0)).getAsJsonObject();
        // The R7CS records StartStatus true and the picked time 07:05.
        assertEquals("r7-0042 true 2026-01-15T07:05", r7cs.get("DocumentR7LocalId").getAsString() + " " + r7cs.get("StartStatus") + " " + r7cs.get("ActionDate").getAsString().substring(0, 16));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, activity.startDriveButton.getVisibility());
    }

    static <T extends View> T find(View view, Class<T> type) {
        return find(view, type, null);
    }

    /**
     * The first view of the type (with the text, unless that is null) in the tree.
     */
    static <T extends View> T find(View view, Class<T> type, String text) {
        // The tree is searched depth first in child order, and the view itself is checked before
        // its children. A non-null text needs a TextView subtype, because the match casts to
        // TextView.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString())))
            return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null)
                return found;
        }
        return null;
    }

    /**
     * Presses End, confirms the statuses dialog with its date and time, and returns the end-of-run
     * dialog that follows.
     */
    static Dialog endRun(MainActivity activity) {
        // The End press is confirmed first, then the end time is set to 18:45 on 15 January 2026.
        click(activity, pl.melrito.railsmobile.mrailssmt.R.id.endButton);
        press(DialogInterface.BUTTON_POSITIVE);
        pickDateAndTime(15, 18, 45);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void endRunWithEndStationOpensKphAtTheChosenOrThePlannedStation() {
        // R7CSSelectEndStation adds an end-station field to the end dialog. The panel details and
        // the routes copied from the first server schedule supply the planned route that ends at
        // KTL.
        JsonObject sample = sample("r7jobs.json", List.of(), "R7CSSelectEndStation");
        sample.getAsJsonObject("handover").add("currentPanelDetails", new JsonParser().parse("{\"Id\": 1, \"TrainNo\": \"64123\", \"TrainScheduleDayId\": 8001}"));
        sample.getAsJsonObject("provider").add("TrainRoute", sample.getAsJsonObject("server").getAsJsonArray("schedules").get(0).getAsJsonObject().get("TrainRoutes"));
        MainActivity activity = open(sample);
        sent();

        Dialog end = endRun(activity);
        // The end-station field starts empty. Confirming it empty and declining the question that
        // follows opens the protocol at the planned end station, KTL.
        assertEquals("", find(end.getWindow().getDecorView(), EditText.class).getText().toString());
        press(end, DialogInterface.BUTTON_POSITIVE);
        press(DialogInterface.BUTTON_NEUTRAL);
        end = endRun(activity);
        // The floating button opens the station dictionary, and row 1 of its three rows puts Tczew
        // in the field.
        find(end.getWindow().getDecorView(), FloatingActionButton.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pickRow(3, 1);
        assertEquals("Tczew", find(end.getWindow().getDecorView(), EditText.class).getText().toString());
        press(end, DialogInterface.BUTTON_POSITIVE);
        press(DialogInterface.BUTTON_POSITIVE);
        // Each end uploads documents and opens the protocol at its station, TCZ for the chosen
        // one; only the second end, whose question was confirmed, adds a work-time entry of type
        // KONIEC.
        assertEquals("DocumentService\nDocumentService\n"
                + "mrails/doc.openkph STATION_ID=KTL DOCUMENT_R7_LOCAL_ID=r7-0042\n"
                + "mrails/doc.openkph STATION_ID=TCZ DOCUMENT_R7_LOCAL_ID=r7-0042\nmrails/wcp.gwdr WORK_TYPE_CODE=KONIEC RECEIVE_ACTION_MODE=CreateCurrentWCPWorktime\n", describe(sent()));
        // When the protocol is opened, no R7CS row is left behind.
        assertEquals(List.of(), rows("document", "LocalId", "Type = 'R7CS'"));
    }

    @Test
    public void endRunRecordsTheEndAndDropsTheR7() {
        MainActivity activity = open(sample("r7jobs.json", List.of()));
        Dialog end = endRun(activity);
        // Without the end-station flag, the end dialog's positive press records an R7CS with
        // StartStatus false at 18:45.
        press(end, DialogInterface.BUTTON_POSITIVE);
        JsonObject r7cs = new JsonParser().parse(rows("document", "DetailsContent", "Type = 'R7CS'").get(0)).getAsJsonObject();
        assertEquals("4242 r7-0042 false 2026-01-15T18:45", r7cs.get("DocumentR7Id").getAsString() + " " + r7cs.get("DocumentR7LocalId").getAsString()
                + " " + r7cs.get("StartStatus") + " " + r7cs.get("ActionDate").getAsString().substring(0, 16));
        // The ended R7 goes to status 5. Its ids are kept as the last R7 while the current R7
        // setting is cleared.
        assertEquals(List.of("5"), rows("document", "Status", "LocalId = 'r7-0042'"));
        assertEquals("4242 r7-0042 null", setting("lastR7Id") + " " + setting("lastR7LocalDocumentId") + " " + setting("currentR7LocalDocumentId"));
        // The screen is refreshed only after a delay; it then shows no document number text from
        // the R7 and drops the train-car adapter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Przewóz", text(activity, pl.melrito.railsmobile.mrailssmt.R.id.txtDocumentNo));
        assertEquals(null, activity.trainCarsList.getAdapter());
    }

    @Test
    public void declareReadinessFromBothButtonsAndRefreshOnReturn() {
        // With both readiness flags set, each of the two buttons starts the same readiness intent
        // for r7-0042.
        MainActivity activity = open(sample("r7jobs.json", List.of(), "R7DeclareReadinessRemote", "R7DeclareReadiness"));
        sent();
        click(activity, pl.melrito.railsmobile.mrailssmt.R.id.declareReadinessButton);
        click(activity, pl.melrito.railsmobile.mrailssmt.R.id.declareReadinessButtonNew);
        List<Intent> started = sent();
        assertEquals("android.intent.action.RUN mrails/doc.r7declarereadiness DOCUMENT_LOCAL_ID=r7-0042\n".repeat(2), describe(started));

        // the DOC app records the declaration in the R7, then returns
        ContentValues declared = new ContentValues();
        // The declaration date is written into the stored R7 the way the readiness editor would,
        // before the activity gets its result.
        declared.put("DetailsContent", rows("document", "DetailsContent", "LocalId = 'r7-0042'").get(0).replace("{", "{\"ReadinessDeclarationDate\": \"2026-01-15T06:00:00.000+0100\", "));
        app.getContentResolver().update(Uri.parse("content://pl.melrito.railsmobile.provider/document"), declared, "LocalId = 'r7-0042'", null);
        // The result for the second intent makes the activity reread the R7. Once the declaration
        // is there, the new button hides and the old one stays visible.
        shadowOf(activity).receiveResult(started.get(1), Activity.RESULT_OK, new Intent());
        assertEquals(View.GONE, activity.declareReadinessButtonNew.getVisibility());
        assertEquals(View.VISIBLE, activity.declareReadinessButton.getVisibility());
    }

    @Test
    public void previewsOfTheR7AndTheBrakeTestAndTheBtcEditor() {
        MainActivity activity = open(withBrakeTest(sample("r7jobs.json", List.of())));
        sent();
        click(activity, pl.melrito.railsmobile.mrailssmt.R.id.r7Btn);
        Intent r7 = shadowOf(app).getNextStartedActivity();
        // The R7 preview passes the R7 document object, Preview mode and IS_CONTINUED false.
        assertEquals("mrails/doc.r7 Preview r7-0042 false", r7.getType() + " " + r7.getExtras().get("MODE") + " "
                + ((pl.melrito.railsmobile.coreprovider.dto.document.Document) r7.getSerializableExtra("DOCUMENT")).getLocalId() + " " + r7.getExtras().get("IS_CONTINUED"));
        assertEquals("Wykonano próbę hamulca", text(activity, pl.melrito.railsmobile.mrailssmt.R.id.txtBrakeTest));
        // Because a BTC document exists for this R7, the protocol button opens the brake test
        // preview instead of the protocol.
        click(activity, pl.melrito.railsmobile.mrailssmt.R.id.btnKph);
        Intent btc = shadowOf(app).getNextStartedActivity();
        assertEquals("mrails/doc.btc Preview btc-1", btc.getType() + " " + btc.getExtras().get("MODE") + " "
                + ((pl.melrito.railsmobile.coreprovider.dto.document.Document) btc.getSerializableExtra("DOCUMENT")).getLocalId());
        // The brake test button is found by its label and starts the BTC editor with no listed
        // extras.
        find(activity.getWindow().getDecorView(), Button.class, "Próba hamulca").performClick();
        assertEquals("android.intent.action.RUN mrails/doc.btc\n", describe(sent()));
    }

    @Test
    public void kphPreviewWhenTheR7HasKphButNoBrakeTestDocument() {
        JsonObject sample = sample("r7jobs.json", List.of());
        // HasKPH set in the R7 while there is no BTC document makes the protocol button open the
        // protocol for the R7's id and number.
        sample.getAsJsonObject("provider").getAsJsonArray("Document").get(1).getAsJsonObject().getAsJsonObject("DetailsContent").addProperty("HasKPH", true);
        MainActivity activity = open(sample);
        sent();
        click(activity, pl.melrito.railsmobile.mrailssmt.R.id.btnKph);
        assertEquals("mrails/doc.openkph DOCUMENT_R7_LOCAL_ID=r7-0042 DOCUMENT_R7_NO=R7/0042/2026\n", describe(sent()));
    }

    @Test
    public void clearingTheR7AfterConfirming() {
        MainActivity activity = open(sample("r7jobs.json", List.of()));
        assertEquals(2, activity.trainCarsList.getAdapter().getCount());
        click(activity, pl.melrito.railsmobile.mrailssmt.R.id.documentClearButton);
        // The neutral answer keeps the R7 as the current one.
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("r7-0042", setting("currentR7LocalDocumentId"));
        click(activity, pl.melrito.railsmobile.mrailssmt.R.id.documentClearButton);
        // The positive answer clears the current R7 ids, resets the document number text and
        // removes the train-car adapter.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("null null Przewóz", setting("currentR7LocalDocumentId") + " " + setting("currentR7Id") + " " + text(activity, pl.melrito.railsmobile.mrailssmt.R.id.txtDocumentNo));
        assertEquals(null, activity.trainCarsList.getAdapter());
    }
}
