/*
 * Holds a single key/value setting that is synchronised like the other dictionary entries through
 * DictionarySynch. The JSON key "Id" and the column "Id" both map to the field key. A Cursor
 * supplies key, value and modify date at positions 0 to 2, and ContentValues writes them back by
 * name.
 */
package pl.melrito.railsmobile.coreprovider.dto.dictionary;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import pl.melrito.railsmobile.coreprovider.dto.dictionary.interfaces.DictionarySynch;
import pl.melrito.railsmobile.coreprovider.helpers.DateHelpers;

public class Setting implements DictionarySynch {
    @Expose
    @SerializedName("Id")
    private String key;

    @Expose
    @SerializedName("Value")
    private String value;

    @Expose
    @SerializedName("ModifyDate")
    private Date modifyDate;

    public Setting() {
    }

    public Setting(String key, String value, Date modifyDate) {
        this.key = key;
        this.value = value;
        this.modifyDate = modifyDate;
    }

    /**
     * Columns must be in the order Id, Value, ModifyDate. A NULL column leaves its field null.
     */
    public Setting(Cursor cursor) {
        if (!cursor.isNull(0)) setKey(cursor.getString(0));
        if (!cursor.isNull(1)) setValue(cursor.getString(1));
        if (!cursor.isNull(2)) setModifyDate(new Date(cursor.getLong(2)));
    }

    @Override
    public ContentValues getContentValues() {
        ContentValues cv = new ContentValues(3);
        cv.put("Id", getKey());
        cv.put("Value", getValue());
        // A null modify date is replaced by DateHelpers.now() when written, so the stored
        // ModifyDate is never NULL, while this object's field stays null.
        cv.put("ModifyDate", (getModifyDate() == null ? DateHelpers.now() : getModifyDate()).getTime());
        return cv;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public Date getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(Date modifyDate) {
        this.modifyDate = modifyDate;
    }
}
