/*
 * Maps a panel as Gson reads it: an int id, the from station's id and name, and an array of
 * PanelDetails.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A train panel (a planned train or turn) with its details.
 */
public class Panel {
    @Expose
    @SerializedName(value = "Id")
    private int id;

    @Expose
    @SerializedName(value = "FromStationId")
    private String fromStationId;

    @Expose
    @SerializedName(value = "FromStationName")
    private String fromStationName;

    @Expose
    @SerializedName(value = "PanelDetails")
    private PanelDetails[] panelDetails;

    public int getId() {
        return id;
    }

    public String getFromStationId() {
        return fromStationId;
    }

    public String getFromStationName() {
        return fromStationName;
    }

    public PanelDetails[] getPanelDetails() {
        return panelDetails;
    }

    /**
     * Stores the array reference as given; the getter hands the same array back, so later changes
     * to it show through the panel.
     */
    public void setPanelDetails(PanelDetails[] panelDetails) {
        this.panelDetails = panelDetails;
    }
}
