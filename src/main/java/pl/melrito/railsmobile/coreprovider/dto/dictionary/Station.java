package pl.melrito.railsmobile.coreprovider.dto.dictionary;

import android.database.Cursor;

/**
 * Station dictionary entry with its SLK, PLK and DE codes.
 */
public class Station {
    private String id;

    private String name;

    private String slkCode;

    private String plkCode;

    private String deCode;

    /**
     * Reads the columns by name; a missing or NULL column leaves its field null.
     */
    public Station(Cursor cursor) {
        int i;
        if ((i = column(cursor, "Id")) >= 0) id = cursor.getString(i);
        if ((i = column(cursor, "Name")) >= 0) name = cursor.getString(i);
        if ((i = column(cursor, "SlkCode")) >= 0) slkCode = cursor.getString(i);
        if ((i = column(cursor, "PlkCode")) >= 0) plkCode = cursor.getString(i);
        if ((i = column(cursor, "DeCode")) >= 0) deCode = cursor.getString(i);
    }

    /**
     * Index of a column that is present and not NULL in the current row, else -1.
     */
    private static int column(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index >= 0 && !cursor.isNull(index) ? index : -1;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSlkCode() {
        return slkCode;
    }

    public String getPlkCode() {
        return plkCode;
    }

    public String getDeCode() {
        return deCode;
    }
}
