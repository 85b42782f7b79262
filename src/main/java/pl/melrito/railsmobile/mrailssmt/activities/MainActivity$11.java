/*
 * Dialog button listener whose only effect is to refresh the activity's button visibility; the
 * dialog and the clicked button id are not used.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import android.content.DialogInterface;

class MainActivity$11 implements DialogInterface.OnClickListener {

	final MainActivity activity;

	MainActivity$11(pl.melrito.railsmobile.mrailssmt.activities.MainActivity target) {
		super();
		activity = target;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.updateButtonVisibility();
	}
}
