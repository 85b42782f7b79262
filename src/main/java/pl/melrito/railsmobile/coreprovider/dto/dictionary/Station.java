package pl.melrito.railsmobile.coreprovider.dto.dictionary;

import android.database.Cursor;

import static pl.melrito.railsmobile.coreprovider.helpers.ContentResolverHelper.findColumn;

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
        if ((i = findColumn(cursor, "Id")) >= 0) id = cursor.getString(i);
        if ((i = findColumn(cursor, "Name")) >= 0) name = cursor.getString(i);
        if ((i = findColumn(cursor, "SlkCode")) >= 0) slkCode = cursor.getString(i);
        if ((i = findColumn(cursor, "PlkCode")) >= 0) plkCode = cursor.getString(i);
        if ((i = findColumn(cursor, "DeCode")) >= 0) deCode = cursor.getString(i);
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
