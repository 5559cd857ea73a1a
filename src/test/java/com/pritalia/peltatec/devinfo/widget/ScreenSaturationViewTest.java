/*
 * Lays out ScreenSaturationView at 760 × 460, draws it into a bitmap with native graphics and
 * checks two pixels: the first square is white and the last one is darker by the ramp worked out
 * below.
 */
package com.pritalia.peltatec.devinfo.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.peltatec.pixelcraft.deviceinfo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenSaturationViewTest {

    @Test
    public void landscapeGridRampsDownFromWhite() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        assertEquals("Device Info", context.getString(R.string.app_name));
        ScreenSaturationView view = new ScreenSaturationView(context);
        view.measure(View.MeasureSpec.makeMeasureSpec(760, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(460, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 760, 460);
        Bitmap bitmap = Bitmap.createBitmap(760, 460, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        // 7 x 4 cells of 100 x 100 from (30, 30); each square's centre is at the cell's centre
        assertEquals(Color.WHITE, bitmap.getPixel(80, 80));
        // 255 − 18 − 81 = 156 for each channel.
        int gray = 255 - 6 * 3 - 3 * 27; // last cell: x = 6, y = 3, the 28th square
        // This is the centre of the last cell: 30 + 6 × 100 + 50 = 680 across and 30 + 3 × 100 +
        // 50 = 380 down.
        assertEquals(Color.rgb(gray, gray, gray), bitmap.getPixel(30 + 650, 30 + 350));
    }
}
