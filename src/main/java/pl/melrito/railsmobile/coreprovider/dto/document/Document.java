/*
 * Holds one document: its server id, number, type, JSON list and detail payloads, audit data and
 * local send-queue state. The Cursor constructor reads a database row whose columns come in the
 * same order that getContentValues writes them, and the @SerializedName/@Expose fields carry the
 * JSON form. setStartSending marks a send attempt and stamps lastSendDate. setFailSend counts
 * failures against the limit in the shared ConfigHelper config and may switch the status to
 * SendFail, and setRestartSend clears the count and queues the document again. Language fields
 * come from that config and the device locale, and equality rests on type plus local id.
 */
package pl.melrito.railsmobile.coreprovider.dto.document;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.acra.ACRA;

import pl.melrito.railsmobile.coreprovider.R;
import pl.melrito.railsmobile.coreprovider.config.ConfigHelper;
import pl.melrito.railsmobile.coreprovider.dto.config.Config;
import pl.melrito.railsmobile.coreprovider.enums.Language;
import pl.melrito.railsmobile.coreprovider.helpers.ContextHelper;

public class Document implements Serializable {

    @SerializedName(value = "Id")
    @Expose
    private String id;

    @SerializedName(value = "No")
    @Expose
    private String no;

    @SerializedName(value = "Type")
    @Expose
    private String type;

    private String listContent;

    @SerializedName(value = "DetailsContent")
    @Expose
    private String detailsContent;

    /**
     * Public and also reachable through getters; the three language and config fields go into JSON
     * but getContentValues never writes them to the row.
     */
    @SerializedName(value = "DeviceLanguage")
    @Expose
    public String deviceLanguage;

    @SerializedName(value = "ConfigLanguage")
    @Expose
    public String configLanguage;

    @SerializedName(value = "ConfigId")
    @Expose
    public Integer configId;

    @SerializedName(value = "Status")
    @Expose
    private Integer status;

    @SerializedName(value = "CreateDate")
    @Expose
    private Date createDate;

    @SerializedName(value = "CreateBy")
    @Expose
    private String createBy;

    @SerializedName(value = "ModifyDate")
    @Expose
    private Date modifyDate;

    @SerializedName(value = "SynchContent")
    @Expose
    private String synchContent;

    /**
     * Last failure text written by setFailSend; kept in the MessageResult column but not in the
     * JSON form.
     */
    private String messageResult;

    private int tileType;

    /**
     * Stored in the row as its int value from DocumentSendStatus.getValue.
     */
    private DocumentSendStatus sendStatus = DocumentSendStatus.Work;

    private Date lastSendDate;

    /**
     * Stays null until a row supplies it or the first failure; setFailSend treats null as zero.
     */
    private Integer numberOfFails;

    private Boolean isDeleted = false;

    /**
     * Kept only in memory: neither getContentValues nor the JSON annotations carry it.
     */
    private boolean padlock;

    @SerializedName(value = "LocalId")
    @Expose
    private String localId;

    /**
     * Filled only by callers through the setter and never written by getContentValues.
     */
    private Object deserializedDetailsContent;

    private long orderNo;

    /**
     * Read and written only under the instance monitor, see setStartSending and isStartSending.
     */
    private boolean startSending;



    /**
     * Every document built this way gets a fresh random UUID as its local id, so getUniDocID is
     * usable at once.
     */
    public Document() {
        setLocalId(CreateNewDocumentID());
    }


