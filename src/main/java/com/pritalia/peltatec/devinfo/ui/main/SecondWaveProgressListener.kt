/*
 * Feeds second-wave animation progress to the storage gauge, then notifies the fragment.
 */
package com.pritalia.peltatec.devinfo.ui.main

internal class SecondWaveProgressListener(private val fragment: XDashboardFragment) : (Float) -> Unit {
    override fun invoke(p: Float) {
        // Truncates, e.g. 0.5 gives 500.
        fragment.binding?.storagePercent?.setProgress((p * 1000).toInt())
        fragment.notifySecondWaveProgress(p)
    }
}
