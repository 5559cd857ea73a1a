/*
 * Walks the app's main path in one Robolectric test. The splash's next button must start
 * MainActivity, whose twelve tabs begin with the dashboard, and whose search action shows only on
 * the apps tab. The test then filters the app list down to zero, goes back to the dashboard and
 * opens the tools card. Finally it destroys the activity.
 */
package com.pritalia.peltatec.devinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.peltatec.pixelcraft.deviceinfo.R;
import com.pritalia.peltatec.devinfo.ui.main.ToolsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theSplashOpensTheTabsWhoseSearchFiltersTheAppsAndWhoseDashboardOpensTheTools() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.next_button).performClick();
        // Robolectric records started activities instead of launching them, so the recorded intent
        // is handed to a new controller.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(12, tabs.getTabCount());
        assertEquals(main.getString(R.string.tab_dashboard), tabs.getTabAt(0).getText().toString());
        MenuItem search = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        assertFalse(search.isVisible());

        main.selectTab("tab_apps");
        // Selecting a tab posts work to the main looper, and idling runs it before the page index
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(11, ((ViewPager2) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(search.isVisible());
        TextView count = null;
        // The app list fills in asynchronously, so this polls up to 100 times, 30 ms apart (about
        // three seconds), until the count reads "1 apps".
        for (int i = 0; i < 100 && (count == null || !count.getText().toString().equals("1 apps")); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
            count = main.findViewById(R.id.app_count);
        }
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("no such app", false);
        // The query matches no app, so the filtered count drops to zero.
        assertEquals("0 apps", count.getText().toString());

        main.selectTab("tab_dashboard");
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tools_card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tools screen replaces the content container rather than becoming a pager page, so it
        // is looked up by that container's id.
        assertTrue(main.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof ToolsFragment);
        // the pages' observers go with the activity, so none is left for the next test's looper
        controller.pause().stop().destroy();
    }
}
