/*
 * Checks that Glide, through the app's generated request API, loads an installed app's icon when
 * given its ApplicationInfo as the model. A package is registered with the shadow package manager
 * and given a red icon, and the loaded drawable's color is compared with it.
 */
package com.pritalia.peltatec.devinfo.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.bumptech.glide.request.FutureTarget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppIconGlideModuleTest {

    @Test
    public void glideLoadsTheIconOfAnInstalledAppFromItsApplicationInfo() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = "com.example.notes";
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = "com.example.notes";
        shadowOf(context.getPackageManager()).installPackage(packageInfo);
        shadowOf(context.getPackageManager()).setApplicationIcon("com.example.notes", new ColorDrawable(Color.RED));

        // GlideUtils casts Glide's request manager: the generated module must make it a GlideRequests
        GlideRequests requests = GlideUtils.withContext(context);
        // submit() loads in the background and returns a future; the loop idles the main looper,
        // where Glide delivers results, until it is done or 500 tries pass.
        FutureTarget<Drawable> icon = requests.asDrawable().load(packageInfo.applicationInfo).submit();
        for (int i = 0; i < 500 && !icon.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals(Color.RED, ((ColorDrawable) icon.get()).getColor());
    }
}
