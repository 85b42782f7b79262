/*
 * Request parameters for fetching SMT statuses. Only worker, locomotive, document and traincarIds
 * carry @Expose and JSON names (WorkerId, LocomotiveId, DocumentId, TrainCarIds). The two R7
 * document fields travel with the object but have no JSON mapping.
 */
package pl.melrito.railsmobile.mrailssmt.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSmtStatusesParams {

    @Expose
    @SerializedName(value = "WorkerId")
    public String worker;

    @Expose
    @SerializedName(value = "LocomotiveId")
    public String locomotive;

    @Expose
    @SerializedName(value = "DocumentId")
    public String document;

    /**
     * The key is TrainCarIds, which differs from the TrainCarsIds key used by QmcUpdateStatuses
     * and StatusInfo.
     */
    @Expose
    @SerializedName(value = "TrainCarIds")
    public String[] traincarIds;

    public String documentR7Id;

    public String documentR7No;

    public String getWorker() {
        return worker;
    }

    public void setWorker(String worker) {
        this.worker = worker;
    }

    public String getLocomotive() {
        return locomotive;
    }

    public void setLocomotive(String locomotive) {
        this.locomotive = locomotive;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public String[] getTraincarIds() {
        return traincarIds;
    }

    public void setTraincarIds(String[] traincarIds) {
        this.traincarIds = traincarIds;
    }

    public String getDocumentR7Id() {
        return documentR7Id;
    }

    public void setDocumentR7Id(String documentR7Id) {
        this.documentR7Id = documentR7Id;
    }

    public String getDocumentR7No() {
        return documentR7No;
    }

    public void setDocumentR7No(String documentR7No) {
        this.documentR7No = documentR7No;
    }
}
