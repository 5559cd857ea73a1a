package com.pritalia.peltatec.devinfo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.pritalia.peltatec.devinfo.utils.DeviceSettings;

import java.time.Duration;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The tab pages' tests reach their page through the main screen, as the app does: MainActivity past the splash's
 * first-launch step, with the named tab selected. Every page is created when it starts, so a test gives its inputs
 * before show(). As a rule it destroys the main screen after the test, so no page observer outlives it.
 */
public class MainScreen extends ExternalResource {
    private ActivityController<MainActivity> controller;
    private boolean firstLaunch;

    /**
     * Starts the main screen, selects the tab (its category name, e.g. "tab_battery"), lets the pager's scroll to it
     * settle, so the page is laid out and resumed, and returns the page's view.
     */
    public View show(String tab) {
        // The flag is saved for after() and cleared, so MainActivity opens past the splash's
        // first-launch step.
        firstLaunch = DeviceSettings.INSTANCE.isFirstLaunch();
        DeviceSettings.INSTANCE.clearFirstLaunch();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity().selectTab(tab);
        ViewPager2 pager = activity().findViewById(R.id.view_pager);
        shadowOf(Looper.getMainLooper()).idle();
        // Up to 200 frames of 16 ms, about 3.2 s, for the pager's scroll to settle. Before that
        // the page may not be laid out or resumed.
        for (int i = 0; i < 200 && pager.getScrollState() != ViewPager2.SCROLL_STATE_IDLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        return page().requireView();
    }

    public MainActivity activity() {
        return controller.get();
    }

    public ActivityController<MainActivity> controller() {
        return controller;
    }

    /** The selected page: the pager keeps all pages alive, so its views are looked up in this one. */
    public Fragment page() {
        ViewPager2 pager = activity().findViewById(R.id.view_pager);
        long id = pager.getAdapter().getItemId(pager.getCurrentItem());
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id.
        return activity().getSupportFragmentManager().findFragmentByTag("f" + id);
    }

    @Override
    protected void after() {
        // controller is null when show() never ran, and the test may already have destroyed the
        // activity.
        if (controller != null && !activity().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        // DeviceSettings keeps its preferences from test to test: the next test's splash starts afresh
        if (firstLaunch) {
            // The flag is put back only if it was set, so each test leaves it as it found it.
            DeviceSettings.INSTANCE.putBoolean(DeviceSettings.INSTANCE.getFirstLaunchKey(), true);
        }
    }
}
