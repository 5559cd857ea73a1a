/*
 * Checks that PermissionListFragment, hosted in a bare activity, groups the installed apps by the
 * permission each one requests and shows the permission requested by the most apps first. Its row
 * shows the label, the granted count and the protection level. The install helper gives the shadow
 * package manager one app per call. The test then polls until the list shows, reads row 0, and
 * taps it. The tap must start PermissionDetailActivity with that permission's summary and all of
 * its usages.
 */
package com.pritalia.peltatec.devinfo.apkparser.logic.permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.pritalia.peltatec.devinfo.apkparser.activity.PermissionDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionListFragmentTest {

    /**
     * Each call adds one package that requests exactly one permission. The parallel flags array
     * holds REQUESTED_PERMISSION_GRANTED when granted is true and 0 otherwise, and the row's
     * granted count is read from that flag.
     */
    private static void install(String packageName, String permission, boolean granted) {
        PackageInfo pi = new PackageInfo();
        pi.packageName = packageName;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = packageName;
        pi.requestedPermissions = new String[] {permission};
        pi.requestedPermissionsFlags = new int[] {granted ? PackageInfo.REQUESTED_PERMISSION_GRANTED : 0};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
    }

    @Test
    public void ranksThePermissionsByTheAppsThatRequestThem() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PermissionInfo sync = new PermissionInfo();
        sync.name = "com.example.permission.SYNC_NOTES";
        // The level combines the signature base with the privileged flag, yet the expected row
        // text names only the base level.
        sync.protectionLevel = PermissionInfo.PROTECTION_SIGNATURE | PermissionInfo.PROTECTION_FLAG_PRIVILEGED;
        shadowOf(pm).addPermissionInfo(sync);
        install("com.example.notes", sync.name, true);
        install("com.example.tasks", sync.name, false);
        // Three apps request SYNC_NOTES, two of them granted, and one app requests the location
        // permission. SYNC_NOTES should therefore rank first and read "3 apps · 2 granted".
        install("com.example.backup", sync.name, true);
        install("com.example.maps", "android.permission.ACCESS_FINE_LOCATION", true);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new PermissionListFragment()).commitNow();
        View page = activity.findViewById(android.R.id.content);
        // The list loads off the main thread. This waits for it in up to 100 rounds of a 30 ms
        // sleep plus a main-looper idle, about 3 s in all, and stops early once the content view
        // is visible.
        for (int i = 0; i < 100 && page.findViewById(R.id.content).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(View.GONE, page.findViewById(R.id.loading_container).getVisibility());
        RecyclerView list = page.findViewById(R.id.recycler_view_permissions);
        // Row 0 must already be laid out, because findViewHolderForAdapterPosition returns null
        // for a position without a bound holder.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("com.example.permission.SYNC_NOTES",
                ((TextView) first.findViewById(R.id.permission_name)).getText().toString());
        assertEquals("Sync Notes", ((TextView) first.findViewById(R.id.permission_simple_name)).getText().toString());
        // signature|privileged is labelled by its base level
        assertEquals("3 apps · 2 granted · Signature",
                ((TextView) first.findViewById(R.id.affected_apps)).getText().toString());

        first.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The summary travels as a Serializable extra under "permission_args". Its usages are the
        // three apps that request SYNC_NOTES.
        assertEquals(3, ((PermissionSummary) detail.getSerializableExtra("permission_args")).getUsages().size());
    }
}
