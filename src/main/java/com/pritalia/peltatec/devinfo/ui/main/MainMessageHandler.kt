/*
 * Handles dashboard work posted to a looper. Code 0 gathers device statistics and drives the info
 * progress bar, code 2 refreshes usage, and codes 1 and 3 start the fragment's two wave
 * animations. The fragment's binding is read through null-safe calls each time, so when it returns
 * null no view is touched.
 */
package com.pritalia.peltatec.devinfo.ui.main

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.lifecycleScope
import com.pritalia.peltatec.devinfo.utils.DeviceInfo
import com.pritalia.peltatec.devinfo.utils.DeviceStats
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handler bound to the given looper; message codes 0 to 3 are handled, any other code is
 * ignored.
 */
class MainMessageHandler(
    private val fragment: XDashboardFragment,
    looper: Looper
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            // 加载设备信息
            0 -> {
                // Refresh and the step count run on the IO dispatcher. Listener registration and
                // every stat call then switch to Main inside the same coroutine, which belongs to
                // the fragment's lifecycle scope.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    val deviceStats = DeviceStats.instance
                    deviceStats.refresh()
                    var totalStepCount = DeviceInfo.count()
                    withContext(Dispatchers.Main) {
                        var runStepCount = 0
                        deviceStats.appendProgressUpdateListener(object :
                            DeviceStats.ProgressUpdateListener {
                            override fun onUpdateStart() {

                            }

                            // The listener unregisters itself, so it does not go on receiving
                            // updates from a later code 0 run.
                            override fun onUpdateEnd() {
                                deviceStats.removeProgressUpdateListener(this)
                            }

                            override fun onProgressUpdate(
                                percent: Int,
                                deviceInfo: DeviceInfo?
                            ) {
                                fragment.lifecycleScope.launch(Dispatchers.Main) {
                                    fragment.binding()?.deviceInfoProgress?.apply {
                                        // runStepCount is shared by these closures and goes up by
                                        // one per update. With totalStepCount 11, integer division
                                        // moves the bar to 9, 18, and so on, reaching 100 on the
                                        // eleventh update.
                                        setProgress(++runStepCount * 100 / totalStepCount, false)
                                    }
                                }
                            }
                        })
                        deviceStats.statCpuUsage()
                        deviceStats.statStorageInfo()
                        deviceStats.statRamInfo()
                        deviceStats.statOSInfo()
                        deviceStats.statSystemInfo()
                        deviceStats.statHardwareInfo()
                        deviceStats.statSystemFeatures()
                        deviceStats.statDisplayInfo()
                        deviceStats.statCameraInfo()
                        deviceStats.statSensorInfo()
                        deviceStats.statFingerPrintInfo()
                    }
                }
            }

            // 刷新内存与 CPU
            2 -> fragment.refreshUsage()

            // 第一个波浪进度动画
            1 -> {
                fragment.binding()?.batteryWaveview?.setAnimationSpeed(60)
                // Animates the first wave from 0 toward the fragment's first target, with a
                // listener and stop action bound to the fragment.
                fragment.animateWave(
                    0f,
                    fragment.firstWaveTarget(),
                    3000,
                    WaveProgressListener(fragment),
                    WaveStopAction(fragment)
                )
            }

            // 第二个波浪进度动画
            3 -> {
                fragment.binding()?.storagePercent?.setAnimationSpeed(100)
                fragment.binding()?.storagePercent?.startAnimation()
                // The storage view's own animation is already running before the second wave ramps
                // from 0 toward its target.
                fragment.animateWave(
                    0f,
                    fragment.secondWaveTarget(),
                    3000,
                    SecondWaveProgressListener(fragment),
                    SecondWaveStopAction(fragment)
                )
            }
        }
    }
}
