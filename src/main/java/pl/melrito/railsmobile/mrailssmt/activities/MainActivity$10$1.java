/*
 * Deferred action that, once run, calls startOrEndR7 with true and the statuses held by the
 * enclosing MainActivity$10 listener.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

class MainActivity$10$1 implements Runnable {

	final MainActivity$10 owner;

	MainActivity$10$1(pl.melrito.railsmobile.mrailssmt.activities.MainActivity$10 target) {
		super();
		owner = target;
	}

	@Override
	public void run() {
		owner.activity.startOrEndR7(true, owner.statuses);
	}
}
