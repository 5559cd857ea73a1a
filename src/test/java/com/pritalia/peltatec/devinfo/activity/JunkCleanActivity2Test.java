/*
 * Exercises the junk-clean screen on Robolectric's fake external storage. Files of chosen sizes
 * and ages are written, all-files access is refused and then granted as if the user came back from
 * settings, and a scan runs until its label reads finished. The grid's tiles are then read as
 * "count size" by title, and the duplicates tile is followed into the detail screen, where a file
 * is deleted through the confirmation dialog before the main grid is checked again. The controller
 * field is shared with the teardown, and the main looper is advanced after each step so the
 * screens' posted updates run.
 */
package com.pritalia.peltatec.devinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.peltatec.pixelcraft.deviceinfo.R;
import com.peltatec.pixelcraft.deviceinfo.databinding.GridFileItemBinding;
import com.peltatec.pixelcraft.deviceinfo.databinding.ItemJunkBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * The tall 1600dp qualifier gives the grid room to lay out all twelve tiles as children, which
 * tiles() relies on because it reads only attached children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class JunkCleanActivity2Test {
    /**
     * Stays null when a test fails before building the screen, which is why the teardown checks
     * it.
     */
    private ActivityController<JunkCleanActivity2> controller;

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Paths are relative to the external storage root and missing folders are created. ASCII text
     * of n characters gives an n-byte file, so "0123456789" gives the 10 B the APK tile expects.
     */
    private static File write(String path, String text, long daysOld) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        // Backdates by whole days: 400 days is 400 × 86,400,000 = 34,560,000,000 ms, past the int
        // range, so the arithmetic has to stay long.
        file.setLastModified(System.currentTimeMillis() - daysOld * 24 * 60 * 60 * 1000L);
        return file;
    }

    private static void setAllFilesAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        // The app-op is set for this app's own uid and package, where the screen's access check
        // reads it.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    /** Opens the screen without all-files access, then grants it as the settings screen would. */
    private JunkCleanActivity2 openWithAccess() {
        ShadowEnvironment.addExternalDir("sdcard");
        setAllFilesAccess(AppOpsManager.MODE_IGNORED);
        // With access refused, setup runs create, start and resume, and the screen opens the
        // all-files settings page instead of attaching an adapter, as the next two assertions
        // check.
        controller = Robolectric.buildActivity(JunkCleanActivity2.class).setup();
        JunkCleanActivity2 activity = controller.get();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        assertNull(((RecyclerView) activity.findViewById(R.id.grid)).getAdapter());

        setAllFilesAccess(AppOpsManager.MODE_ALLOWED);
        // Pausing and resuming after the grant stands in for returning from settings; the grid's
        // adapter appears only after this.
        controller.pause().resume();
        idle();
        return activity;
    }

    private static void idle() {
        // The fake clock moves 50 ms forward, so posts delayed by up to that much run as well as
        // those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Each tile's title with its count and size, as the grid shows them. */
    private static Map<String, String> tiles(JunkCleanActivity2 activity) {
        RecyclerView grid = activity.findViewById(R.id.grid);
        Map<String, String> tiles = new HashMap<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            GridFileItemBinding tile = GridFileItemBinding.bind(grid.getChildAt(i));
            tiles.put(tile.fileName.getText().toString(), tile.fileCount.getText() + " " + tile.fileSize.getText());
        }
        return tiles;
    }

    @Test
    public void scansStorageIntoCategoriesAndDeletesFromOne() throws Exception {
        write("Download/app.apk", "0123456789", 0);
        // setLength makes an 11 × 1024 × 1024 = 11,534,336-byte file without writing content; it
        // is expected in both the zip and the large files tiles as "11.00 MB".
        try (RandomAccessFile big = new RandomAccessFile(new File(Environment.getExternalStorageDirectory(), "Download/big.zip"), "rw")) {
            big.setLength(11 * 1024 * 1024);
        }
        // a.txt and copy.txt share the content "hello", forming one duplicate pair in which
        // copy.txt, one day old against three, is the newer.
        write("Documents/a.txt", "hello", 3);
        File copy = write("Documents/copy.txt", "hello", 1);
        write("Android/data/com.example/cache/c.tmp", "cache!", 0);
        // At 400 days this is the only file expected in the oldest tile and the one left out of
        // the recent files.
        write("Music/old.mp3", "song", 400);

        JunkCleanActivity2 activity = openWithAccess();
        assertEquals(12, ((RecyclerView) activity.findViewById(R.id.grid)).getAdapter().getItemCount());
        activity.findViewById(R.id.start_scan).performClick();
        // The scan runs off the main thread, so this polls up to 1000 times with a 10 ms sleep and
        // an idle each time; after about ten seconds the assertion below fails.
        for (int i = 0; i < 1000 && !text(activity.getWindow().getDecorView(), R.id.scanning_label).equals(activity.getString(R.string.scan_finish)); i++) {
            Thread.sleep(10);
            idle();
        }
        idle(); // the grid's last changes are laid out on the next frame
        assertEquals(activity.getString(R.string.scan_finish), text(activity.getWindow().getDecorView(), R.id.scanning_label));
        assertEquals(activity.getString(R.string.start_scan), text(activity.getWindow().getDecorView(), R.id.start_scan));

        Map<String, String> tiles = tiles(activity);
        assertEquals("1 10 B", tiles.get(activity.getString(R.string.apk)));
        assertEquals("1 11.00 MB", tiles.get(activity.getString(R.string.zip_file)));
        assertEquals("1 11.00 MB", tiles.get(activity.getString(R.string.large_files)));
        // Both text files count as documents: 5 + 5 = 10 B.
        assertEquals("2 10 B", tiles.get(activity.getString(R.string.doc)));
        // Only one file of the equal pair counts as a duplicate: 5 B, not 10.
        assertEquals("1 5 B", tiles.get(activity.getString(R.string.duplicate_files)));
        assertEquals("1 6 B", tiles.get(activity.getString(R.string.redundant_files)));
        assertEquals("1 6 B", tiles.get(activity.getString(R.string.app_cache)));
        assertEquals("1 4 B", tiles.get(activity.getString(R.string.audio_file)));
        assertEquals("1 4 B", tiles.get(activity.getString(R.string.oldest_file)));
        // The five newer files add up to 11,534,336 + 10 + 5 + 5 + 6 = 11,534,362 bytes, which
        // still shows as 11.00 MB.
        assertEquals("5 11.00 MB", tiles.get(activity.getString(R.string.recent_files)));
        assertEquals("0 0 B", tiles.get(activity.getString(R.string.image)));
        assertEquals("11.00 MB", text(activity.getWindow().getDecorView(), R.id.scan_file_size));

        // The duplicates' tile opens the newer copy; it is selected and deleted after the confirmation.
        RecyclerView grid = activity.findViewById(R.id.grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (GridFileItemBinding.bind(grid.getChildAt(i)).fileName.getText().toString().equals(activity.getString(R.string.duplicate_files))) {
                grid.getChildAt(i).performClick();
            }
        }
        Intent open = shadowOf(activity).getNextStartedActivity();
        // The tile's click only records an intent, so the detail screen is built from it here.
        JunkDetailActivity detail = Robolectric.buildActivity(JunkDetailActivity.class, open).setup().get();
        idle();
        RecyclerView files = detail.findViewById(R.id.file_list);
        assertEquals(1, files.getChildCount());
        assertEquals("copy.txt", ItemJunkBinding.bind(files.getChildAt(0)).fileName.getText().toString());
        files.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bottom_bar).getVisibility());
        detail.findViewById(R.id.delete).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        idle();

        assertFalse(copy.exists());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.empty).getVisibility());
        // The main grid is read without a new scan: the duplicates tile empties and the document
        // tile drops from 2 files and 10 B to 1 file and 5 B.
        tiles = tiles(activity);
        assertEquals("0 0 B", tiles.get(activity.getString(R.string.duplicate_files)));
        assertEquals("1 5 B", tiles.get(activity.getString(R.string.doc)));
    }

    @Test
    public void stoppingAScanPutsTheLabelBack() {
        JunkCleanActivity2 activity = openWithAccess();
        View start = activity.findViewById(R.id.start_scan);
        start.performClick();
        assertEquals(activity.getString(R.string.stop_scan), text(activity.getWindow().getDecorView(), R.id.start_scan));
        // No files are seeded, and the second click on the same button stops the scan before it
        // finishes.
        start.performClick();
        assertEquals(activity.getString(R.string.scan), text(activity.getWindow().getDecorView(), R.id.scanning_label));
        assertEquals(activity.getString(R.string.start_scan), text(activity.getWindow().getDecorView(), R.id.start_scan));
        assertTrue(activity.findViewById(R.id.bottom_path).getVisibility() != View.VISIBLE);
    }
}
