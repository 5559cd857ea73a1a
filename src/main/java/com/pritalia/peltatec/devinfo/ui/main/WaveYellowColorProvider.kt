/*
 * Resolves the wave_yellow color against the application instance on every call, as an
 * Int-returning function.
 */
package com.pritalia.peltatec.devinfo.ui.main

import androidx.core.content.ContextCompat
import com.pritalia.peltatec.devinfo.MainApplication
import com.peltatec.pixelcraft.deviceinfo.R

internal object WaveYellowColorProvider : () -> Int {
    override fun invoke(): Int =
        ContextCompat.getColor(MainApplication.instance, R.color.wave_yellow)
}
