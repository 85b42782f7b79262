/*
 * Holds one product dictionary entry, synchronised from server JSON through Gson and cached
 * locally through Cursor and ContentValues. It implements DictionarySynch, so code that holds only
 * that interface can get its ContentValues and modify date. The Cursor constructor reads 13
 * columns by position, while getContentValues writes the same 13 by name. The two orders differ
 * (the cursor has Rid before Name), which matters only for the query's column order, because
 * ContentValues is keyed by name.
 */
package pl.melrito.railsmobile.coreprovider.dto.dictionary;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import pl.melrito.railsmobile.coreprovider.dto.dictionary.interfaces.DictionarySynch;

public class Product implements DictionarySynch {
    @Expose
    @SerializedName("Id")
    private String id;

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("Rid")
    private String rid;

    @Expose
    @SerializedName("Nhm")
    private String nhm;

    @Expose
    @SerializedName("Content")
    private String content;

    @Expose
    @SerializedName("IsDeleted")
    private Boolean isDeleted;

    @Expose
    @SerializedName("ModifyDate")
    private Date modifyDate;

    @Expose
    @SerializedName("WarningStickersNo")
    private String warningStickersNo;

    @Expose
    @SerializedName("IsTwrEmpty")
    private Boolean isTwrEmpty;

    @Expose
    @SerializedName("IsTwrLoaded")
    private Boolean isTwrLoaded;

    @Expose
    @SerializedName("NameDE")
    private String nameDE;

    @Expose
    @SerializedName("RidName")
    private String ridName;

    @Expose
    @SerializedName("RidNameDE")
    private String ridNameDE;

    /**
     * Leaves every field null; Gson uses this no-argument constructor when it builds instances
     * from JSON.
     */
    public Product() {
    }

    /**
     * Index order is Id, Rid, Name, Nhm, Content, IsDeleted, ModifyDate, WarningStickersNo,
     * IsTwrEmpty, IsTwrLoaded, NameDE, RidName, RidNameDE. A query in any other order puts values
     * into the wrong fields without failing.
     */
    public Product(Cursor cursor) {
        if (!cursor.isNull(0)) setId(cursor.getString(0));
        if (!cursor.isNull(1)) setRid(cursor.getString(1));
        if (!cursor.isNull(2)) setName(cursor.getString(2));
        if (!cursor.isNull(3)) setNhm(cursor.getString(3));
        if (!cursor.isNull(4)) setContent(cursor.getString(4));

        // Flags are stored as integers and only exactly 1 becomes true, so 0 or 2 read as false
        // and a NULL column leaves the field null. The same rule applies to the two Twr flags
        // below.
        if (!cursor.isNull(5))
            setDeleted(cursor.getLong(5) == 1);

        if (!cursor.isNull(6))
            setModifyDate(new Date(cursor.getLong(6)));

        if (!cursor.isNull(7))
            setWarningStickersNo(cursor.getString(7));

        if (!cursor.isNull(8))
            setTwrEmpty(cursor.getLong(8) == 1);

        if (!cursor.isNull(9))
            setTwrLoaded(cursor.getLong(9) == 1);

        if (!cursor.isNull(10)) setNameDE(cursor.getString(10));
        if (!cursor.isNull(11)) setRidName(cursor.getString(11));
        if (!cursor.isNull(12)) setRidNameDE(cursor.getString(12));
    }

    @Override
    public ContentValues getContentValues() {
        // Thirteen entries: the eleven plain puts plus ModifyDate and the two Twr flags all fit
        // the initial capacity.
        ContentValues cv = new ContentValues(13);
        cv.put("Id", getId());
        cv.put("Name", getName());
        cv.put("Rid", getRid());
        cv.put("Nhm", getNhm());
        cv.put("Content", getContent());
        // Boolean fields are put as they are, so a null flag becomes a null column value that the
        // Cursor constructor later leaves as null.
        cv.put("IsDeleted", getDeleted());

        // A missing modify date is written as an explicit NULL. Otherwise it is epoch
        // milliseconds, which the Cursor constructor turns back into a Date.
        if (getModifyDate() != null) {
            cv.put("ModifyDate", getModifyDate().getTime());
        } else
            cv.putNull("ModifyDate");

        cv.put("WarningStickersNo", getWarningStickersNo());
        cv.put("IsTwrEmpty", getTwrEmpty());
        cv.put("IsTwrLoaded", getTwrLoaded());

        cv.put("NameDE", getNameDE());
        cv.put("RidName", getRidName());
        cv.put("RidNameDE", getRidNameDE());

        return cv;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getNhm() {
        return nhm;
    }

    public void setNhm(String nhm) {
        this.nhm = nhm;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Boolean getDeleted() {
        return isDeleted;
    }

    public void setDeleted(Boolean deleted) {
        isDeleted = deleted;
    }

    @Override
    public Date getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(Date modifyDate) {
        this.modifyDate = modifyDate;
    }

    public String getWarningStickersNo() {
        return warningStickersNo;
    }

    public void setWarningStickersNo(String warningStickersNo) {
        this.warningStickersNo = warningStickersNo;
    }

    public Boolean getTwrEmpty() {
        return isTwrEmpty;
    }

    public void setTwrEmpty(Boolean twrEmpty) {
        isTwrEmpty = twrEmpty;
    }

    public Boolean getTwrLoaded() {
        return isTwrLoaded;
    }

    public void setTwrLoaded(Boolean twrLoaded) {
        isTwrLoaded = twrLoaded;
    }

    public String getNameDE() {
        return nameDE;
    }

    public void setNameDE(String nameDE) {
        this.nameDE = nameDE;
    }

    public String getRidName() {
        return ridName;
    }

    public void setRidName(String ridName) {
        this.ridName = ridName;
    }

    public String getRidNameDE() {
        return ridNameDE;
    }

    public void setRidNameDE(String ridNameDE) {
        this.ridNameDE = ridNameDE;
    }
}
