package pl.melrito.railsmobile.coreprovider.helpers;

import android.content.Context;
import android.content.pm.PackageManager;

import pl.melrito.railsmobile.coreprovider.CommonApplication;

public class ContextHelper {
    public static Context getAppContext() {
        return CommonApplication.getApplication().getApplicationContext();
    }

    public static Context getRailsAppContext() {
        return resolveRailsContext(getAppContext());
    }

    /**
     * Returns the given context when it already belongs to pl.melrito.railsmobile. Otherwise it
     * returns that package's context with its code loadable, or null when the package is not
     * installed.
     */
    public static Context resolveRailsContext(Context context) {
        if (context.getPackageName().equals("pl.melrito.railsmobile")) {
            return context;
        }
        else {
            try {
                return context.createPackageContext("pl.melrito.railsmobile", Context.CONTEXT_INCLUDE_CODE);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
