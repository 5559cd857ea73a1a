/*
 * Splits the permission list into a view, a row view and a presenter. The presenter owns the data
 * and calls the view's show methods as loading moves on.
 */
package com.pritalia.peltatec.devinfo.apkparser.logic.permission

import com.pritalia.peltatec.devinfo.base.ListPresenter

/** The permissions requested on the device, ranked by how many apps request each. */
interface PermissionListContract {
    interface View {
        fun openPermissionDetail(permission: PermissionSummary)
        fun showLoading()
        fun showEmpty()
        fun showPermissions()
        fun addDivider()
        /**
         * PermissionListPresenter calls this from the loader's background thread.
         */
        fun showProgress(resolved: Int, total: Int)
        fun showContent()
    }

    interface ItemView {
        fun bind(permission: PermissionSummary)
    }

    interface Presenter : ListPresenter<ItemView> {
        fun attachView(view: View)
        fun loadPermissions()
        fun onPermissionClicked(position: Int)
    }
}
