package com.pritalia.peltatec.devinfo.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Size;
import android.util.SizeF;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.pritalia.peltatec.devinfo.model.ThermalModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;

/**
 * Not a surefire test (no Test suffix): run by {@link AppLauncher}. Does what Android does at the app's start:
 * the manifest's application is created, its launcher activity is launched, and every activity it starts is
 * followed. Then it takes, in turn, each step of the system property start.taps (separated by ';'): a text to
 * tap (a tab, a button, a list row or a menu item; "TEXT#N" the Nth that reads it), "Hold:TEXT" to long-press it,
 * "Touch:X,Y" or "Touch:X,Y>X,Y" for a finger's tap or move, "Wait:SECONDS", "Allow" or "Deny" to answer the
 * latest request to the system, "HINT=WORDS" to type into a field, "Back", "Later:HOURS" to move the clock on,
 * "Shortcut:LABEL" for the launcher's shortcut, or "Install:PACKAGE" / "Uninstall:PACKAGE". After each step it
 * prints the visible texts, the toasts and the notifications, and saves a PNG screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppSession {
    /** The camera HAL's format of JPEG output, as a stream configuration map holds it. */
    private static final int HAL_PIXEL_FORMAT_BLOB = 0x21;
    /**
     * The screenshot folder comes from the system property screenshot.dir. It defaults to
     * target/screenshots.
     */
    private final File outDir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
    /**
     * Activities launched, oldest first; the shown one is searched for from the end.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The app's services that run, by class. */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Counts across every service start, so each start gets a new id, as Android gives them.
     */
    private int startId;
    /** The latest request to the system (a permission dialog, a settings screen) and the activity that made it. */
    private Intent request;
    private Activity requester;
    /**
     * Numbers the screens, and so the screenshot files: 00, 01, …
     */
    private int step;
    /** The toasts printed so far, and the notifications posted so far. */
    private int toasts;
    /**
     * A notification is kept by identity, not equals, so the same object posted again is printed
     * once.
     */
    private final Set<Notification> notified = Collections.newSetFromMap(new IdentityHashMap<>());
    /** How far the session has moved the phone's wall clock on (Later:HOURS) from the host's. */
    private long clockAhead;
    /** The widgets that the app had pinned, by id: each shows in a window of the home screen. */
    private final Map<Integer, View> widgets = new HashMap<>();

    @Test
    public void start() throws Exception {
        outDir.mkdirs();
        giveDeviceState();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Only the first launcher activity found is launched.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest has no launcher activity");
        }
        launch.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
        open(launch);
        // Screen 00 is shown before any step.
        show("start");
        String taps = System.getProperty("start.taps", "");
        // Empty steps, from ";;" or a trailing ';', are skipped.
        for (String text : taps.split(";")) {
            if (!text.trim().isEmpty()) {
                take(text.trim());
                show(text.trim());
            }
        }
    }

    /**
     * What a device reports and Robolectric leaves empty: a battery, RAM, storage, cameras, a Wi-Fi connection,
     * thermal zones, an Android ID, two more installed apps and the app's signing certificate. The pages compute
     * what they show from these.
     */
    private static void giveDeviceState() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Voltage is in millivolts: 4.12 V. Temperature is in tenths of a degree: 31.2 °C.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 76).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4120).putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion").putExtra(BatteryManager.EXTRA_PRESENT, true));
        // Current is in microamperes: 850 mA.
        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, 850_000);
        // 3420 mAh left at 76 %: a 4500 mAh battery
        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 3_420_000);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Total is 6 GiB. Available is 5 × 512 MiB = 2.5 GiB, so 3.5 GiB is used.
        memory.totalMem = 6L << 30;
        memory.availMem = 5L << 29;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        // shared storage, and (4 KiB blocks): 64 GiB of data storage, 20 GiB free; 4 GiB of system storage, all used
        ShadowEnvironment.addExternalDir("sdcard");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16 << 20, 5 << 20, 5 << 20);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 16 << 20, 5 << 20, 5 << 20);
        ShadowStatFs.registerStats(Environment.getRootDirectory(), 1 << 20, 0, 0);
        // The app's files directory gets the same figures as data storage, so a reading through
        // either agrees.
        ShadowStatFs.registerStats(app.getFilesDir(), 16 << 20, 5 << 20, 5 << 20);
        // A fixed Android ID, so the pages show the same value on every run.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c9a1b2d4e6f70");
        // a back and a front camera
        for (int facing : new int[] {CameraCharacteristics.LENS_FACING_BACK, CameraCharacteristics.LENS_FACING_FRONT}) {
            boolean back = facing == CameraCharacteristics.LENS_FACING_BACK;
            CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
            shadowOf(camera).set(CameraCharacteristics.LENS_FACING, facing);
            shadowOf(camera).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                    .addOutputSize(HAL_PIXEL_FORMAT_BLOB, back ? new Size(4032, 3024) : new Size(3264, 2448)).build());
            shadowOf(camera).set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[] {back ? 4.38f : 2.71f});
            shadowOf(camera).set(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE, back ? new SizeF(6.4f, 4.8f) : new SizeF(4.6f, 3.4f));
            shadowOf(camera).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, back);
            // The back camera gets id "0" and the front camera "1".
            shadowOf(app.getSystemService(CameraManager.class)).addCamera(back ? "0" : "1", camera);
        }
        // a Wi-Fi connection with internet
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The capabilities are set for the active network, which is the one the pages ask about.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), caps);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("HomeNet");
        shadowOf(wifi).setRssi(-60);
        shadowOf(wifi).setFrequency(5180);
        shadowOf(wifi).setLinkSpeed(433);
        shadowOf(wifi).setSupplicantState(SupplicantState.COMPLETED);
        // The SSID, BSSID, signal and frequency match the first scan result, so that row is the
        // connected network.
        shadowOf(wifi).setBSSID("a4:2b:b0:12:34:56");
        // addresses of the documentation ranges, which no network routes
        shadowOf(wifi).setInetAddress(InetAddress.getByName("192.0.2.23"));
        WifiManager wifiManager = app.getSystemService(WifiManager.class);
        shadowOf(wifiManager).setConnectionInfo(wifi);
        // 412 MiB received and 37 MiB sent.
        ShadowTrafficStats.setTotalRxBytes(412 << 20);
        ShadowTrafficStats.setTotalTxBytes(37 << 20);
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo holds each address as an int, the first byte lowest (see ipv4).
        dhcp.ipAddress = ipv4("192.0.2.23");
        dhcp.gateway = ipv4("192.0.2.1");
        dhcp.netmask = ipv4("255.255.255.0");
        dhcp.dns1 = ipv4("192.0.2.1");
        dhcp.dns2 = ipv4("198.51.100.53");
        dhcp.serverAddress = ipv4("192.0.2.1");
        // The lease is given in seconds: one day.
        dhcp.leaseDuration = 86_400;
        shadowOf(wifiManager).setDhcpInfo(dhcp);
        shadowOf(wifiManager).setScanResults(List.of(
                ShadowScanResult.newInstance("HomeNet", "a4:2b:b0:12:34:56", "[WPA2-PSK-CCMP][ESS]", -60, 5180),
                ShadowScanResult.newInstance("Cafe Guest", "3c:84:6a:9e:01:22", "[ESS]", -78, 2437)));
        // a few files in shared storage for the storage analysis to find
        File documents = new File(Environment.getExternalStorageDirectory(), "Documents");
        documents.mkdirs();
        Files.writeString(new File(documents, "notes.txt").toPath(), "shopping list\n");
        // This file has the same content as notes.txt, so the two form a pair of identical files.
        Files.writeString(new File(documents, "notes (1).txt").toPath(), "shopping list\n");
        // 12 MiB of zero bytes.
        Files.write(new File(documents, "backup.zip").toPath(), new byte[12 << 20]);
        // two thermal zones, as sysfs lists them
        File zones = Files.createTempDirectory("thermal").toFile();
        String[][] readings = {{"thermal_zone0", "cpu-0", "45000"}, {"thermal_zone1", "battery", "31200"}};
        for (String[] zone : readings) {
            File dir = new File(zones, zone[0]);
            dir.mkdirs();
            Files.writeString(new File(dir, "type").toPath(), zone[1] + "\n");
            Files.writeString(new File(dir, "temp").toPath(), zone[2] + "\n");
        }
        ThermalModel.Companion.setThermalRoot(zones.getPath());
        // two more installed apps: one from the store, one of the system
        install(app, "com.example.trailnotes", "Trail Notes", 0, 33, 26, 9 << 20, 120, "com.android.vending",
                new String[] {"android.permission.INTERNET", "android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION"});
        // A system app targeting SDK 35 with minimum 29, a 24 MiB APK, installed 700 days ago,
        // with no installer.
        install(app, "com.example.notesprovider", "Notes Provider", ApplicationInfo.FLAG_SYSTEM, 35, 29, 24 << 20, 700, null,
                new String[] {"android.permission.VIBRATE", "android.permission.READ_CONTACTS"});
        // the app's signing certificate (a self-signed test certificate), as an installed app has one
        PackageInfo own = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // The certificate must be on the test classpath at /start/app-cert.der.
        own.signatures = new Signature[] {new Signature(AppSession.class.getResourceAsStream("/start/app-cert.der").readAllBytes())};
        // an accelerometer and a magnetic field sensor (their readings: reportSensors), and a launcher that pins widgets
        SensorManager sensors = app.getSystemService(SensorManager.class);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        // With pinning supported, the app's pin request succeeds, and placeWidgets then shows the
        // pinned widget.
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
    }

    /**
     * An installed app with its APK file of the given size, installed the given number of days ago, and the
     * permissions it requests (the first granted).
     */
    private static void install(Application app, String name, String label, int flags, int targetSdk, int minSdk,
            int size, int daysAgo, String installer, String[] permissions) throws IOException {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        // The version name comes from the minimum SDK, for example "2.4.26".
        info.versionName = "2.4." + minSdk;
        // The long literal keeps the product in long: 700 days is 60,480,000,000 ms, beyond int.
        info.firstInstallTime = System.currentTimeMillis() - daysAgo * 86_400_000L;
        info.lastUpdateTime = info.firstInstallTime;
        info.requestedPermissions = permissions;
        // Needs at least one permission, since the first one is marked granted. The others stay 0,
        // not granted.
        info.requestedPermissionsFlags = new int[permissions.length];
        info.requestedPermissionsFlags[0] = PackageInfo.REQUESTED_PERMISSION_GRANTED;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        info.applicationInfo.targetSdkVersion = targetSdk;
        info.applicationInfo.minSdkVersion = minSdk;
        // A real file of the given size, so an APK size read from sourceDir is that size.
        File apk = Files.createTempFile(name, ".apk").toFile();
        Files.write(apk.toPath(), new byte[size]);
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
        // A null installer is left unset, as for the system app.
        if (installer != null) {
            app.getPackageManager().setInstallerPackageName(name, installer);
        }
    }

    /** An IPv4 address as DhcpInfo holds it: the first byte lowest. */
    private static int ipv4(String address) throws IOException {
        return ByteBuffer.wrap(InetAddress.getByName(address).getAddress()).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    /**
     * The GPS receiver's report, which it gives each second to whoever listens: a fix, and the satellites in view of
     * two constellations (GPS and Galileo), most of them used in the fix.
     */
    private static void reportGnss() {
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(64.1466);
        fix.setLongitude(-21.9426);
        fix.setAccuracy(4.5f);
        // The fix is timed now, so it is never stale.
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        GnssStatus.Builder status = new GnssStatus.Builder();
        // Each row is constellation, satellite id, C/N0 in dB-Hz, elevation, azimuth, and 1 if
        // used in the fix. Three of the five are used.
        float[][] satellites = {{GnssStatus.CONSTELLATION_GPS, 5, 38.5f, 62, 45, 1}, {GnssStatus.CONSTELLATION_GPS, 12, 31, 28, 140, 1},
                {GnssStatus.CONSTELLATION_GPS, 25, 22, 9, 300, 0}, {GnssStatus.CONSTELLATION_GALILEO, 3, 35, 48, 210, 1},
                {GnssStatus.CONSTELLATION_GALILEO, 18, 27.5f, 17, 80, 0}};
        for (float[] s : satellites) {
            // Each satellite has ephemeris and almanac, but no carrier frequency and no baseband
            // C/N0.
            status.addSatellite((int) s[0], (int) s[1], s[2], s[3], s[4], true, true, s[5] == 1, false, 0, false, 0);
        }
        shadowOf(manager).simulateGnssStatus(status.build());
    }

    /**
     * The accelerometer's and the magnetic field sensor's readings of a moment, twenty of each (a sensor reports
     * many a second, and the app smooths them): the phone lies still, tilted (pitch 12°, roll 6°), its top towards
     * the south-east (135°), in a field of 52 µT that dips 75° (as at 64° north).
     */
    private static void reportSensors() {
        SensorManager manager = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        Sensor accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        for (int i = 0; i < 20; i++) {
            // The magnitude is √(1.00² + 2.04² + 9.54²) ≈ 9.81 m/s², gravity alone, so the phone
            // lies still.
            shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer,
                    new float[] {-1.00f, -2.04f, 9.54f}).setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_HIGH)
                    .setTimestamp(SystemClock.elapsedRealtimeNanos()).build(), accelerometer);
            shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetic,
                    new float[] {-3.8f, 1.4f, -51.5f}).setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_HIGH)
                    .setTimestamp(SystemClock.elapsedRealtimeNanos()).build(), magnetic);
        }
    }

    /** Launches an activity and then each activity that it starts, as Android would. */
    private void open(Intent intent) throws Exception {
        // At most 10 hops, so an activity that always starts another cannot loop forever.
        for (int hop = 0; intent != null && hop < 10; hop++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("== launching " + type.getName());
            // setup() runs the activity through create, start and resume, so it is shown.
            stack.add(Robolectric.buildActivity(type, intent).setup());
            // Settles before asking what was started, since a start may come from posted or
            // background work.
            settle();
            intent = nextStarted();
        }
    }

    private Intent nextStarted() {
        // The newest activity first, then starts made with the application context.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Intent next = shadowOf(stack.get(i).get()).getNextStartedActivity();
            if (next != null) {
                return ours(stack.get(i).get(), next);
            }
        }
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : ours(null, next);
    }

    /**
     * An intent of another app (a browser, the store, the system's permission dialog or settings) is printed, not
     * followed; an activity's is kept as the latest request, which "Allow" or "Deny" answers.
     */
    private Intent ours(Activity from, Intent next) {
        // An implicit intent, with no component, counts as outside the app.
        if (next.getComponent() == null
                || !next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            System.out.println("== started outside the app: " + next);
            if (from != null) {
                // The matching for-result entry is dropped too, so the plain and for-result queues
                // stay in step.
                ShadowActivity.IntentForResult forResult = shadowOf(from).peekNextStartedActivityForResult();
                if (forResult != null && forResult.intent.filterEquals(next)) {
                    shadowOf(from).getNextStartedActivityForResult();
                }
                // Only the latest request is kept, so an unanswered earlier one is replaced. A
                // start from the application context cannot be answered.
                requester = from;
                request = next;
            }
            return null;
        }
        return next;
    }

    /**
     * The newest activity that is neither finishing nor destroyed.
     */
    private Activity current() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isFinishing() && !stack.get(i).get().isDestroyed()) {
                return stack.get(i).get();
            }
        }
        throw new IllegalStateException("no activity is shown");
    }

    /**
     * Lets the main looper and the app's background work run for half a second; an activity that has finished is then
     * destroyed, as Android does, and its window goes.
     */
    private void settle() throws InterruptedException {
        // 10 rounds of 50 ms make half a second. The GNSS report goes at rounds 0 and 5, twice a
        // settle, while the sensors report every round.
        for (int i = 0; i < 10; i++) {
            if (i % 5 == 0) {
                reportGnss();
            }
            reportSensors();
            runServices();
            placeWidgets();
            // the main looper's clock moves on with the time that the background work gets
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Real time passes too, so background threads get to run.
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Walks down from the top, so removing by index skips nothing.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> finished = stack.get(i);
            if (finished.get().isFinishing()) {
                stack.remove(i);
                // The decor view is taken before the destroy, which may leave it attached.
                View decor = finished.get().getWindow().getDecorView();
                finished.pause().stop().destroy();
                // A window still attached would otherwise stay in the window list and be found and
                // printed.
                if (decor.isAttachedToWindow()) {
                    finished.get().getWindowManager().removeViewImmediate(decor);
                }
            }
        }
        // Runs what the destroys posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs each service that the app started, as Android does: one instance of a class gets every start in turn,
     * and a service that stopped itself is destroyed.
     */
    private void runServices() {
        Intent start;
        while ((start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = start.getComponent().getClassName();
            // One controller for each class, created at its first start and reused for later
            // starts.
            ServiceController<? extends Service> service = services.computeIfAbsent(name, type -> {
                try {
                    return Robolectric.buildService(Class.forName(type).asSubclass(Service.class)).create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
            // Each start gets its own intent and the next id.
            service.withIntent(start).startCommand(0, ++startId);
            if (shadowOf(service.get()).isStoppedBySelf()) {
                // A service that stopped itself is destroyed and dropped, so a later start creates
                // a fresh instance.
                services.remove(name).destroy();
            }
        }
    }

    /** One step: an answer to the system's request, back, typing into a field, or a tap. */
    private void take(String step) throws Exception {
        System.out.println("== " + step);
        // With no request pending, "Allow" or "Deny" falls through to a tap, for a button that
        // reads it.
        if ((step.equals("Allow") || step.equals("Deny")) && request != null) {
            answer(step.equals("Allow"));
        } else if (step.equals("Back")) {
            // Down and up go to the topmost focusable window, so a dialog or popup gets Back
            // before the activity.
            View top = topWindow();
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (step.startsWith("Hold:")) {
            tap(step.substring("Hold:".length()), true);
        } else if (step.startsWith("Touch:")) {
            touch(step.substring("Touch:".length()));
        } else if (step.startsWith("Wait:")) {
            // the app runs that long, half a second a settle
            for (int i = Integer.parseInt(step.substring("Wait:".length())) * 2; i > 0; i--) {
                settle();
            }
        } else if (step.startsWith("Later:")) {
            later(Integer.parseInt(step.substring("Later:".length())));
        } else if (step.startsWith("Shortcut:")) {
            open(shortcut(step.substring("Shortcut:".length())));
        } else if (step.startsWith("Install:") || step.startsWith("Uninstall:")) {
            installOrRemove(step.startsWith("Install:"), step.substring(step.indexOf(':') + 1));
        } else if (step.contains("=")) {
            String hint = step.substring(0, step.indexOf('='));
            type(hint, step.substring(step.indexOf('=') + 1));
        } else {
            tap(step, false);
        }
        // Every step ends by settling and following whatever activity it started.
        settle();
        open(nextStarted());
    }

    /**
     * Moves the phone's clock on by the given hours. Each alarm that the app set goes off when it comes due on the
     * way, as on the phone: its PendingIntent is sent (a repeating alarm is set again for its next time). The app's
     * own reading of the wall clock stays the host's: Robolectric moves only SystemClock.
     */
    private void later(int hours) throws InterruptedException {
        AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        // Hours are turned into milliseconds as a long. For example, Later:24 with an alarm due in
        // 2 h advances 2 h, fires the alarm, settles, and then has 22 h left.
        long left = hours * AlarmManager.INTERVAL_HOUR;
        while (true) {
            ShadowAlarmManager.ScheduledAlarm due = null;
            long wait = left;
            // Picks the alarm due soonest within the time left. An overdue alarm counts as due
            // now, and on a tie the one listed later wins.
            for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
                boolean wallClock = alarm.getType() == AlarmManager.RTC || alarm.getType() == AlarmManager.RTC_WAKEUP;
                // Wall-clock alarms are measured against host time plus what the session has
                // added. Elapsed alarms are measured against SystemClock, which Robolectric does
                // move.
                long now = wallClock ? System.currentTimeMillis() + clockAhead : SystemClock.elapsedRealtime();
                long in = alarm.getTriggerAtMs() - now;
                if (in <= wait) {
                    due = alarm;
                    wait = Math.max(in, 0);
                }
            }
            // Moves to the chosen alarm, or through all the time left if no alarm is due.
            ShadowSystemClock.advanceBy(Duration.ofMillis(wait));
            clockAhead += wait;
            left -= wait;
            if (due == null) {
                return;
            }
            // After the alarm fires and the app settles, the loop looks again with less time left.
            shadowOf(alarms).fireAlarm(due);
            settle();
        }
    }

    /** The intent of the launcher activity's static shortcut (the manifest's android.app.shortcuts) of this short label. */
    private static Intent shortcut(String label) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first launcher activity, read with its meta-data so the shortcuts resource can be
        // found.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(launch, PackageManager.GET_META_DATA).get(0);
        String android = "http://schemas.android.com/apk/res/android";
        XmlResourceParser xml = app.getResources().getXml(launcher.activityInfo.metaData.getInt("android.app.shortcuts"));
        boolean chosen = false;
        for (int event = xml.next(); event != XmlResourceParser.END_DOCUMENT; event = xml.next()) {
            if (event == XmlResourceParser.START_TAG && xml.getName().equals("shortcut")) {
                // Each shortcut tag sets chosen anew, so an intent tag counts only under the
                // shortcut whose short label matches.
                chosen = label.equals(app.getString(xml.getAttributeResourceValue(android, "shortcutShortLabel", 0)));
            } else if (chosen && event == XmlResourceParser.START_TAG && xml.getName().equals("intent")) {
                // the launcher starts it as a new task, as Android's LauncherApps does
                return new Intent(xml.getAttributeValue(android, "action")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setClassName(xml.getAttributeValue(android, "targetPackage"), xml.getAttributeValue(android, "targetClass"));
            }
        }
        // No shortcut has this label.
        throw new IllegalStateException("the launcher activity has no shortcut \"" + label + "\"");
    }

    /**
     * What the package installer does: a small app of this package is added to the phone, or removed from it, and
     * the system's broadcast tells the apps.
     */
    private static void installOrRemove(boolean add, String name) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        if (add) {
            // The label is the package name. It is a 2 MiB APK installed today, asking only for
            // INTERNET.
            install(app, name, name, 0, 35, 26, 2 << 20, 0, null, new String[] {"android.permission.INTERNET"});
        } else {
            shadowOf(app.getPackageManager()).deletePackage(name);
        }
        // The broadcast carries no EXTRA_REPLACING, so it reads as a new install or a full
        // removal.
        app.sendBroadcast(new Intent(add ? Intent.ACTION_PACKAGE_ADDED : Intent.ACTION_PACKAGE_REMOVED,
                Uri.fromParts("package", name, null)));
    }

    /**
     * Answers the app's requests to pin a widget as a launcher does: each widget that a request placed is updated
     * by its provider (the APPWIDGET_UPDATE broadcast, handed to the provider itself, since Robolectric would hand
     * it to every provider) and shows in a window of its own, the home screen's, which an activity that opens later
     * covers.
     */
    private void placeWidgets() {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName());
        // The app's receivers of APPWIDGET_UPDATE are its widget providers.
        for (ResolveInfo provider : app.getPackageManager().queryBroadcastReceivers(update, 0)) {
            ComponentName component = new ComponentName(app, provider.activityInfo.name);
            for (int id : manager.getAppWidgetIds(component)) {
                // Only new ids, so each widget is updated and placed once.
                if (!widgets.containsKey(id)) {
                    try {
                        Class.forName(component.getClassName()).asSubclass(AppWidgetProvider.class).getConstructor().newInstance()
                                .onReceive(app, new Intent(update).setComponent(component)
                                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                    // The view built from the layout that the provider's update set.
                    widgets.put(id, shadowOf(manager).getViewFor(id));
                    app.getSystemService(WindowManager.class).addView(widgets.get(id), new WindowManager.LayoutParams(
                            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            PixelFormat.TRANSLUCENT));
                }
            }
        }
        // The window manager's views, in the order they were added.
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View widget : widgets.values()) {
            // A widget window added before the shown activity's window lies under it and is
            // hidden. One added after it shows.
            boolean covered = windows.indexOf(widget) < windows.indexOf(current().getWindow().getDecorView());
            widget.setVisibility(covered ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Answers the latest request to the system as the user would: a permission dialog grants or denies what it
     * asks and the app gets the answer as it asked for it; a settings screen (drawing over other apps, all-files
     * access) allows it or not, and the activity gets its result on return. The activity is then resumed.
     */
    private void answer(boolean allow) {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = requester;
        Intent asked = request;
        // Cleared first, so a second "Allow" finds no request and is taken as a tap.
        request = null;
        ActivityController<? extends Activity> controller = null;
        // The requester must still be on the stack.
        for (ActivityController<? extends Activity> each : stack) {
            if (each.get() == activity) {
                controller = each;
            }
        }
        // Paused while the system's dialog or screen covers the activity, then resumed at the end.
        controller.pause();
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(asked.getAction())) {
            ShadowActivity.PermissionsRequest permissions = shadowOf(activity).getLastRequestedPermission();
            int[] results = new int[permissions.requestedPermissions.length];
            // All asked permissions are granted, or all are denied, never a mix.
            Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            if (allow) {
                // The app's permission state is changed to match the answer, so a later check
                // agrees with it.
                shadowOf(app).grantPermissions(permissions.requestedPermissions);
            } else {
                shadowOf(app).denyPermissions(permissions.requestedPermissions);
            }
            // the dialog's answer comes back as Android delivers it, which also ends the activity's pending request
            Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES",
                    permissions.requestedPermissions).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
            shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", permissions.requestCode,
                    Activity.RESULT_OK, answer);
        } else {
            if (allow && Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(asked.getAction())) {
                ShadowSettings.setCanDrawOverlays(true);
            } else if (allow && String.valueOf(asked.getAction()).contains("ALL_FILES_ACCESS")) {
                shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                        app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
            }
            try {
                // The result is always RESULT_CANCELED with no data. What was allowed shows only
                // in the state set above.
                shadowOf(activity).receiveResult(asked, Activity.RESULT_CANCELED, null);
            } catch (RuntimeException notForResult) {
                // started without asking for a result: the activity only resumes
            }
        }
        controller.resume();
    }

    /** The topmost window that shows and takes keys: a popup or a dialog over the activity, else the activity's. */
    private static View topWindow() {
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (int i = windows.size() - 1; i >= 0; i--) {
            // Windows that cannot take focus, such as the widgets, are skipped.
            if (windows.get(i).isShown() && (((WindowManager.LayoutParams) windows.get(i).getLayoutParams()).flags
                    & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                return windows.get(i);
            }
        }
        throw new IllegalStateException("no window is shown");
    }

    /**
     * The first shown view that matches, the topmost window first: one on the screen if there is one (not on a
     * neighbouring page of a pager), else one that a scroll brings into sight; of each, one that takes the touch
     * before a plain label.
     */
    private static View findShown(Predicate<View> matches) {
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        // The visible rect is empty for a view off the screen, such as one on a pager's
        // neighbouring page.
        Predicate<View> onScreen = matches.and(view -> view.getGlobalVisibleRect(new Rect()) && !covered(view));
        // Four passes, strictest first: on screen and taking the touch, on screen, taking the
        // touch, anything. Each pass scans the windows from the top.
        for (Predicate<View> pass : List.of(onScreen.and(AppSession::takesTouch), onScreen, matches.and(AppSession::takesTouch), matches)) {
            for (int i = windows.size() - 1; i >= 0; i--) {
                View found = find(windows.get(i), pass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a view drawn over this one at its centre keeps touches from it (a page shown over another page). */
    private static boolean covered(View view) {
        Rect centre = new Rect();
        view.getGlobalVisibleRect(centre);
        // Walks up through the ancestors. At each level, siblings with a higher index are drawn
        // over this view.
        for (View child = view; child.getParent() instanceof ViewGroup; child = (View) child.getParent()) {
            ViewGroup parent = (ViewGroup) child.getParent();
            for (int i = parent.indexOfChild(child) + 1; i < parent.getChildCount(); i++) {
                Rect over = new Rect();
                // Only a shown, clickable sibling counts, since one that is not clickable lets
                // touches through.
                if (parent.getChildAt(i).isShown() && parent.getChildAt(i).isClickable() && parent.getChildAt(i).getGlobalVisibleRect(over)
                        && over.contains(centre.centerX(), centre.centerY())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Whether a touch on the view does something: the view that gets it (the view itself, or the row, tab or button
     * around it) acts on it by a listener or its own click, not a page that only keeps touches from what lies under it.
     */
    private static boolean takesTouch(View view) {
        for (View each = view; each != null; each = each.getParent() instanceof View ? (View) each.getParent() : null) {
            // A row of a list is handled by the list's item click.
            if (each.getParent() instanceof AdapterView) {
                return true;
            }
            // The nearest clickable ancestor decides. If it has no listener and no click of its
            // own, such as a page that only keeps touches, the answer is false.
            if (each.isClickable() || each.isLongClickable()) {
                return each.hasOnClickListeners() || each.hasOnLongClickListeners() || declaresClick(each.getClass());
            }
        }
        return false;
    }

    /** Whether the class, or one between it and View, handles a click itself. */
    private static boolean declaresClick(Class<?> type) {
        try {
            // View itself declares performClick, so another class here means an override, such as
            // a compound button's toggle.
            return type.getMethod("performClick").getDeclaringClass() != View.class;
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The view that a step's text names: the shown one that reads it (see {@link #findShown}), or for "TEXT#N" the
     * Nth shown view that reads TEXT, in the order the printed texts list them.
     */
    private View byText(String text) {
        // For example, "Save#2" is the second "Save". "A#1#2" splits at the last '#', giving "A#1"
        // and 2.
        Matcher numbered = Pattern.compile("(.+)#(\\d+)").matcher(text);
        if (!numbered.matches()) {
            return findShown(view -> reads(view, text));
        }
        List<View> all = new ArrayList<>();
        // The order is activity first, then the other windows, as printed. This differs from
        // findShown's topmost-first order.
        for (View window : shownWindows()) {
            collect(window, view -> reads(view, numbered.group(1)), all);
        }
        int n = Integer.parseInt(numbered.group(2));
        // A number out of range gives null, like a text that is not found.
        return n >= 1 && n <= all.size() ? all.get(n - 1) : null;
    }

    private static boolean reads(View view, String text) {
        // Matches the whole text or the content description exactly.
        return view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || view.getContentDescription() != null && text.contentEquals(view.getContentDescription());
    }

    /**
     * Types words into the shown field whose hint is the given one, or into the open search field of the menu item
     * of that title; a search field is submitted.
     */
    private void type(String hint, String words) {
        View field = findShown(view -> view instanceof EditText && ((EditText) view).getHint() != null
                && hint.equals(((EditText) view).getHint().toString().replace("…", "").trim()));
        // A menu item is tried only if no field matched. Its action view must already be expanded,
        // for example by an earlier tap on the item.
        MenuItem item = field == null ? menuItem(hint) : null;
        if (item != null && item.isActionViewExpanded()) {
            field = item.getActionView();
        }
        if (field == null) {
            throw new IllegalStateException("no field shown has the hint \"" + hint + "\"");
        }
        field.requestFocus();
        for (View view = field; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            // Inside a SearchView the query is set and submitted, which fires its submit listener.
            if (view instanceof SearchView) {
                ((SearchView) view).setQuery(words, true);
                return;
            }
        }
        ((EditText) field).setText(words);
    }

    /** A tap on the view that reads the text (see {@link #byText}), or a long press ("Hold:TEXT"). */
    private void tap(String text, boolean hold) {
        View target = byText(text);
        // the toolbar's menu item of that title comes before a view off the screen
        if (!hold && (target == null || !target.getGlobalVisibleRect(new Rect())) && selectMenuItem(text)) {
            return;
        }
        if (target == null) {
            throw new IllegalStateException("nothing shown reads \"" + text + "\"");
        }
        // a switch without words of its own is named by the title of its row
        for (View row = target; !takesTouch(target) && row.getParent() instanceof ViewGroup; ) {
            row = (View) row.getParent();
            View control = find(row, AppSession::takesTouch);
            if (control != null) {
                target = control instanceof CompoundButton && ((CompoundButton) control).getText().length() == 0 ? control : target;
                break;
            }
        }
        // a touch reaches only what is on the screen: a scrolling parent first brings the view into sight
        target.requestRectangleOnScreen(new Rect(0, 0, target.getWidth(), target.getHeight()), true);
        if (hold) {
            // a long press goes to the view or the row around it that takes it
            while (!target.isLongClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            target.performLongClick();
            return;
        }
        while (!target.isClickable() && target.getParent() instanceof View) {
            // a row of a list (a popup's, a spinner's drop-down, a dialog's) is chosen by the list's item click
            if (target.getParent() instanceof AdapterView && !(target.getParent() instanceof AbsSpinner)) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                return;
            }
            target = (View) target.getParent();
        }
        // If nothing up to the root is clickable, the root gets the click.
        target.performClick();
    }

    /**
     * A finger on the topmost window at "X,Y" (pixels of that window's screenshot), or put down at the first point of
     * "X,Y>X,Y", moved in small steps to the second and lifted: the window gets the motion events as the touchscreen
     * sends them, a frame apart.
     */
    private static void touch(String points) {
        String[] ends = points.split(">");
        // A single point gives the same start and end, so there are no moves: a tap.
        float[] from = point(ends[0]);
        float[] to = point(ends[ends.length - 1]);
        View window = topWindow();
        // Every event shares the down time, so they form one gesture.
        long down = SystemClock.uptimeMillis();
        send(window, down, MotionEvent.ACTION_DOWN, from[0], from[1]);
        // One move per 8 px, rounded up: a 100 px drag is 13 moves.
        int moves = (int) Math.ceil(Math.hypot(to[0] - from[0], to[1] - from[1]) / 8);
        for (int i = 1; i <= moves; i++) {
            // 16 ms apart, one frame at 60 Hz.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            send(window, down, MotionEvent.ACTION_MOVE, from[0] + (to[0] - from[0]) * i / moves, from[1] + (to[1] - from[1]) * i / moves);
        }
        // a drag lifts right after its last move: held at a list's edge, ItemTouchHelper's scroll would run on
        if (moves == 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        send(window, down, MotionEvent.ACTION_UP, to[0], to[1]);
    }

    private static float[] point(String xy) {
        String[] parts = xy.split(",");
        // "X,Y", with spaces around each number allowed.
        return new float[] {Float.parseFloat(parts[0].trim()), Float.parseFloat(parts[1].trim())};
    }

    private static void send(View window, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        window.dispatchTouchEvent(event);
        // Recycled after dispatch, so a view must not keep the event.
        event.recycle();
    }

    /**
     * Depth-first, so the first toolbar found wins.
     */
    private static Toolbar findToolbar(View view) {
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Toolbar found = findToolbar(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible item of this title in the shown activity's options menu, or null. */
    private MenuItem menuItem(String title) {
        Activity activity = current();
        Menu menu = shadowOf(activity).getOptionsMenu();
        Toolbar toolbar = findToolbar(activity.getWindow().getDecorView());
        if (toolbar != null) {
            // an action bar that is a toolbar holds the menu itself
            menu = toolbar.getMenu();
        }
        // Only top-level items are searched, not submenus.
        for (int i = 0; menu != null && i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && item.getTitle() != null && title.contentEquals(item.getTitle())) {
                return item;
            }
        }
        return null;
    }

    private boolean selectMenuItem(String title) {
        MenuItem item = menuItem(title);
        if (item == null) {
            return false;
        }
        // an activity may handle the item and still answer false (its super's answer)
        current().onOptionsItemSelected(item);
        if (item.getActionView() != null) {
            // The action view, such as a search field, is expanded, so a later "HINT=WORDS" step
            // can type into it.
            item.expandActionView();
        }
        return true;
    }

    /**
     * Depth-first, a parent before its children. A hidden subtree is skipped whole.
     */
    private static View find(View view, Predicate<View> matches) {
        if (!view.isShown()) {
            return null;
        }
        if (matches.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), matches);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Adds each shown view under this one that matches, in the order the printed texts list them. */
    private static void collect(View view, Predicate<View> matches, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (matches.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), matches, found);
            }
        }
    }

    /** The windows that show, in the order they are printed: the activity's, then a dialog, a popup, a floating window. */
    private List<View> shownWindows() {
        // The shown activity's window comes first. Then come the shown windows that belong to no
        // activity on the stack: dialogs, popups, widgets.
        List<View> shown = new ArrayList<>(List.of(current().getWindow().getDecorView()));
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View window : windows) {
            if (window.isShown() && stack.stream().noneMatch(each -> each.get().getWindow().getDecorView() == window)) {
                shown.add(window);
            }
        }
        return shown;
    }

    private void show(String what) throws IOException {
        Activity activity = current();
        // Two digits up to 99, more after.
        String name = String.format("%02d", step++);
        System.out.println("== screen " + name + " after " + what + ": " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
        save(activity.getWindow().getDecorView(), name);
        // the other windows that show: a dialog, a popup, a floating window
        List<View> windows = shownWindows();
        for (int other = 1; other < windows.size(); other++) {
            String part = name + "-window" + other;
            System.out.println("== window " + part + ":");
            print(windows.get(other), "  ");
            save(windows.get(other), part);
        }
        // what shows over the screen for a moment, and the notification shade's news
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // Only toasts shown since the last screen are printed.
        for (Toast toast : shown.subList(toasts, shown.size())) {
            System.out.println("  toast: " + ReflectionHelpers.getField(shadowOf(toast), "text"));
        }
        toasts = shown.size();
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        for (Notification posted : shadowOf(notifications).getAllNotifications()) {
            // add is false for a notification already printed.
            if (notified.add(posted)) {
                // the shade shows a notification's own layout if it has one, else its title and text
                List<String> texts = new ArrayList<>();
                if (posted.contentView != null) {
                    // Inflated with no parent, only to read its texts.
                    texts(posted.contentView.apply(RuntimeEnvironment.getApplication(), null), texts);
                } else {
                    // A missing title or text prints as "null".
                    texts.add(posted.extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
                            + posted.extras.getCharSequence(Notification.EXTRA_TEXT));
                }
                System.out.println("  notification: " + String.join(" · ", texts));
            }
        }
    }

    /** The texts of a view that is not in a window, such as a notification's layout. */
    private static void texts(View view, List<String> found) {
        // The layout is not in a window, so isShown would be false. Visibility is checked instead,
        // and a hidden subtree is skipped.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), found);
        }
    }

    private void save(View root, String name) throws IOException {
        // A window not laid out yet has no size and gives no screenshot.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(outDir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG ignores the quality argument.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + png.getPath());
    }

    private static void print(View view, String indent) {
        // Prints a flat list: every shown text at the same indent, in tree order. An empty field
        // prints its hint, and a view with no text prints its content description.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println(indent + view.getClass().getSimpleName() + ": " + text);
            } else if (view instanceof EditText) {
                System.out.println(indent + view.getClass().getSimpleName() + " (hint: " + ((EditText) view).getHint() + ")");
            }
        } else if (view.getContentDescription() != null) {
            System.out.println(indent + view.getClass().getSimpleName() + " [" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
