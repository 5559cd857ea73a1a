package com.pritalia.peltatec.devinfo.ui.main

import com.pritalia.peltatec.devinfo.utils.DeviceStats
import com.pritalia.peltatec.devinfo.utils.FormatUtils
import kotlin.jvm.internal.Ref

// 刷新内存信息与 CPU 波形，并安排下一次刷新
internal class ProgressUpdateSuspendLambda(
    private val fragment: XDashboardFragment,
    private val stats: DeviceStats,
    private val progress: Ref.IntRef,
    private val handler: MainMessageHandler
) {
    fun update() {
        fragment.binding?.memoryLeft?.text = FormatUtils.formatSize(stats.availableRam())
        fragment.binding?.memoryTotal?.text = FormatUtils.formatSize(stats.totalRam())
        fragment.binding?.memoryProgress?.setProgress(stats.ramUsage(), 100.0)
        // Converts the integer percent to a fraction, so 73 becomes 0.73.
        val target = (progress.element * 1.0f) / 100
        // 启动波形动画，进度与结束回调分别更新颜色和最终进度
        fragment.animateWave(
            fragment.progressAnimator,
            target,
            2000L,
            WaveColorProgressListener(target, fragment),
            WaveFinishAction(fragment, target)
        )
        // Shows the raw integer percent, while the wave shows the fraction.
        fragment.binding?.cpuUsagePercent?.text = "${progress.element}%"

        // 5 秒后再次触发刷新
        if (!fragment.isWaveRunning && fragment.isResumed) {
            // Scheduling is skipped while the wave flag is set. It resumes only after
            // WaveStopAction clears the flag, so refreshes cannot stack up. A reading that ends
            // after the page was left schedules none; onResume starts them again.
            handler.sendEmptyMessageDelayed(2, 5000L)
        }
    }
}
