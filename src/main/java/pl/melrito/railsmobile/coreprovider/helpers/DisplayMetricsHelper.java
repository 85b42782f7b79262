package pl.melrito.railsmobile.coreprovider.helpers;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The display metrics of the screen last shown, refreshed by each activity.
 */
public class DisplayMetricsHelper {
    private static DisplayMetrics displayMetrics;

    public static void update(Context context) {
        displayMetrics = context.getResources().getDisplayMetrics();
    }
}
