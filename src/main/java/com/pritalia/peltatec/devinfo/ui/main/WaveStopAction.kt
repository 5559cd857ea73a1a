/*
 * Stops the battery wave, then clears the flag that blocks refresh rescheduling.
 */
package com.pritalia.peltatec.devinfo.ui.main

internal class WaveStopAction(private val fragment: XDashboardFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding?.batteryWaveview?.stop()
        fragment.isWaveRunning = false
    }
}
