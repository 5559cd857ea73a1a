/*
 * Calls AppInitializer.start, then polls EventBus's default instance for a sticky FrameEvent up to
 * 100 times 50 ms apart, idling the main looper each round so work posted to it runs. Once the
 * event is there, DeviceInfo must hold a positive screen width and diagonal.
 */
package com.pritalia.peltatec.devinfo.utils;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import entity.FrameEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start-up work reads the display and then posts the event that the pages wait for. */
@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {

    @Test
    public void startUpProbeFillsDisplayInfoAndLetsPagesDraw() throws InterruptedException {
        AppInitializer.INSTANCE.start();
        for (int i = 0; i < 100 && EventBus.getDefault().getStickyEvent(FrameEvent.class) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(EventBus.getDefault().getStickyEvent(FrameEvent.class));
        assertTrue(DeviceInfo.INSTANCE.getScreenResolution().x > 0);
        assertTrue(DeviceInfo.INSTANCE.getDiagonalInches() > 0);
    }
}
