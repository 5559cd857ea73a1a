/*
 * Stops the storage gauge animation when the second wave ends.
 */
package com.pritalia.peltatec.devinfo.ui.main

internal class SecondWaveStopAction(private val fragment: XDashboardFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding?.storagePercent?.stop()
    }
}
