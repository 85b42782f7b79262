// Stand-in for Google Play's in-app update API: the result of an update check.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {

    private final int updateAvailability;

    AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    /**
     * One of the UpdateAvailability values.
     */
    public int updateAvailability() {
        return updateAvailability;
    }

    /**
     * An update of any type is allowed only when one is available.
     */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return updateAvailability == UpdateAvailability.UPDATE_AVAILABLE;
    }
}
