/*
 * Read-only mapping of one vehicle incident as Gson fills it from JSON; every field has a plain
 * getter and nothing is derived.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * An incident (defect report) recorded on a vehicle; FromDSAT marks one that came from dSAT.
 */
public class IncidentVehicle {
    /**
     * Zero when absent.
     */
    @Expose
    @SerializedName(value = "Id")
    private int id;

    @Expose
    @SerializedName(value = "CreateDate")
    private Date createDate;

    @Expose
    @SerializedName(value = "CreatedByWorkerId")
    private String createdByWorkerId;

    @Expose
    @SerializedName(value = "Description")
    private String description;

    /**
     * A Boolean rather than a boolean, so it is null when the key is missing; unboxing it without
     * a null test would throw.
     */
    @Expose
    @SerializedName(value = "FromDSAT")
    private Boolean fromDSAT;

    public int getId() {
        return id;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getCreatedByWorkerId() {
        return createdByWorkerId;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getFromDSAT() {
        return fromDSAT;
    }
}
