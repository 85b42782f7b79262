/*
 * Dialog button handler that opens the R7 document screen through the activity's
 * startR7DocumentActivity.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import android.content.DialogInterface;

class MainActivity$6 implements DialogInterface.OnClickListener {
    final MainActivity activity;
    
    MainActivity$6(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        this.activity.startR7DocumentActivity();
    }
}
