/*
 * Dialog confirmation that clears the current panel by deleting its settings, emptying the panel
 * id view and hiding the panel clear button.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import android.content.DialogInterface;
import android.view.View;

import pl.melrito.railsmobile.coreprovider.bl.SettingsManager;

class MainActivity$31 implements DialogInterface.OnClickListener {
    final MainActivity activity;
    
    MainActivity$31(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        // Both keys written when panel details are shown are removed together, so no stale details
        // remain once the panel is gone.
        SettingsManager.deleteSetting("currentPanel");
        SettingsManager.deleteSetting("currentPanelDetails");
        this.activity.panelIdView.setText("");
        this.activity.panelClearButton.setVisibility(View.GONE);
    }
}
