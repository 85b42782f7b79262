package pl.melrito.railsmobile.coreprovider.config;

import android.text.TextUtils;

import pl.melrito.railsmobile.coreprovider.bl.SettingsManager;
import pl.melrito.railsmobile.coreprovider.dto.config.Config;
import pl.melrito.railsmobile.coreprovider.helpers.GsonHelper;

/**
 * The configuration and API key that the main app keeps in its settings ("currentConfig",
 * "apiKey"). They are read on each call, so a change made by the main app is seen at once.
 */
public class ConfigHelper {
    public static Config getConfig() {
        String json = SettingsManager.findValueById("currentConfig");
        return TextUtils.isEmpty(json) ? null : GsonHelper.getGson().fromJson(json, Config.class);
    }

    public static String getApiKey() {
        return SettingsManager.findValueById("apiKey");
    }
}
