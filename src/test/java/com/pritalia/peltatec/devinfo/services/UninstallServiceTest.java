/*
 * Starts UninstallService before each test through startUninstallService, the same call
 * MainActivity makes, and destroys it after. Package broadcasts then drive its notifications. A
 * fresh install notifies with the app's label and a removal with the package name. An update
 * (EXTRA_REPLACING) gives no notification, and neither does any broadcast once both notification
 * settings are off.
 */
package com.pritalia.peltatec.devinfo.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.pritalia.peltatec.devinfo.utils.DeviceSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UninstallServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<UninstallService> service;

    @Before
    public void startWatching() {
        // Both settings start on in every test; the second test turns them off partway through.
        DeviceSettings.INSTANCE.putBoolean("notification_new_app", true);
        DeviceSettings.INSTANCE.putBoolean("notification_rm_app", true);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.sample";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "Sample";
        // Installed so that the added broadcast can show the label "Sample".
        shadowOf(app.getPackageManager()).installPackage(info);
        // MainActivity's start of the watcher
        UninstallServiceLauncherKt.startUninstallService(app);
        // startUninstallService only sends the start intent. The service is built from that
        // intent, and create runs its onCreate.
        service = Robolectric.buildService(UninstallService.class, shadowOf(app).getNextStartedService()).create();
    }

    @After
    public void stopWatching() {
        service.destroy();
    }

    private void broadcast(String action, String packageName, boolean replacing) {
        // The package travels as a package: URI. Idling the main looper delivers the broadcast
        // before the caller reads the notifications.
        app.sendBroadcast(new Intent(action, Uri.parse("package:" + packageName)).putExtra(Intent.EXTRA_REPLACING, replacing));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void anInstalledAndARemovedAppEachGiveANotification() {
        // com.example.gone was never installed, so its notification is expected to carry the bare
        // package name.
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.sample", false);
        broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.gone", false);

        List<Notification> notifications = notifications();
        // The list follows posting order: the added notification first, then the removed one.
        assertEquals(2, notifications.size());
        assertEquals(app.getString(R.string.notification_newapp), shadowOf(notifications.get(0)).getContentTitle());
        assertEquals("Sample", shadowOf(notifications.get(0)).getContentText());
        assertEquals(app.getString(R.string.notification_rmapp), shadowOf(notifications.get(1)).getContentTitle());
        assertEquals("com.example.gone", shadowOf(notifications.get(1)).getContentText());
    }

    @Test
    public void anUpdateOrASwitchedOffNotificationGivesNone() {
        // EXTRA_REPLACING marks an update, which must give no notification even while both
        // settings are on.
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.sample", true);
        DeviceSettings.INSTANCE.putBoolean("notification_new_app", false);
        DeviceSettings.INSTANCE.putBoolean("notification_rm_app", false);
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.sample", false);
        broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.gone", false);

        // The last two broadcasts are not replacing, so the zero count comes from the switched-off
        // settings alone.
        assertEquals(0, notifications().size());
    }
}
