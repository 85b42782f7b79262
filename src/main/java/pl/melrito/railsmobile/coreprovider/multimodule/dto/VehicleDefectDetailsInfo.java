/*
 * Wraps a single description string read from JSON, one per element of a defect's Defects list.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One detail line of a vehicle defect.
 */
public class VehicleDefectDetailsInfo {
    @Expose
    @SerializedName(value = "Description")
    private String description;

    public String getDescription() {
        return description;
    }
}
