/*
 * Creates the main dashboard widget twice, with the same battery, storage, Wi-Fi and location
 * state but different RAM use, and compares the two renders. Each piece of state is set before
 * createWidget, because the render shows the state at creation. NATIVE graphics mode draws the
 * ring bitmaps as real pixels, so sameAs can tell them apart.
 */
package com.pritalia.peltatec.devinfo.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.peltatec.pixelcraft.deviceinfo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashboardMainWidgetProviderTest {
    /**
     * One binary gigabyte (1024³ bytes), used to build the MemoryInfo totals.
     */
    private static final long GB = 1024L * 1024 * 1024;

    @Test
    public void drawsTheBatteryMemoryAndSwitchesTheLauncherAsks() {
        Application app = RuntimeEnvironment.getApplication();
        // Level 0 of scale 100 is the empty-battery edge case, which must still render as "0%".
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 0).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // The arguments are path, total blocks, free blocks and available blocks: 4 of 16 million
        // blocks free, a quarter.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16 * 1024 * 1024, 4 * 1024 * 1024, 4 * 1024 * 1024);
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

        // The first widget sees 2 of 8 GB in use (25%) and the second sees 6 of 8 GB (75%). The
        // memory info is replaced between the two createWidget calls.
        setRamInUse(app, 2);
        View quiet = widgets.getViewFor(widgets.createWidget(DashboardMainWidgetProvider.class, R.layout.dashboard_main_widget_light));
        setRamInUse(app, 6);
        View busy = widgets.getViewFor(widgets.createWidget(DashboardMainWidgetProvider.class, R.layout.dashboard_main_widget_light));

        // an empty battery still draws
        assertEquals("0%", ((TextView) busy.findViewById(R.id.battery_level)).getText().toString());
        // the RAM ring follows the memory in use
        assertFalse(ring(quiet).sameAs(ring(busy)));
        // A switch that is on is tinted brown_primary (Wi-Fi, enabled above) and one that is off
        // md_grey_600 (location, disabled above).
        int on = ContextCompat.getColor(app, R.color.brown_primary);
        int off = ContextCompat.getColor(app, R.color.md_grey_600);
        assertEquals(on, tint(busy, R.id.wifi_status));
        assertEquals(off, tint(busy, R.id.location_status));
    }

    private static void setRamInUse(Application app, long usedGb) {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 8 * GB;
        // availMem is the complement of the used amount: usedGb 6 gives (8 − 6) = 2 GB available.
        memory.availMem = (8 - usedGb) * GB;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
    }

    /**
     * The RAM ring is expected as a bitmap drawable on ram_status; the casts throw if the image
     * holds any other drawable.
     */
    private static Bitmap ring(View widget) {
        return ((BitmapDrawable) ((ImageView) widget.findViewById(R.id.ram_status)).getDrawable()).getBitmap();
    }

    /**
     * The status icons are expected to carry a PorterDuffColorFilter, and its colour is the tint
     * compared.
     */
    private static int tint(View widget, int id) {
        return ((PorterDuffColorFilter) ((ImageView) widget.findViewById(id)).getColorFilter()).getColor();
    }
}
