/*
 * Holds one application's description as read from JSON through Gson, with each field bound by
 * @SerializedName to a capitalised JSON key. The getters and setters do no checks, so any field is
 * null when its key is missing from the JSON. AppConfig reads the package name and default intent
 * name from it to build an activity intent, and it falls back to the name here as a menu label.
 */
package pl.melrito.railsmobile.coreprovider.dto.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class App {
    @Expose
    @SerializedName("Id")
    private Integer id;

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("LastVersion")
    private String lastVersion;

    /**
     * Boxed, so a missing key gives null rather than 0; it is kept apart from the lastVersion
     * text.
     */
    @Expose
    @SerializedName("LastVersionCode")
    private Integer lastVersionCode;

    @Expose
    @SerializedName("StoreUrl")
    private String storeUrl;

    @Expose
    @SerializedName("FileLocalization")
    private String fileLocalization;

    @Expose
    @SerializedName("PackageName")
    private String packageName;

    /**
     * AppConfig.getIntentWithNamespace uses this value whenever a configuration's own intent name
     * is null or blank.
     */
    @Expose
    @SerializedName("DefaultIntentName")
    private String defaultIntentName;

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

    public String getLastVersion() {
        return lastVersion;
    }

    public void setLastVersion(String lastVersion) {
        this.lastVersion = lastVersion;
    }

    public Integer getLastVersionCode() {
        return lastVersionCode;
    }

    public void setLastVersionCode(Integer lastVersionCode) {
        this.lastVersionCode = lastVersionCode;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    public String getFileLocalization() {
        return fileLocalization;
    }

    public void setFileLocalization(String fileLocalization) {
        this.fileLocalization = fileLocalization;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDefaultIntentName() {
        return defaultIntentName;
    }

    public void setDefaultIntentName(String defaultIntentName) {
        this.defaultIntentName = defaultIntentName;
    }
}
