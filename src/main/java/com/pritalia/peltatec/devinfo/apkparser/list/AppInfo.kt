package com.pritalia.peltatec.devinfo.apkparser.list

import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable

/**
 * One installed app as the app lists show it: label, package, version, target SDK and the size of
 * its APK files, already formatted. The icon is filled in only by loaders that render it.
 */
class AppInfo(
    val packageName: String,
    val appName: String,
    val versionName: String?,
    val targetSdk: Int,
    val appSize: String,
    val applicationInfo: ApplicationInfo,
) {
    /**
     * Null until a loader that renders icons sets it.
     */
    var appIcon: Drawable? = null

    /**
     * Read from the flags on each call, so it follows the ApplicationInfo held.
     */
    val isSystemApp: Boolean
        get() = (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
}
