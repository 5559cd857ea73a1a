/*
 * The two sides of the installed-apps statistics screen: a presenter that is given its view and
 * then started, and a view that draws progress and results.
 */
package com.pritalia.peltatec.devinfo.apkparser.logic.statics

/** The statistics screen of the installed apps. */
interface LocalStatisticsContract {
    interface View2 {
        fun onAppsLoaded(apps: List<String>)
        fun setupCharts()
        fun updateProgress(currentProgress: Int, maxProgress: Int)
        fun showPackageList(packages: List<String>)
        fun showStatistics(data: StaticsModel)
    }

    interface Presenter {
        fun attachView(view: View2)
        fun start()
    }
}
