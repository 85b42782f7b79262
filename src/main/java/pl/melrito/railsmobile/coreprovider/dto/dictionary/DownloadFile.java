/*
 * Records a downloaded document in three forms: Gson-bound JSON fields, a row read from an Android
 * Cursor, and ContentValues for writing back. The Cursor constructor depends on columns 0 to 11
 * being in a fixed order. getContentValues writes columns by name and leaves out Id, so the id
 * comes only from a cursor or from setId. Both dates are stored as epoch-millisecond longs. The
 * last-open date and page are changed together through the public two-argument setter.
 */
package pl.melrito.railsmobile.coreprovider.dto.dictionary;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class DownloadFile {
    @Expose
    @SerializedName("Id")
    private long id;

    @Expose
    @SerializedName("Module")
    private String module;

    @Expose
    @SerializedName("DocumentType")
    private String documentType;

    @Expose
    @SerializedName("DownloadDate")
    private Date downloadDate;

    @Expose
    @SerializedName("FileName")
    private String fileName;

    @Expose
    @SerializedName("FileType")
    private String fileType;

    @Expose
    @SerializedName("FilePath")
    private String filePath;

    @Expose
    @SerializedName("FileUrl")
    private String fileUrl;

    @Expose
    @SerializedName("DocumentName")
    private String documentName;

    @Expose
    @SerializedName("DocumentId")
    private String documentId;

    @Expose
    @SerializedName("LastOpenPage")
    private Integer lastOpenPage;

    @Expose
    @SerializedName("LastOpenDate")
    private Date lastOpenDate;

    /**
     * Used for a new download: id stays 0 and both last-open fields stay null until they are set.
     */
    public DownloadFile(String module, String documentType, Date downloadDate, String fileName, String fileType, String filePath, String fileUrl, String documentName, String documentId) {
        this.module = module;
        this.documentType = documentType;
        this.downloadDate = downloadDate;
        this.fileName = fileName;
        this.fileType = fileType;
        this.filePath = filePath;
        this.fileUrl = fileUrl;
        this.documentName = documentName;
        this.documentId = documentId;
    }

    /**
     * Reads columns by position, so the query must return them in the order of the setters below,
     * with Id at 0 and LastOpenDate at 11. A NULL column is skipped, which leaves the field at its
     * default: 0 for id, null for the rest.
     */
    public DownloadFile(Cursor cursor)
    {
        if(!cursor.isNull(0)) setId(cursor.getLong(0));
        if(!cursor.isNull(1)) setModule(cursor.getString(1));
        if(!cursor.isNull(2)) setDocumentType(cursor.getString(2));
        // The stored long is milliseconds since the epoch, so 1000 becomes a Date one second after
        // it.
        if(!cursor.isNull(3)) setDownloadDate(new Date(cursor.getLong(3)));
        if(!cursor.isNull(4)) setFileName(cursor.getString(4));
        if(!cursor.isNull(5)) setFileType(cursor.getString(5));
        if(!cursor.isNull(6)) setFilePath(cursor.getString(6));
        if(!cursor.isNull(7)) setFileUrl(cursor.getString(7));
        if(!cursor.isNull(8)) setDocumentName(cursor.getString(8));
        if(!cursor.isNull(9)) setDocumentId(cursor.getString(9));
        if(!cursor.isNull(10)) setLastOpenPage(cursor.getInt(10));
        if(!cursor.isNull(11)) setLastOpenDate(new Date(cursor.getLong(11)));
    }

    /**
     * Id is not put, so writing these values never supplies or changes the Id column. Capacity 12
     * matches the eleven named columns plus one to spare.
     */
    public ContentValues getContentValues()
    {
        ContentValues cv = new ContentValues(12);
        cv.put("Module", getModule());
        cv.put("DocumentType", getDocumentType());
        // downloadDate must be non-null here, or getTime throws. lastOpenDate, by contrast, is
        // checked below.
        cv.put("DownloadDate", getDownloadDate().getTime());
        cv.put("FileName", getFileName());
        cv.put("FileType", getFileType());
        cv.put("FilePath", getFilePath());
        cv.put("FileUrl", getFileUrl());
        cv.put("DocumentName", getDocumentName());
        cv.put("DocumentId", getDocumentId());
        // A null lastOpenPage is put as a null value, not as 0.
        cv.put("LastOpenPage", getLastOpenPage());

        if(getLastOpenDate() != null) {
            cv.put("LastOpenDate", getLastOpenDate().getTime());
        } else
            cv.putNull("LastOpenDate");

        return cv;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public Date getDownloadDate() {
        return downloadDate;
    }

    public void setDownloadDate(Date downloadDate) {
        this.downloadDate = downloadDate;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public Integer getLastOpenPage() {
        return lastOpenPage;
    }

    public void setLastOpenPage(Integer lastOpenPage) {
        this.lastOpenPage = lastOpenPage;
    }

    public Date getLastOpenDate() {
        return lastOpenDate;
    }

    /**
     * Private, and called only by the Cursor constructor, so the date can be restored without
     * touching the page.
     */
    private void setLastOpenDate(Date lastOpenDate) {
        this.lastOpenDate = lastOpenDate;
    }

    /**
     * The date is always replaced, and null clears it, but a null page keeps the old one. For
     * example, (now, null) when the page is 7 leaves the page at 7.
     */
    public void setLastOpenDate(Date lastOpenDate, Integer lastOpenPage) {
        this.lastOpenDate = lastOpenDate;
        if(lastOpenPage != null)
            this.lastOpenPage = lastOpenPage;
    }
}
