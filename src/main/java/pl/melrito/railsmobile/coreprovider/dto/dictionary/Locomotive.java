package pl.melrito.railsmobile.coreprovider.dto.dictionary;

import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import static pl.melrito.railsmobile.coreprovider.helpers.ContentResolverHelper.findColumn;

/**
 * Traction vehicle (locomotive) dictionary entry. It also travels as JSON between the suite's
 * apps.
 */
public class Locomotive {
    @Expose
    @SerializedName(value = "Id")
    private String id;

    @Expose
    @SerializedName(value = "No")
    private String no;

    @Expose
    @SerializedName(value = "IdentificationNo")
    private String identificationNo;

    @Expose
    @SerializedName(value = "Series")
    private String series;

    @Expose
    @SerializedName(value = "SeriesName")
    private String seriesName;

    @Expose
    @SerializedName(value = "Length")
    private Double length;

    @Expose
    @SerializedName(value = "Weight")
    private Double weight;

    @Expose
    @SerializedName(value = "BrakeWeight")
    private Double brakeWeight;

    @Expose
    @SerializedName(value = "AxisQty")
    private Integer axisQty;

    @Expose
    @SerializedName(value = "OwnerId")
    private String ownerId;

    @Expose
    @SerializedName(value = "CountryCode")
    private String countryCode;

    public Locomotive() {
    }

    /**
     * Reads the columns by name; a missing or NULL column leaves its field null. The series name
     * is the Value column of the joined locomotive series (ls.Value), present only when the query
     * asks for it.
     */
    public Locomotive(Cursor cursor) {
        int i;
        if ((i = findColumn(cursor, "Id")) >= 0) id = cursor.getString(i);
        if ((i = findColumn(cursor, "No")) >= 0) no = cursor.getString(i);
        if ((i = findColumn(cursor, "IdentificationNo")) >= 0) identificationNo = cursor.getString(i);
        if ((i = findColumn(cursor, "Series")) >= 0) series = cursor.getString(i);
        if ((i = findColumn(cursor, "Value")) >= 0) seriesName = cursor.getString(i);
        if ((i = findColumn(cursor, "Length")) >= 0) length = cursor.getDouble(i);
        if ((i = findColumn(cursor, "Weight")) >= 0) weight = cursor.getDouble(i);
        if ((i = findColumn(cursor, "BrakeWeight")) >= 0) brakeWeight = cursor.getDouble(i);
        if ((i = findColumn(cursor, "AxisQty")) >= 0) axisQty = cursor.getInt(i);
        if ((i = findColumn(cursor, "OwnerId")) >= 0) ownerId = cursor.getString(i);
        if ((i = findColumn(cursor, "CountryCode")) >= 0) countryCode = cursor.getString(i);
    }

    public String getId() {
        return id;
    }

    public String getNo() {
        return no;
    }

    public String getIdentificationNo() {
        return identificationNo;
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

    public Integer getAxisQty() {
        return axisQty;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Second line of a picker row: the series name (the series code when no name is known) and
     * the owner, e.g. "EU07 - PKP".
     */
    public String getSubtitleInfo() {
        String seriesLabel = TextUtils.isEmpty(seriesName) ? series : seriesName;
        if (TextUtils.isEmpty(ownerId))
            return seriesLabel;
        return TextUtils.isEmpty(seriesLabel) ? ownerId : seriesLabel + " - " + ownerId;
    }
}
