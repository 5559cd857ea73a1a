/*
 * Looks up the alpha wave yellow color resource from the application context each time it is
 * invoked and returns it boxed as Int?.
 */
package com.pritalia.peltatec.devinfo.ui.main

import androidx.core.content.ContextCompat
import com.pritalia.peltatec.devinfo.MainApplication
import com.peltatec.pixelcraft.deviceinfo.R

internal object WaveYellowAlphaColorProvider : () -> Int? {
    override fun invoke(): Int? =
        ContextCompat.getColor(MainApplication.instance, R.color.alpha_wave_yellow)
}