    /**
     * A NULL column leaves that field at its default. Unlike the no-argument constructor, no local
     * id is generated, so a row with NULL LocalId keeps localId null. Dates are read as epoch
     * milliseconds, IsDeleted is true only for the value 1, and a send-status number no constant
     * has yields a null sendStatus.
     */
    public Document(Cursor cursor) {

        if (!cursor.isNull(0))
            setId(cursor.getString(0));

        if (!cursor.isNull(1))
            setNo(cursor.getString(1));

        if (!cursor.isNull(2))
            setType(cursor.getString(2));

        if (!cursor.isNull(3))
            setListContent(cursor.getString(3));

        if (!cursor.isNull(4))
            setDetailsContent(cursor.getString(4));

        if (!cursor.isNull(5))
            setStatus(cursor.getInt(5));

        if (!cursor.isNull(6))
            setSendStatus(DocumentSendStatus.get(cursor.getInt(6)));

        if (!cursor.isNull(7))
            setLastSendDate(new Date(cursor.getLong(7)));

        if (!cursor.isNull(8))
            setNumberOfFails(cursor.getInt(8));

        if (!cursor.isNull(9))
            setMessageResult(cursor.getString(9));

        if (!cursor.isNull(10))
            setIsDeleted(cursor.getInt(10) == 1);

        if (!cursor.isNull(11))
            setCreateDate(new Date(cursor.getLong(11)));

        if (!cursor.isNull(12))
            setCreateBy(cursor.getString(12));

        if (!cursor.isNull(13))
            setModifyDate(new Date(cursor.getLong(13)));

        if (!cursor.isNull(14))
            setSynchContent(cursor.getString(14));

        if (!cursor.isNull(15))
            setLocalId(cursor.getString(15));

        if (!cursor.isNull(16))
            setOrderNo(cursor.getLong(16));
    }

    public String getListContent() {
        return listContent;
    }

    public void setListContent(String listContent) {
        this.listContent = listContent;
    }

    public Date getLastSendDate() {
        return lastSendDate;
    }

    public void setLastSendDate(Date lastSendDate) {
        this.lastSendDate = lastSendDate;
    }

    public Integer getNumberOfFails() {
        return numberOfFails;
    }

    public void setNumberOfFails(Integer numberOfFails) {
        this.numberOfFails = numberOfFails;
    }

    public String getMessageResult() {
        return messageResult;
    }

    public void setMessageResult(String messageResult) {
        this.messageResult = messageResult;
    }

    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    /**
     * Shares the instance monitor with isStartSending and stamps lastSendDate with the current
     * time whether the flag is turned on or off.
     */
    public void setStartSending(boolean startSending) {
        synchronized (this) {
            this.startSending = startSending;
            this.setLastSendDate(new Date(System.currentTimeMillis()));
        }
    }

    public boolean isStartSending() {
        synchronized (this) {
            return this.startSending;
        }
    }

    /**
     * Passes null for synchContent, so this overload also clears any earlier sync content.
     */
    public boolean setFailSend(String messageResult) {
        return setFailSend(messageResult, true, null);
    }

    public boolean setFailSend(String messageResult, String synchContent) {
        return setFailSend(messageResult, true, synchContent);
    }

