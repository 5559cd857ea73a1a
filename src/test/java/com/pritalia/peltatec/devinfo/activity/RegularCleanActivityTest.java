/*
 * Covers scheduled cleaning through the rule dialog, the one-shot clean screen, the history list
 * and RegularCleanReceiver. Files are written into fake external storage, and rules reach the Room
 * database either through the dialog or directly through the DAO. Inserts and cleaning run on
 * other threads, so each check goes through await, which idles the main looper between tries. The
 * schedule test steps the receiver through its conditions in order: off, on but not due, due but
 * not charging, and charging, when the file is removed and the clean time stored.
 */
package com.pritalia.peltatec.devinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.pritalia.peltatec.devinfo.MainApplication;
import com.pritalia.peltatec.devinfo.bean.FilterMode;
import com.pritalia.peltatec.devinfo.services.RegularCleanReceiver;
import com.pritalia.peltatec.devinfo.utils.DeviceSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import entity.CleanConstraint;

/** Scheduled cleaning: a rule added on the screen, clean now, the history, and the schedule. */
@RunWith(RobolectricTestRunner.class)
public class RegularCleanActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static File write(File dir, String name, int bytes) throws IOException {
        // mkdirs returns false when the folder already exists, so isDirectory lets a second file
        // go into the same folder.
        assertTrue(dir.mkdirs() || dir.isDirectory());
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /** Runs the main looper until the condition holds (Room and the cleaner work on other threads). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 250 tries of 20 ms, about five seconds, then the final assertion fails if the
        // condition still does not hold.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void ruleAddedThenCleanNowDeletesItsFilesAndTheHistoryListsThem() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Download");
        // With the 1024-byte minimum set below, the 4096-byte movie is the only match and the
        // 10-byte note must survive.
        File big = write(folder, "movie.mp4", 4096);
        File small = write(folder, "note.txt", 10);
        RegularCleanActivity screen = Robolectric.buildActivity(RegularCleanActivity.class).setup().get();

        screen.findViewById(R.id.action_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No folder chosen: the dialog says so and stays open
        dialog.findViewById(R.id.action_ok).performClick();
        assertEquals(screen.getString(R.string.error_select_path), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((TextView) dialog.findViewById(R.id.folder_path)).setText(folder.getAbsolutePath());
        ((EditText) dialog.findViewById(R.id.min_size)).setText("1024");
        dialog.findViewById(R.id.action_ok).performClick();
        RecyclerView rules = screen.findViewById(R.id.constraint_list);
        // The rule is saved to Room off the main thread, so the list is awaited rather than read
        // at once.
        await(() -> count(rules) == 1);

        // The holder is created and bound by hand, so the check does not depend on the list having
        // been laid out.
        RecyclerView.ViewHolder rule = rules.getAdapter().createViewHolder(rules, 0);
        rules.getAdapter().bindViewHolder(rule, 0);
        assertEquals(folder.getAbsolutePath(), ((TextView) rule.itemView.findViewById(R.id.path_value)).getText().toString());

        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_clean_now, 0);
        Intent cleanNow = shadowOf(screen).getNextStartedActivity();
        OneShotCleanActivity oneShot = Robolectric.buildActivity(OneShotCleanActivity.class, cleanNow).setup().get();
        RecyclerView files = oneShot.findViewById(R.id.file_list);
        // The clean button is enabled once the matching files are listed; here that is one file,
        // the movie.
        await(() -> oneShot.findViewById(R.id.one_shot).isEnabled());
        assertEquals(1, count(files));
        oneShot.findViewById(R.id.one_shot).performClick();
        // After the clean, the file is gone, the button is disabled again and the list is empty.
        await(() -> !big.exists() && !oneShot.findViewById(R.id.one_shot).isEnabled()
                && count(files) == 0);
        assertTrue(small.exists());

        screen.findViewById(R.id.action_clean_history).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView history = screen.findViewById(R.id.listview);
        await(() -> count(history) == 1);
        RecyclerView.ViewHolder run = history.getAdapter().createViewHolder(history, 0);
        history.getAdapter().bindViewHolder(run, 0);
        assertTrue(((TextView) run.itemView.findViewById(R.id.file_path)).getText().toString()
                .contains(big.getAbsolutePath()));
        // 4096 / 1024 = 4.00 KB for the one cleaned file, which is also the total below.
        assertEquals("4.00 KB", ((TextView) run.itemView.findViewById(R.id.file_size)).getText().toString());
        TextView total = screen.findViewById(R.id.total_size);
        assertEquals(screen.getString(R.string.cleaned_total, "4.00 KB"), total.getText().toString());
    }

    @Test
    public void scheduleCleansOnlyWhenSwitchedOnDueAndItsTriggerHolds() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Logs");
        File log = write(folder, "app.log", 100);
        // A rule for the Logs folder goes straight into the database; the 100-byte log is expected
        // to match it once a clean runs.
        MainApplication.Companion.getInstance().getAppDatabase().constraintDao()
                .insert(new CleanConstraint(0, "Logs", FilterMode.AND,
                        "log", null, null, null, null, "", "", false, ""));
        RegularCleanReceiver receiver = new RegularCleanReceiver();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

        // Off (the default): the alarm does nothing
        receiver.onReceive(app, new Intent());
        assertTrue(log.exists());

        RegularCleanActivity screen = Robolectric.buildActivity(RegularCleanActivity.class).setup().get();
        SwitchCompat onOff = screen.findViewById(R.id.regulear_clean_switch);
        assertFalse(onOff.isChecked());
        // Switching on sets an alarm, and switching off at the end removes it.
        onOff.performClick();
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());

        // Switched on, but the last clean is less than a cycle (one day) ago
        DeviceSettings.INSTANCE.updateRegularCleanTime();
        receiver.onReceive(app, new Intent());
        assertTrue(log.exists());

        // Due, with the "while charging" trigger, on battery
        DeviceSettings.INSTANCE.putLong(DeviceSettings.KEY_REGULAR_CLEAN_TIME, 0L);
        DeviceSettings.INSTANCE.setRegularCleanTrigger(RegularCleanReceiver.TRIGGER_CHARGING);
        // EXTRA_PLUGGED of 0 means not plugged in, so the charging trigger does not hold.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, 0));
        receiver.onReceive(app, new Intent());
        assertTrue(log.exists());

        // Charging: the clean runs and the time of this clean is kept
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        receiver.onReceive(app, new Intent());
        // The clean runs on another thread, so the deletion is awaited.
        await(() -> !log.exists());
        assertTrue(DeviceSettings.INSTANCE.getRegularCleanTime() > 0);

        onOff.performClick();
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
    }
}
