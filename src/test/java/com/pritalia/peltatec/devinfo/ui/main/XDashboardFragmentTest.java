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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.pritalia.peltatec.devinfo.utils.FormatUtils;
import com.pritalia.peltatec.devinfo.widget.wave.YPWaveView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class XDashboardFragmentTest {
    private static final long GB = 1024L * 1024 * 1024;

    @Test
    public void showsTheStatPassTheWavesAndTheRamReadings() throws InterruptedException {
        EventBus.getDefault().removeAllStickyEvents();
        Application app = RuntimeEnvironment.getApplication();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // 64 GB data partition, 16 GB of it free
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 64 * 256 * 1024, 16 * 256 * 1024, 16 * 256 * 1024);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 8 * GB;
        memory.availMem = 2 * GB;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        SensorManager sensors = app.getSystemService(SensorManager.class);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
        app.getSystemService(WifiManager.class).setWifiEnabled(true);
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(false);
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, XDashboardFragment.newInstance(0, true)).commitNow();
        // the stat pass starts off the main thread
        for (int i = 0; i < 100 && text(activity, R.id.txtSensorCount).isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(activity.getString(R.string.android_version_name, Build.VERSION.RELEASE),
                text(activity, R.id.android_version_name));
        assertEquals("45%", text(activity, R.id.battery_level));
        assertEquals("2", text(activity, R.id.txtSensorCount));
        assertEquals(activity.getString(R.string.on), text(activity, R.id.wifi_status));
        assertEquals(activity.getString(R.string.off), text(activity, R.id.bluetooth_status));
        assertEquals("100%", text(activity, R.id.screen_bright_status));
        assertEquals(FormatUtils.INSTANCE.formatSize(64 * GB), text(activity, R.id.storage_total));
        assertEquals(FormatUtils.INSTANCE.formatSize(16 * GB), text(activity, R.id.storage_left));
        // every stat step moved the bar
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.device_info_progress)).getProgress());

        // the waves come to rest at the battery level and the used storage; RAM and CPU are read
        for (int i = 0; i < 100 && text(activity, R.id.memory_total).isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(450, ((YPWaveView) activity.findViewById(R.id.battery_waveview)).getProgress());
        assertEquals(750, ((YPWaveView) activity.findViewById(R.id.storage_percent)).getProgress());
        assertEquals("75%", text(activity, R.id.storage_level));
        assertEquals(FormatUtils.INSTANCE.formatSize(8 * GB), text(activity, R.id.memory_total));
        assertEquals(FormatUtils.INSTANCE.formatSize(2 * GB), text(activity, R.id.memory_left));

        // 5 s later RAM is read again
        memory.availMem = 4 * GB;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        for (int i = 0; i < 100 && !text(activity, R.id.memory_left).equals(FormatUtils.INSTANCE.formatSize(4 * GB)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(FormatUtils.INSTANCE.formatSize(4 * GB), text(activity, R.id.memory_left));
    }

    private static String text(AppCompatActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
