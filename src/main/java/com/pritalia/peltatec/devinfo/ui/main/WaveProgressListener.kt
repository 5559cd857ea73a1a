/*
 * Pushes each tick of the battery animation to the battery wave view.
 */
package com.pritalia.peltatec.devinfo.ui.main

// 电池波形动画的进度回调（进度按 0..1000 设置）
internal class WaveProgressListener(private val fragment: XDashboardFragment) : (Float) -> Unit {
    override fun invoke(p: Float) {
        fragment.binding?.batteryWaveview?.setProgress((p * 1000).toInt())
    }
}
