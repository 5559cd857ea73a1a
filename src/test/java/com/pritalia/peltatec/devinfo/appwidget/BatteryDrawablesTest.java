/*
 * Inflates the green, yellow and red battery drawables and checks that each has a ClipDrawable
 * under clip_drawable. A ClipDrawable's level decides how much of that layer is drawn.
 */
package com.pritalia.peltatec.devinfo.appwidget;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.peltatec.pixelcraft.deviceinfo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The battery icons of the widgets are layer lists whose fill layer is found by R.id.clip_drawable. */
@RunWith(RobolectricTestRunner.class)
public class BatteryDrawablesTest {

    @Test
    public void eachBatteryLevelHasItsClipLayer() {
        Context context = RuntimeEnvironment.getApplication();
        for (int res : new int[] {R.drawable.battery_green, R.drawable.battery_yellow, R.drawable.battery_red}) {
            // The cast fails for a resource that is not a layer list. A missing layer id gives
            // null, which the instanceof check rejects.
            LayerDrawable battery = (LayerDrawable) context.getDrawable(res);
            Drawable clip = battery.findDrawableByLayerId(R.id.clip_drawable);
            assertTrue(clip instanceof ClipDrawable);
        }
    }
}
