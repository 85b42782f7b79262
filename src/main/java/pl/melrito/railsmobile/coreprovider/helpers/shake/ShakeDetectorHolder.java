package pl.melrito.railsmobile.coreprovider.helpers.shake;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.view.Window;

import pl.melrito.railsmobile.coreprovider.R;

/**
 * One shake detector for the activity in the foreground. A shake opens the translation dialog of
 * that activity's window, only while the window shows its translation button.
 */
public class ShakeDetectorHolder {
    /**
     * Acceleration, in multiples of gravity, above which a reading counts as a shake.
     */
    private static final float SHAKE_THRESHOLD_GRAVITY = 2.7f;
    private static final long SHAKE_PAUSE_MS = 1000;

    private static Activity activity;
    private static Window window;
    private static SensorManager sensorManager;
    private static long lastShake;

    private static final SensorEventListener listener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
            float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
            float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
            double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
            long now = System.currentTimeMillis();
            if (gForce > SHAKE_THRESHOLD_GRAVITY && now - lastShake > SHAKE_PAUSE_MS && activity != null
                    && isTranslationButtonShown()) {
                lastShake = now;
                new OnShakeListenerTranslationManage(activity, window).show();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Looked up only once a shake is detected, not on every sensor event.
     */
    private static boolean isTranslationButtonShown() {
        View button = window == null ? null : window.findViewById(R.id.translationBtn);
        return button != null && button.getVisibility() == View.VISIBLE;
    }

    public static void init(Activity currentActivity, Window currentWindow) {
        stop();
        activity = currentActivity;
        window = currentWindow;
        sensorManager = (SensorManager) currentActivity.getSystemService(Context.SENSOR_SERVICE);
    }

    public static void start() {
        if (sensorManager != null) {
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (accelerometer != null) {
                sensorManager.registerListener(listener, accelerometer, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    public static void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(listener);
        }
    }
}
