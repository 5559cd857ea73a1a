package com.pritalia.peltatec.devinfo.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.os.Environment;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.pritalia.peltatec.devinfo.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import entity.CleanConstraint;

/** A rule made from a file through the constraint dialog is stored once, with what was typed. */
@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {

    /**
     * The constraint dialog is opened from a file. Its OK button stores one rule for that file's
     * folder, holding the typed keywords.
     */
    @Test
    public void ruleFromAFileIsSavedOnceWithItsKeywords() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The theme is set before the dialog is shown, because the dialog is built from this
        // activity.
        activity.setTheme(R.style.MossGreen_Theme_DevInfo);
        File folder = new File(Environment.getExternalStorageDirectory(), "Logs");
        folder.mkdirs();
        File file = new File(folder, "app.log");
        // An empty file is enough, since the rule is looked up below by the folder, never by the
        // file.
        new FileOutputStream(file).close();

        DialogHelper.INSTANCE.showConstraintFromFile(activity, file);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.keywords)).setText("crash");
        // The rule is queried right after the click with no looper idle, so the save must already
        // have happened.
        dialog.findViewById(R.id.action_ok).performClick();

        List<CleanConstraint> rules = MainApplication.Companion.getInstance().getAppDatabase()
                .constraintDao().getByTargetFolder(folder.getAbsolutePath());
        // The rule is stored exactly once, so a duplicate insert from the click would fail here.
        assertEquals(1, rules.size());
        assertEquals("crash", rules.get(0).getContentKeywords());
    }
}
