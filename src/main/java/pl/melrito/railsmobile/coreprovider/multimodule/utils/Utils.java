/*
 * Reports whether a string is null, empty or only whitespace.
 */
package pl.melrito.railsmobile.coreprovider.multimodule.utils;

public class Utils {

    public static boolean isBlank(String str) {
        if(str == null) {
            return true;
        }

        return str.trim().isEmpty();
    }
}
