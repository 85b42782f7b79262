package pl.melrito.railsmobile.coreprovider.dto.dictionary;

import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import static pl.melrito.railsmobile.coreprovider.helpers.ContentResolverHelper.findColumn;

/**
 * Generic key/value dictionary entry of a given Type. Content holds an optional longer payload,
 * for example the JSON list of SMT statuses.
 */
public class Dictionary {
    @Expose
    @SerializedName(value = "Type")
    private String type;

    @Expose
    @SerializedName(value = "Key")
    private String key;

    @Expose
    @SerializedName(value = "Value")
    private String value;

    @Expose
    @SerializedName(value = "Content")
    private String content;

    public Dictionary(String type, String key, String value) {
        this.type = type;
        this.key = key;
        this.value = value;
    }

    /**
     * Reads the columns by name; a missing or NULL column leaves its field null.
     */
    public Dictionary(Cursor cursor) {
        int i;
        if ((i = findColumn(cursor, "Type")) >= 0) type = cursor.getString(i);
        if ((i = findColumn(cursor, "Key")) >= 0) key = cursor.getString(i);
        if ((i = findColumn(cursor, "Value")) >= 0) value = cursor.getString(i);
        if ((i = findColumn(cursor, "Content")) >= 0) content = cursor.getString(i);
    }

    public String getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getContent() {
        return content;
    }
}
