/*
 * Gson mapping of one vehicle document: type name, number, validity dates and an optional
 * attachment id, each with a getter.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A vehicle document with its validity period; AttachmentId is set when a file can be
 * downloaded.
 */
public class VehicleDocument {
    @Expose
    @SerializedName(value = "TypeName")
    private String typeName;

    @Expose
    @SerializedName(value = "Number")
    private String number;

    @Expose
    @SerializedName(value = "DateFrom")
    private Date dateFrom;

    /**
     * Either date may be null when the JSON leaves it out; nothing here checks that dateFrom
     * precedes dateTo.
     */
    @Expose
    @SerializedName(value = "DateTo")
    private Date dateTo;

    /**
     * Boxed, so null, not 0, marks a document with no attachment.
     */
    @Expose
    @SerializedName(value = "AttachmentId")
    private Integer attachmentId;

    public String getTypeName() {
        return typeName;
    }

    public String getNumber() {
        return number;
    }

    public Date getDateFrom() {
        return dateFrom;
    }

    public Date getDateTo() {
        return dateTo;
    }

    public Integer getAttachmentId() {
        return attachmentId;
    }
}
