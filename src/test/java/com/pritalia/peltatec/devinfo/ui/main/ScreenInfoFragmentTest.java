/*
 * Checks the display tab's rows against system settings and the shadowed default display. The
 * first test sets the brightness, its mode, the screen timeout, xdpi and the HDR capabilities,
 * then reads each row back. The second sets nothing and checks that the missing timeout empties
 * only its own row.
 */
package com.pritalia.peltatec.devinfo.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.provider.Settings;
import android.view.Display;
import android.view.View;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.pritalia.peltatec.devinfo.MainScreen;
import com.pritalia.peltatec.devinfo.widget.DevSingleItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
public class ScreenInfoFragmentTest {
    @Rule
    public final MainScreen main = new MainScreen();

    private String row(View page, int key) {
        DevSingleItem item = page.findViewWithTag(key);
        return item.getSecondaryText();
    }

    @Test
    public void showsTheDisplayAndItsSettings() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // 128 on the 0–255 brightness setting is about half, which the row shows as 50%.
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 128);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        // 30000 ms is shown as 30 seconds.
        Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 30000);
        shadowOf(ShadowDisplay.getDefaultDisplay()).setXdpi(400f);
        // After the display id come the maximum, maximum average and minimum luminance, then the
        // HDR types. The row lists those types in order, joined by a bare comma.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setDisplayHdrCapabilities(Display.DEFAULT_DISPLAY, 500f, 500f, 0.5f,
                Display.HdrCapabilities.HDR_TYPE_HDR10, Display.HdrCapabilities.HDR_TYPE_HLG);

        View page = main.show("tab_display");

        assertEquals("50%", row(page, R.string.brightness_level));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.manual), row(page, R.string.brightness_mode));
        assertEquals("30 " + RuntimeEnvironment.getApplication().getString(R.string.seconds), row(page, R.string.screen_timeout));
        assertEquals("400 dpi", row(page, R.string.xdpi));
        assertEquals("HDR10,HLG", row(page, R.string.hdr_capabilities));
    }

    @Test
    public void aMissingTimeoutSettingLeavesOnlyItsRowEmpty() {
        View page = main.show("tab_display");

        // With SCREEN_OFF_TIMEOUT unset, this row is left empty and the page is still built.
        assertEquals("", row(page, R.string.screen_timeout));
        // The refresh rate row is still filled, from the shadow display's 60 Hz.
        assertEquals("60 Hz", row(page, R.string.refresh_rate));
    }
}
