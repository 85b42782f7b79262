/*
 * Result of a document search, read through Gson from the keys DocumentNo, Creator and
 * TrainCarCount. It implements Serializable, so it can be stored in a Bundle or an Intent extra.
 */
package pl.melrito.railsmobile.mrailssmt.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FindR7DocResult implements Serializable {
    @Expose
    @SerializedName(value = "DocumentNo")
    private String documentNo;

    @Expose
    @SerializedName(value = "Creator")
    private String creator;

    @Expose
    @SerializedName(value = "TrainCarCount")
    private int trainCarCount;

    public String getDocumentNo() {
        return documentNo;
    }

    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public int getTrainCarCount() {
        return trainCarCount;
    }

    public void setTrainCarCount(int trainCarCount) {
        this.trainCarCount = trainCarCount;
    }
}
