/*
 * Renders the medium dark layout through XDashboardSmallWidgetProvider twice, once with the data
 * directory 10% used and once 90% used. It checks the shown device name, that the two storage ring
 * bitmaps differ, and that tapping the logo card starts SplashActivity. Each registerStats call
 * comes before its own createWidget.
 */
package com.pritalia.peltatec.devinfo.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaredrummler.android.device.DeviceName;
import com.peltatec.pixelcraft.deviceinfo.R;
import com.pritalia.peltatec.devinfo.SplashActivity;
import com.pritalia.peltatec.devinfo.utils.DeviceSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class XDashboardSmallWidgetProviderTest {
    @Test
    public void showsTheModelAndStorageAndATapOpensTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        // The assertion below expects this stored empty name to make the widget show
        // DeviceName.getDeviceName().
        DeviceSettings.INSTANCE.putString("device_name", "");
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

        // 900 of 1000 blocks available means 10% in use; the second registration, with 100
        // available, means 90%.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 900, 900);
        View roomy = widgets.getViewFor(widgets.createWidget(XDashboardSmallWidgetProvider.class, R.layout.dashboard_medium_widget_dark));
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 100, 100);
        View full = widgets.getViewFor(widgets.createWidget(XDashboardSmallWidgetProvider.class, R.layout.dashboard_medium_widget_dark));

        // no name stored: the model's name from the library
        assertEquals(DeviceName.getDeviceName(), ((TextView) full.findViewById(R.id.phone_name)).getText().toString());
        // the storage ring follows the space in use
        assertFalse(storageRing(roomy).sameAs(storageRing(full)));
        full.findViewById(R.id.logo_card).performClick();
        // The started activity is read from the application's shadow, not an activity's, because
        // the widget's view has no activity.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
    }

    private static Bitmap storageRing(View widget) {
        return ((BitmapDrawable) ((ImageView) widget.findViewById(R.id.storage_status)).getDrawable()).getBitmap();
    }
}
