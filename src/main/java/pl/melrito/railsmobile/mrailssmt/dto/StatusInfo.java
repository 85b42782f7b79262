/*
 * Current statuses of a locomotive, a document, a worker and a set of train cars. Gson reads each
 * status as an int id, alongside the id of each entity. The status setters store the raw int. The
 * status getters return the SmtStatus found by SmtHelper.getStatus, so no getter gives back the
 * stored number.
 */
package pl.melrito.railsmobile.mrailssmt.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.melrito.railsmobile.mrailssmt.helpers.SmtHelper;

public class StatusInfo {

    /**
     * Primitive int: if the LocomotiveStatusId key is absent the field holds 0, and that 0 is what
     * the getter passes to SmtHelper. The same applies to the other three status fields.
     */
    @Expose
    @SerializedName(value = "LocomotiveStatusId")
    public int locomotiveStatus;

    @Expose
    @SerializedName(value = "DocumentStatusId")
    public int documentStatus;

    @Expose
    @SerializedName(value = "WorkerStatusId")
    public int workerStatus;

    @Expose
    @SerializedName(value = "WorkerId")
    public String workerId;

    @Expose
    @SerializedName(value = "TrainCarsStatusId")
    public int traincarsStatus;

    @Expose
    @SerializedName(value = "DocumentId")
    public String documentId;

    @Expose
    @SerializedName(value = "LocomotiveId")
    public String locomotiveId;

    @Expose
    @SerializedName(value = "TrainCarsIds")
    public String[] trainCarsIds;

    public String getWorkerId() {
        return workerId;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }

    /**
     * Returns whatever SmtHelper.getStatus finds for the stored number, so an unknown number gives
     * that lookup's result, not the int.
     */
    public SmtStatus getWorkerStatus(){
        return SmtHelper.getStatus(this.workerStatus);
    }

    public void setWorkerStatus(int workerStatus) {
        this.workerStatus = workerStatus;
    }

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public SmtStatus getDocumentStatus(){
        return SmtHelper.getStatus(this.documentStatus);
    }

    public void setDocumentStatus(int documentStatus) {
        this.documentStatus = documentStatus;
    }

    public String getLocomotiveId() {
        return locomotiveId;
    }

    public void setLocomotiveId(String locomotiveId) {
        this.locomotiveId = locomotiveId;
    }

    public SmtStatus getLocomotiveStatus(){
        return SmtHelper.getStatus(this.locomotiveStatus);
    }

    public void setLocomotiveStatus(int locomotiveStatus) {
        this.locomotiveStatus = locomotiveStatus;
    }

    public String[] getTrainCarsIds() {
        return trainCarsIds;
    }

    public void setTrainCarsIds(String[] trainCarsIds) {
        this.trainCarsIds = trainCarsIds;
    }

    /**
     * One status value covers every id in trainCarsIds.
     */
    public SmtStatus getTraincarsStatus(){
        return SmtHelper.getStatus(this.traincarsStatus);
    }

    public void setTraincarsStatus(int traincarsStatus) {
        this.traincarsStatus = traincarsStatus;
    }
}
