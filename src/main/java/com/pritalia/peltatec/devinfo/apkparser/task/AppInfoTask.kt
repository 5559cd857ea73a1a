/*
 * Loads AppInfo records for packageNames on a loader thread and gives each record a bitmap icon at
 * the platform's app icon size. deliverResult caches the list, and onStartLoading delivers that
 * cache instead of loading again.
 */
package com.pritalia.peltatec.devinfo.apkparser.task

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.loader.content.AsyncTaskLoader
import com.pritalia.peltatec.devinfo.apkparser.list.AppInfo
import com.pritalia.peltatec.devinfo.apkparser.logic.AppListLoader
import me.zhanghai.android.appiconloader.AppIconLoader

/** Loads the given packages, with their rendered icons, off the main thread. */
class AppInfoTask(context: Context, private val packageNames: List<String>) :
    AsyncTaskLoader<List<AppInfo>>(context) {

    private var apps: List<AppInfo>? = null

    override fun onStartLoading() {
        val loaded = apps
        if (loaded != null) deliverResult(loaded) else forceLoad()
    }

    override fun loadInBackground(): List<AppInfo> {
        val apps = AppListLoader(context.packageManager).loadPackages(packageNames)
        val iconLoader = AppIconLoader(
            context.resources.getDimensionPixelSize(android.R.dimen.app_icon_size), true, context
        )
        for (app in apps) {
            // Icons are set on the records before the list is returned, so every delivered record
            // already carries one.
            app.appIcon = BitmapDrawable(context.resources, iconLoader.loadIcon(app.applicationInfo))
        }
        return apps
    }

    override fun deliverResult(data: List<AppInfo>?) {
        apps = data
        super.deliverResult(data)
    }
}
