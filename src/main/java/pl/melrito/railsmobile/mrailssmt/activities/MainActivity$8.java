/*
 * Dialog button handler that only dismisses the dialog it belongs to, with no other action.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import android.content.DialogInterface;

class MainActivity$8 implements DialogInterface.OnClickListener {
    final MainActivity activity;
    
    MainActivity$8(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
    }
}
