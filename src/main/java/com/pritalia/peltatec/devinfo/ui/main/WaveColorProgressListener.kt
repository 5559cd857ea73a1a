/*
 * Colors the CPU wave by the band its start value falls in and sets the wave's progress on every
 * animation tick.
 */
package com.pritalia.peltatec.devinfo.ui.main

internal class WaveColorProgressListener(private val startProgress: Float, private val fragment: XDashboardFragment) : (Float) -> Unit {
    override fun invoke(p: Float) {
        // 根据 startProgress 决定波形在整个动画期间使用的颜色
        if (startProgress < 0.6) {
            fragment.binding?.cpuWaveview?.setFrontWaveColor(fragment.lowFrontColor())
            fragment.binding?.cpuWaveview?.setBehindWaveColor(fragment.lowBehindColor())
        } else if (startProgress >= 0.6 && startProgress < 0.85f) {
            fragment.binding?.cpuWaveview?.setFrontWaveColor(fragment.midFrontColor())
            fragment.binding?.cpuWaveview?.setBehindWaveColor(fragment.midBehindColor())
        } else {
            fragment.binding?.cpuWaveview?.setFrontWaveColor(fragment.highFrontColor())
            fragment.binding?.cpuWaveview?.setBehindWaveColor(fragment.highBehindColor())
        }
        // Scaled to thousandths, so 0.25 gives 250.
        fragment.binding?.cpuWaveview?.setProgress((p * 1000).toInt())
    }
}
