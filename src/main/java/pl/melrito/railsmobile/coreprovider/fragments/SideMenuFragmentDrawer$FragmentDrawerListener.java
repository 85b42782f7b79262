package pl.melrito.railsmobile.coreprovider.fragments;

/**
 * Callback of the side menu, handed to SideMenuFragmentDrawer.setDrawerListener. Top-level under
 * its binary name, because BaseMenuActivity imports it as SideMenuFragmentDrawer$FragmentDrawerListener.
 */
public interface SideMenuFragmentDrawer$FragmentDrawerListener {
}
