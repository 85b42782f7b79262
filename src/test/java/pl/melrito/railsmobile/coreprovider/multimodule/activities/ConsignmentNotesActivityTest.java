/*
 * Exercises ConsignmentNotesActivity, which lists consignment notes for a panel, lets the user
 * choose one or type a number, and returns the note as result extras. The first test adds the
 * server's notes to the sample before starting and waits for the list with Screens.idleUntil. It
 * then narrows the list by number and confirms a choice. The second test types a number by hand,
 * and the third shows that a missing panel id fails activity creation.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.InvalidParameterException;

import pl.melrito.railsmobile.coreprovider.R;
import pl.melrito.railsmobile.mrailssmt.Screens;
import pl.melrito.railsmobile.standin.StandIns;

@RunWith(RobolectricTestRunner.class)
public class ConsignmentNotesActivityTest {

    /**
     * The single-quoted JSON parses because Gson's JsonParser is lenient. Two notes are on panel
     * 7001, and note 12, marked IsGenerate, is on 7002.
     */
    private static final String NOTES = "[{'Id': 11, 'No': 'KLP/001/2026', 'FromStationName': 'Gdynia Port', 'ToStationName': 'Katowice Ligota', 'PanelId': 7001},"
            + "{'Id': 12, 'No': 'KLP/002/2026', 'IsGenerate': true, 'FromStationName': 'Gdynia Port', 'ToStationName': 'Tczew', 'PanelId': 7002},"
            + "{'Id': 13, 'No': 'KLP/003/2026', 'FromStationName': 'Tczew', 'ToStationName': 'Katowice Ligota', 'PanelId': 7001}]";

    private static ConsignmentNotesActivity start(Intent intent) {
        return Robolectric.buildActivity(ConsignmentNotesActivity.class, intent).setup().get();
    }

    private static Intent panel(int panelId) {
        return new Intent(RuntimeEnvironment.getApplication(), ConsignmentNotesActivity.class)
                .putExtra("PANEL_ID", panelId).putExtra("ALLOW_CHOOSE", true);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void foundNotesOfTheServerAreListedAndTheChosenOneIsReturned() {
        JsonObject sample = new JsonParser().parse(new InputStreamReader(
                getClass().getClassLoader().getResourceAsStream("sample.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        // The notes go under server.consignmentNotes before StandIns.install, so the activity's
        // search receives them.
        sample.getAsJsonObject("server").add("consignmentNotes", new JsonParser().parse(NOTES));
        StandIns.install(RuntimeEnvironment.getApplication(), sample);

        ConsignmentNotesActivity activity = start(panel(7001));
        ListView list = activity.findViewById(R.id.consignment_notes);
        // All three notes are listed for panel 7001, though one belongs to 7002. Rows on the
        // requested panel get an extra subtitle line, and the other row does not.
        Screens.idleUntil(() -> list.getAdapter().getCount() == 3);
        // The adapter is kept across the search, so the test expects the activity to refill this
        // same adapter rather than set a new one.
        ListAdapter adapter = list.getAdapter();
        View first = adapter.getView(0, null, list);
        assertEquals("11", text(first, R.id.ID));
        assertEquals("KLP/001/2026", text(first, R.id.title));
        assertEquals("Gdynia Port -> Katowice Ligota\nUtworzony na wybranym panelu", text(first, R.id.subtitle1));
        assertEquals("Gdynia Port -> Tczew", text(adapter.getView(1, null, list), R.id.subtitle1));

        // The number narrows the search
        ((EditText) activity.findViewById(R.id.input_cnNo)).setText("002");
        activity.findViewById(R.id.btn_find_cn).performClick();
        // Searching for 002 leaves only KLP/002/2026.
        Screens.idleUntil(() -> list.getAdapter().getCount() == 1);

        View row = adapter.getView(0, null, list);
        TextView chooseButton = row.findViewById(R.id.action_button);
        assertEquals("Wybierz", chooseButton.getText().toString());
        // Choosing fills the selected-note field. Confirm then finishes with the note's id as a
        // string, its number and its IsGenerate flag.
        chooseButton.performClick();
        assertEquals("KLP/002/2026", ((TextView) activity.findViewById(R.id.selected_consignment_note)).getText().toString());
        activity.findViewById(R.id.button_confirm).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("12", result.getStringExtra("CONSIGNMENT_NOTE_ID"));
        assertEquals("KLP/002/2026", result.getStringExtra("CONSIGNMENT_NOTE_NO"));
        assertTrue(result.getBooleanExtra("GENERATE_NEW_CONSIGNMENT_NOTE", false));
    }

    @Test
    public void aNumberTypedByHandIsReturnedAndNoneKeepsTheWindowOpen() {
        ConsignmentNotesActivity activity = start(panel(7001));
        // The radio button switches to typing a number. Confirming with the field empty keeps the
        // activity open, and a typed number is returned with the generate flag false.
        activity.findViewById(R.id.choose_radio_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.button_confirm).performClick();
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.input_cnNo)).setText("KLP/777/2026");
        activity.findViewById(R.id.button_confirm).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("KLP/777/2026", shadowOf(activity).getResultIntent().getStringExtra("CONSIGNMENT_NOTE_NO"));
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra("GENERATE_NEW_CONSIGNMENT_NOTE", true));
    }

    @Test
    public void aMissingPanelIdIsRefused() {
        Intent noPanel = new Intent(RuntimeEnvironment.getApplication(), ConsignmentNotesActivity.class).putExtra("ALLOW_CHOOSE", true);
        // The check runs while the activity is being built, so the exception escapes from setup
        // carrying its message.
        InvalidParameterException refused = assertThrows(InvalidParameterException.class, () -> start(noPanel));
        assertEquals("Nie podano numeru panelu", refused.getMessage());
    }
}
