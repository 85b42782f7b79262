/*
 * Runs a minimal menu screen under Robolectric to check the side-menu frame: the toolbar title
 * item with the default locomotive and user, the drawer toggle, the document error item driven by
 * the main app's send broadcast, the online status item tied to connectivity, and the update check
 * done on resume. Menu items are found on the toolbar by id and triggered with
 * performIdentifierAction, and the activities they start are read from the application's shadow.
 */
package pl.melrito.railsmobile.coreprovider.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import pl.melrito.railsmobile.coreprovider.R;
import pl.melrito.railsmobile.coreprovider.bl.DocumentManager;
import pl.melrito.railsmobile.coreprovider.bl.SettingsManager;
import pl.melrito.railsmobile.coreprovider.dto.document.Document;
import pl.melrito.railsmobile.coreprovider.helpers.PackageHelper;

@RunWith(RobolectricTestRunner.class)
public class BaseMenuActivityTest {

    /**
     * A screen of the suite with the side menu: its own content is one text row.
     */
    public static class ExampleMenuActivity extends BaseMenuActivity {
        /**
         * Only the content area is set here; the toolbar and drawer that the tests look up must
         * therefore come from the frame.
         */
        @Override
        protected void initViews() {
            setContentView(android.R.layout.simple_list_item_1);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() runs the screen up to resume, and idling the main looper then runs work that
     * start-up posted there before any test reads the menu.
     */
    private static ActivityController<ExampleMenuActivity> start() {
        ActivityController<ExampleMenuActivity> controller = Robolectric.buildActivity(ExampleMenuActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * The items live on the toolbar's menu, not on an options menu.
     */
    private static Menu menu(ExampleMenuActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    /**
     * Drawables can't be compared for equality, so icons are compared by the resource id they were
     * built from.
     */
    private static int iconRes(MenuItem item) {
        return shadowOf(item.getIcon()).getCreatedFromResId();
    }

    @Test
    public void frameShowsDefaultLocomotiveAndUserAndOpensTheSideMenuFromTheToolbar() {
        // The saved locomotive number becomes the first line of the title item.
        SettingsManager.saveSetting("defaultLocomotive", "ET22-1001");
        ExampleMenuActivity activity = start().get();

        MenuItem title = menu(activity).findItem(R.id.title_locomotive_user);
        // Title format: locomotive number, a newline, then the name of the current user.
        assertEquals("ET22-1001\nJan Kowalski", title.getTitle().toString());
        assertEquals(R.drawable.ic_action_train_white, iconRes(title));
        assertSame(activity, BaseMenuActivity.getCurrentActivity());

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The toolbar's navigation button ("Otwórz menu") is the drawer toggle; the drawer slides in
        // frame by frame.
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ArrayList<View> toggle = new ArrayList<>();
        // The navigation button has no id of its own, so it is found by its content description.
        toolbar.findViewsWithText(toggle, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        toggle.get(0).performClick();
        // Thirty 20 ms steps move the clock 600 ms, and computeScroll drives the slide at each
        // step, enough for the drawer to end fully open.
        for (int frame = 0; frame < 30; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void documentErrorItemOpensSynchronisationWhileTheMainAppReportsAFailedSend() {
        ExampleMenuActivity activity = start().get();
        MenuItem docError = menu(activity).findItem(R.id.title_locomotive_doc_error);
        assertFalse(docError.isVisible());

        // A send in the main app fails while the screen shows
        Document document = new Document();
        document.setType("R7");
        // A stored document in SendFail status is what the frame looks for when deciding to show
        // the error item.
        document.setSendStatus(Document.DocumentSendStatus.SendFail);
        document.setCreateBy("jkowalski");
        document.setCreateDate(new Date());
        DocumentManager.save(document);
        // On this action the frame checks the stored documents again; the broadcast is only
        // delivered once the looper idles.
        app.sendBroadcast(new Intent("pl.melrito.railsmobile.endTrySendDocument"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(docError.isVisible());
        menu(activity).performIdentifierAction(R.id.title_locomotive_doc_error, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("pl.melrito.railsmobile.activities.DocumentSynchroActivity", started.getComponent().getClassName());
        // Checked by mask: the synchronisation screen, in the main app's package, must be started
        // with FLAG_ACTIVITY_NEW_TASK among its flags.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Once no document is in SendFail, the next broadcast must hide the item again.
        document.setSendStatus(Document.DocumentSendStatus.Work);
        DocumentManager.save(document);
        app.sendBroadcast(new Intent("pl.melrito.railsmobile.endTrySendDocument"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(docError.isVisible());
    }

    @Test
    public void onlineStatusItemOpensRoamingSettingsOnlyWhileOffline() {
        ActivityController<ExampleMenuActivity> controller = start();
        MenuItem online = menu(controller.get()).findItem(R.id.title_locomotive_online_status);
        assertEquals(R.mipmap.ic_menu_items_online_mode, iconRes(online));
        menu(controller.get()).performIdentifierAction(R.id.title_locomotive_online_status, 0);
        // While online the item starts nothing: getNextStartedActivity returns null when no
        // activity was started.
        assertNull(shadowOf(app).getNextStartedActivity());

        // A null active network makes the shadow report no connection; the frame picks this up on
        // the next resume and swaps the icon.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        controller.pause().resume();
        assertEquals(R.mipmap.ic_menu_items_offline_mode, iconRes(online));
        menu(controller.get()).performIdentifierAction(R.id.title_locomotive_online_status, 0);
        // Only while offline does the item open the system's data roaming settings.
        assertEquals("android.settings.DATA_ROAMING_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void updateCheckOnResumeRunsAtMostOnceIn24Hours() {
        // With no stored time, the first resume has to run the check.
        PackageHelper.lastUpdateCheck = null;
        ActivityController<ExampleMenuActivity> controller = start();
        // The check records its time and, in this environment, starts no activity.
        assertNotNull(PackageHelper.lastUpdateCheck);
        assertNull(shadowOf(app).getNextStartedActivity());

        Calendar hoursAgo = Calendar.getInstance();
        // 23 hours ago lies inside the 24-hour window, so the resume must skip the check and leave
        // the stamp exactly as set; a check would have replaced it with the current time.
        hoursAgo.add(Calendar.HOUR, -23);
        PackageHelper.lastUpdateCheck = hoursAgo.getTime();
        controller.pause().resume();
        assertEquals(hoursAgo.getTime(), PackageHelper.lastUpdateCheck);
    }
}
