/*
 * Radio group listener that, when an option is checked, saves the group's checked id as the
 * pending current status, closes the dialog in dialogs[0] and sends statuses with true and no
 * callback. dialogs[0] must already hold the dialog before any option is checked.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import android.app.AlertDialog;
import android.widget.RadioGroup;

class MainActivity$13 implements RadioGroup.OnCheckedChangeListener {

	final MainActivity activity;

	final RadioGroup group;

	final AlertDialog[] dialogs;

	MainActivity$13(pl.melrito.railsmobile.mrailssmt.activities.MainActivity target, final android.widget.RadioGroup groupLocal, android.app.AlertDialog[] dialogsLocal) {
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
