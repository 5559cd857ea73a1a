/*
 * Opens the multitouch test from the display test list and feeds it a two-finger touch. After
 * drawing, it checks that the info text reports two points with their coordinates, then that back
 * clears the test view. Native graphics mode lets the canvas draw into a real bitmap.
 */
package com.pritalia.peltatec.devinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.pritalia.peltatec.devinfo.widget.MultiTouchCanvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenViewActivityTest {

    @Test
    public void multitouchTestCountsTheFingersAndBackReturnsToTheList() {
        ScreenViewActivity activity = Robolectric.buildActivity(ScreenViewActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.display_list);
        // The list is measured and laid out by hand so its rows have view holders that can be
        // clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The last row is the multitouch test.
        list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.card_view).performClick();

        MultiTouchCanvas canvas = activity.findViewById(R.id.multiTouchView);
        long now = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // Each pointer needs a distinct id, and the first keeps the default 0.
        properties[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = 100; coords[0].y = 200;
        coords[1].x = 300; coords[1].y = 400;
        // The first finger goes down alone with a pointer count of 1. The next event puts pointer
        // index 1 in the action's index bits and carries both pointers.
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        // The view is sized and drawn while both pointers are down, and the looper is idled so
        // that any posted update reaches the info text.
        canvas.measure(0, 0);
        canvas.layout(0, 0, 1080, 1600);
        canvas.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1600, android.graphics.Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();

        TextView info = activity.findViewById(R.id.txtInfo);
        // Expected: the count line, then one "x, y" line per finger in pointer order.
        assertEquals(activity.getString(R.string.multitouch_points, 2) + "\n100, 200\n300, 400", info.getText().toString());

        activity.onBackPressed();
        assertNull(activity.getTestView());
    }
}
