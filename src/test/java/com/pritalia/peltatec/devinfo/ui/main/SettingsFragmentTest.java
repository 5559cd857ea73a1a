/*
 * Goes from the splash screen into MainActivity and opens settings from the toolbar. It then
 * switches the temperature unit from Celsius to Fahrenheit in its dialog and checks that the
 * preference is stored and that the battery tab converts a battery temperature with it.
 * DeviceSettings holds preferences for the whole run, so they are cleared before and after the
 * test, and the activity is taken through pause, stop and destroy at the end. The row and find
 * helpers locate views by the text they show.
 */
package com.pritalia.peltatec.devinfo.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.pritalia.peltatec.devinfo.MainActivity;
import com.pritalia.peltatec.devinfo.SplashActivity;
import com.pritalia.peltatec.devinfo.utils.DeviceSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * Kept so the after-method can tear down the activity the test built.
     */
    private ActivityController<MainActivity> controller;

    /** DeviceSettings keeps its preferences across the tests of one run: each starts from none. */
    @Before
    public void clearSettings() {
        DeviceSettings.INSTANCE.getPrefs().edit().clear().commit();
    }

    /** The pages leave the battery receiver and the theme listeners as they found them. */
    @After
    public void finish() {
        controller.pause().stop().destroy();
        clearSettings();
    }

    @Test
    public void theChosenTemperatureUnitIsKeptAndTheBatteryPageShowsIt() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen's next button starts MainActivity, and that intent is used to build
        // the activity so it starts the way the app starts it.
        splash.findViewById(R.id.next_button).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        // Opens settings the way the toolbar's settings item does, after which the settings
        // fragment sits in android.R.id.content.
        main.onOptionsItemSelected(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_settings));
        shadowOf(Looper.getMainLooper()).idle();

        SettingsFragment settings = (SettingsFragment) main.getSupportFragmentManager().findFragmentById(android.R.id.content);
        View row = row(settings.requireView(), main.getString(R.string.temperature_unit));
        TextView summary = row.findViewById(R.id.summary);
        // With preferences cleared, Celsius is the unit shown.
        assertEquals(main.getString(R.string.temperature_celsius), summary.getText().toString());
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View fahrenheit = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.temperature_fahren));
        // The dialog's option text may not take clicks itself, so the walk climbs to its first
        // clickable ancestor.
        while (!fahrenheit.isClickable()) {
            fahrenheit = (View) fahrenheit.getParent();
        }
        fahrenheit.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The choice is written to DeviceSettings, and the row's summary updates without the page
        // being reopened.
        assertFalse(DeviceSettings.INSTANCE.isCelsius());
        assertEquals(main.getString(R.string.temperature_fahren), summary.getText().toString());

        // Leaves settings so that a tab can be selected.
        main.getSupportFragmentManager().popBackStackImmediate();
        main.selectTab("tab_battery");
        shadowOf(Looper.getMainLooper()).idle();
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 300 is 30.0 °C, and 30 × 9 / 5 +
        // 32 gives the 86 °F expected below.
        main.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 60).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 300).putExtra(BatteryManager.EXTRA_PRESENT, true));
        shadowOf(Looper.getMainLooper()).idle();
        BatteryFragment battery = null;
        // If several fragments are BatteryFragment, the last one found is used.
        for (Object fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BatteryFragment) {
                battery = (BatteryFragment) fragment;
            }
        }
        // 30 °C
        assertEquals("86 °F", ((TextView) battery.requireView().findViewById(R.id.temperature)).getText().toString());
    }

    /** The settings row whose title reads the text. */
    private static View row(View root, String title) {
        View row = find(root, title);
        // Climbs until the parent is settings_container, so the returned view is that container's
        // direct child holding the title.
        while (((View) row.getParent()).getId() != R.id.settings_container) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static View find(View view, String text) {
        // Searches depth first with children in index order, and the first TextView whose text
        // equals the string wins. contentEquals compares characters, so styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // null when nothing under the view shows the text.
        return null;
    }
}
