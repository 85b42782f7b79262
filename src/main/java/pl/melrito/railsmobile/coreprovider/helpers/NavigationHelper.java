/*
 * Restarts the rails application by launching its main activity in a fresh task and ending the
 * current process.
 */
package pl.melrito.railsmobile.coreprovider.helpers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public final class NavigationHelper {
    public static void restartApp(Context context) {
        try {
            Intent i = new Intent();
            i.setComponent(new ComponentName("pl.melrito.railsmobile", "pl.melrito.railsmobile.activities.MainActivity"));
            // NEW_TASK lets a non-activity context start it, and the CLEAR flags drop the old
            // task's activities.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(i);

            // Exit comes after startActivity, so the launch is already requested. On any exception
            // the message is shown as a toast instead.
            System.exit(0);
        } catch (Exception e) {
            ToastHelper.showMessage(e.getMessage());
            e.printStackTrace();
        }
    }
}
