/*
 * Gson mapping of an R7 train composition: train number and date, the route, lists of train cars
 * and locomotives, and the linked panel given both as an id and as a nested Panel. Fields are only
 * read through getters, and nothing here keeps panelId and panel in step.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * Details of an R7 (train composition) document. The from and to station ids are SLK codes.
 */
public class R7DocumentBase {
    @Expose
    @SerializedName(value = "TrainNo")
    private String trainNo;

    @Expose
    @SerializedName(value = "TrainDate")
    private Date trainDate;

    @Expose
    @SerializedName(value = "FromStationId")
    private String fromStationId;

    @Expose
    @SerializedName(value = "ToStationId")
    private String toStationId;

    /**
     * Lists come straight from the JSON; each is null when its key is missing and is returned
     * without a copy.
     */
    @Expose
    @SerializedName(value = "TrainCars")
    private List<R7TrainCarBase> trainCars;

    @Expose
    @SerializedName(value = "Locomotives")
    private List<R7LocomotiveBase> locomotives;

    @Expose
    @SerializedName(value = "PanelId")
    private Integer panelId;

    @Expose
    @SerializedName(value = "Panel")
    private Panel panel;

    @Expose
    @SerializedName(value = "ReadinessDeclarationDate")
    private Date readinessDeclarationDate;

    @Expose
    @SerializedName(value = "TrafficDispatcher")
    private String trafficDispatcher;

    /**
     * Boxed Boolean: null means the JSON said nothing about a KPH, which differs from false.
     */
    @Expose
    @SerializedName(value = "HasKPH")
    private Boolean hasKPH;

    /**
     * Primitive, so a missing IsFreeLocomotive key reads as false; its getter uses the getIs
     * prefix rather than is.
     */
    @Expose
    @SerializedName(value = "IsFreeLocomotive")
    private boolean isFreeLocomotive;

    public String getTrainNo() {
        return trainNo;
    }

    public Date getTrainDate() {
        return trainDate;
    }

    public String getFromStationId() {
        return fromStationId;
    }

    public String getToStationId() {
        return toStationId;
    }

    public List<R7TrainCarBase> getTrainCars() {
        return trainCars;
    }

    public List<R7LocomotiveBase> getLocomotives() {
        return locomotives;
    }

    public Integer getPanelId() {
        return panelId;
    }

    public Panel getPanel() {
        return panel;
    }

    public Date getReadinessDeclarationDate() {
        return readinessDeclarationDate;
    }

    public String getTrafficDispatcher() {
        return trafficDispatcher;
    }

    public Boolean getHasKPH() {
        return hasKPH;
    }

    public boolean getIsFreeLocomotive() {
        return isFreeLocomotive;
    }
}
