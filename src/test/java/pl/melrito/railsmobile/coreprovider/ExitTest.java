/*
 * Follows the suite's two exit paths under Robolectric: the exit broadcast, from the receiver
 * registered at start-up to the intent that PackageHelper sends, and the restart through
 * NavigationHelper, whose attempt to start the main app's screen is caught by a wrapping context.
 * Each test asserts on what Robolectric's shadows record (registered receivers, sent broadcasts,
 * the latest toast) and stops before the process would end.
 */
package pl.melrito.railsmobile.coreprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.activities.BaseMenuActivity;
import pl.melrito.railsmobile.coreprovider.activities.BaseMenuActivityTest.ExampleMenuActivity;
import pl.melrito.railsmobile.coreprovider.helpers.NavigationHelper;
import pl.melrito.railsmobile.coreprovider.helpers.PackageHelper;

/**
 * Both exits end the process with System.exit, which would end the test JVM: the tests follow the
 * exit up to that point.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    /**
     * The one application whose shadow records receivers, broadcasts and toasts for both tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void exitBroadcastReachesTheReceiverThatFinishesTheCurrentMenuScreen() {
        // setup() runs create, start and resume, so this menu screen becomes the current activity,
        // the one the exit receiver acts on.
        ExampleMenuActivity activity = Robolectric.buildActivity(ExampleMenuActivity.class).setup().get();
        // The receiver is found by matching this action; the final check uses filterEquals, which
        // compares action, data, type, class and categories but ignores extras.
        Intent exit = new Intent("pl.melrito.railsmobile.exitFromAllAplications");
        // Registered at start-up (SmtApplication -> CommonApplication.init): it finishes this screen.
        assertEquals(Collections.singletonList(CommonApplication.exitReceiver), shadowOf(app).getReceiversForIntent(exit));
        assertSame(activity, BaseMenuActivity.getCurrentActivity());

        // The receiver's first step, so that the broadcast below reaches no one.
        CommonApplication.unregisterExitReceiver();
        assertFalse(shadowOf(app).hasReceiverForIntent(exit));
        // With no receiver left, the broadcast is recorded and reaches no one, so the exit itself
        // never runs.
        PackageHelper.sendExitBroadcast();
        // Broadcasts are delivered through the main looper, so idling it lets the send complete
        // before the recorded list is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the last recorded intent is checked, because broadcasts sent during start-up may
        // come earlier in the list.
        assertTrue(exit.filterEquals(sent.get(sent.size() - 1)));
    }

    @Test
    public void restartStartsTheMainAppsMainActivityOrToastsWhyItCannot() {
        // Holds every intent restartApp tries to start; because the start then throws, this list
        // is the only place the intent can be seen.
        List<Intent> started = new ArrayList<>();
        NavigationHelper.restartApp(new ContextWrapper(app) {
            @Override
            public void startActivity(Intent intent) {
                started.add(intent);
                // The exception sends restartApp down its failure path, which must show this
                // message as a toast, as the last assertion checks.
                throw new ActivityNotFoundException("Brak aplikacji głównej");
            }
        });
        Intent restart = started.get(0);
        // flattenToShortString writes package/.Class when the class lies inside the package, so
        // this names activities.MainActivity in the main app's package.
        assertEquals("pl.melrito.railsmobile/.activities.MainActivity", restart.getComponent().flattenToShortString());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with the three flags checks that all of them are set and lets any other flags
        // through.
        assertEquals(flags, restart.getFlags() & flags);
        assertEquals("Brak aplikacji głównej", ShadowToast.getTextOfLatestToast());
    }
}
