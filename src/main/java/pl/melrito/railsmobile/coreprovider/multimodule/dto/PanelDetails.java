/*
 * Flat Gson mapping of one panel detail with a getter per field and no logic; the crew sits in
 * seven separate string slots rather than a list, so code that wants every crew member must read
 * each getter.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One detail of a panel: the train and its schedule day, the junction stations, the product, the
 * locomotives and the crew (worker ids of drivers, auditors and the manager).
 */
public class PanelDetails {
    @Expose
    @SerializedName(value = "Id")
    private int id;

    @Expose
    @SerializedName(value = "TrainNo")
    private String trainNo;

    /**
     * Boxed, so a detail with no schedule day reads null here instead of 0.
     */
    @Expose
    @SerializedName(value = "TrainScheduleDayId")
    private Integer trainScheduleDayId;

    /**
     * The junction has an id and a name; the station it leads to carries only an id.
     */
    @Expose
    @SerializedName(value = "JunctionStationId")
    private String junctionStationId;

    @Expose
    @SerializedName(value = "JunctionStationName")
    private String junctionStationName;

    @Expose
    @SerializedName(value = "JunctionToStationId")
    private String junctionToStationId;

    /**
     * Locomotive entries are plain strings; the array is null when the JSON has no Locomotives
     * key.
     */
    @Expose
    @SerializedName(value = "Locomotives")
    private String[] locomotives;

    @Expose
    @SerializedName(value = "ProductId")
    private String productId;

    /**
     * Driver slots one to four are filled independently; any of them can be null, and nothing
     * stops a later slot being set while an earlier one is empty.
     */
    @Expose
    @SerializedName(value = "Driver1")
    private String driver1;

    @Expose
    @SerializedName(value = "Driver2")
    private String driver2;

    @Expose
    @SerializedName(value = "Driver3")
    private String driver3;

    @Expose
    @SerializedName(value = "Driver4")
    private String driver4;

    @Expose
    @SerializedName(value = "Auditor1")
    private String auditor1;

    @Expose
    @SerializedName(value = "Auditor2")
    private String auditor2;

    @Expose
    @SerializedName(value = "Manager1")
    private String manager1;

    public int getId() {
        return id;
    }

    public String getTrainNo() {
        return trainNo;
    }

    public Integer getTrainScheduleDayId() {
        return trainScheduleDayId;
    }

    public String getJunctionStationId() {
        return junctionStationId;
    }

    public String getJunctionStationName() {
        return junctionStationName;
    }

    public String getJunctionToStationId() {
        return junctionToStationId;
    }

    /**
     * Returns the stored array itself, so a caller that writes into it changes this detail.
     */
    public String[] getLocomotives() {
        return locomotives;
    }

    public String getProductId() {
        return productId;
    }

    public String getDriver1() {
        return driver1;
    }

    public String getDriver2() {
        return driver2;
    }

    public String getDriver3() {
        return driver3;
    }

    public String getDriver4() {
        return driver4;
    }

    public String getAuditor1() {
        return auditor1;
    }

    public String getAuditor2() {
        return auditor2;
    }

    public String getManager1() {
        return manager1;
    }
}
