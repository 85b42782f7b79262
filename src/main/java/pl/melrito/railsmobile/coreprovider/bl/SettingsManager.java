/*
 * Reads and writes key/value settings through ContentResolverHelper. getSettingValue and
 * getSettingAs go through getValidSetting, which treats stale settings as absent, while
 * findValueById reads the stored value with no age check. Deleting a setting saves it with a null
 * value.
 */
package pl.melrito.railsmobile.coreprovider.bl;

import java.util.Map;

import pl.melrito.railsmobile.coreprovider.dto.dictionary.Setting;
import pl.melrito.railsmobile.coreprovider.helpers.ContentResolverHelper;
import pl.melrito.railsmobile.coreprovider.helpers.DateHelpers;
import pl.melrito.railsmobile.coreprovider.helpers.GsonHelper;

public class SettingsManager {
    /**
     * Returns a value only when the query yields exactly one entry, looked up under the id itself.
     */
    public static String findValueById(String id) {
        Map<String, String> settings = ContentResolverHelper.findSettings("Id = ?", new String[]{id});
        if (settings.size() == 1)
            return settings.get(id);
        return null;
    }

    // A setting modified more than 12 hours ago counts as missing
    private static Setting getValidSetting(String key) {
        Setting setting = ContentResolverHelper.findSettingById(key);
        if (setting == null)
            return null;
        else if (setting.getModifyDate() == null || setting.getModifyDate().after(DateHelpers.addHours(DateHelpers.now(), -12))) {
            return setting;
        } else
            return null;
    }

    public static String getSettingValue(String key) {
        Setting setting = getValidSetting(key);
        if (setting == null)
            return null;
        return setting.getValue();
    }

    public static <T> T getSettingAs(String key, Class<T> classType) {
        Setting setting = getValidSetting(key);
        // A null or empty stored value returns null instead of being parsed; otherwise the JSON is
        // turned into classType with the shared Gson instance.
        if (setting != null && setting.getValue() != null && !setting.getValue().equals("")) {
            return GsonHelper.getGson().fromJson(setting.getValue(), classType);
        }
        return null;
    }

    public static void saveSetting(String key, String value) {
        ContentResolverHelper.saveSetting(key, value);
    }

    public static void deleteSetting(String key) {
        ContentResolverHelper.saveSetting(key, null);
    }
}
