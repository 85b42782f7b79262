/*
 * Reacts to the start-run dialog by saving statuses and schedule for the chosen start station with
 * the supplied panel details. When worktime codes are configured, it also sends the R7 start
 * worktime code. kpdtNo, journalNo and dispatcher are received but not used here.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import pl.melrito.railsmobile.coreprovider.dto.config.WCPWorktimeTypeCodesForActions;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.PanelDetails;
import pl.melrito.railsmobile.coreprovider.multimodule.fragments.R7StartDetailsFragment;

class MainActivity$23 implements R7StartDetailsFragment.StartRunDialogListener {
    final MainActivity activity;
    final WCPWorktimeTypeCodesForActions actions;
    
    MainActivity$23(final MainActivity activity, final WCPWorktimeTypeCodesForActions actions) {
        this.activity = activity;
        this.actions = actions;
    }
    
    @Override
    public void onStartRun(final String kpdtNo, final String journalNo, final String dispatcher, final String startStation, final PanelDetails[] details) {
        this.activity.saveStatusesAndSchedule(null, startStation, details);
        // actions may be null; then only statuses and schedule are saved and no worktime entry is
        // sent.
        if (this.actions != null) {
            this.activity.sendWcpWorktime(this.actions.getR7StartWCPWorkTimeCode(), this.actions.getR7StartWCPWorkTimeInBackground(), true);
        }
    }
}
