/*
 * Dialog confirmation that drops the current R7 document. It deletes its local id and id settings,
 * then passes null to updateR7Document with the flag false.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import android.content.DialogInterface;

import pl.melrito.railsmobile.coreprovider.bl.SettingsManager;

class MainActivity$34 implements DialogInterface.OnClickListener {
    final MainActivity activity;
    
    MainActivity$34(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        SettingsManager.deleteSetting("currentR7LocalDocumentId");
        SettingsManager.deleteSetting("currentR7Id");
        this.activity.updateR7Document(null, false);
    }
}
