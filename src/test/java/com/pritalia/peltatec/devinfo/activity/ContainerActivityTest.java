/*
 * Tests the statistics screen hosted by ContainerActivity. The launcher shortcut's intent must
 * resolve to that activity and show LocalStatisticsFragment. The target SDK bar chart must count
 * the installed apps and open a list of them when a bar's marker is tapped. Helpers install stub
 * packages in Robolectric's package manager, poll the main looper until a condition holds, and
 * send a down and up touch pair.
 */
package com.pritalia.peltatec.devinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Xml;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.BarEntry;
import com.peltatec.pixelcraft.deviceinfo.R;
import com.peltatec.pixelcraft.deviceinfo.databinding.FragmentLocalStatisticsBinding;
import com.pritalia.peltatec.devinfo.apkparser.activity.applist.AppListFragment;
import com.pritalia.peltatec.devinfo.apkparser.logic.statics.LocalStatisticsFragment;
import com.pritalia.peltatec.devinfo.widget.ClickableMarkerView;
import com.pritalia.peltatec.devinfo.widget.MyBarChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContainerActivityTest {

    /**
     * Only the package name and target SDK are set, which is what the target SDK chart groups apps
     * by.
     */
    private static void install(String packageName, int targetSdk) {
        PackageInfo pi = new PackageInfo();
        pi.packageName = packageName;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = packageName;
        pi.applicationInfo.targetSdkVersion = targetSdk;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
    }

    /**
     * Polls up to 200 times, 20 ms apart (about four seconds), so background work can finish and
     * its posted results run on the main looper.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A down, then an up 50 ms later at the same point, counts as a tap.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void theLaunchersShortcutOpensTheStatistics() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher activity's metadata names the shortcuts XML, so the launcher is resolved
        // with GET_META_DATA.
        ActivityInfo launcher = app.getPackageManager().resolveActivity(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()), PackageManager.GET_META_DATA)
                .activityInfo;
        XmlResourceParser xml = app.getResources().getXml(launcher.metaData.getInt("android.app.shortcuts"));
        // The empty loop body is intended: next() advances the parser until the first intent start
        // tag.
        while (xml.next() != XmlPullParser.START_TAG || !xml.getName().equals("intent")) {
        }
        Intent intent = Intent.parseIntent(app.getResources(), xml, Xml.asAttributeSet(xml));

        // The shortcut's intent must resolve to ContainerActivity through the manifest, not just
        // be startable directly.
        assertEquals(ContainerActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content)
                instanceof LocalStatisticsFragment);
    }

    @Test
    public void chartsTheInstalledAppsAndATappedBarListsItsApps() throws Exception {
        install("com.example.notes", 21);
        install("com.example.maps", 21);
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        Fragment statistics = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        FragmentLocalStatisticsBinding binding = DataBindingUtil.getBinding(statistics.requireView());
        // The scroll view becomes visible once the statistics have loaded, so the chart holds data
        // after this.
        idleUntil(() -> binding.scrollView.getVisibility() == View.VISIBLE);

        // the first chart counts the apps by target SDK; this app's own target is the other bar
        MyBarChart chart = binding.barChart1;
        // Entry 0 of the first data set is the SDK 21 bar, and the two packages installed above
        // give it a height of 2.
        BarEntry sdk21 = chart.getData().getDataSetByIndex(0).getEntryForIndex(0);
        assertEquals(2f, sdk21.getY(), 0f);

        // The chart needs a real size to compute bar bounds and map touches, so it is measured at
        // exactly 600 by 400.
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 600, 400);
        RectF bar = new RectF();
        chart.getBarBounds(sdk21, bar);
        // The tap lands just above the bar's bottom edge to highlight it. Drawing afterwards
        // places the marker, so its position can be read.
        tap(chart, bar.centerX(), bar.bottom - 2);
        chart.draw(new Canvas(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888)));
        ClickableMarkerView marker = (ClickableMarkerView) chart.getMarker();
        // A tap 2 px inside the marker's top-left corner hits the clickable marker, which opens
        // the app list.
        tap(chart, marker.getDrawingPosX() + 2, marker.getDrawingPosY() + 2);
        shadowOf(Looper.getMainLooper()).idle();

        // The list is added under its class's simple name, and its rows live in its dialog.
        AppListFragment list = (AppListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(AppListFragment.class.getSimpleName());
        assertNotNull(list);
        RecyclerView apps = list.getDialog().findViewById(R.id.recycler_view_applications);
        idleUntil(() -> apps.getAdapter() != null);
        // Only the two SDK 21 packages are listed.
        assertEquals(2, apps.getAdapter().getItemCount());
    }
}
