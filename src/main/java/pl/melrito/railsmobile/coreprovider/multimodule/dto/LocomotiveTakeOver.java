package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Details of a locomotive take-over (TOL) or hand-over (HOL) document. It is Serializable so it
 * can be handed to the THL module in an Intent.
 */
public class LocomotiveTakeOver implements Serializable {
    @Expose
    @SerializedName(value = "LocomotiveId")
    private String locomotiveId;

    @Expose
    @SerializedName(value = "KpdtNo")
    private String kpdtNo;

    @Expose
    @SerializedName(value = "WorkerId")
    private String workerId;

    public String getLocomotiveId() {
        return locomotiveId;
    }

    public String getKpdtNo() {
        return kpdtNo;
    }

    public String getWorkerId() {
        return workerId;
    }
}
