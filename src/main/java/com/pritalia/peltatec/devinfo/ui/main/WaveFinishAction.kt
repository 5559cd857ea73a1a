/*
 * When the CPU animation ends, stores its target and stops the wave if the binding still exists.
 */
package com.pritalia.peltatec.devinfo.ui.main

internal class WaveFinishAction(private val fragment: XDashboardFragment, private val startProgress: Float) : () -> Unit {
    override fun invoke() {
        // 动画结束时记录本次的进度值
        fragment.lastWaveProgress = startProgress
        if (fragment.binding != null) {
            fragment.binding?.cpuWaveview?.stop()
        }
    }
}
