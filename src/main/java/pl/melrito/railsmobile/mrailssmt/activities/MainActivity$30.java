/*
 * Menu item handler that reloads statuses when clicked and returns true to mark the click as
 * handled.
 */
package pl.melrito.railsmobile.mrailssmt.activities;

import android.view.MenuItem;

class MainActivity$30 implements MenuItem.OnMenuItemClickListener {
    final MainActivity activity;
    
    MainActivity$30(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onMenuItemClick(final MenuItem menuItem) {
        this.activity.loadStatuses();
        return true;
    }
}
