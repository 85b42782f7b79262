package pl.melrito.railsmobile.coreprovider.dto.composition;

import android.database.Cursor;

import java.util.Date;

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
        int index = cursor.getColumnIndex("Name");
        if (index >= 0 && !cursor.isNull(index)) name = cursor.getString(index);
        index = cursor.getColumnIndex("CreateDate");
        if (index >= 0 && !cursor.isNull(index)) createDate = new Date(cursor.getLong(index));
    }

    public String getName() {
        return name;
    }

    public Date getCreateDate() {
        return createDate;
    }
}
