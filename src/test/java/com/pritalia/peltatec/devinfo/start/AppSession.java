package com.pritalia.peltatec.devinfo.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.pritalia.peltatec.devinfo.model.ThermalModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * Not a surefire test (no Test suffix): run by {@link AppLauncher}. Does what Android does at the app's start:
 * the manifest's application is created, its launcher activity is launched, and every activity it starts is
 * followed. Then it taps, in turn, each text of the system property start.taps (separated by ';'): a tab, a
 * button, a list row or a menu item. After each step it prints the visible texts and saves a PNG screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppSession {
    private final File outDir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
    private final List<Activity> stack = new ArrayList<>();
    private int step;

    @Test
    public void start() throws Exception {
        outDir.mkdirs();
        giveDeviceState();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest has no launcher activity");
        }
        launch.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
        open(launch);
        show("start");
        String taps = System.getProperty("start.taps", "");
        for (String text : taps.split(";")) {
            if (!text.trim().isEmpty()) {
                tap(text.trim());
                show("tap " + text.trim());
            }
        }
    }

    /**
     * What a device reports and Robolectric leaves empty: a battery, RAM, storage and the app's signing certificate.
     * The pages compute what they show from these.
     */
    private static void giveDeviceState() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 76).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4120).putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion").putExtra(BatteryManager.EXTRA_PRESENT, true));
        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, 850_000);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 6L << 30;
        memory.availMem = 5L << 29;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        // shared storage, and (4 KiB blocks): 64 GiB of data storage, 20 GiB free; 4 GiB of system storage, all used
        ShadowEnvironment.addExternalDir("sdcard");
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16 << 20, 5 << 20, 5 << 20);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 16 << 20, 5 << 20, 5 << 20);
        ShadowStatFs.registerStats(Environment.getRootDirectory(), 1 << 20, 0, 0);
        // a Wi-Fi connection with internet
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), caps);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("HomeNet");
        shadowOf(wifi).setRssi(-60);
        shadowOf(wifi).setFrequency(5180);
        shadowOf(wifi).setLinkSpeed(433);
        shadowOf(wifi).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        // a few files in shared storage for the storage analysis to find
        File documents = new File(Environment.getExternalStorageDirectory(), "Documents");
        documents.mkdirs();
        Files.writeString(new File(documents, "notes.txt").toPath(), "shopping list\n");
        Files.writeString(new File(documents, "notes (1).txt").toPath(), "shopping list\n");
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
        // the app's signing certificate (a self-signed test certificate), as an installed app has one
        PackageInfo own = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        own.signatures = new Signature[] {new Signature(AppSession.class.getResourceAsStream("/start/app-cert.der").readAllBytes())};
    }

    /** Launches an activity and then each activity that it starts, as Android would. */
    private void open(Intent intent) throws Exception {
        for (int hop = 0; intent != null && hop < 10; hop++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("== launching " + type.getName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            stack.add(activity);
            settle();
            intent = nextStarted();
        }
    }

    private Intent nextStarted() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Intent next = shadowOf(stack.get(i)).getNextStartedActivity();
            if (next != null) {
                return ours(next);
            }
        }
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : ours(next);
    }

    /** An intent of another app (a browser, the store, the system settings) is printed, not followed. */
    private Intent ours(Intent next) {
        if (next.getComponent() == null
                || !next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            System.out.println("== started outside the app: " + next);
            return null;
        }
        return next;
    }

    private Activity current() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).isFinishing() && !stack.get(i).isDestroyed()) {
                return stack.get(i);
            }
        }
        throw new IllegalStateException("no activity is shown");
    }

    /** Lets the main looper and the app's background work run for a moment. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(String text) throws Exception {
        System.out.println("== tapping \"" + text + "\"");
        View target = null;
        // the topmost window first: a popup or a dialog over the activity
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (int i = windows.size() - 1; i >= 0 && target == null; i--) {
            target = find(windows.get(i), text);
        }
        if (target != null) {
            while (!target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            target.performClick();
        } else if (!selectMenuItem(text)) {
            throw new IllegalStateException("nothing shown reads \"" + text + "\"");
        }
        settle();
        open(nextStarted());
    }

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

    private boolean selectMenuItem(String title) {
        Activity activity = current();
        Menu menu = shadowOf(activity).getOptionsMenu();
        Toolbar toolbar = findToolbar(activity.getWindow().getDecorView());
        if (toolbar != null) {
            // an action bar that is a toolbar holds the menu itself
            menu = toolbar.getMenu();
        }
        if (menu == null) {
            return false;
        }
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && item.getTitle() != null && title.contentEquals(item.getTitle())) {
                // an activity may handle the item and still answer false (its super's answer)
                activity.onOptionsItemSelected(item);
                return true;
            }
        }
        return false;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || view.getContentDescription() != null && text.contentEquals(view.getContentDescription())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void show(String what) throws IOException {
        Activity activity = current();
        String name = String.format("%02d", step++);
        System.out.println("== screen " + name + " after " + what + ": " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
        save(activity.getWindow().getDecorView(), name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog " + name + "-dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
            save(dialog.getWindow().getDecorView(), name + "-dialog");
        }
    }

    private void save(View root, String name) throws IOException {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(outDir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + png.getPath());
    }

    private static void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println(indent + view.getClass().getSimpleName() + ": " + text);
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
