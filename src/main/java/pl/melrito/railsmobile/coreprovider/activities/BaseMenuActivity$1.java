package pl.melrito.railsmobile.coreprovider.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BaseMenuActivity$1 extends BroadcastReceiver {
  final BaseMenuActivity activity;

  BaseMenuActivity$1(BaseMenuActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // The main app has finished a send attempt: the menu items are refreshed on the UI thread.
    this.activity.runOnUiThread(new BaseMenuActivity$1$1(this));
  }
}
