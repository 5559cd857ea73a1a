/*
 * Checks the thermal tab against zone folders written to a temporary root, each holding a type
 * file and a temp file. showThermalTab points ThermalModel's root at that folder before showing
 * the tab. After each test, restoreSettings puts back the root captured at construction and turns
 * Celsius back on, since both live in shared objects that outlast a test. One test expects a zone
 * reading 0 to be left out and 45000 to show in Fahrenheit. The other expects an empty grid and a
 * hidden spinner when there are no zones.
 */
package com.pritalia.peltatec.devinfo.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.pritalia.peltatec.devinfo.MainScreen;
import com.pritalia.peltatec.devinfo.model.ThermalModel;
import com.pritalia.peltatec.devinfo.utils.DeviceSettings;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThermalFragmentTest {
    @Rule
    public TemporaryFolder zones = new TemporaryFolder();
    @Rule
    public final MainScreen main = new MainScreen();
    private final String defaultRoot = ThermalModel.Companion.getThermalRoot();

    @After
    public void restoreSettings() {
        ThermalModel.Companion.setThermalRoot(defaultRoot);
        DeviceSettings.INSTANCE.setCelsius(true);
    }

    private void zone(String name, String type, String temp) throws Exception {
        File dir = zones.newFolder(name);
        // Each value ends in a newline, as sysfs files do.
        Files.writeString(new File(dir, "type").toPath(), type + "\n");
        Files.writeString(new File(dir, "temp").toPath(), temp + "\n");
    }

    /** The first load reads on a worker thread: run the main looper until the spinner hides. */
    private View showThermalTab() throws InterruptedException {
        ThermalModel.Companion.setThermalRoot(zones.getRoot().getPath());
        View page = main.show("tab_thermal");
        // Up to 100 polls 50 ms apart, about 5 seconds.
        for (int i = 0; i < 100 && page.findViewById(R.id.loading).getVisibility() != View.GONE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return page;
    }

    @Test
    public void listsEachWarmZoneInTheUnitTheSettingsChoose() throws Exception {
        DeviceSettings.INSTANCE.setCelsius(false);
        zone("thermal_zone0", "cpu-0", "45000");
        zone("thermal_zone1", "battery", "0");

        View page = showThermalTab();

        RecyclerView grid = page.findViewById(R.id.recyclerview);
        // This is the adapter count, not the laid-out rows, so the battery zone at 0 is absent
        // from the data itself.
        assertEquals(1, grid.getAdapter().getItemCount());
        View cell = grid.getChildAt(0);
        assertEquals("cpu-0", ((TextView) cell.findViewById(R.id.name)).getText().toString());
        // 45000 thousandths of a degree is 45 °C, and 45 × 9 / 5 + 32 = 113 °F.
        assertEquals("113 °F", ((TextView) cell.findViewById(R.id.value)).getText().toString());
    }

    @Test
    public void withNoZonesTheGridStaysEmptyAndTheSpinnerHides() throws Exception {
        View page = showThermalTab();

        assertEquals(View.GONE, page.findViewById(R.id.loading).getVisibility());
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }
}
