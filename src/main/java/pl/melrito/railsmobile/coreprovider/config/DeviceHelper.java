package pl.melrito.railsmobile.coreprovider.config;

import pl.melrito.railsmobile.coreprovider.bl.SettingsManager;

/**
 * The device's default locomotive, which the main app keeps in its settings as
 * "defaultLocomotive" (its description).
 */
public class DeviceHelper {
    public static boolean hasDefaultLocomotive() {
        return SettingsManager.findValueById("defaultLocomotive") != null;
    }

    public static String getDefaultLocomotiveDesc() {
        String description = SettingsManager.findValueById("defaultLocomotive");
        return description == null ? "" : description;
    }
}
