/*
 * Inflates the drawer pane's layout and, once setUp gets the activity's DrawerLayout and Toolbar,
 * keeps a toggle that animates the toolbar's navigation icon and rebuilds the options menu
 * whenever the drawer opens or closes. setUp must run while the fragment is attached, since the
 * toggle and its callbacks use getActivity().
 */
package pl.melrito.railsmobile.coreprovider.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.melrito.railsmobile.coreprovider.R;

/**
 * The side menu of BaseMenuActivity, placed in activity_base_menu as the drawer pane.
 */
public class SideMenuFragmentDrawer extends Fragment {

    private ActionBarDrawerToggle drawerToggle;
    private FragmentDrawerListener drawerListener;

    /**
     * Callback of the side menu, handed to setDrawerListener.
     */
    public interface FragmentDrawerListener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
    }

    /**
     * Ties the drawer to the toolbar: the toolbar's navigation button opens and closes it.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        // The two strings describe the open and close actions for accessibility. Each state change
        // invalidates the options menu, so the activity prepares its menu again for the new drawer
        // state.
        drawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                getActivity().invalidateOptionsMenu();
            }
        };
        // Unless the toggle is registered as a listener, the icon does not follow the drawer's
        // slide and the callbacks above never run.
        drawerLayout.addDrawerListener(drawerToggle);
        // syncState is posted so it runs after the layout has restored whether the drawer is open,
        // and the icon then matches that state.
        drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                drawerToggle.syncState();
            }
        });
    }

    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }
}
