/*
 * Robolectric tests that drive DialogHelper's constraint dialogs through real clicks on the most
 * recently shown dialog, then check what reached the database or the callback. Each test builds an
 * AppCompatActivity and sets the app theme on it before any dialog is shown.
 */
package com.pritalia.peltatec.devinfo.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.chip.ChipGroup;
import com.pritalia.peltatec.devinfo.MainApplication;
import com.pritalia.peltatec.devinfo.bean.FilterMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import entity.CleanConstraint;
import kotlin.Unit;

/** A rule made from a file through the constraint dialog is stored once, with what was typed. */
@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {

    @Test
    public void ruleFromAFileIsSavedOnceWithItsKeywords() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.MossGreen_Theme_DevInfo);
        // The query below looks rules up by this folder's absolute path, the parent of the file
        // given to the dialog.
        File folder = new File(Environment.getExternalStorageDirectory(), "Logs");
        folder.mkdirs();
        File file = new File(folder, "app.log");
        // Creates the file empty, so it exists when the dialog is shown.
        new FileOutputStream(file).close();

        DialogHelper.INSTANCE.showConstraintFromFile(activity, file);
        // The dialog that showConstraintFromFile just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.keywords)).setText("crash");
        dialog.findViewById(R.id.action_ok).performClick();

        List<CleanConstraint> rules = MainApplication.Companion.getInstance().getAppDatabase()
                .constraintDao().getByTargetFolder(folder.getAbsolutePath());
        // One OK click must store exactly one rule for the folder.
        assertEquals(1, rules.size());
        assertEquals("crash", rules.get(0).getContentKeywords());
    }

    @Test
    public void aRemovedExtensionAndASizeTooLargeForANumberAreLeftOutOfTheRule() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.MossGreen_Theme_DevInfo);
        // A rule with extensions "log,tmp" and no size limits; clicking the first chip and
        // confirming should leave only "tmp".
        CleanConstraint rule = new CleanConstraint(3, "/storage/emulated/0/Download", FilterMode.AND, "log,tmp",
                null, null, null, null, "", "", false, "");
        List<CleanConstraint> saved = new ArrayList<>();
        DialogHelper.INSTANCE.showConstraintDialog(activity, rule, edited -> {
            saved.add(edited);
            return Unit.INSTANCE;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();

        ((ChipGroup) dialog.findViewById(R.id.extentions_group)).getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks queued on the main looper by the confirmation before the size is typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) dialog.findViewById(R.id.min_size)).setText("99999999999999999999");
        // The 20-digit size is larger than Long.MAX_VALUE (19 digits), so it cannot become a
        // number and the saved rule gets no minimum size.
        dialog.findViewById(R.id.action_ok).performClick();

        assertEquals("tmp", saved.get(0).getExtensions());
        assertNull(saved.get(0).getMinSize());
    }
}
