package pl.melrito.railsmobile.coreprovider.config;

import android.text.TextUtils;

import pl.melrito.railsmobile.coreprovider.bl.SettingsManager;
import pl.melrito.railsmobile.coreprovider.dto.config.User;
import pl.melrito.railsmobile.coreprovider.helpers.GsonHelper;

/**
 * The user logged in to the main app, kept in its settings as "currentUser". Null when nobody is
 * logged in.
 */
public class UserContext {
    public static User getCurrentUser() {
        String json = SettingsManager.findValueById("currentUser");
        return TextUtils.isEmpty(json) ? null : GsonHelper.getGson().fromJson(json, User.class);
    }
}
