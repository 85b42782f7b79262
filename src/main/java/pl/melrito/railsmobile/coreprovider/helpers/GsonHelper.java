package pl.melrito.railsmobile.coreprovider.helpers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The shared Gson. Only fields marked with @Expose travel, and dates use the server's ISO format.
 */
public class GsonHelper {
    private static final Gson gson = new GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            .create();

    public static Gson getGson() {
        return gson;
    }
}
