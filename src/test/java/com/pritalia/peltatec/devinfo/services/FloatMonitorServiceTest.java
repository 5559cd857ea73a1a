/*
 * Starts FloatMonitorService through its static start helper, builds the service from the intent
 * that helper sent, and reads its foreground notification's layout. The layout's RAM, battery and
 * storage figures are checked against the shadowed device state. A later battery broadcast plus
 * five seconds of main-looper time must change the posted notification. Finally, stop must request
 * a stop of the same service.
 */
package com.pritalia.peltatec.devinfo.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.pritalia.peltatec.devinfo.utils.DeviceSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FloatMonitorServiceTest {
    /**
     * All helpers and the test share this application's sticky broadcasts, system services and
     * notification manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Re-sends the sticky battery broadcast on scale 100. The temperature is in tenths of a
     * degree, so 300 is the 30 °C expected.
     */
    private void battery(int level) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 300));
    }

    /**
     * contentView is a RemoteViews; applying it into a throwaway FrameLayout inflates real
     * TextViews to read.
     */
    private String text(Notification notification, int id) {
        View content = notification.contentView.apply(app, new FrameLayout(app));
        return ((TextView) content.findViewById(id)).getText().toString();
    }

    @Test
    public void theStatusNotificationShowsRamBatteryAndStorageAndFollowsThem() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 GiB total with 1 GiB available leaves 3 GiB used: "3.00 GB / 4.00 GB", 3/4 = 75%.
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        battery(80);
        // 600 of 1000 blocks available leaves 400 used, which is 40%.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 600, 600);
        // With Celsius on, 300 tenths reads "30 °C".
        DeviceSettings.INSTANCE.setCelsius(true);

        // The settings switch and MainActivity's start both come here
        FloatMonitorService.start(app);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FloatMonitorService.class.getName(), started.getComponent().getClassName());
        // start only sends the intent; building the service from it here is what runs onCreate.
        ServiceController<FloatMonitorService> service = Robolectric.buildService(FloatMonitorService.class, started).create();

        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("75%", text(notification, R.id.ram_percent));
        assertEquals("3.00 GB / 4.00 GB", text(notification, R.id.ram_usage));
        assertEquals("80%", text(notification, R.id.battery_percent));
        assertEquals("30 °C", text(notification, R.id.battery_message));
        assertEquals("40%", text(notification, R.id.storage_percent));

        battery(50);
        // The refresh must happen within 5 s of looper time. The update is read back from the
        // NotificationManager's posted list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("50%", text(shadowOf(manager).getAllNotifications().get(0), R.id.battery_percent));

        FloatMonitorService.stop(app);
        assertEquals(FloatMonitorService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The controller is destroyed only after the stop request has been checked.
        service.destroy();
    }
}
