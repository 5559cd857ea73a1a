/*
 * Standalone helpers that store a file path as a cleaning rule, look up package data across
 * platform versions, open the all-files-access settings screen, fetch strings, build JVM type
 * descriptors and tint menus. The version checks use the newer platform API where the release has
 * it and the deprecated call otherwise.
 */
package com.pritalia.peltatec.devinfo.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import com.pritalia.peltatec.devinfo.MainApplication
import com.pritalia.peltatec.devinfo.bean.FilterMode
import com.pritalia.peltatec.devinfo.getTintedDrawable
import com.peltatec.pixelcraft.deviceinfo.R
import entity.CleanConstraint
import java.io.File

fun insertFileRecord(file: File) {
    // Directories and paths that do not exist are ignored.
    if (file.isFile) { // 如果是文件，添加到数据库
        val path1 = Environment.getExternalStorageDirectory().absolutePath
        val path2 = file.absolutePath
        // The stored path is relative to external storage
        val filter = CleanConstraint(
            0, path2.replace(path1, ""), FilterMode.AND, "", null, null, 0L, null, "", "", false, ""
        )
        // When appDatabase is null, nothing is inserted and no error is raised.
        MainApplication.instance.appDatabase?.constraintDao()?.insert(filter)
    }
}

val PackageInfo.versionCodeLong: Long
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        longVersionCode
    } else {
        @Suppress("DEPRECATION")
        versionCode.toLong()
    }

fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo {
    // Android 13 and later take the flags wrapped in PackageInfoFlags; older releases use the Int
    // overload.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(
            packageName,
            PackageManager.PackageInfoFlags.of(flags.toLong())
        )
    } else {
        @Suppress("DEPRECATION")
        getPackageInfo(packageName, flags)
    }
}


@SuppressLint("InlinedApi")
fun Activity.openAllFilesAccessSettings() {
    try {
        // Try to open app-specific settings if available
        val uri = Uri.parse("package:com.peltatec.pixelcraft.deviceinfo")
        startActivity(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri))
    } catch (e: ActivityNotFoundException) {
        try {
            // Fall back to generic settings if app-specific is not available
            startActivity(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}

fun getAppString(id: Int) = MainApplication.instance.getString(id)

fun String.toJvmDescriptor(): String {
    var str = "L${replace(".", "/")}"
    if (last() != '*') {
        str += ";"
    }
    return str
}

fun AppCompatActivity.tintMenu(menu: Menu) {
    val color = ThemeHelper.resolveColor(this, R.attr.colorOnPrimary)
    menu.let {
        for (i in 0 until it.size()) {
            // The per-item try keeps one failing item from stopping the rest of the loop.
            try {
                // The premium item keeps its own icon color.
                if(it.getItem(i).itemId == R.id.action_premium) continue
                it.getItem(i)?.icon?.setTint(color)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    // The back arrow gets the same colorOnPrimary tint as the menu icons.
    val backIcon = resources.getTintedDrawable(R.drawable.ic_back, color)
    (this as? AppCompatActivity)?.supportActionBar?.setHomeAsUpIndicator(backIcon)
}
