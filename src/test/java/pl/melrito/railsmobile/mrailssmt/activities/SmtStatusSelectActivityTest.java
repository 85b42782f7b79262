/*
 * Starts SmtStatusSelectActivity with a title, an item type and, when given, a JSON array of
 * dictionary items, then checks the list it shows and the result it returns after a row is picked.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.melrito.railsmobile.coreprovider.dto.dictionary.Dictionary;
import pl.melrito.railsmobile.coreprovider.helpers.GsonHelper;
import pl.melrito.railsmobile.mrailssmt.R;
import pl.melrito.railsmobile.mrailssmt.helpers.SmtHelper;

@RunWith(RobolectricTestRunner.class)
public class SmtStatusSelectActivityTest {

    /**
     * Items are serialized with the app's own Gson helper, the same form the activity reads back.
     * A null array leaves ITEMS_JSON out, which the empty-list test depends on.
     */
    static SmtStatusSelectActivity start(Dictionary[] items) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmtStatusSelectActivity.class)
                .putExtra("TITLE_LABEL", "Status pojazdu")
                .putExtra("ITEM_TYPE", 1);
        if (items != null)
            intent.putExtra("ITEMS_JSON", GsonHelper.getGson().toJson(items));
        return Robolectric.buildActivity(SmtStatusSelectActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheItemsAndReturnsTheChosenOnesKeyValueAndType() {
        SmtStatusSelectActivity activity = start(new Dictionary[]{
                SmtHelper.getStatus(33).toDictionaryItem(), SmtHelper.getStatus(7).toDictionaryItem()});
        // The toolbar title comes from the TITLE_LABEL extra.
        assertEquals("Status pojazdu", ((Toolbar) activity.findViewById(pl.melrito.railsmobile.coreprovider.R.id.toolbar)).getTitle());
        ListView list = activity.findViewById(R.id.itemsList);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // A row shows the status text in its title, the key in its ID view, and an empty first
        // subtitle.
        assertEquals("POSTÓJ PLANOWANY - PRZYGOTOWANIE DO JAZDY", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("33", ((TextView) row.findViewById(R.id.ID)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.subtitle1)).getText().toString());

        // Clicking row 1 ends the activity with RESULT_OK and returns that row's key and value as
        // strings. The ITEM_TYPE given at start comes back unchanged, and the -1 default would
        // show if it were missing.
        shadowOf(list).performItemClick(1);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("7", result.getStringExtra("ITEM_KEY"));
        assertEquals("ZAŁADUNEK", result.getStringExtra("ITEM_VALUE"));
        assertEquals(1, result.getIntExtra("ITEM_TYPE", -1));
    }

    @Test
    public void noItemsGiveAnEmptyList() {
        // Without ITEMS_JSON the activity still sets an adapter, which has no rows.
        ListView list = start(null).findViewById(R.id.itemsList);
        assertEquals(0, list.getAdapter().getCount());
    }
}
