package pl.melrito.railsmobile.coreprovider.dto.dictionary;

import android.database.Cursor;

/**
 * Vehicle defect dictionary entry: a defect type's location on a locomotive or a train car.
 */
public class Defect {
    private Integer typeId;

    private Boolean isLocomotive;

    private Boolean isActive;

    private String locationName;

    /**
     * Reads the columns by name; a missing or NULL column leaves its field null. Flags are stored
     * as integers and only 1 reads as true.
     */
    public Defect(Cursor cursor) {
        int i;
        if ((i = column(cursor, "TypeId")) >= 0) typeId = cursor.getInt(i);
        if ((i = column(cursor, "IsLocomotive")) >= 0) isLocomotive = cursor.getInt(i) == 1;
        if ((i = column(cursor, "IsActive")) >= 0) isActive = cursor.getInt(i) == 1;
        if ((i = column(cursor, "LocationName")) >= 0) locationName = cursor.getString(i);
    }

    /**
     * Index of a column that is present and not NULL in the current row, else -1.
     */
    private static int column(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index >= 0 && !cursor.isNull(index) ? index : -1;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public Boolean getIsLocomotive() {
        return isLocomotive;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public String getLocationName() {
        return locationName;
    }
}
