package com.pritalia.peltatec.devinfo.apkparser.logic

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.pritalia.peltatec.devinfo.apkparser.list.AppInfo
import com.pritalia.peltatec.devinfo.utils.FormatUtils
import java.io.File

/**
 * Reads the installed packages from the package manager, sorted by label. It blocks, so callers
 * run it off the main thread.
 */
class AppListLoader(private val packageManager: PackageManager) {

    /**
     * Every package, unfiltered.
     */
    fun loadAll(): List<AppInfo> = load { true }

    /**
     * true keeps the apps with FLAG_SYSTEM, false keeps the rest.
     */
    fun loadApps(system: Boolean): List<AppInfo> = load { it.isSystemApp == system }

    /** The given packages, in the given order; a package that is not installed is skipped. */
    fun loadPackages(packageNames: List<String>): List<AppInfo> =
        packageNames.mapNotNull { name ->
            try {
                // Flags 0: basic package info only, no components or permissions.
                toAppInfo(packageManager.getPackageInfo(name, 0))
            } catch (e: PackageManager.NameNotFoundException) {
                // A name that is not installed is dropped, not reported.
                null
            }
        }

    /**
     * Lowercased labels keep upper and lower case from splitting the order; packages without
     * applicationInfo are already gone.
     */
    private fun load(filter: (AppInfo) -> Boolean): List<AppInfo> =
        packageManager.getInstalledPackages(0)
            .mapNotNull { toAppInfo(it) }
            .filter(filter)
            .sortedBy { it.appName.lowercase() }

    private fun toAppInfo(packageInfo: PackageInfo): AppInfo? {
        // A package without applicationInfo is left out of every list.
        val ai = packageInfo.applicationInfo ?: return null
        // The base APK and its splits make up the installed size.
        val apkFiles = listOfNotNull(ai.sourceDir) + (ai.splitSourceDirs?.toList() ?: emptyList())
        // File.length gives 0 for a missing or unreadable file: a 10 MB base and an unreadable
        // split count as 10 MB.
        val size = apkFiles.sumOf { File(it).length() }
        return AppInfo(
            packageInfo.packageName,
            ai.loadLabel(packageManager).toString(),
            packageInfo.versionName,
            ai.targetSdkVersion,
            FormatUtils.formatSize(size),
            ai
        )
    }
}
