/*
 * Looks up the sea green color resource from the application context each time it is invoked,
 * boxed as Int?.
 */
package com.pritalia.peltatec.devinfo.ui.main

import androidx.core.content.ContextCompat
import com.pritalia.peltatec.devinfo.MainApplication
import com.peltatec.pixelcraft.deviceinfo.R

internal object SeaGreenColorProvider : () -> Int? {
    override fun invoke(): Int? =
        ContextCompat.getColor(MainApplication.instance, R.color.sea_green)
}
