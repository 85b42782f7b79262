package pl.melrito.railsmobile.mrailssmt.activities;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog confirm that broadcasts the given close intent. Any closing is left to whoever receives
 * it.
 */
class MainActivity$29 implements DialogInterface.OnClickListener {
    final Intent toClose;
    final MainActivity activity;
    
    MainActivity$29(final MainActivity activity, final Intent toClose) {
        this.activity = activity;
        this.toClose = toClose;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        this.activity.sendBroadcast(this.toClose);
    }
}
