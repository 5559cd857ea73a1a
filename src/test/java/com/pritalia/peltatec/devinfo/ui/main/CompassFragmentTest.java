/*
 * Tests the compass screen on its own. Each test hosts a new CompassFragment in a bare
 * AppCompatActivity rather than the main screen. The first test registers an accelerometer and a
 * magnetometer on the shadow SensorManager, sends them synthetic readings and checks the heading
 * and field text. The second registers no sensors and checks for the missing-sensor message.
 */
package com.pritalia.peltatec.devinfo.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.peltatec.pixelcraft.deviceinfo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class CompassFragmentTest {

    /**
     * commitNow attaches the fragment synchronously, and the idle flushes work it posted, so its
     * view is ready when this returns.
     */
    private Fragment show(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * Delivers one event to the listeners registered with the shadow manager. The timestamp comes
     * from System.nanoTime, a monotonic clock.
     */
    private static void send(ShadowSensorManager sensors, Sensor sensor, float... values) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(values).setTimestamp(System.nanoTime()).build());
    }

    @Test
    public void compassTurnsToTheHeadingOfTheSensors() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager sensors = shadowOf(manager);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // The sensors are added before the fragment is shown, so they are already present when it
        // registers for updates.
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);
        Fragment compass = show(new CompassFragment());

        // Lying flat with its top to the east: north is on the device's left (-x), the field dips down.
        send(sensors, magnetometer, -30f, 0f, -40f);
        // The tracker low-passes the accelerometer into gravity: a few readings make it count.
        for (int i = 0; i < 5; i++) {
            // Gravity along +z alone means the device lies flat, face up.
            send(sensors, accelerometer, 0f, 0f, SensorManager.STANDARD_GRAVITY);
        }

        TextView direction = compass.requireView().findViewById(R.id.txt_direction);
        assertEquals("90° E", direction.getText().toString());
        TextView magnetic = compass.requireView().findViewById(R.id.txt_magnetic);
        // The actual text is passed as the failure message, so a mismatch shows what was
        // displayed.
        assertTrue(magnetic.getText().toString(), magnetic.getText().toString().contains("2.0"));
    }

    @Test
    public void withoutTheSensorsTheCompassSaysSo() {
        // No sensors are added in this test.
        Fragment compass = show(new CompassFragment());
        TextView orientation = compass.requireView().findViewById(R.id.txt_orientation);
        assertEquals(compass.getString(R.string.compass_sensor_missing), orientation.getText().toString());
    }
}
