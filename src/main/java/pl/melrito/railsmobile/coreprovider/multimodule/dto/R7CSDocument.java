/*
 * Carries one R7 status change, built in Java through one of two constructors: the short one sets
 * the ids, action date, author, start flag and station, and the long one adds the R8 train cars,
 * R8 traction vehicles and remarks. Only the start flag and the two ids have getters.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Details of an R7CS (R7 change status) document, recording the start (StartStatus true) or the
 * end (false) of a run on an R7 document, given by its server id and its local id.
 */
public class R7CSDocument {
    @Expose
    @SerializedName(value = "DocumentR7Id")
    private String documentR7Id;

    @Expose
    @SerializedName(value = "DocumentR7LocalId")
    private String documentR7LocalId;

    @Expose
    @SerializedName(value = "ActionDate")
    private Date actionDate;

    @Expose
    @SerializedName(value = "CreatedBy")
    private String createdBy;

    /**
     * Boxed, though both constructors take a primitive boolean, so objects they build never hold
     * null here.
     */
    @Expose
    @SerializedName(value = "StartStatus")
    private Boolean startStatus;

    @Expose
    @SerializedName(value = "TrainCarsFromR8")
    private String trainCarsFromR8;

    @Expose
    @SerializedName(value = "TractionVehiclesFromR8")
    private String tractionVehiclesFromR8;

    @Expose
    @SerializedName(value = "Remarks")
    private String remarks;

    @Expose
    @SerializedName(value = "StationName")
    private String stationName;

    /**
     * Delegates the six shared fields to the short constructor first, then sets the three extra
     * fields the short one leaves null.
     */
    public R7CSDocument(String documentR7Id, String documentR7LocalId, Date actionDate, String createdBy, boolean startStatus, String trainCarsFromR8, String tractionVehiclesFromR8, String remarks, String stationName) {
        this(documentR7Id, documentR7LocalId, actionDate, createdBy, startStatus, stationName);
        this.trainCarsFromR8 = trainCarsFromR8;
        this.tractionVehiclesFromR8 = tractionVehiclesFromR8;
        this.remarks = remarks;
    }

    public R7CSDocument(String documentR7Id, String documentR7LocalId, Date actionDate, String createdBy, boolean startStatus, String stationName) {
        this.documentR7Id = documentR7Id;
        this.documentR7LocalId = documentR7LocalId;
        this.actionDate = actionDate;
        this.createdBy = createdBy;
        this.startStatus = startStatus;
        this.stationName = stationName;
    }

    public Boolean getStartStatus() {
        return startStatus;
    }

    public String getDocumentR7LocalId() {
        return documentR7LocalId;
    }

    public String getDocumentR7Id() {
        return documentR7Id;
    }
}
