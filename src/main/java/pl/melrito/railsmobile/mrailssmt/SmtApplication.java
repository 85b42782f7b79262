/*
 * Application entry point that runs the shared core setup right after the framework's own.
 */
package pl.melrito.railsmobile.mrailssmt;

import android.app.Application;

import pl.melrito.railsmobile.coreprovider.CommonApplication;

public class SmtApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        CommonApplication.init(this);
    }
}
