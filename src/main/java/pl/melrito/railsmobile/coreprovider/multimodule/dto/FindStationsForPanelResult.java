package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Result of the DOC FindStationsForPanel query: the stops of the panel's schedule, when it has
 * one.
 */
public class FindStationsForPanelResult {
    @Expose
    @SerializedName(value = "HasSchedule")
    private boolean hasSchedule;

    @Expose
    @SerializedName(value = "Stations")
    private List<PanelStation> stations;

    public boolean getHasSchedule() {
        return hasSchedule;
    }

    public List<PanelStation> getStations() {
        return stations;
    }
}
