/*
 * Sets fake device state through Robolectric, then opens ContainerActivity with the
 * action_add_widget action and checks that the widget previews show that state. The state is a
 * sticky battery broadcast at 57 of 100, memory of 8 GB total with 2 GB available, a /data volume,
 * a device name in DeviceSettings and pin support in the AppWidgetManager shadow. All of it is set
 * before the activity is built. Native graphics mode makes the previews lay out and draw with real
 * graphics code.
 */
package com.pritalia.peltatec.devinfo.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.pritalia.peltatec.devinfo.activity.ContainerActivity;
import com.pritalia.peltatec.devinfo.utils.DeviceSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetPreviewFragmentTest {
    /**
     * Binary gigabyte, 1024³ bytes.
     */
    private static final long GB = 1024L * 1024 * 1024;

    @Test
    public void previewsTheWidgetsWithTheDeviceStateAndPinsOne() {
        Application app = RuntimeEnvironment.getApplication();
        // Sticky, so a later registration for ACTION_BATTERY_CHANGED gets this intent at once.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100));
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 8 * GB;
        memory.availMem = 2 * GB;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // /data: 64 GB, 16 GB of it free
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16 * 1024 * 1024, 4 * 1024 * 1024, 4 * 1024 * 1024);
        DeviceSettings.INSTANCE.putString("device_name", "Test Phone");
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);

        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class,
                new Intent(app, ContainerActivity.class).setAction("action_add_widget")).setup().get();

        View dark = activity.findViewById(R.id.dark_widget);
        View lightMedium = activity.findViewById(R.id.light_medium_widget);
        assertEquals("57%", text(dark, R.id.battery_level));
        assertEquals("Test Phone", text(dark, R.id.phone_name));
        assertEquals("Test Phone", text(lightMedium, R.id.phone_name));
        // 8.0 GB is totalMem, not the 2 GB available.
        assertEquals("8.0 GB", text(dark, R.id.ram_value));
        // 48.0 GB is the used part of /data: 64 − 16.
        assertEquals("48.0 GB", text(activity.findViewById(R.id.light_widget), R.id.storage_value));
        assertEquals(Build.VERSION.RELEASE, text(dark, R.id.android_name));

        activity.findViewById(R.id.add_light_medium_widget).performClick();
        assertEquals(activity.getString(R.string.add_app_widget_success), ShadowToast.getTextOfLatestToast());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
