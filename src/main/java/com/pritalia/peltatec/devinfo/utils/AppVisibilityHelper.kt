package com.pritalia.peltatec.devinfo.utils

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.pritalia.peltatec.devinfo.MainApplication

object AppVisibilityHelper {
    private const val FLAG_HIDDEN = 0x8000000

    /**
     * Reads the hidden field privateFlags by reflection and treats bit 1 as the hidden marker; if
     * reflection fails, FLAG_HIDDEN is tested on the public flags instead.
     */
    private fun ApplicationInfo.hasHiddenPrivateFlag(): Boolean {
        return try {
            val f = this.javaClass.getDeclaredField("privateFlags")
            f.isAccessible = true
            val value = f.getInt(this)
            (value or 1) == value
        } catch (t: Throwable) {
            // Fall back to the public flags
            (this.flags or FLAG_HIDDEN) == this.flags
        }
    }

    /**
     * True when the app is flagged hidden or is not enabled.
     */
    fun isHiddenOrDisabled(applicationInfo: ApplicationInfo): Boolean {
        // Disabled by user or system puts app into the disabled set
        return applicationInfo.hasHiddenPrivateFlag() || !applicationInfo.enabled
    }

    fun isPackageHidden(packageName: String): Boolean {
        return try {
            // Includes uninstalled and disabled packages so they can still be looked up instead of
            // failing as not found.
            val queryFlags = PackageManager.MATCH_UNINSTALLED_PACKAGES or PackageManager.MATCH_DISABLED_COMPONENTS
            val info = MainApplication.instance.packageManager.getPackageInfoCompat(packageName, queryFlags).applicationInfo
            isHiddenOrDisabled(info)
        } catch (t: Throwable) {
            // If not found or any restriction, treat as hidden
            true
        }
    }
}
