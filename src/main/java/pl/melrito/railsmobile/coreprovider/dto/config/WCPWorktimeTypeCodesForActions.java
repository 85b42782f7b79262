package pl.melrito.railsmobile.coreprovider.dto.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * WCP work-time type codes sent when an R7 run starts or ends, read from the JSON value of the
 * HTMP dictionary entry WCPWorkTimeTypesByAction. InBackground asks WCP to save without showing
 * its form.
 */
public class WCPWorktimeTypeCodesForActions {
    @Expose
    @SerializedName(value = "R7StartWCPWorkTimeCode")
    private String r7StartWCPWorkTimeCode;

    @Expose
    @SerializedName(value = "R7StartWCPWorkTimeInBackground")
    private boolean r7StartWCPWorkTimeInBackground;

    @Expose
    @SerializedName(value = "R7EndWCPWorkTimeCode")
    private String r7EndWCPWorkTimeCode;

    @Expose
    @SerializedName(value = "R7EndWCPWorkTimeInBackground")
    private boolean r7EndWCPWorkTimeInBackground;

    public String getR7StartWCPWorkTimeCode() {
        return r7StartWCPWorkTimeCode;
    }

    public boolean getR7StartWCPWorkTimeInBackground() {
        return r7StartWCPWorkTimeInBackground;
    }

    public String getR7EndWCPWorkTimeCode() {
        return r7EndWCPWorkTimeCode;
    }

    public boolean getR7EndWCPWorkTimeInBackground() {
        return r7EndWCPWorkTimeInBackground;
    }
}
