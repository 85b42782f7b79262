/*
 * Callback for a search for an existing R7 document. If a document number comes back, the activity
 * asks the user to confirm creating a new R7 through confirmCreateNewR7. A null result, an empty
 * number, a generic reply or an exception all go straight to startR7DocumentActivity.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import android.content.Context;
import android.text.TextUtils;

import pl.melrito.railsmobile.coreprovider.callback.RailsGenericInfoWithProgressDialogCallback;
import pl.melrito.railsmobile.coreprovider.dto.GenericResponse;
import pl.melrito.railsmobile.coreprovider.helpers.ToastHelper;
import pl.melrito.railsmobile.mrailssmt.dto.FindR7DocResult;

class MainActivity$7 extends RailsGenericInfoWithProgressDialogCallback {
    final MainActivity activity;
    
    MainActivity$7(final MainActivity activity, final Class clazz, final Context context) {
        super(clazz, context);
        this.activity = activity;
    }
    
    @Override
    public void onInfo(final Object data) {
        this.onR7DocFound((FindR7DocResult)data);
    }
    
    @Override
    public void onGenericResult(final GenericResponse genericResponse) {
        // The message is shown, yet the flow still goes on to the R7 document screen.
        ToastHelper.showMessage(genericResponse.getMessage());
        this.activity.startR7DocumentActivity();
    }
    
    public void onR7DocFound(final FindR7DocResult findR7DocResult) {
        try {
            if (findR7DocResult != null && !TextUtils.isEmpty(findR7DocResult.getDocumentNo())) {
                this.activity.confirmCreateNewR7(findR7DocResult.getDocumentNo());
            }
            else {
                this.activity.startR7DocumentActivity();
            }
        }
        catch (Exception ex) {
            // The error is reported, and then the R7 document screen is started anyway.
            ToastHelper.showError(ex.getMessage());
            ex.printStackTrace();
            this.activity.startR7DocumentActivity();
        }
    }
}
