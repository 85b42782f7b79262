// Application of the Robolectric runs: sets up the stand-ins for the outside programs from the
// default sample data, then runs the SMT app's real start-up (with its login gate).
package pl.melrito.railsmobile.standin;

import pl.melrito.railsmobile.mrailssmt.SmtApplication;

public class StandInApplication extends SmtApplication {
    @Override
    public void onCreate() {
        StandIns.install(this);
        super.onCreate();
    }
}
