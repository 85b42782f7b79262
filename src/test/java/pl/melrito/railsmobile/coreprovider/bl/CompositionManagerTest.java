/*
 * Inserts compositions straight through the content resolver and checks that
 * CompositionManager.findByName matches any part of the name and orders the hits by creation date,
 * newest first.
 */
package pl.melrito.railsmobile.coreprovider.bl;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.melrito.railsmobile.coreprovider.dto.composition.Composition;
import pl.melrito.railsmobile.coreprovider.helpers.ContentResolverHelper;

@RunWith(RobolectricTestRunner.class)
public class CompositionManagerTest {

    /**
     * CreateDate is stored in milliseconds and comes back as a Date whose getTime() equals it.
     */
    private static void storeComposition(String name, long createDate) {
        ContentValues values = new ContentValues();
        values.put("Name", name);
        values.put("CreateDate", createDate);
        RuntimeEnvironment.getApplication().getContentResolver().insert(ContentResolverHelper.MRailsEntityTypes.CompositionsCode.getUri(), values);
    }

    @Test
    public void compositionsContainingTheNameComeNewestFirst() {
        // The dates 1000, 3000 and 2000 are out of insert order, so the result order cannot come
        // from insertion: of the two Gdynia rows, 3000 must come before 1000.
        storeComposition("Skład 64123 Gdynia", 1000);
        storeComposition("Skład 64124 Gdynia", 3000);
        storeComposition("Skład 70001 Katowice", 2000);

        Composition[] found = CompositionManager.findByName("Gdynia");
        assertEquals(2, found.length);
        assertEquals("Skład 64124 Gdynia", found[0].getName());
        assertEquals(1000, found[1].getCreateDate().getTime());
        // No match gives an empty array, not null.
        assertEquals(0, CompositionManager.findByName("Poznań").length);
    }
}
