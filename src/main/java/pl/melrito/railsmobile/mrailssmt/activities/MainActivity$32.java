/*
 * Dialog confirmation that drops the current KPDT: it deletes the currentKpdt setting written by
 * the take-over flow, empties the KPDT number view and hides its clear button.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import android.content.DialogInterface;
import android.view.View;

import pl.melrito.railsmobile.coreprovider.bl.SettingsManager;

class MainActivity$32 implements DialogInterface.OnClickListener {
    final MainActivity activity;
    
    MainActivity$32(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        SettingsManager.deleteSetting("currentKpdt");
        this.activity.kpdtNoView.setText("");
        this.activity.kpdtClearButton.setVisibility(View.GONE);
    }
}
