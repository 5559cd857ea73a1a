/*
 * Checks the memory tab's RAM and storage figures and its two buttons. RAM comes from a faked
 * ActivityManager.MemoryInfo, storage from StatFs values registered for the system, data and
 * external directories, and the RAM and storage type labels from DeviceSettings. The page fills
 * its texts off the main thread, so the test polls until the RAM total appears and then compares
 * each figure. Finally it checks that boost kills the installed package's background processes and
 * that analyze starts the cleaning activity.
 */
package com.pritalia.peltatec.devinfo.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.pritalia.peltatec.devinfo.MainScreen;
import com.pritalia.peltatec.devinfo.utils.DeviceSettings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class MemoryFragmentTest {
    @Rule
    public final MainScreen main = new MainScreen();
    /**
     * A binary gigabyte: 1024 cubed bytes.
     */
    private static final long GB = 1024L * 1024 * 1024;

    @Test
    public void showsRamAndStorageAndItsButtonsBoostAndAnalyze() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 8 * GB;
        memory.availMem = 3 * GB;
        // This gives 8 GB total with 3 GB available.
        shadowOf(am).setMemoryInfo(memory);
        // 4096-byte blocks: /system 4 GB with 1 GB free, /data 64 GB with 16 GB free, external 32 GB with 8 GB free
        ShadowStatFs.registerStats(Environment.getRootDirectory(), 1024 * 1024, 256 * 1024, 256 * 1024);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16 * 1024 * 1024, 4 * 1024 * 1024, 4 * 1024 * 1024);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 8 * 1024 * 1024, 2 * 1024 * 1024, 2 * 1024 * 1024);
        DeviceSettings.INSTANCE.setRamType("LPDDR5");
        DeviceSettings.INSTANCE.setDataType("UFS");
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        shadowOf(app.getPackageManager()).installPackage(game);

        View page = main.show("tab_memory");
        TextView ramTotal = page.findViewById(R.id.memory_total);
        // Polls up to 100 rounds of 50 ms, until the RAM total is filled in.
        for (int i = 0; i < 100 && ramTotal.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("8.0 GB", ramTotal.getText().toString());
        // 5.0 GB is the 8 GB total minus the 3 GB available.
        assertEquals("5.0 GB", text(page, R.id.memory_left));
        // For /system, 4 GB with 1 GB free leaves 3 GB used, which is 75%. The short info then
        // reads 3.00 GB of 4.00 GB.
        assertEquals("75%", text(page, R.id.system_percent));
        assertEquals(app.getString(R.string.used_storage_info, "3.00 GB", "4.00 GB"), text(page, R.id.system_short_info));
        // For /data, 16M blocks of 4096 bytes make 64 GB and 4M free blocks make 16 GB. 64 minus
        // 16 gives the 48.00 GB shown as left.
        assertEquals("64.00 GB", text(page, R.id.internal_total));
        assertEquals("48.00 GB", text(page, R.id.internal_left));
        // External storage shows its 2M free blocks of 4096 bytes, which is 8 GB, with one decimal
        // like the RAM figures.
        assertEquals("8.0 GB", text(page, R.id.external_left));
        // The summaries begin with the types stored in DeviceSettings above.
        assertEquals(true, text(page, R.id.system_summary).startsWith("LPDDR5"));
        assertEquals(true, text(page, R.id.internal_short_info_2).startsWith("UFS"));

        page.findViewById(R.id.boost2).performClick();
        // getBackgroundPackage reports the last package passed to killBackgroundProcesses, and it
        // stays null until the boost has run.
        for (int i = 0; i < 100 && shadowOf(am).getBackgroundPackage() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("com.example.game", shadowOf(am).getBackgroundPackage());

        page.findViewById(R.id.analy2).performClick();
        // The analyze button starts an activity named by class, which is read back from the next
        // started intent.
        Intent started = shadowOf(main.activity()).getNextStartedActivity();
        assertEquals("com.pritalia.peltatec.devinfo.activity.JunkCleanActivity2", started.getComponent().getClassName());
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
