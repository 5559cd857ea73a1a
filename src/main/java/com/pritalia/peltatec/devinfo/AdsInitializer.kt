package com.pritalia.peltatec.devinfo

import android.content.Context
import com.pritalia.peltatec.devinfo.utils.AppOpenManager

/**
 * Starts the app's ads: the app-open ad, which shows when the app comes back to the foreground.
 */
object AdsInitializer {
    private var appOpenManager: AppOpenManager? = null

    /** Starts the ads once per process; later calls do nothing. */
    fun initialize(context: Context) {
        if (appOpenManager == null) {
            appOpenManager = AppOpenManager(context.applicationContext as MainApplication)
        }
    }
}
