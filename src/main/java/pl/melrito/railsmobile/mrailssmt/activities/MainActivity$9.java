/*
 * Radio group listener for a status dialog. Choosing an option sets the checked button id as the
 * current pending status and stamps it with the current time. It then sends the statuses and
 * closes the dialog.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import android.app.AlertDialog;
import android.widget.RadioGroup;

import java.util.Calendar;

class MainActivity$9 implements RadioGroup.OnCheckedChangeListener {
    final MainActivity activity;
    final AlertDialog dialog;
    final RadioGroup rg;
    
    MainActivity$9(final MainActivity activity, final RadioGroup rg, final AlertDialog dialog) {
        this.activity = activity;
        this.rg = rg;
        this.dialog = dialog;
    }
    
    @Override
    public void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
        // The status id is read from rg rather than from the checkedId argument.
        this.activity.pendingStatuses.setCurrentStatus(this.rg.getCheckedRadioButtonId());
        this.activity.pendingStatuses.setStatusDate(Calendar.getInstance().getTime());
        this.activity.sendStatuses(true, null);
        // Dismisses only while the dialog is still showing.
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
