package pl.melrito.railsmobile.coreprovider.dto.composition;

import android.database.Cursor;

import java.util.Date;

import static pl.melrito.railsmobile.coreprovider.helpers.ContentResolverHelper.findColumn;

/**
 * A stored train composition, read from the local Composition table.
 */
public class Composition {
    private String name;

    private Date createDate;

    /**
     * Reads the columns by name; a missing or NULL column leaves its field null. CreateDate is in
     * epoch milliseconds.
     */
    public Composition(Cursor cursor) {
        int index;
        if ((index = findColumn(cursor, "Name")) >= 0) name = cursor.getString(index);
        if ((index = findColumn(cursor, "CreateDate")) >= 0) createDate = new Date(cursor.getLong(index));
    }

    public String getName() {
        return name;
    }

    public Date getCreateDate() {
        return createDate;
    }
}
