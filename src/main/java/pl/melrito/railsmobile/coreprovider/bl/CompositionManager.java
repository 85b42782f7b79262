/*
 * Searches the compositions content URI for names containing the given text, newest first by
 * createDate, and turns each row into a Composition.
 */
package pl.melrito.railsmobile.coreprovider.bl;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.dto.composition.Composition;
import pl.melrito.railsmobile.coreprovider.helpers.ContentResolverHelper;
import pl.melrito.railsmobile.coreprovider.helpers.ContextHelper;

/**
 * Queries stored compositions.
 *
 */

public class CompositionManager {


    public static Composition[] findByName(String name) {
        List<Composition> compositionList = new ArrayList<>();
        ContentResolver cr = ContextHelper.getAppContext().getContentResolver();
        // The text is wrapped in %, so ab matches any name containing ab; a null name is
        // concatenated as the text null.
        Cursor cursor = cr.query(ContentResolverHelper.MRailsEntityTypes.CompositionsCode.getUri(), null, "Name like ?", new String[]{"%"+name+"%"}, "createDate DESC");
        // A null cursor gives an empty array, and every row of a non-null cursor is read before it
        // is closed.
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Composition item = new Composition(cursor);
                compositionList.add(item);
                cursor.moveToNext();
            }
            cursor.close();
        }
        return compositionList.toArray(new Composition[compositionList.size()]);
    }
}
