// Stand-in for Google Play's in-app update API (not served by Maven Central): gives a manager that
// always reports that no update is available.
package com.google.android.play.core.appupdate;

import android.content.Context;

public class AppUpdateManagerFactory {

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
