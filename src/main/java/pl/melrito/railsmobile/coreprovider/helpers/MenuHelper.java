/*
 * Shows the logged-in user and the default locomotive in a menu's title item.
 */
package pl.melrito.railsmobile.coreprovider.helpers;

import android.view.Menu;
import android.view.MenuItem;

import pl.melrito.railsmobile.coreprovider.R;
import pl.melrito.railsmobile.coreprovider.config.DeviceHelper;
import pl.melrito.railsmobile.coreprovider.config.UserContext;

public final class MenuHelper {

    /**
     * The menu must contain title_locomotive_user, because findItem returns null otherwise. A
     * non-empty default locomotive description gives the train icon with the description above the
     * user's full name. Otherwise the item shows the user icon and the name alone, which is empty
     * when nobody is logged in.
     */
    public static void updateUserMenuItem(Menu menu) {
        MenuItem titleItem = menu.findItem(R.id.title_locomotive_user);

        String user = "";
        if (UserContext.getCurrentUser() != null)
            user = UserContext.getCurrentUser().getFullName();

        if (DeviceHelper.hasDefaultLocomotive()) {
            if(DeviceHelper.getDefaultLocomotiveDesc().equals("")) {
                titleItem.setIcon(R.drawable.ic_action_user_white);
                titleItem.setTitle(user);
            } else {
                titleItem.setIcon(R.drawable.ic_action_train_white);
                titleItem.setTitle(DeviceHelper.getDefaultLocomotiveDesc() + "\n" + user);
            }
        } else {
            titleItem.setIcon(R.drawable.ic_action_user_white);
            titleItem.setTitle(user);
        }
    }
}
