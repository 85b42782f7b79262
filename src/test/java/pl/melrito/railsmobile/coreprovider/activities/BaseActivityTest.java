/*
 * Drives the SMT main screen through Robolectric's lifecycle to check what the shared screen frame
 * does: rebroadcast pending AOM notifications on each resume, show the translation button and
 * react to shakes only when a config flag and a setting allow it and only while resumed, and
 * switch the locale for one config. Settings are written through SettingsManager before the screen
 * is built, or between a pause and a resume, so that the frame reads them again.
 */
package pl.melrito.railsmobile.coreprovider.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.util.List;

import pl.melrito.railsmobile.coreprovider.R;
import pl.melrito.railsmobile.coreprovider.bl.SettingsManager;
import pl.melrito.railsmobile.mrailssmt.activities.MainActivity;

/**
 * The frame of every screen, run on the SMT main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Rewrites the saved currentConfig JSON: it keeps the other properties, sets Name, and
     * replaces Resources with exactly the given flags, so setConfig("SMT") leaves Resources as an
     * empty array and clears every flag.
     */
    private static void setConfig(String name, String... resources) {
        JsonObject config = new JsonParser().parse(SettingsManager.findValueById("currentConfig")).getAsJsonObject();
        config.addProperty("Name", name);
        JsonArray flags = new JsonArray();
        for (String resource : resources)
            flags.add(resource);
        config.add("Resources", flags);
        SettingsManager.saveSetting("currentConfig", config.toString());
    }

    /**
     * Hands one accelerometer reading to every registered listener; z is zero, so the whole force
     * lies along x or y as given.
     */
    private static void shake(SensorManager sensors, Sensor accelerometer, float x, float y) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{x, y, 0}).build());
    }

    @Test
    public void pendingAomNotificationsAreRebroadcastOnEachResume() {
        // Saved as raw JSON text, which the assertion below expects to find unchanged in the
        // broadcast's pendingNotifications extra.
        SettingsManager.saveSetting("AOM", "[{\"Id\":17}]");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // setup() ends in one resume and this line adds a second, so two broadcasts are expected.
        controller.pause().resume();

        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        int count = 0;
        for (Intent intent : sent) {
            if ("pl.melrito.railsmobile.aom.notification".equals(intent.getAction())) {
                assertEquals("[{\"Id\":17}]", intent.getStringExtra("pendingNotifications"));
                count++;
            }
        }
        // One broadcast per resume: the first comes from setup() and the second from the explicit
        // resume.
        assertEquals(2, count);
    }

    @Test
    public void translationButtonAndShakeOpenTheTranslationDialogOnlyWithTheFlagAndTheModeWhileResumed() {
        setConfig("SMT");
        SettingsManager.saveSetting("translationMode", "true");
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        // Three times standard gravity, far above the pull of gravity alone, so the frame should
        // count it as a shake whenever it is listening.
        float force = 3 * SensorManager.GRAVITY_EARTH;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View button = controller.get().findViewById(R.id.translationBtn);
        // Dialogs are compared by identity: if the latest dialog is still this object, nothing new
        // opened.
        Dialog before = ShadowDialog.getLatestDialog();

        // Without AllowTranslationManage, and then with it but the mode off, the button is hidden
        // and a shake of three times gravity opens nothing
        assertEquals(View.GONE, button.getVisibility());
        shake(sensors, accelerometer, force, 0);
        assertSame(before, ShadowDialog.getLatestDialog());
        setConfig("SMT", "AllowTranslationManage");
        SettingsManager.saveSetting("translationMode", "false");
        // Pausing and resuming makes the frame read the new config and mode; the button keeps its
        // visibility only until that resume.
        controller.pause().resume();
        before = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, button.getVisibility());
        shake(sensors, accelerometer, force, 0);
        assertSame(before, ShadowDialog.getLatestDialog());

        SettingsManager.saveSetting("translationMode", "true");
        controller.pause().resume();
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // The translation dialog is an alert dialog with a list; a non-empty adapter shows that
        // texts were loaded into it.
        ListView texts = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertTrue(texts.getAdapter().getCount() > 0);

        // A shake opens the dialog again; after pause a shake does nothing.
        Dialog clicked = ShadowDialog.getLatestDialog();
        shake(sensors, accelerometer, force, 0);
        Dialog shaken = ShadowDialog.getLatestDialog();
        // A different object proves the shake opened a fresh dialog, even though the clicked one
        // may still be showing.
        assertNotSame(clicked, shaken);

        // After the pause the test expects shakes to be ignored; shaking along y this time shows
        // the axis does not matter.
        controller.pause();
        shake(sensors, accelerometer, 0, force);
        assertSame(shaken, ShadowDialog.getLatestDialog());
    }

    /**
     * The pl-rPL qualifier starts the device in Polish; with the LTC Cargo config the frame must
     * replace the locale, read back here from the activity's own resources.
     */
    @Test
    @Config(qualifiers = "pl-rPL")
    public void ltcConfigOnAPolishDeviceSwitchesToTheLtcLocale() {
        // Only the Name matters here; no resource flags are set.
        setConfig("LTC Cargo");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("ltc", activity.getResources().getConfiguration().locale.getLanguage());
    }
}
