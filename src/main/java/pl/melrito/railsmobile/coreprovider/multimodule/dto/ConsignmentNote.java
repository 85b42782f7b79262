/*
 * Holds one consignment note as Gson maps it to and from JSON under the capitalised keys of its
 * annotations. It is read only through getters, and outside Gson the single-argument constructor
 * is the one way to fill it, setting just the number.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Consignment note (railway waybill). Generate marks a note that is still to be generated.
 */
public class ConsignmentNote {
    @Expose
    @SerializedName(value = "Id")
    private int id;

    @Expose
    @SerializedName(value = "No")
    private String no;

    @Expose
    @SerializedName(value = "IsGenerate")
    private boolean isGenerate;

    @Expose
    @SerializedName(value = "FromStationName")
    private String fromStationName;

    @Expose
    @SerializedName(value = "ToStationName")
    private String toStationName;

    /**
     * Boxed, so a note with no panel keeps null here, while the int id falls back to 0.
     */
    @Expose
    @SerializedName(value = "PanelId")
    private Integer panelId;

    public ConsignmentNote() {
    }

    /**
     * A note known only by its number, typed by hand.
     */
    public ConsignmentNote(String no) {
        this.no = no;
    }

    public int getId() {
        return id;
    }

    public String getNo() {
        return no;
    }

    public boolean isGenerate() {
        return isGenerate;
    }

    public String getFromStationName() {
        return fromStationName;
    }

    public String getToStationName() {
        return toStationName;
    }

    public Integer getPanelId() {
        return panelId;
    }
}
