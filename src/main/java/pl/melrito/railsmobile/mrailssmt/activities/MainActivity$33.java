/*
 * Dialog confirmation that drops the current WCP document. It deletes both the local document id
 * setting and the id setting, then blanks the WCP id view and hides the WCP clear button.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import android.content.DialogInterface;
import android.view.View;

import pl.melrito.railsmobile.coreprovider.bl.SettingsManager;

class MainActivity$33 implements DialogInterface.OnClickListener {
    final MainActivity activity;
    
    MainActivity$33(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        SettingsManager.deleteSetting("currentWCPLocalDocumentId");
        SettingsManager.deleteSetting("currentWCPId");
        this.activity.wcpIdView.setText("");
        this.activity.wcpClearButton.setVisibility(View.GONE);
    }
}
