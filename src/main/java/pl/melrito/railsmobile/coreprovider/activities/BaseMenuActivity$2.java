package pl.melrito.railsmobile.coreprovider.activities;

import android.content.Intent;
import android.view.MenuItem;

import pl.melrito.railsmobile.coreprovider.helpers.ContextHelper;

class BaseMenuActivity$2 implements MenuItem.OnMenuItemClickListener {
  final BaseMenuActivity activity;

  BaseMenuActivity$2(BaseMenuActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // Reacts only to the activity's own document error item. Returning false lets the menu's
    // default handling still run.
    if (item == this.activity.docErrorItem) {
      Intent intent = new Intent();
      // Addresses the main app's activity by explicit class name and starts it from the
      // application context.
      intent.setClassName("pl.melrito.railsmobile", "pl.melrito.railsmobile.activities.DocumentSynchroActivity");
      intent.addFlags(268435456);
      ContextHelper.getAppContext().startActivity(intent);
    } 
    return false;
  }
}
