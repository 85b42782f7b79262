/*
 * Describes how one application appears in a menu: its App, position, group, label, icon, intent
 * and update flags, all read from JSON through Gson. getIntentWithNamespace and getNameInMenu
 * merge this object's fields with those of its App, so app must be set before either is called.
 * compareTo orders configurations by positionInMenu, so a list of them can be sorted into menu
 * order.
 */
package pl.melrito.railsmobile.coreprovider.dto.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppConfig implements Comparable<AppConfig> {
    @Expose
    @SerializedName("Application")
    private App app;

    @Expose
    @SerializedName("ApplicationId")
    private Integer applicationId;

    @Expose
    @SerializedName("ConfigurationId")
    private Integer configurationId;

    @Expose
    @SerializedName("ForceUpdate")
    private Boolean forceUpdate;

    @Expose
    @SerializedName("AllowUpdateFromStore")
    private Boolean allowUpdateFromStore;

    @Expose
    @SerializedName("PositionInMenu")
    private Integer positionInMenu;

    @Expose
    @SerializedName("GroupInMenu")
    private String groupInMenu;

    @Expose
    @SerializedName("IntentName")
    private String intentName;

    /**
     * A primitive int, unlike the boxed fields above, so a missing JSON key leaves 0 rather than
     * null.
     */
    @Expose
    @SerializedName("IconId")
    private int iconId;

    @Expose
    @SerializedName("NameInMenu")
    private String nameInMenu;

    public App getApp() {
        return app;
    }

    public void setApp(App app) {
        this.app = app;
    }

    public Integer getConfigurationId() {
        return configurationId;
    }

    public void setConfigurationId(Integer configurationId) {
        this.configurationId = configurationId;
    }

    public Integer getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(Integer applicationId) {
        this.applicationId = applicationId;
    }

    public Boolean getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(Boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public Integer getPositionInMenu() {
        return positionInMenu;
    }

    public void setPositionInMenu(Integer positionInMenu) {
        this.positionInMenu = positionInMenu;
    }

    public String getGroupInMenu() {
        return groupInMenu;
    }

    public void setGroupInMenu(String groupInMenu) {
        this.groupInMenu = groupInMenu;
    }

    public String getIntentName() {
        return intentName;
    }

    public void setIntentName(String intentName) {
        this.intentName = intentName;
    }

    public Boolean getAllowUpdateFromStore() {
        return allowUpdateFromStore;
    }

    public void setAllowUpdateFromStore(Boolean allowUpdateFromStore) {
        this.allowUpdateFromStore = allowUpdateFromStore;
    }

    /**
     * Uses intentName unless it is null or only whitespace, in which case the App's default intent
     * name is used. app, its package name and the chosen intent must all be non-null, or a
     * NullPointerException is thrown.
     */
    public String getIntentWithNamespace() {
        String activityIntent = intentName;

        if (activityIntent == null || activityIntent.trim().isEmpty()) {
            activityIntent = app.getDefaultIntentName();
        }

        // Adds a dot only when neither side has one: package "com.x" with intent "Main" gives
        // "com.x.Main", and intent ".Main" gives "com.x" + ".Main", which is also "com.x.Main".
        if (!app.getPackageName().endsWith(".") && !activityIntent.startsWith(".")) {
            return app.getPackageName() + "." + activityIntent;
        }
        return app.getPackageName() + activityIntent;
    }

    /**
     * Both positionInMenu values are unboxed, so a null position on either side throws a
     * NullPointerException. For example, positions 2 and 5 give -1, and equal positions give 0.
     */
    @Override
    public int compareTo(AppConfig another) {
        if (this.positionInMenu > another.positionInMenu) {
            return 1;
        } else if (this.positionInMenu < another.positionInMenu) {
            return -1;
        } else {
            return 0;
        }
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    /**
     * Only null or an empty string falls back to the App name. A label of spaces is returned as it
     * is, unlike intentName, which is trimmed before its check. The fallback needs app to be set.
     */
    public String getNameInMenu() {
        if(nameInMenu != null && !nameInMenu.isEmpty())
            return nameInMenu;

        return this.getApp().getName();
    }

    public void setNameInMenu(String nameInMenu) {
        this.nameInMenu = nameInMenu;
    }
}
