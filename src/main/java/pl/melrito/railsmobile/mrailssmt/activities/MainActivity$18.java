/*
 * Radio group listener that opens one of two follow-up dialogs depending on which status is
 * checked, then closes the dialog holding the group. Checking the planned-waiting option shows
 * builder's dialog and stores it in dialogs[0]; any other option shows otherBuilder's dialog into
 * otherDialogs[0].
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import android.app.AlertDialog;
import android.widget.RadioGroup;

import pl.melrito.railsmobile.mrailssmt.enums.SmtStatusType;

class MainActivity$18 implements RadioGroup.OnCheckedChangeListener {

	final MainActivity activity;

	final RadioGroup group;

	final AlertDialog[] dialogs;

	final AlertDialog.Builder builder;

	final AlertDialog[] otherDialogs;

	final AlertDialog.Builder otherBuilder;

	final AlertDialog dialog;

	MainActivity$18(pl.melrito.railsmobile.mrailssmt.activities.MainActivity target, android.widget.RadioGroup groupLocal, android.app.AlertDialog[] dialogsLocal, android.app.AlertDialog.Builder builderLocal, android.app.AlertDialog[] dialogsOther, android.app.AlertDialog.Builder builderOther, android.app.AlertDialog dialogLocal) {
		super();
		activity = target;
		group = groupLocal;
		dialogs = dialogsLocal;
		builder = builderLocal;
		otherDialogs = dialogsOther;
		otherBuilder = builderOther;
		dialog = dialogLocal;
	}

	@Override
	public void onCheckedChanged(final android.widget.RadioGroup radioGroup, int checkedId) {
		// Radio button ids are the status ids shifted by one
		if (SmtStatusType.StopPlannedWaiting.getId() - 1 == group.getCheckedRadioButtonId()) {
			// Kept in the one-element array so any code holding the same array can reach and
			// dismiss this dialog later.
			dialogs[0] = builder.show();
		} else {
			otherDialogs[0] = otherBuilder.show();
		}

		// Closes the choosing dialog only after the next dialog is on screen, and only if it is
		// still showing.
		if (dialog.isShowing()) dialog.dismiss();
	}
}
