/*
 * Dialog button listener whose onClick does nothing, so pressing that button causes no action here
 * beyond the dialog's own handling.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import android.content.DialogInterface;

class MainActivity$26 implements DialogInterface.OnClickListener {
    final MainActivity activity;
    
    MainActivity$26(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
    }
}
