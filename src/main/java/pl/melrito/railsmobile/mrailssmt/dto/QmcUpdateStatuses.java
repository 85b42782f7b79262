/*
 * Gson body for a status update. It holds the ids of the worker, the locomotive, the document and
 * a set of train cars, each paired with its own new status. It also holds a general new status and
 * the date of the change. The Java fields are named current status, but they are written under the
 * JSON keys ending in NewStatus. All status fields are Integer, so any field left unset stays
 * null.
 */
package pl.melrito.railsmobile.mrailssmt.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class QmcUpdateStatuses {
    @Expose
    @SerializedName(value = "WorkerId")
    public String worker;

    /**
     * The JSON key is WorkerNewStatus even though the field is named current status. The
     * locomotive, document and train car fields below follow the same pairing.
     */
    @Expose
    @SerializedName(value = "WorkerNewStatus")
    public Integer workerCurrentStatus;

    @Expose
    @SerializedName(value = "LocomotiveId")
    public String locomotive;

    @Expose
    @SerializedName(value = "LocomotiveNewStatus")
    public Integer locomotiveCurrentStatus;

    @Expose
    @SerializedName(value = "DocumentNewStatus")
    public Integer documentCurrentStatus;

    @Expose
    @SerializedName(value = "DocumentId")
    public String document;

    /**
     * The key is TrainCarsIds, matching StatusInfo but not the TrainCarIds key used in
     * GetSmtStatusesParams.
     */
    @Expose
    @SerializedName(value = "TrainCarsIds")
    public String[] traincarIds;

    /**
     * One status applies to every id in traincarIds; there is no per-car status.
     */
    @Expose
    @SerializedName(value = "TrainCarsNewStatus")
    public Integer trainCarsCurrentStatus;

    /**
     * Null when no status is chosen, for example after a cancelled choice; Gson then leaves
     * NewStatus out.
     */
    @Expose
    @SerializedName(value = "NewStatus")
    public Integer currentStatus;

    @Expose
    @SerializedName(value = "NewStatusDate")
    public Date statusDate;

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

    public Integer getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(Integer currentStatus) {
        this.currentStatus = currentStatus;
    }

    public Date getStatusDate() {
        return statusDate;
    }

    public void setStatusDate(Date statusDate) {
        this.statusDate = statusDate;
    }

    public Integer getLocomotiveCurrentStatus() {
        return locomotiveCurrentStatus;
    }

    public void setLocomotiveCurrentStatus(Integer locomotiveCurrentStatus) {
        this.locomotiveCurrentStatus = locomotiveCurrentStatus;
    }

    public Integer getDocumentCurrentStatus() {
        return documentCurrentStatus;
    }

    public void setDocumentCurrentStatus(Integer documentCurrentStatus) {
        this.documentCurrentStatus = documentCurrentStatus;
    }

    public Integer getWorkerCurrentStatus() {
        return workerCurrentStatus;
    }

    public void setWorkerCurrentStatus(Integer workerCurrentStatus) {
        this.workerCurrentStatus = workerCurrentStatus;
    }

    public Integer getTrainCarsCurrentStatus() {
        return trainCarsCurrentStatus;
    }

    public void setTrainCarsCurrentStatus(Integer trainCarsCurrentStatus) {
        this.trainCarsCurrentStatus = trainCarsCurrentStatus;
    }

    /**
     * Fills only the general status and the date. The int status is autoboxed, and every entity id
     * and per-entity status stays null until it is set through the setters.
     */
    public QmcUpdateStatuses(int status, Date actionTime){
        this.currentStatus = status;
        this.statusDate =  actionTime;
    }

    /**
     * Leaves every field null.
     */
    public QmcUpdateStatuses(){
    }
}
