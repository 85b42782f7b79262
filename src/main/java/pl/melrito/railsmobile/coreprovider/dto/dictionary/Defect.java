package pl.melrito.railsmobile.coreprovider.dto.dictionary;

import android.database.Cursor;

import static pl.melrito.railsmobile.coreprovider.helpers.ContentResolverHelper.findColumn;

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
        if ((i = findColumn(cursor, "TypeId")) >= 0) typeId = cursor.getInt(i);
        if ((i = findColumn(cursor, "IsLocomotive")) >= 0) isLocomotive = cursor.getInt(i) == 1;
        if ((i = findColumn(cursor, "IsActive")) >= 0) isActive = cursor.getInt(i) == 1;
        if ((i = findColumn(cursor, "LocationName")) >= 0) locationName = cursor.getString(i);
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
