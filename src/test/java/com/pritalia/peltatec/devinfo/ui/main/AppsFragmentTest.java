/*
 * Robolectric test of the apps tab. It installs fake packages into the shadow package manager,
 * shows the tab through the MainScreen rule and polls until the list's adapter holds the expected
 * number of rows. It then checks one row's texts, the count label and the hidden loading view, and
 * checks that filtering narrows the list. The installs come before show, so the packages are in
 * place when the tab reads them.
 */
package com.pritalia.peltatec.devinfo.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.pritalia.peltatec.devinfo.MainScreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppsFragmentTest {
    @Rule
    public final MainScreen main = new MainScreen();

    /**
     * Registers one package with the shadow package manager. The label goes into
     * nonLocalizedLabel, so no string resource is needed, and system=true sets FLAG_SYSTEM, the
     * case the test expects the user-apps view to leave out. Every package gets the same version
     * name "2.1" and target SDK 33.
     */
    private static void install(String packageName, String label, boolean system) {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo pi = new PackageInfo();
        pi.packageName = packageName;
        pi.versionName = "2.1";
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = packageName;
        pi.applicationInfo.nonLocalizedLabel = label;
        pi.applicationInfo.targetSdkVersion = 33;
        pi.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(context.getPackageManager()).installPackage(pi);
    }

    /**
     * Polls up to 100 times, 30 ms apart (about 3 s at most), and stops early once the adapter
     * count equals rows. Each pass sleeps so background work can run, then drains the main looper
     * so posted results reach the adapter. The last idle runs even after a timeout, so the
     * caller's assertion reports the real count instead of hanging.
     */
    private static void waitFor(RecyclerView list, int rows) throws InterruptedException {
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() != rows; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheUserAppsAndTheSearchNarrowsThem() throws Exception {
        install("com.example.notes", "Notes", false);
        install("com.example.maps", "Maps", false);
        install("com.example.settings", "Settings", true);
        View page = main.show("tab_apps");
        AppsFragment fragment = (AppsFragment) main.page();
        RecyclerView list = page.findViewById(R.id.app_list);

        // The tab starts on user apps (this app is one): the system app is not listed, and the
        // rows are sorted by name.
        waitFor(list, 3);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("3 apps", ((TextView) page.findViewById(R.id.app_count)).getText().toString());
        // a row is taller than the page here: scroll to the second
        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Maps", ((TextView) first.findViewById(R.id.txt_app_name)).getText().toString());
        assertEquals("com.example.maps", ((TextView) first.findViewById(R.id.txt_package_name)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.loading).getVisibility());

        // filter is called straight on the fragment. Its effect has to be synchronous, because the
        // count and label are checked with no wait or looper idle.
        fragment.filter("NOT");
        assertEquals(1, list.getAdapter().getItemCount());
        // The label keeps the plural "apps" even for a single row.
        assertEquals("1 apps", ((TextView) page.findViewById(R.id.app_count)).getText().toString());
    }
}