    /**
     * Records a failed send. Returns true only when the configured maximum number of fails was exceeded;
     * without a usable limit (or when the limit is not checked) the document is marked as failed at once.
     */
    public boolean setFailSend(String messageResult, boolean isSilentException, String synchContent) {
        synchronized (this) {
            // Both values are overwritten on every failure, even with null, so only the latest
            // attempt's text survives.
            this.synchContent = synchContent;
            this.messageResult = messageResult;
            if (numberOfFails == null)
                numberOfFails = 0;
            numberOfFails++;
            // The limit applies only when the caller asks for it and the config has a positive
            // value. With a limit of 3, failures one to three return false and leave the status as
            // it was. The fourth sets SendFail and returns true, and the count keeps rising on
            // later calls.
            if (isSilentException && ConfigHelper.getConfig() != null && ConfigHelper.getConfig().getCheckDocumentToSendMaxNumbersOfFails() != null && ConfigHelper.getConfig().getCheckDocumentToSendMaxNumbersOfFails() > 0) {
                if (numberOfFails > ConfigHelper.getConfig().getCheckDocumentToSendMaxNumbersOfFails()) {
                    setSendStatus(DocumentSendStatus.SendFail);
                    return true;
                }
            } else {
                // No usable limit or a non-silent failure: SendFail is set at once, yet the method
                // still returns false.
                setSendStatus(DocumentSendStatus.SendFail);
            }


            return false;
        }
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    /**
     * Only the count and status are reset; messageResult, synchContent and lastSendDate keep their
     * last values.
     */
    public void setRestartSend() {
        numberOfFails = 0;

        setSendStatus(DocumentSendStatus.ToSend);
    }

    public Object getDeserializedDetailsContent() {
        return deserializedDetailsContent;
    }

    public void setDeserializedDetailsContent(Object deserializedDetailsContent) {
        this.deserializedDetailsContent = deserializedDetailsContent;
    }

    public Date getStartDate() {
        // Expects detailsContent to be a JSON object whose Header object holds a startWorkDate
        // string of at least 19 characters.
        JsonElement jsonElement = new JsonParser().parse(getDetailsContent());
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        jsonElement = jsonObject.get("Header");
        jsonObject = (JsonObject) jsonElement;
        String start = jsonObject.get("startWorkDate").getAsString();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            // Keeps only the first 19 characters, date and time to the second, dropping any
            // fraction or zone suffix; the result is read in the device's default time zone, and a
            // parse failure returns null.
            String date = start.substring(0, 19);
            return format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public Date getEndDate() {
        // Same parsing as getStartDate, but for the Header's endWorkDate value.
        JsonElement jsonElement = new JsonParser().parse(getDetailsContent());
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        jsonElement = jsonObject.get("Header");
        jsonObject = (JsonObject) jsonElement;
        String end = jsonObject.get("endWorkDate").getAsString();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            String date = end.substring(0, 19);
            return format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }


    public void fillDocumentLanguageInformation() {
        try {
            Config config = ConfigHelper.getConfig();
            // "PL" is set first so it stays the value when there is no config or its language is
            // empty.
            setConfigLanguage("PL");
            if (config != null) {
                setConfigId(config.getId());
                if (config.getConfigLanguage() != null && !config.getConfigLanguage().isEmpty()) {
                    setConfigLanguage(config.getConfigLanguage());
                }
            }
            // Gives an upper-case code from the default locale, the same case as the config
            // language.
            setDeviceLanguage(Locale.getDefault().getLanguage().toUpperCase());
        } catch (Exception ex) {
            // Any failure is reported silently to ACRA and not rethrown, so the fields keep
            // whatever was set before the failure.
            ACRA.getErrorReporter().handleSilentException(ex);
            ex.printStackTrace();
        }
    }

    public ContentValues getContentValues() {
        // Holds 17 entries, one for each column the Cursor constructor reads, under the same
        // names.
        ContentValues values = new ContentValues(17);
        values.put("Id", getId());
        values.put("No", getNo());
        values.put("Type", getType());
        values.put("ListContent", getListContent());
        values.put("DetailsContent", getDetailsContent());
        values.put("Status", getStatus());

        values.put("SendStatus", getSendStatus().getValue());
        if (getLastSendDate() != null) {
            values.put("LastSendDate", getLastSendDate().getTime());
        } else {
            // The cast selects the Integer overload of put, so the column gets SQL NULL.
            values.put("LastSendDate", (Integer) null);
        }
        values.put("NumberOfFails", getNumberOfFails());
        values.put("MessageResult", getMessageResult());
        // SQLite keeps a Boolean as 1 or 0, which the Cursor constructor turns back by comparing
        // with 1.
        values.put("IsDeleted", getIsDeleted());
        if (getCreateDate() != null) {
            values.put("CreateDate", getCreateDate().getTime());
        } else {
            values.put("CreateDate", (Integer) null);
        }
        values.put("CreateBy", getCreateBy());
        if (getModifyDate() != null) {
            values.put("ModifyDate", getModifyDate().getTime());
        } else {
            values.put("ModifyDate", (Integer) null);
        }

        values.put("SynchContent", getSynchContent());
        values.put("LocalId", getLocalId());
        values.put("OrderNo", getOrderNo());
        return values;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDetailsContent() {
        return detailsContent;
    }

    public void setDetailsContent(String detailsContent) {
        this.detailsContent = detailsContent;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * tileType is held only in memory.
     */
    public int getTile() {
        return tileType;
    }

    public void setTile(int tileType) {
        this.tileType = tileType;
    }

    public String getCompareId() {
        // Returns the server id, not the local id that equals uses.
        return getId();
    }

    public Integer getDocumentStatus() {
        // Gives the stored number for sendStatus: 0, 1 or 2.
        return getSendStatus().getValue();
    }

    public String getDocumentStatusName() {
        return sendStatus.name();
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public Date getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(Date modifyDate) {
        this.modifyDate = modifyDate;
    }

    public String getSynchContent() {
        return synchContent;
    }

    public void setSynchContent(String synchContent) {
        this.synchContent = synchContent;
    }

    public DocumentSendStatus getSendStatus() {
        return sendStatus;
    }

    public boolean getLock() {
        return padlock;
    }

    public void setLock(boolean padlock) {
        this.padlock = padlock;
    }


    public void setSendStatus(DocumentSendStatus sendStatus) {
        this.sendStatus = sendStatus;
    }

    public static String CreateNewDocumentID() {
        return UUID.randomUUID().toString();
    }

    public int getListItemType() {
        return 1;
    }

    public String getUniDocID() {
        // Joins the two values with a double underscore, e.g. type "X" and local id "abc" give
        // "X__abc"; a null part prints as "null".
        return getType() + "__" + getLocalId();
    }

    public Boolean getDeleted() {
        return isDeleted;
    }

    public void setDeleted(Boolean deleted) {
        isDeleted = deleted;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public boolean equals(Object obj) {
        // A null or foreign object is rejected before the cast below.
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof Document)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        Document other = (Document) obj;

        // Without a server id and a type, only the same instance is equal. Otherwise both
        // documents need the same type, local id and detailsContent; the server id itself is not
        // compared.
        if (this.id == null || "".equals(this.id) || this.type == null || "".equals(this.type)) {
            return super.equals(obj);
        } else
            return getUniDocID().equals(other.getUniDocID()) && detailsContent.equals(other.getDetailsContent());
    }

    /**
     * Matches equals: identity without a server id or a type, else the type and local id.
     */
    @Override
    public int hashCode() {
        if (this.id == null || "".equals(this.id) || this.type == null || "".equals(this.type)) {
            return super.hashCode();
        }
        return getUniDocID().hashCode();
    }

    @Override
    public String toString() {
        // Builds a display label from app string resources, so an application context must be
        // available through ContextHelper.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String str = (no == null || no.isEmpty() ? "" : ContextHelper.getAppContext().getString(R.string.document_no) + no);
        // A line break is always added after the author part, even when number and author are both
        // empty.
        str += (createBy == null || createBy.isEmpty() ? "" : ContextHelper.getAppContext().getString(R.string.document_add_by) + createBy) + "\n";
        if (createDate != null)
            str += ContextHelper.getAppContext().getString(R.string.document_from_day) + sdf.format(createDate);
        return str;
    }

    public String getDeviceLanguage() {
        return deviceLanguage;
    }

    public void setDeviceLanguage(String deviceLanguage) {
        this.deviceLanguage = deviceLanguage;
    }

    public String getConfigLanguage() {
        // A null or empty value reads as the upper-cased abbreviation of Language.PL, though the
        // field itself stays empty.
        return TextUtils.isEmpty(configLanguage) ? Language.PL.getAbbreviation().toUpperCase() : configLanguage;
    }

    public void setConfigLanguage(String configLanguage) {
        this.configLanguage = configLanguage;
    }

    public Integer getConfigId() {
        return configId;
    }

    public void setConfigId(Integer configId) {
        this.configId = configId;
    }

    /**
     * Sending state of a document, stored as its int value. Work (0) is a new document that was
     * never queued.
     */
    public enum DocumentSendStatus {
        Work(0),
        ToSend(1),
        SendFail(2);

        private final int value;

        DocumentSendStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Returns null for a value that no constant has.
         */
        public static DocumentSendStatus get(int value) {
            // Linear search over the three constants, e.g. 2 gives SendFail.
            for (DocumentSendStatus status : values()) {
                if (status.value == value)
                    return status;
            }
            return null;
        }
    }
}
