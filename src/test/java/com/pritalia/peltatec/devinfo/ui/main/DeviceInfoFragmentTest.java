/*
 * Checks the system tab. Settings, an installed package and the Robolectric build feed its rows,
 * which are DevSingleItem views found by the string resource id used as their tag. Rows filled off
 * the main thread are polled with awaitRow, and the uptime row is checked to change as the looper
 * clock moves. The second test removes the page through the toolbar's more menu and checks that
 * the activity-scoped PageViewModel keeps no observers from it.
 */
package com.pritalia.peltatec.devinfo.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.pritalia.peltatec.devinfo.MainScreen;
import com.pritalia.peltatec.devinfo.model.PageViewModel;
import com.pritalia.peltatec.devinfo.widget.DevSingleItem;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoFragmentTest {
    @Rule
    public final MainScreen main = new MainScreen();
    private final Application app = RuntimeEnvironment.getApplication();

    private String row(View page, int key) {
        // Each row is tagged with the string resource of its title, so the key is that id. A key
        // with no row gives null, and the next line then throws.
        DevSingleItem item = page.findViewWithTag(key);
        return item.getSecondaryText();
    }

    /** The view model loads on a worker thread: run the main looper until the row shows a value. */
    private String awaitRow(View page, int key) throws InterruptedException {
        // The loop runs at most 100 rounds of 50 ms, about five seconds. If the row is still
        // empty, the empty text is returned and the caller's assertion fails on it.
        for (int i = 0; i < 100 && row(page, key).isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return row(page, key);
    }

    @Test
    public void showsTheSystemFromBuildSettingsAndPackagesWithATickingUptime() throws Exception {
        // ADB_ENABLED set to 1 is what the USB debugging row shows as on.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.versionName = "24.08.12";
        // Only the package name and the version name are set, and the google_play_services row
        // shows the version name.
        shadowOf(app.getPackageManager()).installPackage(gms);

        View page = main.show("tab_system");

        assertEquals("24.08.12", awaitRow(page, R.string.google_play_services));
        // Nothing here sets the version, so the name and the API level follow the SDK level the
        // test runs at.
        assertEquals("Android Vanilla Ice Cream", ((TextView) page.findViewById(R.id.android_version)).getText().toString());
        assertEquals("35", row(page, R.string.api_level));
        assertEquals(app.getString(R.string.on), row(page, R.string.usb_debugging));
        // MediaDrm is not there under Robolectric: the DRM card takes its error path and hides
        assertEquals(View.GONE, page.findViewById(R.id.drm).getVisibility());
        String uptime = row(page, R.string.system_uptime);
        // idleFor moves the Robolectric clock two seconds ahead and runs the main-looper work due
        // in that time, so a ticking uptime row must show a new value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(uptime, row(page, R.string.system_uptime));
    }

    @Test
    public void theRemovedPageLeavesNoObserversOnTheActivitysModel() {
        main.show("tab_system");
        // Getting the model from the activity returns the same instance the page used, and that
        // instance outlives the removed page.
        PageViewModel model = new ViewModelProvider(main.activity()).get(PageViewModel.class);

        // the more menu's remove takes the selected tab away
        ((Toolbar) main.activity().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_more, 0);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.page_remove).performClick();
        // Gives the removal and the fragment's teardown time to run on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // An observer left on this activity-scoped LiveData would keep a reference to the removed
        // page after the page is gone.
        assertFalse(model.systemUptime().hasObservers());
        assertFalse(model.drmProperties().hasObservers());
    }
}
