package pl.melrito.railsmobile.coreprovider;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import pl.melrito.railsmobile.coreprovider.activities.BaseMenuActivity;
import pl.melrito.railsmobile.coreprovider.helpers.PsLog;

final class CommonApplication$1 extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent.getAction().equals("pl.melrito.railsmobile.exitFromAllAplications")) {
      Activity activity = BaseMenuActivity.getCurrentActivity();
      // The receiver is unregistered before the activity is finished and the process exits.
      CommonApplication.unregisterExitReceiver();
      if (activity != null) {
        // finishAndRemoveTask exists only from API 21. Older versions finish the activities of the
        // affinity instead.
        if (Build.VERSION.SDK_INT >= 21) {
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
}
