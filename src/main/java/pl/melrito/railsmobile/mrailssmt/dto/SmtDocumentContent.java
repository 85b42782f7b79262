package pl.melrito.railsmobile.mrailssmt.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Details of an SMT document: Content is the JSON of the request of type TypeId (3 is a status
 * update, QmcUpdateStatuses).
 */
public class SmtDocumentContent {
    @Expose
    @SerializedName(value = "TypeId")
    private int typeId;

    @Expose
    @SerializedName(value = "Content")
    private String content;

    @Expose
    @SerializedName(value = "CreatedBy")
    private String createdBy;

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }
}
