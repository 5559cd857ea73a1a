package com.pritalia.peltatec.devinfo.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.os.Looper;
import android.provider.Settings;
import android.view.Display;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.pritalia.peltatec.devinfo.widget.DevSingleItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
public class ScreenInfoFragmentTest {

    private View showDisplayTab() {
        // The plain activity takes the app's theme from the manifest.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ScreenInfoFragment.create(0, true)).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(android.R.id.content);
    }

    private String row(View page, int key) {
        DevSingleItem item = page.findViewWithTag(key);
        return item.getSecondaryText();
    }

    @Test
    public void showsTheDisplayAndItsSettings() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 128);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 30000);
        shadowOf(ShadowDisplay.getDefaultDisplay()).setXdpi(400f);
        shadowOf(ShadowDisplay.getDefaultDisplay()).setDisplayHdrCapabilities(Display.DEFAULT_DISPLAY, 500f, 500f, 0.5f,
                Display.HdrCapabilities.HDR_TYPE_HDR10, Display.HdrCapabilities.HDR_TYPE_HLG);

        View page = showDisplayTab();

        assertEquals("50%", row(page, R.string.brightness_level));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.manual), row(page, R.string.brightness_mode));
        assertEquals("30 " + RuntimeEnvironment.getApplication().getString(R.string.seconds), row(page, R.string.screen_timeout));
        assertEquals("400 dpi", row(page, R.string.xdpi));
        assertEquals("HDR10,HLG", row(page, R.string.hdr_capabilities));
    }

    @Test
    public void aMissingTimeoutSettingLeavesOnlyItsRowEmpty() {
        View page = showDisplayTab();

        assertEquals("", row(page, R.string.screen_timeout));
        assertEquals("60 Hz", row(page, R.string.refresh_rate));
    }
}
