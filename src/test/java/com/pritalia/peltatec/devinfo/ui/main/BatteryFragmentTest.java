/*
 * Tests of the battery tab. Each test posts a sticky ACTION_BATTERY_CHANGED intent and sets
 * BatteryManager properties on its shadow before showing the tab, so the page finds that state
 * when it reads it. The first test checks each formatted field with Fahrenheit chosen. The second
 * checks that the time-left estimate ends as unknown when the charge counter is not available.
 */
package com.pritalia.peltatec.devinfo.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.pritalia.peltatec.devinfo.MainScreen;
import com.pritalia.peltatec.devinfo.utils.DeviceSettings;
import com.pritalia.peltatec.devinfo.widget.DevSingleItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatteryFragmentTest {
    @Rule
    public final MainScreen main = new MainScreen();

    @Test
    public void showsTheStickyBatteryStateInTheChosenUnit() {
        Context app = RuntimeEnvironment.getApplication();
        // DeviceSettings.INSTANCE is a shared singleton. It is set before show so the page formats
        // the temperature in °F.
        DeviceSettings.INSTANCE.setCelsius(false);
        // EXTRA_TEMPERATURE is in tenths of a degree: 273 is 27.3 °C. The expected 80 °F matches
        // 27 °C in whole-number steps (27*9/5 = 48, plus 32).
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
        // The charge counter is in µAh and the current in µA. 1,500,000 µAh is 1500 mAh, and 1500
        // / 0.45 = 3333.3, hence "3333 mAh" at the 45 % level. -450,000 µA becomes "-450 mA"; the
        // negative sign means discharging.
        shadowOf(batteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 1_500_000);
        shadowOf(batteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, -450_000);

        View page = main.show("tab_battery");

        assertEquals("45%", text(page, R.id.level));
        assertEquals(app.getString(R.string.battery_charging), text(page, R.id.status));
        assertEquals(app.getString(R.string.power_usb), text(page, R.id.power_source));
        assertEquals(app.getString(R.string.good), text(page, R.id.health));
        assertEquals("Li-ion", text(page, R.id.technology));
        // 27 °C in Fahrenheit, as the settings choose
        assertEquals("80 °F", text(page, R.id.temperature));
        assertEquals("3900 mV", text(page, R.id.voltage));
        // 1500 mAh left at 45 %
        assertEquals("3333 mAh", text(page, R.id.capacity));
        assertEquals("-450 mA", text(page, R.id.current));
    }

    @Test
    public void withoutAChargeCounterTheTimeLeftIsUnknown() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 76)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PRESENT, true));
        BatteryManager batteryManager = (BatteryManager) app.getSystemService(Context.BATTERY_SERVICE);
        // BatteryManager reports Integer.MIN_VALUE for a property it does not support, so this
        // stands for a device without a charge counter.
        shadowOf(batteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, Integer.MIN_VALUE);
        // A positive 850,000 µA is 850 mA flowing in, which agrees with the charging status in the
        // intent.
        shadowOf(batteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, 850_000);

        View page = main.show("tab_battery");
        DevSingleItem estimate = page.findViewById(R.id.battery_capacity);
        // the estimate measures the current for 10 s before it shows
        for (int i = 0; i < 300 && estimate.getSecondaryText().equals(app.getString(R.string.battery_measuring)); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(app.getString(R.string.unknown), estimate.getSecondaryText());
    }

    /**
     * Reads the text of the TextView with the given id; the cast fails if that id is some other
     * kind of view.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
