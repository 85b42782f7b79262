/*
 * Drives the app's main screen under Robolectric with sample data built from r7jobs.json plus the
 * links.json items, then checks the intents sent to other apps, the settings written and the
 * labels shown. Helpers from R7JobsTest open the activity, click views, pick rows, press dialog
 * buttons and collect sent intents. A sent() call before an action drops the intents gathered
 * while opening, so the next describe(sent()) covers only that action. wcpReply stands in for the
 * WCP app's answer, and Screens.idleUntil waits for server replies handled on other threads. The
 * flags given to sample switch on optional buttons and KPDT handling.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static pl.melrito.railsmobile.mrailssmt.activities.R7JobsTest.click;
import static pl.melrito.railsmobile.mrailssmt.activities.R7JobsTest.describe;
import static pl.melrito.railsmobile.mrailssmt.activities.R7JobsTest.open;
import static pl.melrito.railsmobile.mrailssmt.activities.R7JobsTest.pickRow;
import static pl.melrito.railsmobile.mrailssmt.activities.R7JobsTest.press;
import static pl.melrito.railsmobile.mrailssmt.activities.R7JobsTest.rows;
import static pl.melrito.railsmobile.mrailssmt.activities.R7JobsTest.sent;
import static pl.melrito.railsmobile.mrailssmt.activities.R7JobsTest.setting;
import static pl.melrito.railsmobile.mrailssmt.activities.R7JobsTest.text;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import pl.melrito.railsmobile.coreprovider.multimodule.dto.LocomotiveTakeOver;
import pl.melrito.railsmobile.mrailssmt.R;
import pl.melrito.railsmobile.mrailssmt.Screens;

/**
 * The locomotive, WCP, KPDT and panel links of the main screen, with r7jobs.json and the WCP, HOL,
 * panel and KPDT items of links.json.
 */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {

    /**
     * Sample entries left out so that no locomotive is held; leaving out only r7-0042 keeps the
     * take-over entry and lets the hand-over run.
     */
    static final List<String> NO_LOCOMOTIVE = List.of("tol-0001", "r7-0042");

    /**
     * For both the provider and the server part, each named array in links.json is appended to the
     * sample's array under the same key. That array must already exist: otherwise getAsJsonArray
     * returns null and addAll throws a NullPointerException.
     */
    static JsonObject sample(List<String> dropped, String... flags) {
        JsonObject sample = R7JobsTest.sample("r7jobs.json", dropped, flags);
        JsonObject links = R7JobsTest.read("links.json");
        for (String part : new String[]{"provider", "server"})
            for (Map.Entry<String, JsonElement> items : links.getAsJsonObject(part).entrySet())
                sample.getAsJsonObject(part).getAsJsonArray(items.getKey()).addAll(items.getValue().getAsJsonArray());
        return sample;
    }

    /**
     * The WCP app's reply to "start train realization": the station and the locomotive, and the
     * created WCP's ids when wcpIds.
     */
    static void wcpReply(boolean wcpIds) {
        // The broadcast uses the action that the start request names as its RECEIVER, so the main
        // screen's receiver picks it up.
        Intent reply = new Intent("mrails/smt.gdfwr").putExtra("STATION_ID", "101").putExtra("Locomotive", "{\"Id\": \"501\", \"No\": \"ET22-1001\"}");
        if (wcpIds)
            reply.putExtra("ID", "W7").putExtra("LOCAL_DOCUMENT_ID", "wcp-7");
        RuntimeEnvironment.getApplication().sendBroadcast(reply);
        // Idling the main looper delivers the broadcast; clearing afterwards keeps it out of the
        // intents checked later.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
    }

    @Test
    public void takeOverAndHandOverOpenTheThlApp() {
        MainActivity activity = open(sample(NO_LOCOMOTIVE));
        sent();
        click(activity, R.id.takeLocomotiveBtn);
        assertEquals("android.intent.action.RUN mrails/thl.tol\n", describe(sent()));
        // Reopening with only r7-0042 left out keeps a take-over in the data, so the hand-over
        // button applies.
        activity = open(sample(List.of("r7-0042")));
        click(activity, R.id.passBtn);
        assertEquals("android.intent.action.RUN mrails/thl.hol\n", describe(sent()));
    }

    @Test
    public void theCurrentWcpIsPickedUpOnStart() {
        MainActivity activity = open(sample(List.of()));
        // With links.json the current WCP is shown and its local id saved; without it the label is
        // empty and the setting is null, hence the leading space in " null".
        assertEquals("WCP/12/2026 wcp-2", text(activity, R.id.wcpIdView) + " " + setting("currentWCPLocalDocumentId"));
        activity = open(R7JobsTest.sample("r7jobs.json", List.of()));
        assertEquals(" null", text(activity, R.id.wcpIdView) + " " + setting("currentWCPLocalDocumentId"));
    }

    @Test
    public void startTrainRealizationThenTheChosenKpdtAndTheTakeOver() {
        MainActivity activity = open(sample(NO_LOCOMOTIVE, "SMTStartTrainRealizationButton", "THLKpdt_enabled"));
        sent();
        click(activity, R.id.startTrainRealizationBtn);
        assertEquals("mrails/wcp.gwdr RECEIVER=mrails/smt.gdfwr RECEIVE_ACTION_MODE=CreateCurrentWCP\n", describe(sent()));

        wcpReply(false);
        // The reply without WCP ids leads to a KPDT choice, which pickRow answers with the KPDT
        // asserted below.
        pickRow(2, 1);
        assertEquals("KPDT/22/2026", text(activity, R.id.kpdtNoView));
        assertEquals("KPDT/22/2026", new JsonParser().parse(setting("currentKpdt")).getAsJsonObject().get("KpdtNo").getAsString());
        assertEquals("WCP/12/2026 wcp-2", text(activity, R.id.wcpIdView) + " " + setting("currentWCPLocalDocumentId"));
        List<Intent> started = sent();
        // Once the KPDT is chosen, the take-over starts with the station from the reply and a base
        // document id.
        assertEquals("android.intent.action.RUN mrails/thl.tol_with_locomotive STATION_ID=101 BASEDOCID=hol-2\n", describe(started));
        // The BASEDOC's locomotive id is the number ET22-1001, not the reply's Id of 501.
        assertEquals("TakeOver ET22-1001 ET22-1001", started.get(0).getExtras().get("MODE") + " " + new JsonParser().parse(started.get(0).getStringExtra("Locomotive")).getAsJsonObject().get("No").getAsString()
                + " " + ((LocomotiveTakeOver) started.get(0).getSerializableExtra("BASEDOC")).getLocomotiveId());
    }

    @Test
    public void aTakeOverThatIsGoneLocallyLeadsToTheKpdtChoice() {
        // The stored KPDT and take-over id are not in the sample data; the KPDT choice must still
        // be offered, and its pick replaces KPDT/5/2026.
        JsonObject sample = sample(List.of("r7-0042"), "THLKpdt_enabled");
        sample.getAsJsonObject("handover").add("currentKpdt", new JsonParser().parse("{\"KpdtId\": 11, \"KpdtNo\": \"KPDT/5/2026\"}"));
        sample.getAsJsonObject("handover").addProperty("currentTOLLocalDocumentId", "tol-0000");
        MainActivity activity = open(sample);
        wcpReply(false);
        pickRow(2, 1);
        assertEquals("KPDT/22/2026", text(activity, R.id.kpdtNoView));
    }

    @Test
    public void aKpdtInSessionIsSavedAndTheTakeOverStarts() {
        JsonObject sample = sample(NO_LOCOMOTIVE, "THLKpdt_enabled");
        // The sixth server KPDT gets a session id; the app must then save KPDT/23/2026 with no
        // choice. The server reply arrives on another thread, hence the idleUntil.
        JsonObject inSession = sample.getAsJsonObject("server").getAsJsonArray("kpdt").get(5).getAsJsonObject();
        inSession.addProperty("SessionId", "s-23");
        MainActivity activity = open(sample);
        sent();
        wcpReply(true);
        Screens.idleUntil(() -> setting("currentKpdt") != null);
        assertEquals("KPDT/23/2026", new JsonParser().parse(setting("currentKpdt")).getAsJsonObject().get("KpdtNo").getAsString());
        // The panel search is sent before the take-over starts.
        assertEquals("android.intent.action.RUN mrails/doc.panel\nandroid.intent.action.RUN mrails/thl.tol_with_locomotive STATION_ID=101 BASEDOCID=hol-2\n", describe(sent()));
    }

    @Test
    public void aChosenPanelIsSavedWithItsDetailsAndSchedule() {
        MainActivity activity = open(sample(NO_LOCOMOTIVE));
        wcpReply(true);
        assertEquals("W7 wcp-7", setting("currentWCPId") + " " + setting("currentWCPLocalDocumentId"));
        // A reply with WCP ids stores both and opens a panel search that is online only and
        // searches on start.
        Intent search = sent().get(0);
        assertEquals("mrails/doc.panel true true", search.getType() + " " + search.getExtras().get("ONLY_ONLINE") + " " + search.getExtras().get("SEARCH_ON_START"));

        // Panel 7003 is refused: once its dialog has closed, no panel may have been saved.
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("PANEL", "{\"Id\": 7003}"));
        Screens.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, setting("currentPanel"));
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("PANEL", "{\"Id\": 7002}"));
        // Panel 7002 is accepted; waiting for two trainroute rows shows that its schedule has been
        // stored.
        Screens.idleUntil(() -> rows("trainroute", "StopStationId", null).size() == 2);
        assertEquals("7002", text(activity, R.id.panelIdView));
        assertEquals(3, new JsonParser().parse(setting("currentPanelDetails")).getAsJsonObject().get("Id").getAsInt());
        // The schedule's PDF is fetched by a download service, given a file name and a server URL.
        assertEquals("PsFileDownloadService FileName=64125.pdf URL=http://server/File?module=RUT&infoType=TrainSchedulePdf&parameters=8002\n", describe(sent()));
    }

    @Test
    public void wcpWorktimeAndPreviewAndClearingPanelKpdtAndWcp() {
        JsonObject sample = sample(List.of("r7-0042"), "SMTCreateWCPWorktimeButton", "THLKpdt_enabled");
        sample.getAsJsonObject("handover").add("currentPanel", new JsonParser().parse("{\"Id\": 7001}"));
        sample.getAsJsonObject("handover").add("currentKpdt", new JsonParser().parse("{\"KpdtId\": 11, \"KpdtNo\": \"KPDT/5/2026\"}"));
        MainActivity activity = open(sample);
        sent();
        click(activity, R.id.createWcpWorktimeButton);
        click(activity, R.id.wcpBtn);
        assertEquals("mrails/wcp.gwdr WORK_TYPE_CODE=null RECEIVE_ACTION_MODE=CreateCurrentWCPWorktime\nmrails/wcp.gwdr RECEIVE_ACTION_MODE=PreviewCurrentWCP\n", describe(sent()));

        assertEquals("7001 KPDT/5/2026 WCP/12/2026", text(activity, R.id.panelIdView) + " " + text(activity, R.id.kpdtNoView) + " " + text(activity, R.id.wcpIdView));
        // Each clear button asks for confirmation, and the positive button clears the matching
        // value.
        for (int button : new int[]{R.id.panelClearButton, R.id.kpdtClearButton, R.id.wcpClearButton}) {
            click(activity, button);
            press(DialogInterface.BUTTON_POSITIVE);
        }
        assertEquals("  ", text(activity, R.id.panelIdView) + " " + text(activity, R.id.kpdtNoView) + " " + text(activity, R.id.wcpIdView));
        assertEquals("null null null", setting("currentPanel") + " " + setting("currentKpdt") + " " + setting("currentWCPLocalDocumentId"));
        // Clearing the WCP must hide the WCP worktime button.
        assertEquals(View.GONE, activity.createWcpWorktimeButton.getVisibility());
    }
}
