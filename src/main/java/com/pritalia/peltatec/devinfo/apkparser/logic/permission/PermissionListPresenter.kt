/*
 * Connects PermissionDataLoader to the permission list view. attachView stores the view and routes
 * loader progress to it, and loadPermissions shows loading and starts the loader. onLoadFinished
 * stores the summaries, shows the list or the empty state, then shows the content. Rows and taps
 * index into the stored list.
 */
package com.pritalia.peltatec.devinfo.apkparser.logic.permission

import android.os.Bundle
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader

/** Loads the permission summaries with the loader and shows them, with progress while it runs. */
class PermissionListPresenter(private val loader: PermissionDataLoader, private val loaderManager: LoaderManager) :
    PermissionListContract.Presenter, LoaderManager.LoaderCallbacks<List<PermissionSummary>> {

    private var view: PermissionListContract.View? = null
    private var permissions: List<PermissionSummary> = emptyList()

    override fun attachView(view: PermissionListContract.View) {
        this.view = view
        // The listener runs on the loader's background thread and reads the current view each
        // time, so the view's showProgress gets calls off the main thread.
        loader.progressListener = { resolved, total -> this.view?.showProgress(resolved, total) }
    }

    override fun loadPermissions() {
        view?.showLoading()
        loaderManager.initLoader(0, null, this)
    }

    override fun onPermissionClicked(position: Int) {
        // The position indexes the list as it was last delivered.
        view?.openPermissionDetail(permissions[position])
    }

    override fun getItemCount(): Int = permissions.size

    override fun onBindItemView(itemView: PermissionListContract.ItemView, position: Int) {
        itemView.bind(permissions[position])
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<List<PermissionSummary>> = loader

    override fun onLoadFinished(loader: Loader<List<PermissionSummary>>, data: List<PermissionSummary>) {
        permissions = data
        val view = view ?: return
        if (data.isEmpty()) {
            view.showEmpty()
        } else {
            view.addDivider()
            view.showPermissions()
        }
        view.showContent()
    }

    override fun onLoaderReset(loader: Loader<List<PermissionSummary>>) {
        permissions = emptyList()
    }
}
