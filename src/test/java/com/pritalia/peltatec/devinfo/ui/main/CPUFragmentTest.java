/*
 * Shows the CPU tab and checks the cores line against the JVM's processor count. It then taps the
 * logo and checks that a SystemInfoFragment now fills the activity's content container, titled
 * view_cpu_info and holding DeviceInfo.INSTANCE.systemInfo().
 */
package com.pritalia.peltatec.devinfo.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.pritalia.peltatec.devinfo.MainActivity;
import com.pritalia.peltatec.devinfo.MainScreen;
import com.pritalia.peltatec.devinfo.utils.DeviceInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CPUFragmentTest {
    @Rule
    public final MainScreen main = new MainScreen();

    @Test
    public void showsTheCoresAndTheChipLogoOpensTheCpuInfoText() {
        View page = main.show("tab_cpu");
        MainActivity activity = main.activity();
        // availableProcessors comes from the JVM running the test, so the expected text follows
        // the host machine.
        assertEquals(activity.getString(R.string.cpu_cores) + ": " + Runtime.getRuntime().availableProcessors(),
                ((TextView) page.findViewById(R.id.cpu_cores)).getText().toString());

        page.findViewById(R.id.logo).performClick();
        // The click posts its fragment transaction; the idle runs it before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        // The lookup uses android.R.id.content, the activity's root container, so the info screen
        // is expected to replace the whole screen rather than sit inside a tab.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(shown instanceof SystemInfoFragment);
        View info = shown.requireView();
        assertEquals(activity.getString(R.string.view_cpu_info), ((TextView) info.findViewById(R.id.title)).getText().toString());
        assertEquals(DeviceInfo.INSTANCE.systemInfo(), ((TextView) info.findViewById(R.id.content)).getText().toString());
    }
}
