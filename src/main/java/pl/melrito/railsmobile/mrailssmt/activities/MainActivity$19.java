/*
 * Runnable that ends the R7 run with the captured statuses through startOrEndR7(false, …), then
 * sets the document number and route labels to fixed texts and empties the train cars list.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import pl.melrito.railsmobile.mrailssmt.dto.QmcUpdateStatuses;

class MainActivity$19 implements Runnable {

	final MainActivity activity;

	final QmcUpdateStatuses statuses;

	MainActivity$19(pl.melrito.railsmobile.mrailssmt.activities.MainActivity target, pl.melrito.railsmobile.mrailssmt.dto.QmcUpdateStatuses statusesLocal) {
		super();
		activity = target;
		statuses = statusesLocal;
	}

	@Override
	public void run() {
		activity.startOrEndR7(false, statuses);
		activity.documentNoView.setText("Przewóz");
		activity.routeView.setText("Brak przewozu");
		// A null adapter leaves the list with no rows.
		activity.trainCarsList.setAdapter(null);
	}
}
