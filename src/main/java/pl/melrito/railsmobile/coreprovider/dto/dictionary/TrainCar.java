/*
 * Holds one train car row read from a cursor. Each column is looked up by name, so a query may
 * select any subset of columns. getSubtitleInfo builds the picker's second line from the series
 * name, or the series code, and the owner.
 */
package pl.melrito.railsmobile.coreprovider.dto.dictionary;

import android.database.Cursor;
import android.text.TextUtils;

import static pl.melrito.railsmobile.coreprovider.helpers.ContentResolverHelper.findColumn;

/**
 * Train car (wagon) dictionary entry with its brake and capacity data.
 */
public class TrainCar {
    private String id;

    private String no;

    private String series;

    private String seriesName;

    private Double length;

    private Double weight;

    private Double brakeWeight;

    private Double brakeWeightFull;

    private Double capacity;

    private Integer axisQty;

    private String countryCode;

    private String ownerId;

    private Boolean brakeOn;

    private Boolean handBrakeOn;

    /**
     * Reads the columns by name; a missing or NULL column leaves its field null. Flags are stored
     * as integers and only 1 reads as true.
     */
    public TrainCar(Cursor cursor) {
        int i;
        // Each lookup stands alone, so the order of columns in the cursor does not matter.
        if ((i = findColumn(cursor, "Id")) >= 0) id = cursor.getString(i);
        if ((i = findColumn(cursor, "No")) >= 0) no = cursor.getString(i);
        if ((i = findColumn(cursor, "Series")) >= 0) series = cursor.getString(i);
        // Unlike Locomotive, which reads the joined Value column, the series name here comes from
        // a column named SeriesName.
        if ((i = findColumn(cursor, "SeriesName")) >= 0) seriesName = cursor.getString(i);
        if ((i = findColumn(cursor, "Length")) >= 0) length = cursor.getDouble(i);
        if ((i = findColumn(cursor, "Weight")) >= 0) weight = cursor.getDouble(i);
        if ((i = findColumn(cursor, "BrakeWeight")) >= 0) brakeWeight = cursor.getDouble(i);
        if ((i = findColumn(cursor, "BrakeWeightFull")) >= 0) brakeWeightFull = cursor.getDouble(i);
        if ((i = findColumn(cursor, "Capacity")) >= 0) capacity = cursor.getDouble(i);
        if ((i = findColumn(cursor, "AxisQty")) >= 0) axisQty = cursor.getInt(i);
        if ((i = findColumn(cursor, "CountryCode")) >= 0) countryCode = cursor.getString(i);
        if ((i = findColumn(cursor, "OwnerId")) >= 0) ownerId = cursor.getString(i);
        // Only 1 counts as on, so 0, 2 or -1 all give false. Whenever the column exists, the flag
        // is set rather than left null.
        if ((i = findColumn(cursor, "BrakeOn")) >= 0) brakeOn = cursor.getInt(i) == 1;
        if ((i = findColumn(cursor, "HandBrakeOn")) >= 0) handBrakeOn = cursor.getInt(i) == 1;
    }

    public String getId() {
        return id;
    }

    public String getNo() {
        return no;
    }

    public String getSeries() {
        return series;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public Double getLength() {
        return length;
    }

    public Double getWeight() {
        return weight;
    }

    public Double getBrakeWeight() {
        return brakeWeight;
    }

    public Double getBrakeWeightFull() {
        return brakeWeightFull;
    }

    public Double getCapacity() {
        return capacity;
    }

    public Integer getAxisQty() {
        return axisQty;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public Boolean getBrakeOn() {
        return brakeOn;
    }

    public Boolean getHandBrakeOn() {
        return handBrakeOn;
    }

    /**
     * Second line of a picker row: the series name (the series code when no name is known) and
     * the owner, e.g. "Eanos - PKP".
     */
    public String getSubtitleInfo() {
        // With seriesName empty and series "Eanos", the label is "Eanos". With ownerId empty, that
        // label is returned as it is, which may be null when neither series field is set.
        String seriesLabel = TextUtils.isEmpty(seriesName) ? series : seriesName;
        if (TextUtils.isEmpty(ownerId))
            return seriesLabel;
        // Both present give "Eanos - PKP". With no label, only the owner is returned, so the dash
        // appears only when both sides exist.
        return TextUtils.isEmpty(seriesLabel) ? ownerId : seriesLabel + " - " + ownerId;
    }
}
