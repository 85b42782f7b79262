/*
 * Gson mapping of one locomotive on an R7 document: number, series, owner, country code and its
 * measures, each with a plain getter.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Locomotive entry of an R7 document.
 */
public class R7LocomotiveBase {
    @Expose
    @SerializedName(value = "No")
    private String no;

    /**
     * Length, weight and brake weight are boxed Doubles, so each is null when absent; callers must
     * test before using them as numbers.
     */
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
    @SerializedName(value = "Series")
    private String series;

    /**
     * Boxed like the measures, so a missing axis count reads null, not 0.
     */
    @Expose
    @SerializedName(value = "AxisQty")
    private Integer axisQty;

    @Expose
    @SerializedName(value = "OwnerId")
    private String ownerId;

    @Expose
    @SerializedName(value = "CountryCode")
    private String countryCode;

    public String getNo() {
        return no;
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

    public String getSeries() {
        return series;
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
}
