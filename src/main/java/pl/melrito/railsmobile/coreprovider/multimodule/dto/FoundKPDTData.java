/*
 * Maps one KPDT found by a search, as Gson reads it from JSON: its id and number, the worker, a
 * date range, a session id and a panel number. kpdtId and panelNo have no getter, so code reaches
 * kpdtId only as a public field and panelNo only through Gson.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One KPDT (crew work card) found on the server. kpdtNo and workerFullName are read both as
 * fields and through their getters.
 */
public class FoundKPDTData {
    /**
     * Boxed: null when the JSON has no KpdtId.
     */
    @Expose
    @SerializedName(value = "KpdtId")
    public Integer kpdtId;

    @Expose
    @SerializedName(value = "KpdtNo")
    public String kpdtNo;

    @Expose
    @SerializedName(value = "WorkerFullName")
    public String workerFullName;

    @Expose
    @SerializedName(value = "StartDate")
    private Date startDate;

    @Expose
    @SerializedName(value = "EndDate")
    private Date endDate;

    @Expose
    @SerializedName(value = "SessionId")
    private String sessionId;

    @Expose
    @SerializedName(value = "PanelNo")
    private String panelNo;

    public String getKpdtNo() {
        return kpdtNo;
    }

    public String getWorkerFullName() {
        return workerFullName;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getSessionId() {
        return sessionId;
    }
}
