/*
 * Runnable that reloads statuses only while the activity's isResumed flag is set, so running it
 * against a paused activity does nothing.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

class MainActivity$3 implements Runnable {
    final MainActivity activity;
    
    MainActivity$3(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        if (this.activity.isResumed) {
            this.activity.loadStatuses();
        }
    }
}
