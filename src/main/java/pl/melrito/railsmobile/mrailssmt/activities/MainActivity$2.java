/*
 * Periodic task that reloads statuses only while the activity is resumed and keeps posting itself
 * on the activity's handler for as long as the activity is started.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

class MainActivity$2 implements Runnable {

	final MainActivity activity;

	MainActivity$2(pl.melrito.railsmobile.mrailssmt.activities.MainActivity target) {
		super();
		activity = target;
	}

	@Override
	public void run() {
		// A started but not resumed activity skips the load yet still reschedules, so loading
		// picks up again once it resumes.
		if(activity.isResumed)
			activity.loadStatuses();
		// Reschedules itself every 10 minutes while started
		if(activity.isStarted)
			activity.handler.postDelayed(this, 600000);
	}
}
