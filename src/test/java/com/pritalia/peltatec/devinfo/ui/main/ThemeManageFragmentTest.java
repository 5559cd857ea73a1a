/*
 * Opens ThemeManageFragment in a bare activity and waits for the theme list to lay out its rows.
 * It checks the three names, that only Moss green is ticked at first, and that the Indigo row's
 * swatch is filled with indigo_primary. Clicking Indigo must then recolour the title bar and move
 * the tick. A newly built WebViewActivity must also resolve colorPrimary to indigo, so the choice
 * outlives the screen that made it.
 */
package com.pritalia.peltatec.devinfo.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.pritalia.peltatec.devinfo.utils.ThemeHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeManageFragmentTest {

    @Test
    public void listsTheThemesAndTheChosenOneRecoloursAtOnceAndIsKept() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new ThemeManageFragment()).commitNow();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Polls up to 100 times 20 ms apart, about 2 seconds, idling the main looper each round,
        // and stops once any row is laid out.
        for (int i = 0; i < 100 && list.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // getChildCount counts laid-out row views, not adapter items, so all three rows must fit
        // on screen.
        assertEquals(3, list.getChildCount());
        assertEquals("Moss green", name(list, 0));
        assertEquals("Indigo", name(list, 1));
        assertEquals("Brown", name(list, 2));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.checkbox).getVisibility());
        // Unticked rows use INVISIBLE, not GONE, so the tick keeps its space.
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.checkbox).getVisibility());
        int indigo = ContextCompat.getColor(activity, R.color.indigo_primary);
        ImageView preview = list.getChildAt(1).findViewById(R.id.preview);
        assertEquals(indigo, ((GradientDrawable) preview.getDrawable()).getColor().getDefaultColor());

        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View titleBar = activity.findViewById(R.id.title_container);
        // The title bar background must be a ColorDrawable, or the cast throws.
        assertEquals(indigo, ((ColorDrawable) titleBar.getBackground()).getColor());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.checkbox).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.checkbox).getVisibility());
        // the next screen that starts takes the chosen theme
        WebViewActivity next = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        assertEquals(indigo, ThemeHelper.INSTANCE.resolveColor(next, R.attr.colorPrimary));
    }

    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.theme_name)).getText().toString();
    }
}
