package com.pritalia.peltatec.devinfo

import android.app.Application
import com.pritalia.peltatec.devinfo.db.AppDatabase
import com.pritalia.peltatec.devinfo.utils.ActivityStartStopTracker
import com.pritalia.peltatec.devinfo.utils.ThemeHelper

/**
 * The application: reached everywhere as MainApplication.instance. It owns the Room database, the
 * premium state and whether any screen of the app is in the foreground.
 */
class MainApplication : Application(), ActivityStartStopTracker.ForegroundListener {

    /** Opened on first use; the tabs and the cleaning tables live here. */
    val appDatabase: AppDatabase by lazy { AppDatabase.open(this) }

    /** Set only by a completed purchase; a fresh start is unpaid. */
    var lifetimePurchased = false

    private var vipStatus = false

    /** True while at least one activity of the app is started. */
    var isForeground = false
        private set

    /**
     * Either a lifetime purchase or VIP status removes the ads.
     */
    fun isAdFree(): Boolean = lifetimePurchased || vipStatus

    fun setVipStatus(vip: Boolean) {
        vipStatus = vip
    }

    override fun onCreate() {
        super.onCreate()
        // Set before anything else runs, so code started below can already read instance.
        instance = this
        ThemeHelper.initDarkMode(this)
        // This application is the tracker's listener; onForeground and onBackground keep
        // isForeground current.
        registerActivityLifecycleCallbacks(ActivityStartStopTracker(this))
        AdsInitializer.initialize(this)
    }

    override fun onForeground() {
        isForeground = true
    }

    override fun onBackground() {
        isForeground = false
    }

    companion object {
        /**
         * Reading it before onCreate throws UninitializedPropertyAccessException.
         */
        lateinit var instance: MainApplication
            private set
    }
}
