/*
 * Tests the floating monitor. The screen records which labels are on in DeviceSettings and sends
 * intents to BgService, which the test creates itself and feeds each queued start intent, since
 * Robolectric only records started services. Readings come from shadowed memory info, TrafficStats
 * counters and a sticky battery broadcast. Each floating label is found by its tag through
 * EasyFloat and polled until the loaders' text reaches the main thread.
 */
package com.pritalia.peltatec.devinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lzf.easyfloat.EasyFloat;
import com.peltatec.pixelcraft.deviceinfo.R;
import com.pritalia.peltatec.devinfo.services.BgService;
import com.pritalia.peltatec.devinfo.utils.DeviceSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MonitorActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<BgService> service;

    @After
    public void stopMonitor() {
        if (service != null) {
            service.destroy();
        }
    }

    /** Opens the monitor with only these labels switched on and hands BgService what the screen sends. */
    private MonitorActivity open(String... labelsOn) {
        // Each of the four tags is written on or off explicitly, so a value left by an earlier
        // test cannot switch a label on.
        for (String tag : new String[]{"ram", "network", "traffic", "temperature"}) {
            DeviceSettings.INSTANCE.putBoolean(tag, java.util.Arrays.asList(labelsOn).contains(tag));
        }
        MonitorActivity activity = Robolectric.buildActivity(MonitorActivity.class).setup().get();
        service = Robolectric.buildService(BgService.class).create();
        deliverStartedIntents();
        return activity;
    }

    private void deliverStartedIntents() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // Every queued start intent is replayed into onStartCommand, so a click on the screen
            // takes effect only after this runs.
            service.withIntent(intent).startCommand(0, 1);
        }
    }

    /** Runs the main looper until the label's text arrives from the loaders' background thread. */
    private void awaitLabel(String tag, String text) throws InterruptedException {
        TextView label = EasyFloat.getFloatView(tag).findViewById(R.id.name);
        // Up to 500 rounds of a 10 ms sleep and a looper idle, about five seconds, before the
        // assertion reports the last text seen.
        for (int i = 0; i < 500 && !text.contentEquals(label.getText()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(text, label.getText().toString());
    }

    @Test
    public void switchedOnLabelsFloatWithTheReadingsAndASwitchHidesItsLabel() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 GiB total with 1 GiB free leaves 3/4 in use, shown as "Ram:75.0% ".
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // 3 << 20 = 3,145,728 received bytes show as "3.00 MB" and 1024 sent bytes as "1.00 KB";
        // the network label reports totals, not speeds.
        ShadowTrafficStats.setTotalRxBytes(3 << 20);
        ShadowTrafficStats.setTotalTxBytes(1024);
        // Android gives battery temperature in tenths of a degree, so 273 is 27.3, shown in
        // Celsius as 27.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 273));
        DeviceSettings.INSTANCE.setCelsius(true);

        MonitorActivity activity = open("ram", "network", "temperature");

        awaitLabel("ram", "Ram:75.0% ");
        awaitLabel("network", app.getString(R.string.rx_tx, "3.00 MB", "1.00 KB"));
        awaitLabel("temperature", app.getString(R.string.temperature) + ": 27 °C");
        assertNull(EasyFloat.getFloatView("traffic"));
        WindowManager windowManager = (WindowManager) service.get().getSystemService(Context.WINDOW_SERVICE);
        ShadowWindowManagerImpl windows = Shadow.extract(windowManager);
        View ramView = EasyFloat.getFloatView("ram");
        // The floating view is attached through the service's own window manager.
        assertTrue(windows.getViews().contains(ramView));

        activity.findViewById(R.id.ram).performClick();
        // The click only queues an intent; delivering it removes the RAM float, detaches its view
        // and stores the label as off.
        deliverStartedIntents();

        assertNull(EasyFloat.getFloatView("ram"));
        assertFalse(windows.getViews().contains(ramView));
        assertFalse(DeviceSettings.INSTANCE.isEnabled("ram"));
    }

    @Test
    public void trafficSpeedIsTheChangeOverTheLastSecond() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        ShadowTrafficStats.setTotalRxBytes(1000);
        ShadowTrafficStats.setTotalTxBytes(500);
        open("traffic");
        // The first sample has nothing earlier to compare with, so every speed reads 0 B/s.
        awaitLabel("traffic", app.getString(R.string.rx_tx_format, "0 B/s", "0 B/s", "0 B/s"));

        // 2048 more received and 1024 more sent bytes over one second give 2.00 KB/s, 1.00 KB/s
        // and their sum, 3.00 KB/s.
        ShadowTrafficStats.setTotalRxBytes(1000 + 2048);
        ShadowTrafficStats.setTotalTxBytes(500 + 1024);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        awaitLabel("traffic", app.getString(R.string.rx_tx_format, "2.00 KB/s", "1.00 KB/s", "3.00 KB/s"));

        // Only 1024 more bytes arrive, so receiving reads 1.00 KB/s and sending 0: each reading is
        // the change since the previous sample, not since the first.
        ShadowTrafficStats.setTotalRxBytes(1000 + 2048 + 1024);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        awaitLabel("traffic", app.getString(R.string.rx_tx_format, "1.00 KB/s", "0 B/s", "1.00 KB/s"));
    }

    @Test
    public void withoutTheOverlayPermissionNoLabelShowsAndAMessageSaysWhy() {
        ShadowSettings.setCanDrawOverlays(false);
        MonitorActivity activity = open("ram");
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;

        // The screen asked for the overlay permission with a request for a result; the test
        // answers it with a cancel.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.monitor_overlay_denied), ShadowToast.getTextOfLatestToast());
        assertNull(EasyFloat.getFloatView("ram"));
    }
}
