package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Parameters of the WCP FindKPDT query. A null field is left out of the JSON.
 */
public class FindKPDTParams {
    @Expose
    @SerializedName(value = "WorkerId")
    public String workerId;

    @Expose
    @SerializedName(value = "StartDate")
    public Date startDate;

    @Expose
    @SerializedName(value = "EndDate")
    public Date endDate;

    @Expose
    @SerializedName(value = "KpdtNo")
    public String kpdtNo;

    @Expose
    @SerializedName(value = "PanelNo")
    public String panelNo;

    @Expose
    @SerializedName(value = "StatusId")
    public Integer[] statusId;
}
