/*
 * Opens the app detail screen for a package registered in the shadow package manager and waits
 * until its loading view is gone. One test checks the tab count, opens the Activities tab and
 * reads the first row's name and soft input mode. The other checks the message shown for a package
 * that is not installed.
 */
package com.pritalia.peltatec.devinfo.apkparser.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.peltatec.pixelcraft.deviceinfo.R;
import com.peltatec.pixelcraft.deviceinfo.databinding.ListItemActivityDetailBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDetailActivityTest {

    /**
     * The intent comes from the screen's own start helper. Loading is polled up to 100 times at 30
     * ms, about three seconds, and the activity is returned even if loading never ends, leaving
     * the assertions to fail.
     */
    private static AppDetailActivity open(String packageName) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        AppDetailActivity activity = Robolectric.buildActivity(AppDetailActivity.class,
                AppDetailActivity.Companion.start(packageName, context)).setup().get();
        for (int i = 0; i < 100 && activity.findViewById(R.id.item_detail_loading).getVisibility() != View.GONE; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void showsTheAppsTabsAndDescribesItsActivities() throws Exception {
        PackageInfo pi = new PackageInfo();
        pi.packageName = "com.example.notes";
        pi.versionName = "2.1";
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pi.packageName;
        pi.applicationInfo.nonLocalizedLabel = "Notes";
        ActivityInfo editor = new ActivityInfo();
        editor.name = "com.example.notes.EditorActivity";
        editor.packageName = pi.packageName;
        editor.applicationInfo = pi.applicationInfo;
        editor.exported = true;
        // ADJUST_RESIZE (0x10) and STATE_ALWAYS_HIDDEN (0x03) combine into 0x13, which the row
        // must separate into both names.
        editor.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
        pi.activities = new ActivityInfo[] {editor};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);

        AppDetailActivity activity = open("com.example.notes");

        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(11, tabs.getTabCount());
        assertEquals("Activities", tabs.getTabAt(1).getText().toString());
        ViewPager pager = activity.findViewById(R.id.pager);
        // Switching without animation and then idling lets the pager create the Activities page's
        // view.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The activity row: its soft input mode is the adjust mode and the state mode, each read whole.
        View page = ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        // Each row's view binding is kept as its item view's tag.
        ListItemActivityDetailBinding row = (ListItemActivityDetailBinding)
                ((RecyclerView) page).findViewHolderForAdapterPosition(0).itemView.getTag();
        assertEquals("com.example.notes.EditorActivity", row.textView.getText().toString());
        assertEquals("Adjust resize|Always Hidden",
                ((TextView) row.secondItem.findViewById(R.id.attribute_value)).getText().toString());
        assertEquals("Soft input mode",
                ((TextView) row.secondItem.findViewById(R.id.attribute_name)).getText().toString());
    }

    @Test
    public void anAppThatIsNotInstalledShowsItsMessage() throws Exception {
        AppDetailActivity activity = open("com.example.gone");

        TextView error = activity.findViewById(R.id.item_detail_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("com.example.gone is not installed", error.getText().toString());
    }

}
