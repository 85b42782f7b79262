/*
 * Checks the Play in-app update service and starts an immediate update when one is available. It
 * also broadcasts a request for the apps to exit. The update check is throttled by the static
 * lastUpdateCheck time, which only the success listener sets.
 */
package pl.melrito.railsmobile.coreprovider.helpers;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import androidx.annotation.NonNull;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.BuildConfig;

public class PackageHelper {

    /**
     * Null until the first successful check, so the first call after the process starts always
     * queries.
     */
    public static Date lastUpdateCheck = null;

    /**
     * Returns false on every path; any update starts later from the success listener, after this
     * method has returned.
     */
    public static boolean checkForUpdate(Activity activity) {
        //Sprawdzamy aktualizację zawsze przy urunchamianiu aplikacji + co 24 h
        try {
            // Skips the check when the last successful one is under 24 whole hours old; 23 h 59
            // min truncates to 23 and is skipped.
            if (lastUpdateCheck != null && DateHelpers.hoursBetween(lastUpdateCheck, Calendar.getInstance().getTime()) < 24) {
                return false;
            }

            AppUpdateManager appUpdateManager;
            appUpdateManager = AppUpdateManagerFactory.create(activity);
            Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

            // Runs asynchronously, so calls made before it fires all query again.
            appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                ) {
                    try {
                        // The activity receives request code 99 in its result callback for the
                        // update flow.
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 99);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }

                // Set even when no update is available, so the next query waits 24 hours. A
                // failure leaves it unchanged, and the next call queries again.
                lastUpdateCheck = Calendar.getInstance().getTime();
            });
            appUpdateInfoTask.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // Failures are shown only in debug builds.
                    if(BuildConfig.DEBUG)
                        ToastHelper.showMessage("Error: "+e.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends an implicit broadcast with the exit action; only receivers registered for that action
     * react.
     */
    public static void sendExitBroadcast() {
        Intent intent = new Intent();
        intent.setAction("pl.melrito.railsmobile.exitFromAllAplications");
        ContextHelper.getAppContext().sendBroadcast(intent);
    }

    private static List<Intent> pendingIntents = new ArrayList<>();
}
