package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Short form of a KPDT picked in the KPDT dialog: its number and its panel.
 */
public class KPDTSimpleData {
    @Expose
    @SerializedName(value = "KpdtNo")
    private String kpdtNo;

    @Expose
    @SerializedName(value = "PanelNo")
    private String panelNo;

    public String getKpdtNo() {
        return kpdtNo;
    }

    public String getPanelNo() {
        return panelNo;
    }
}
