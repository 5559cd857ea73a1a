/*
 * Drives an app list from a loader. loadAppList starts the loader, onLoadFinished stores the rows
 * and tells the attached view what to show, and the list adapter reads rows back through
 * getItemCount and onBindItemView. attachView must come before the load finishes, or the result is
 * kept but not shown.
 */
package com.pritalia.peltatec.devinfo.apkparser.activity.applist

import android.os.Bundle
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.pritalia.peltatec.devinfo.apkparser.list.AppInfo
import com.pritalia.peltatec.devinfo.apkparser.task.AppInfoTask

/** Loads the apps with the given task, then shows them, or the empty state when none is installed. */
class AppListPresenter(private val loader: AppInfoTask, private val loaderManager: LoaderManager) :
    AppListContract.Presenter, LoaderManager.LoaderCallbacks<List<AppInfo>> {

    private var view: AppListContract.View? = null
    private var apps: List<AppInfo> = emptyList()

    override fun attachView(view: AppListContract.View) {
        this.view = view
    }

    override fun loadAppList(args: Bundle) {
        // Id 0 reuses an existing loader with that id and redelivers its last result.
        // onCreateLoader runs only when none exists, and it returns the task given in the
        // constructor.
        loaderManager.initLoader(0, args, this)
    }

    override fun onAppClicked(appInfo: AppInfo) {
        view?.openAppDetail(appInfo.packageName)
    }

    override fun getItemCount(): Int = apps.size

    override fun onBindItemView(itemView: AppListContract.ItemView, position: Int) {
        itemView.bind(apps[position])
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<List<AppInfo>> = loader

    override fun onLoadFinished(loader: Loader<List<AppInfo>>, data: List<AppInfo>) {
        apps = data
        val view = view ?: return
        view.hideProgress()
        if (data.isEmpty()) {
            view.showEmptyState()
        } else {
            view.addDivider()
            view.showAppList()
        }
    }

    override fun onLoaderReset(loader: Loader<List<AppInfo>>) {
        apps = emptyList()
    }
}
