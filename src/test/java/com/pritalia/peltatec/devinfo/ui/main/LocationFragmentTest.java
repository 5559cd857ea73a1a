/*
 * Checks the location tab's satellite counts and its permission prompt. With fine location
 * granted, one simulated GnssStatus is delivered to the page, and each constellation's view shows
 * the satellites used in the fix over all the satellites seen. Without the permission, the page
 * shows its permission container instead.
 */
package com.pritalia.peltatec.devinfo.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.pritalia.peltatec.devinfo.MainScreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationFragmentTest {
    @Rule
    public final MainScreen main = new MainScreen();

    @Test
    public void countsTheSatellitesOfEachConstellation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        View page = main.show("tab_location");

        // In GnssStatus.Builder.addSatellite the eighth argument is usedInFix. Of the two GPS
        // satellites only svid 5 is used in the fix, and the single Galileo satellite is used.
        GnssStatus status = new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 5, 40f, 45f, 120f, false, false, true, false, 0f, false, 0f)
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 7, 25f, 30f, 200f, false, false, false, false, 0f, false, 0f)
                .addSatellite(GnssStatus.CONSTELLATION_GALILEO, 11, 35f, 60f, 80f, false, false, true, false, 0f, false, 0f)
                .build();
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The shadow hands the status to the callbacks the page registered, and idling runs them
        // on the main looper.
        shadowOf(manager).simulateGnssStatus(status);
        shadowOf(Looper.getMainLooper()).idle();

        // With the permission granted, the prompt stays gone.
        assertEquals(View.GONE, page.findViewById(R.id.permission_container).getVisibility());
        // The GPS pair gives 1 used of 2 seen, and that count sits in the view with id anvstart.
        assertEquals("1 / 2", ((TextView) page.findViewById(R.id.anvstart)).getText().toString());
        assertEquals("1 / 1", ((TextView) page.findViewById(R.id.galileo)).getText().toString());
        // A constellation with no satellites still shows 0 / 0 rather than an empty text.
        assertEquals("0 / 0", ((TextView) page.findViewById(R.id.glonass)).getText().toString());
    }

    @Test
    public void withoutThePermissionTheTabAsksForIt() {
        View page = main.show("tab_location");
        assertEquals(View.VISIBLE, page.findViewById(R.id.permission_container).getVisibility());
    }
}
