/*
 * Keeps the intent given at construction and sends it through the activity only when the dialog
 * button is pressed, so the broadcast happens only after confirmation.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog confirm that broadcasts the given intent.
 */
class MainActivity$29 implements DialogInterface.OnClickListener {
    final Intent intent;
    final MainActivity activity;
    
    MainActivity$29(final MainActivity activity, final Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        this.activity.sendBroadcast(this.intent);
    }
}
