package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A station offered for a panel, a stop of its scheduled route. isWorkPoint marks a stop where
 * work is done.
 */
public class PanelStation {
    @Expose
    @SerializedName(value = "Id")
    private String id;

    @Expose
    @SerializedName(value = "Name")
    private String name;

    @Expose
    @SerializedName(value = "SlkCode")
    private String slkCode;

    @Expose
    @SerializedName(value = "IsWorkPoint")
    public boolean isWorkPoint;

    public PanelStation(String id, String name, String slkCode, boolean isWorkPoint) {
        this.id = id;
        this.name = name;
        this.slkCode = slkCode;
        this.isWorkPoint = isWorkPoint;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSlkCode() {
        return slkCode;
    }
}
