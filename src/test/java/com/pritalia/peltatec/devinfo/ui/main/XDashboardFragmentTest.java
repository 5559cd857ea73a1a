/*
 * Robolectric test of the Dashboard tab, opened through the MainScreen rule. Shadows fix what the
 * page reads: a battery at 45 of 100, a 64 GB data partition with 16 GB free, 8 GB of RAM with 2
 * GB available, two sensors, Wi-Fi on, Bluetooth off and full brightness. The test waits for the
 * stat pass, then for the waves and the first RAM reading, and checks that RAM is read again after
 * 5 s. It then pauses the page, once while the battery wave runs and once right after a reading
 * starts, and expects the shown RAM value to stop following later changes.
 */
package com.pritalia.peltatec.devinfo.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.pritalia.peltatec.devinfo.MainScreen;
import com.pritalia.peltatec.devinfo.utils.FormatUtils;
import com.pritalia.peltatec.devinfo.widget.wave.YPWaveView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class XDashboardFragmentTest {
    @Rule
    public final MainScreen main = new MainScreen();
    /**
     * A long, so products such as 64 * GB do not overflow int.
     */
    private static final long GB = 1024L * 1024 * 1024;

    @Test
    public void showsTheStatPassTheWavesAndTheRamReadings() throws InterruptedException {
        // Clears sticky EventBus events, so none posted earlier in the process reaches the new
        // page.
        EventBus.getDefault().removeAllStickyEvents();
        Application app = RuntimeEnvironment.getApplication();
        // Level 45 of scale 100 makes the battery fraction 0.45, which the asserts below expect as
        // "45%" and as wave progress 450.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // 64 GB data partition, 16 GB of it free
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 64 * 256 * 1024, 16 * 256 * 1024, 16 * 256 * 1024);
        // RAM is 8 GB total with 2 GB available; memory_total and memory_left show these once
        // read.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 8 * GB;
        memory.availMem = 2 * GB;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        SensorManager sensors = app.getSystemService(SensorManager.class);
        // Two sensors, so the stat pass counts 2.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
        app.getSystemService(WifiManager.class).setWifiEnabled(true);
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(false);
        // 255 is the top of the brightness range and shows as 100%.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);

        // Opens the dashboard tab; the returned view holds the cards checked below.
        View page = main.show("tab_dashboard");
        // the stat pass starts off the main thread
        for (int i = 0; i < 100 && text(page, R.id.txtSensorCount).isEmpty(); i++) {
            // Waits up to 100 rounds of 20 ms real time, idling the main looper each time, until
            // the sensor count appears.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(app.getString(R.string.android_version_name, Build.VERSION.RELEASE),
                text(page, R.id.android_version_name));
        assertEquals("45%", text(page, R.id.battery_level));
        assertEquals("2", text(page, R.id.txtSensorCount));
        assertEquals(app.getString(R.string.on), text(page, R.id.wifi_status));
        assertEquals(app.getString(R.string.off), text(page, R.id.bluetooth_status));
        assertEquals("100%", text(page, R.id.screen_bright_status));
        assertEquals(FormatUtils.INSTANCE.formatSize(64 * GB), text(page, R.id.storage_total));
        assertEquals(FormatUtils.INSTANCE.formatSize(16 * GB), text(page, R.id.storage_left));
        // every stat step moved the bar
        assertEquals(100, ((ProgressBar) page.findViewById(R.id.device_info_progress)).getProgress());

        // the waves come to rest at the battery level and the used storage; RAM and CPU are read
        for (int i = 0; i < 100 && text(page, R.id.memory_total).isEmpty(); i++) {
            Thread.sleep(20);
            // Each round moves the looper clock 100 ms, so the wave animations advance. The 20 ms
            // sleep leaves time for the CPU read on the IO dispatcher.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Three more seconds, so both waves reach their end values.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(450, ((YPWaveView) page.findViewById(R.id.battery_waveview)).getProgress());
        // The storage wave rests at the used share: 48 of 64 GB is 0.75, so progress 750 and
        // "75%".
        assertEquals(750, ((YPWaveView) page.findViewById(R.id.storage_percent)).getProgress());
        assertEquals("75%", text(page, R.id.storage_level));
        assertEquals(FormatUtils.INSTANCE.formatSize(8 * GB), text(page, R.id.memory_total));
        assertEquals(FormatUtils.INSTANCE.formatSize(2 * GB), text(page, R.id.memory_left));

        // 5 s later RAM is read again
        memory.availMem = 4 * GB;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        // Moves the clock past the 5 s interval, so the next RAM/CPU reading is due; the loop
        // below waits for its IO part.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        for (int i = 0; i < 100 && !text(page, R.id.memory_left).equals(FormatUtils.INSTANCE.formatSize(4 * GB)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(FormatUtils.INSTANCE.formatSize(4 * GB), text(page, R.id.memory_left));

        // left while the waves run again: no reading is taken until the page is back
        ShadowChoreographer.setPaused(true); // the waves hold still until the clock moves
        // onResume restarts the battery wave and marks it running. With the choreographer paused,
        // that wave never ends, so its end schedules no refresh.
        main.controller().pause().resume();
        idleFor(10);
        memory.availMem = 6 * GB;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        // onPause cancels the animators and clears the handler's queue, so the 6 GB set above is
        // never read.
        main.controller().pause();
        idleFor(60);
        assertEquals(FormatUtils.INSTANCE.formatSize(4 * GB), text(page, R.id.memory_left));
        // nor after a reading that was under way then
        main.controller().resume();
        idleFor(10);
        ((XDashboardFragment) main.page()).refreshUsage();
        main.controller().pause();
        idleFor(10);
        memory.availMem = 8 * GB;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        idleFor(60);
        // The reading started before the pause shows 6 GB. No reading follows it to pick up the 8
        // GB set afterwards.
        assertEquals(FormatUtils.INSTANCE.formatSize(6 * GB), text(page, R.id.memory_left));
    }

    /** Steps of 100 ms, with time for the work off the main thread. */
    private static void idleFor(int steps) throws InterruptedException {
        // Ten steps move the looper clock 1 s. Sixty steps move it 6 s, longer than the 5 s
        // interval.
        for (int i = 0; i < steps; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
