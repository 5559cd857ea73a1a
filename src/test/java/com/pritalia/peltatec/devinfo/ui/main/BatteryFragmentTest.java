package com.pritalia.peltatec.devinfo.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.pritalia.peltatec.devinfo.utils.DeviceSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BatteryFragmentTest {

    @Test
    public void showsTheStickyBatteryStateInTheChosenUnit() {
        Context app = RuntimeEnvironment.getApplication();
        DeviceSettings.INSTANCE.setCelsius(false);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 3900)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 273)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_PRESENT, true));
        BatteryManager batteryManager = (BatteryManager) app.getSystemService(Context.BATTERY_SERVICE);
        shadowOf(batteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 1_500_000);
        shadowOf(batteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, -450_000);

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, BatteryFragment.newInstance(0, true)).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("45%", text(activity, R.id.level));
        assertEquals(activity.getString(R.string.battery_charging), text(activity, R.id.status));
        assertEquals(activity.getString(R.string.power_usb), text(activity, R.id.power_source));
        assertEquals(activity.getString(R.string.good), text(activity, R.id.health));
        assertEquals("Li-ion", text(activity, R.id.technology));
        // 27 °C in Fahrenheit, as the settings choose
        assertEquals("80 °F", text(activity, R.id.temperature));
        assertEquals("3900 mV", text(activity, R.id.voltage));
        // 1500 mAh left at 45 %
        assertEquals("3333 mAh", text(activity, R.id.capacity));
        assertEquals("-450 mA", text(activity, R.id.current));
        controller.pause().stop().destroy();
    }

    private static String text(AppCompatActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
