/*
 * Joins the view to LocalStatisticsSource through the LoaderManager. attachView must come first:
 * start draws the chart setup on the attached view, and progress and the finished model go to it.
 */
package com.pritalia.peltatec.devinfo.apkparser.logic.statics

import android.os.Bundle
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader

/** Sets up the charts, then loads the statistics with the source, reporting its progress. */
class StatisticsPresenter(private val source: LocalStatisticsSource, private val loaderManager: LoaderManager) :
    LocalStatisticsContract.Presenter, LoaderManager.LoaderCallbacks<StaticsModel> {

    private var view: LocalStatisticsContract.View2? = null

    override fun attachView(view: LocalStatisticsContract.View2) {
        this.view = view
        // This runs on the loader's background thread, so updateProgress is called off the main
        // thread.
        source.progressListener = { current, max -> this.view?.updateProgress(current, max) }
    }

    override fun start() {
        view?.setupCharts()
        // With id 0 already in use, the existing loader is reused and its cached model delivered
        // again.
        loaderManager.initLoader(0, null, this)
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<StaticsModel> = source

    override fun onLoadFinished(loader: Loader<StaticsModel>, data: StaticsModel) {
        view?.showStatistics(data)
    }

    override fun onLoaderReset(loader: Loader<StaticsModel>) {
    }
}
