/*
 * Runnable that calls startOrEndR7 with true and the statuses captured at construction, holding
 * the activity and statuses itself rather than reaching them through a dialog listener.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import pl.melrito.railsmobile.mrailssmt.dto.QmcUpdateStatuses;

class MainActivity$12 implements Runnable {

	final MainActivity activity;

	final QmcUpdateStatuses statuses;

	MainActivity$12(pl.melrito.railsmobile.mrailssmt.activities.MainActivity target, pl.melrito.railsmobile.mrailssmt.dto.QmcUpdateStatuses statusesLocal) {
		super();
		activity = target;
		statuses = statusesLocal;
	}

	@Override
	public void run() {
		activity.startOrEndR7(true, statuses);
	}
}
