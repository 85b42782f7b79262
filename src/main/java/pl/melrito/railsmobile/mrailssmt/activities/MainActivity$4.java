/*
 * Callback for a status request. onInfo casts the reply to StatusInfo, and onStatusLoaded stores
 * it in the activity and refreshes the status views. A generic reply only shows its message.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import android.content.Context;

import pl.melrito.railsmobile.coreprovider.callback.RailsGenericInfoWithProgressDialogCallback;
import pl.melrito.railsmobile.coreprovider.dto.GenericResponse;
import pl.melrito.railsmobile.coreprovider.helpers.ToastHelper;
import pl.melrito.railsmobile.mrailssmt.dto.StatusInfo;

class MainActivity$4 extends RailsGenericInfoWithProgressDialogCallback {
    final MainActivity activity;
    
    MainActivity$4(final MainActivity activity, final Class clazz, final Context context) {
        super(clazz, context);
        this.activity = activity;
    }
    
    @Override
    public void onInfo(final Object data) {
        this.onStatusLoaded((StatusInfo)data);
    }
    
    @Override
    public void onGenericResult(final GenericResponse genericResponse) {
        ToastHelper.showMessage(genericResponse.getMessage());
    }
    
    public void onStatusLoaded(final StatusInfo statusInfo) {
        try {
            if (statusInfo == null) {
                // A null result leaves the previously stored statusInfo in place and only shows a
                // fixed message.
                ToastHelper.showMessage("Nie znaleziono");
            }
            else {
                // The field is assigned first, so updateStatusViews runs while the activity
                // already holds the new status.
                this.activity.statusInfo = statusInfo;
                this.activity.updateStatusViews();
            }
        }
        catch (Exception ex) {
            // Exceptions, including any thrown while updating the views, become an error toast
            // instead of leaving the callback.
            ToastHelper.showError(ex.getMessage());
            ex.printStackTrace();
        }
    }
}
