package pl.melrito.railsmobile.coreprovider.activities;

import android.content.Intent;
import android.view.MenuItem;

class BaseMenuActivity$3 implements MenuItem.OnMenuItemClickListener {
  final BaseMenuActivity activity;

  BaseMenuActivity$3(BaseMenuActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // Opens the system data roaming settings. Returning true marks the click as consumed.
    Intent intent = new Intent("android.settings.DATA_ROAMING_SETTINGS");
    this.activity.startActivity(intent);
    return true;
  }
}
