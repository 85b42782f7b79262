/*
 * Radio group listener that, on each checked change, stores the group's checked id as the pending
 * current status, dismisses the dialog in dialogs[0], which must already be assigned, and then
 * sends statuses with true and no callback.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import android.app.AlertDialog;
import android.widget.RadioGroup;

class MainActivity$15 implements RadioGroup.OnCheckedChangeListener {

	final MainActivity activity;

	final RadioGroup group;

	final AlertDialog[] dialogs;

	MainActivity$15(pl.melrito.railsmobile.mrailssmt.activities.MainActivity target, android.widget.RadioGroup groupLocal, android.app.AlertDialog[] dialogsLocal) {
		super();
		activity = target;
		group = groupLocal;
		dialogs = dialogsLocal;
	}

	@Override
	public void onCheckedChanged(final android.widget.RadioGroup radioGroup, int checkedId) {
		activity.pendingStatuses.setCurrentStatus(group.getCheckedRadioButtonId());
		dialogs[0].dismiss();
		activity.sendStatuses(true, null);
	}
}
