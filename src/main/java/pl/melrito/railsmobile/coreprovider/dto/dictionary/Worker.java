package pl.melrito.railsmobile.coreprovider.dto.dictionary;

import android.database.Cursor;

import static pl.melrito.railsmobile.coreprovider.helpers.ContentResolverHelper.findColumn;

/**
 * Worker dictionary entry. Function is a bit mask of roles: 1 and 2 drivers, 4 auditor, 8 KPH
 * test executor.
 */
public class Worker {
    private String id;

    private String firstName;

    private String lastName;

    private Integer function;

    private boolean isTemporary;

    public Worker() {
    }

    /**
     * Reads the columns by name; a missing or NULL column leaves its field at its default.
     * IsTemporary is stored as an integer and only 1 reads as true.
     */
    public Worker(Cursor cursor) {
        int i;
        if ((i = findColumn(cursor, "Id")) >= 0) id = cursor.getString(i);
        if ((i = findColumn(cursor, "FirstName")) >= 0) firstName = cursor.getString(i);
        if ((i = findColumn(cursor, "LastName")) >= 0) lastName = cursor.getString(i);
        if ((i = findColumn(cursor, "Function")) >= 0) function = cursor.getInt(i);
        if ((i = findColumn(cursor, "IsTemporary")) >= 0) isTemporary = cursor.getInt(i) == 1;
    }

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public Integer getFunction() {
        return function;
    }

    public boolean isTemporary() {
        return isTemporary;
    }

    /**
     * Workers are the same when their ids are; two workers without an id are equal only to
     * themselves.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof Worker) || id == null)
            return false;
        return id.equals(((Worker) obj).id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : super.hashCode();
    }
}
