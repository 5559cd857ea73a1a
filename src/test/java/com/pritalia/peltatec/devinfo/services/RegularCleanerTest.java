/*
 * Writes a 4096-byte and a 10-byte file into the shared Download folder and stores one rule
 * bounded only by size (1024). It runs the RegularCleaner singleton and waits for its toast. It
 * then checks that only the larger file went and that the deletion history holds one entry with
 * that path and a total of 4096 bytes. The history is read only after the toast.
 */
package com.pritalia.peltatec.devinfo.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.Looper;

import com.pritalia.peltatec.devinfo.MainApplication;
import com.pritalia.peltatec.devinfo.bean.FilterMode;
import com.pritalia.peltatec.devinfo.db.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import entity.CleanConstraint;
import entity.FileDeletionHistory;

import static org.robolectric.Shadows.shadowOf;

/** The scheduled clean: the stored rules decide which files go, and the run's history lists them. */
@RunWith(RobolectricTestRunner.class)
public class RegularCleanerTest {

    /**
     * Writes a file of exactly the given number of zero bytes, replacing any file of that name.
     * The stream closes before the file is returned.
     */
    private static File write(File dir, String name, int bytes) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    @Test
    public void cleanDeletesWhatTheRuleMatchesAndRecordsItBeforeTheToast() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Download");
        // mkdirs returns false for a folder that already exists, so isDirectory accepts that case.
        assertTrue(folder.mkdirs() || folder.isDirectory());
        File big = write(folder, "movie.mp4", 4096);
        File small = write(folder, "note.txt", 10);
        AppDatabase db = MainApplication.Companion.getInstance().getAppDatabase();
        // A rule saved with no extension chip and no keywords: only the size bound is set.
        db.constraintDao().insert(new CleanConstraint(0, "Download", FilterMode.AND, "", 1024L, null,
                null, null, "", "", false, ""));

        // The loop below polls up to 200 times at 20 ms, about 4 s, and idles the main looper each
        // time so a posted toast can show.
        RegularCleaner.Companion.getInstance().execute();
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(big.exists());
        assertTrue(small.exists());
        // blockingFirst takes the first emission of the grouped history. A single entry is
        // expected because only one file matched.
        List<FileDeletionHistory> runs = db.fileDeletionHistoryDao().observeGroupedByTime().blockingFirst();
        assertEquals(1, runs.size());
        assertEquals(big.getAbsolutePath(), runs.get(0).getPath());
        // The size summed for the entry's time must be the deleted file's 4096 bytes; the 10-byte
        // file is under the 1024 bound.
        assertEquals(4096L, db.fileDeletionHistoryDao().getFileSizeByTime(runs.get(0).getTime()));
    }
}
