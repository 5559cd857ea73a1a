/*
 * Registers a counting listener with ThemeHelper, sets a theme and checks for one call and the
 * stored id. It then unregisters the listener and sets another theme, expecting the count to stay
 * at one.
 */
package com.pritalia.peltatec.devinfo.utils;

import static org.junit.Assert.assertEquals;

import com.peltatec.pixelcraft.deviceinfo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Choosing a theme reaches every registered screen and is kept; an unregistered one hears nothing more. */
@RunWith(RobolectricTestRunner.class)
public class ThemeHelperTest {
    /**
     * A field, since the lambda can't change a captured local.
     */
    private int recoloured;

    @Test
    public void themeChangeReachesRegisteredListeners() {
        ThemeHelper.ThemeChangeListener screen = () -> recoloured++;
        ThemeHelper.INSTANCE.register(screen);

        ThemeHelper.INSTANCE.setCurrentTheme(R.style.Theme_MaterialComponents_DayNight_NoActionBar);
        assertEquals(1, recoloured);
        assertEquals(R.style.Theme_MaterialComponents_DayNight_NoActionBar, ThemeHelper.INSTANCE.getCurrentTheme());

        ThemeHelper.INSTANCE.unregister(screen);
        ThemeHelper.INSTANCE.setCurrentTheme(R.style.MossGreen_Theme_DevInfo);
        assertEquals(1, recoloured);
    }
}
