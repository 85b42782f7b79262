/*
 * Keeps process-wide state for an app built on this core: the Application, a receiver for an
 * exit-all broadcast, and the ACRA crash reporting setup. init runs in a fixed order. It stores
 * the Application, may hand off to the main package's launcher and end the process, registers the
 * exit receiver, configures ACRA with a report sender factory, then refreshes display metrics.
 */
package pl.melrito.railsmobile.coreprovider;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import org.acra.ACRA;
import org.acra.config.CoreConfigurationBuilder;

import pl.melrito.railsmobile.coreprovider.activities.BaseMenuActivity;
import pl.melrito.railsmobile.coreprovider.config.UserContext;
import pl.melrito.railsmobile.coreprovider.helpers.ContextHelper;
import pl.melrito.railsmobile.coreprovider.helpers.DisplayMetricsHelper;
import pl.melrito.railsmobile.coreprovider.helpers.PsLog;
import pl.melrito.railsmobile.coreprovider.services.CrashReportSenderFactory;

public class CommonApplication {
  public static void init(Application application) {
// Passing null makes the two-argument overload fall back to CrashReportSenderFactory.
init(application, null);
  }
  public static void init(Application application, Class reportSenderClass) {

    // Stored first, so getApplication returns it for anything called later in init.
    CommonApplication.setApplication(application);

    try {
      // With no current user, a package other than the main one launches the main package and ends
      // its own process. If that package is not installed the intent is null and init continues;
      // any exception is only printed.
      if (UserContext.getCurrentUser() == null &&
          !application.getPackageName().equals("pl.melrito.railsmobile")) {
        Intent intent = application.getPackageManager()
            .getLaunchIntentForPackage("pl.melrito.railsmobile");
        if (intent != null) {
          // NEW_TASK is needed because the activity is started from the Application, not from an
          // Activity.
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          application.startActivity(intent);
          System.exit(0);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      registerExitReceiver();
    } catch (Exception e) {
      e.printStackTrace();
    }



    CoreConfigurationBuilder builder = new CoreConfigurationBuilder(application);
    // For example, init(app) gives null here, so CrashReportSenderFactory.class is used; a
    // non-null class replaces it.
    builder.setReportSenderFactoryClasses(reportSenderClass == null ? CrashReportSenderFactory.class : reportSenderClass);
    ACRA.init(application, builder);
    DisplayMetricsHelper.update(application);
  }

  /**
   * Null until init or setApplication runs.
   */
  private static Application application;
  private static String senderFactoryClass = "Unknown";

  public static Application getApplication() {
    return application;
  }

  static void setApplication(Application app) {
    application = app;
  }

  /**
   * It acts only on the exit-all action and unregisters itself first. It then closes the task of
   * the last resumed menu activity and ends the process, even when no activity is known.
   */
  static BroadcastReceiver exitReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent.getAction().equals("pl.melrito.railsmobile.exitFromAllAplications")) {
        Activity activity = BaseMenuActivity.getCurrentActivity();
        CommonApplication.unregisterExitReceiver();
        if (activity != null) {
          // finishAndRemoveTask needs API 21 (LOLLIPOP); older devices use finishAffinity.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            PsLog.debug("CommonApplication", "onReceive: EXIT_FROM_ALL_APLICATIONS  finishAndRemoveTask");
            activity.finishAndRemoveTask();
          } else {
            PsLog.debug("CommonApplication", "onReceive: EXIT_FROM_ALL_APLICATIONS  finishAffinity");
            activity.finishAffinity();
          }
        } else {
          PsLog.debug("CommonApplication", "onReceive: EXIT_FROM_ALL_APLICATIONS  ");
        }
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
      }
    }
  };

  private static void registerExitReceiver() {
    // The receiver is registered on the app context, so it outlives any single activity.
    Context c = ContextHelper.getAppContext();
    c.registerReceiver(exitReceiver, new IntentFilter("pl.melrito.railsmobile.exitFromAllAplications"));
  }

  static void unregisterExitReceiver() {
    Context c = ContextHelper.getAppContext();
    c.unregisterReceiver(exitReceiver);
  }

}
