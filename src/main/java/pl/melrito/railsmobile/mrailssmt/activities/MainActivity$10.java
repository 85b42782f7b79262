/*
 * Dialog button listener that sends statuses with false and hands sendStatuses a callback; that
 * callback later runs startOrEndR7 with true and the statuses captured here.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import android.content.DialogInterface;

import pl.melrito.railsmobile.mrailssmt.dto.QmcUpdateStatuses;

class MainActivity$10 implements DialogInterface.OnClickListener {

	final MainActivity activity;

	/**
	 * Captured when the listener is built and read through this field by MainActivity$10$1 when it
	 * runs.
	 */
	final QmcUpdateStatuses statuses;

	MainActivity$10(pl.melrito.railsmobile.mrailssmt.activities.MainActivity target, pl.melrito.railsmobile.mrailssmt.dto.QmcUpdateStatuses statusesLocal) {
		super();
		activity = target;
		statuses = statusesLocal;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.sendStatuses(false, new MainActivity$10$1(this));
	}
}
