package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Details of a brake test (BTC) document: the tested locomotive and the R7 document it belongs
 * to, by its local (mobile) id or its server id.
 */
public class BtcDocumentBase {
    @Expose
    @SerializedName(value = "TrainCarTestR7Locomotive")
    private String trainCarTestR7Locomotive;

    @Expose
    @SerializedName(value = "R7MobileId")
    private String r7MobileId;

    @Expose
    @SerializedName(value = "R7Id")
    private Long r7Id;

    public String getTrainCarTestR7Locomotive() {
        return trainCarTestR7Locomotive;
    }

    public String getR7MobileId() {
        return r7MobileId;
    }

    public Long getR7Id() {
        return r7Id;
    }
}
