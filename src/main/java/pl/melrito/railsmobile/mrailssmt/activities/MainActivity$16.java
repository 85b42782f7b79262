/*
 * Dialog button listener that closes the dialog it belongs to and does nothing else with the
 * activity.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import android.content.DialogInterface;

class MainActivity$16 implements DialogInterface.OnClickListener {

	final MainActivity activity;

	MainActivity$16(pl.melrito.railsmobile.mrailssmt.activities.MainActivity target) {
		super();
		activity = target;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
