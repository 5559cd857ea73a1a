package com.pritalia.peltatec.devinfo.apkparser.activity.applist

import android.os.Bundle
import com.pritalia.peltatec.devinfo.apkparser.list.AppInfo
import com.pritalia.peltatec.devinfo.base.ListPresenter

/** The list of the apps given by package name (a statistics bar), shown in a dialog. */
interface AppListContract {
    /**
     * Called by the presenter once the load finishes. An empty result shows the empty state,
     * anything else the list.
     */
    interface View {
        fun showEmptyState()
        fun showAppList()
        fun openAppDetail(packageName: String)
        fun addDivider()
        fun hideProgress()
    }

    interface ItemView {
        fun bind(appData: AppInfo)
    }

    /**
     * Also feeds the rows through ListPresenter.
     */
    interface Presenter : ListPresenter<ItemView> {
        fun attachView(view: View)
        fun loadAppList(args: Bundle)
        fun onAppClicked(appInfo: AppInfo)
    }
}
