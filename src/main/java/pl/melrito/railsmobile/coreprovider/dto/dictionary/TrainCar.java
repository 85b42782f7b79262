package pl.melrito.railsmobile.coreprovider.dto.dictionary;

import android.database.Cursor;
import android.text.TextUtils;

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
        if ((i = column(cursor, "Id")) >= 0) id = cursor.getString(i);
        if ((i = column(cursor, "No")) >= 0) no = cursor.getString(i);
        if ((i = column(cursor, "Series")) >= 0) series = cursor.getString(i);
        if ((i = column(cursor, "SeriesName")) >= 0) seriesName = cursor.getString(i);
        if ((i = column(cursor, "Length")) >= 0) length = cursor.getDouble(i);
        if ((i = column(cursor, "Weight")) >= 0) weight = cursor.getDouble(i);
        if ((i = column(cursor, "BrakeWeight")) >= 0) brakeWeight = cursor.getDouble(i);
        if ((i = column(cursor, "BrakeWeightFull")) >= 0) brakeWeightFull = cursor.getDouble(i);
        if ((i = column(cursor, "Capacity")) >= 0) capacity = cursor.getDouble(i);
        if ((i = column(cursor, "AxisQty")) >= 0) axisQty = cursor.getInt(i);
        if ((i = column(cursor, "CountryCode")) >= 0) countryCode = cursor.getString(i);
        if ((i = column(cursor, "OwnerId")) >= 0) ownerId = cursor.getString(i);
        if ((i = column(cursor, "BrakeOn")) >= 0) brakeOn = cursor.getInt(i) == 1;
        if ((i = column(cursor, "HandBrakeOn")) >= 0) handBrakeOn = cursor.getInt(i) == 1;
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
        String seriesLabel = TextUtils.isEmpty(seriesName) ? series : seriesName;
        if (TextUtils.isEmpty(ownerId))
            return seriesLabel;
        return TextUtils.isEmpty(seriesLabel) ? ownerId : seriesLabel + " - " + ownerId;
    }
}
