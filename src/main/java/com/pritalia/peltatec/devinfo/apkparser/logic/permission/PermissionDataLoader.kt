/*
 * Builds the permission summaries on a background thread and keeps the last result. onStartLoading
 * hands back a kept result or starts a load. loadInBackground feeds each package's requested
 * permission states to LocalPermissionDataBuilder and reports progress after each package.
 */
package com.pritalia.peltatec.devinfo.apkparser.logic.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.loader.content.AsyncTaskLoader
import com.pritalia.peltatec.devinfo.apkparser.PermissionsService

/** Collects the requested permissions of every installed app into ranked summaries. */
class PermissionDataLoader(context: Context) : AsyncTaskLoader<List<PermissionSummary>>(context) {

    /** Told (apps read, apps in all) while loading, from the loading thread. */
    var progressListener: ((Int, Int) -> Unit)? = null

    private var summaries: List<PermissionSummary>? = null

    override fun onStartLoading() {
        val loaded = summaries
        // A kept result comes back without scanning the packages again.
        if (loaded != null) deliverResult(loaded) else forceLoad()
    }

    override fun deliverResult(data: List<PermissionSummary>?) {
        // Keeps whatever is delivered, null included, so the next start reloads after a null.
        summaries = data
        super.deliverResult(data)
    }

    override fun loadInBackground(): List<PermissionSummary> {
        val pm = context.packageManager
        val packages = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)
        val builder = LocalPermissionDataBuilder()
        val service = PermissionsService()
        packages.forEachIndexed { index, pi ->
            builder.addUsages(pi.packageName, service.getRequestedPermissionStates(pi, pm))
            // Counting starts at 1: the third of 120 packages reports (3, 120).
            progressListener?.invoke(index + 1, packages.size)
        }
        return builder.build()
    }
}
