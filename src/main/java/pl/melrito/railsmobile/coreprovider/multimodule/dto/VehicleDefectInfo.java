/*
 * Gson mapping of one vehicle defect: request number, date, type name, the workshop's type and
 * name, and a list of detail lines. Every field is read only through its getter.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * A defect (remark) recorded on a vehicle, with its detail lines and the workshop that handles
 * it.
 */
public class VehicleDefectInfo {
    @Expose
    @SerializedName(value = "RequestNo")
    private String requestNo;

    @Expose
    @SerializedName(value = "Date")
    private Date date;

    @Expose
    @SerializedName(value = "TypeName")
    private String typeName;

    /**
     * Null when the JSON has no Defects key; the getter returns this list itself, so changes made
     * through it alter this object.
     */
    @Expose
    @SerializedName(value = "Defects")
    private List<VehicleDefectDetailsInfo> defects;

    @Expose
    @SerializedName(value = "WorkshopTypeName")
    private String workshopTypeName;

    @Expose
    @SerializedName(value = "WorkshopName")
    private String workshopName;

    public String getRequestNo() {
        return requestNo;
    }

    public Date getDate() {
        return date;
    }

    public String getTypeName() {
        return typeName;
    }

    public List<VehicleDefectDetailsInfo> getDefects() {
        return defects;
    }

    public String getWorkshopTypeName() {
        return workshopTypeName;
    }

    public String getWorkshopName() {
        return workshopName;
    }
}
