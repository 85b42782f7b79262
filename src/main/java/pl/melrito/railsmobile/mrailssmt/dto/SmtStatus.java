/*
 * A status entry read through Gson. It has an id, a name, four flags that say whether it applies
 * to a locomotive, a worker, a document or a train car, and an optional parent id. The parent
 * object and isParent are not mapped from JSON and are set through their setters. getLabel joins
 * the parent's name in front of the status's own name. toDictionaryItem turns the status into a
 * Dictionary built from the class name, the id as text and that label.
 */
package pl.melrito.railsmobile.mrailssmt.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.melrito.railsmobile.coreprovider.dto.dictionary.Dictionary;

public class SmtStatus {

    /**
     * Gson calls a no-arg constructor when one exists, so deserialized statuses start with
     * isParent set to false and parent set to null.
     */
    public SmtStatus() {
        isParent = false;
    }

    public SmtStatus(Integer id, String name, boolean forLocomotive, boolean forWorker, boolean forDocument, boolean forTraincar, Integer parentId) {
        this.id = id;
        this.name = name;
        isForLocomotive = forLocomotive;
        isForWorker = forWorker;
        isForDocument = forDocument;
        isForTraincar = forTraincar;
        this.parentId = parentId;
        isParent = false;
    }

    @Expose
    @SerializedName(value = "Id")
    private Integer id;

    @Expose
    @SerializedName(value = "Name")
    private String name;

    /**
     * Boxed Boolean: if the JSON omits this key, the field is null rather than false. The same
     * holds for the other three flags.
     */
    @Expose
    @SerializedName(value = "IsForLocomotive")
    private Boolean isForLocomotive;

    @Expose
    @SerializedName(value = "IsForWorker")
    private Boolean isForWorker;

    @Expose
    @SerializedName(value = "IsForDocument")
    private Boolean isForDocument;

    @Expose
    @SerializedName(value = "IsForTraincar")
    private Boolean isForTraincar;

    /**
     * Only the parent's id comes from JSON; the parent field below is not derived from it in this
     * class.
     */
    @Expose
    @SerializedName(value = "ParentId")
    private Integer parentId;

    /**
     * Holds no annotations and is filled only through setParent. getLabel reads it.
     */
    private SmtStatus parent;
    private Boolean isParent;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getIsForLocomotive() {
        return isForLocomotive;
    }

    public void setIsForLocomotive(Boolean isForLocomotive) {
        this.isForLocomotive = isForLocomotive;
    }

    public Boolean getIsForWorker() {
        return isForWorker;
    }

    public void setIsForWorker(Boolean isForWorker) {
        this.isForWorker = isForWorker;
    }

    public Boolean getIsForDocument() {
        return isForDocument;
    }

    public void setIsForDocument(Boolean isForDocument) {
        this.isForDocument = isForDocument;
    }

    public Boolean getIsForTraincar() {
        return isForTraincar;
    }

    public void setIsForTraincar(Boolean isForTraincar) {
        this.isForTraincar = isForTraincar;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public SmtStatus getParent() {
        return parent;
    }

    public void setParent(SmtStatus parent) {
        this.parent = parent;
    }

    /**
     * For example, with a parent named "Stop" and a name of "Failure" this returns "Stop -
     * Failure"; without a parent it returns just "Failure".
     */
    public String getLabel() {
        if (null != parent)
            return parent.getName() + " - " + name;
        return name;
    }

    public Boolean getIsParent() {
        return isParent;
    }

    public void setIsParent(Boolean isParent) {
        this.isParent = isParent;
    }

    /**
     * Needs a non-null id, because getId().toString() is called on it directly.
     */
    public Dictionary toDictionaryItem(){
        return new Dictionary(SmtStatus.class.getName(),getId().toString(),getLabel());
    }
}
