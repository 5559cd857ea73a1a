package com.pritalia.peltatec.devinfo.ui.main

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.pritalia.peltatec.devinfo.MainActivity
import com.pritalia.peltatec.devinfo.activity.MonitorActivity
import com.pritalia.peltatec.devinfo.base.BaseFragment
import com.pritalia.peltatec.devinfo.utils.AdManager
import com.pritalia.peltatec.devinfo.utils.BatteryInfo
import com.pritalia.peltatec.devinfo.utils.DeviceIcons
import com.pritalia.peltatec.devinfo.utils.DeviceInfo
import com.pritalia.peltatec.devinfo.utils.DeviceStats
import com.pritalia.peltatec.devinfo.utils.FormatUtils
import com.pritalia.peltatec.devinfo.utils.populateFullAdView
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.FragmentDashboardBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * The Dashboard tab: the device at a glance. On each visit MainMessageHandler runs DeviceStats'
 * stat pass under the progress bar (message 0) and the battery and storage waves (1 and 3); when
 * the pass ends the cards show its values, and RAM and CPU are read again every 5 s (message 2,
 * ProgressUpdateSuspendLambda). The cards open the tab or screen they summarise.
 */
class XDashboardFragment : BaseFragment() {

    var binding: FragmentDashboardBinding? = null
    private val handler = MainMessageHandler(this, Looper.getMainLooper())
    private val waveAnimators = mutableListOf<ValueAnimator>()
    /** The CPU wave's animation; a new reading replaces it. */
    var progressAnimator: ValueAnimator? = null
    /** True while the battery wave's first animation runs: no RAM/CPU refresh is scheduled meanwhile. */
    var isWaveRunning = false
    /** Where the CPU wave stands, the start of its next animation. */
    var lastWaveProgress = 0f

    /** The stat pass has ended: the cards show what it read, and the RAM/CPU readings begin. */
    private val passListener = object : DeviceStats.ProgressUpdateListener {
        override fun onUpdateStart() {}

        override fun onUpdateEnd() {
            showStats()
            refreshUsage()
        }

        override fun onProgressUpdate(percent: Int, deviceInfo: DeviceInfo?) {}
    }

    fun binding(): FragmentDashboardBinding? = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentDashboardBinding.inflate(inflater, container, false)
        binding = b
        b.deviceCard.setOnClickListener { selectTab("tab_device") }
        b.androidCard.setOnClickListener { selectTab("tab_system") }
        b.battery.setOnClickListener { selectTab("tab_battery") }
        b.cpuCard.setOnClickListener { selectTab("tab_cpu") }
        b.ramCard.setOnClickListener { selectTab("tab_memory") }
        b.storageCard.setOnClickListener { selectTab("tab_memory") }
        b.wifiCard.setOnClickListener { selectTab("tab_network") }
        b.mobileDataCard.setOnClickListener { selectTab("tab_network") }
        b.bluetoothCard.setOnClickListener { selectTab("tab_device") }
        b.screenRateCard.setOnClickListener { selectTab("tab_display") }
        b.appCard.setOnClickListener { (activity as? MainActivity)?.showAnalyticsFragment() }
        b.toolsCard.setOnClickListener { (activity as? MainActivity)?.showToolsFragment() }
        b.benchmarkCard.setOnClickListener { (activity as? MainActivity)?.showBenchmarkFragment() }
        b.adContainer.adTips.setOnClickListener { (activity as? MainActivity)?.showPremiumFragment() }
        b.monitorCard.setOnClickListener { startActivity(Intent(requireContext(), MonitorActivity::class.java)) }
        AdManager.getInstance().loadNativeAd(R.string.native_ad_1) { ad ->
            binding?.let {
                it.adCard.visibility = View.VISIBLE
                ad.populateFullAdView(it.adContainer.root)
            }
        }
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        restoreState(savedInstanceState)
        if (isUiReady) showDevice()
    }

    /** InitDisplayTask has stored the looked-up device name. */
    override fun onPostLoad() {
        if (binding != null) showDevice()
    }

    override fun onResume() {
        super.onResume()
        val b = binding ?: return
        DeviceStats.instance.appendProgressUpdateListener(passListener)
        b.batteryLevel.text = "${(firstWaveTarget() * 100).toInt()}%"
        b.batteryLeft.setText(if (BatteryInfo.instance.isCharging()) R.string.battery_charging else R.string.battery_discharging)
        b.batteryCapcityInfo.text = "${BatteryInfo.instance.getVoltage()} ${getString(R.string.unit_mv)}"
        isWaveRunning = true
        b.batteryWaveview.startAnimation()
        handler.sendEmptyMessage(0)
        handler.sendEmptyMessage(1)
        handler.sendEmptyMessage(3)
    }

    override fun onPause() {
        super.onPause()
        DeviceStats.instance.removeProgressUpdateListener(passListener)
        // Cancelling runs the waves' end callbacks, which may schedule a refresh: the queue is cleared after them
        waveAnimators.toList().forEach { it.cancel() }
        progressAnimator?.cancel()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun showDevice() {
        val b = binding ?: return
        b.phoneLogo.setImageResource(DeviceIcons.icBrandDrawable())
        b.deviceName.text = DeviceInfo.deviceName()
        b.deviceNameDesc.text = "${DeviceInfo.deviceBrand()} ${DeviceInfo.deviceModel()}"
        b.androidVersionName.text = getString(R.string.android_version_name, DeviceInfo.versionName())
        b.androidVersionDesc.text = getString(R.string.android_version_desc,
            DeviceInfo.androidVersionLabel(Build.VERSION.SDK_INT), Build.VERSION.SDK_INT)
    }

    /** The values of the stat pass that ended. */
    private fun showStats() {
        val b = binding ?: return
        val stats = DeviceStats.instance
        b.storageLeft.text = FormatUtils.formatSize(stats.storageFree)
        b.storageTotal.text = FormatUtils.formatSize(stats.storageTotal)
        b.txtSensorCount.text = stats.sensorCount.toString()
        b.txtAppCount.text = stats.appCount.toString()
        b.wifiStatus.setText(if (stats.wifiEnabled) R.string.on else R.string.off)
        b.bluetoothStatus.setText(if (stats.bluetoothEnabled) R.string.on else R.string.off)
        b.mobileDataStatus.setText(if (stats.mobileDataEnabled) R.string.on else R.string.off)
        b.screenBrightStatus.text = "${stats.brightness}%"
    }

    /** Reads the CPU use off the main thread, then RAM and the CPU wave show it and the next reading is scheduled. */
    fun refreshUsage() {
        handler.removeMessages(2)
        viewLifecycleOwner.lifecycleScope.launch {
            val stats = DeviceStats.instance
            val progress = Ref.IntRef()
            progress.element = withContext(Dispatchers.IO) {
                stats.refresh()
                stats.readCpuUsage()
            }
            ProgressUpdateSuspendLambda(this@XDashboardFragment, stats, progress, handler).update()
        }
    }

    private fun selectTab(name: String) {
        (activity as? MainActivity)?.selectTab(name)
    }

    /** Animates a wave from one fraction to another over ms milliseconds. */
    fun animateWave(from: Float, to: Float, ms: Int, onProgress: (Float) -> Unit, onEnd: () -> Unit) {
        val animator = ValueAnimator.ofFloat(from, to)
        animator.duration = ms.toLong()
        animator.addUpdateListener { onProgress(it.animatedValue as Float) }
        animator.addListener(AnimationEndListener {
            waveAnimators.remove(animator)
            onEnd()
            // The battery wave has come to rest: the RAM/CPU readings go on every 5 s
            if (!isWaveRunning) handler.sendEmptyMessage(2)
        })
        waveAnimators.add(animator)
        animator.start()
    }

    /** Moves the CPU wave from where it stands to the new fraction, in place of its running animation. */
    fun animateWave(animator: ValueAnimator?, to: Float, ms: Long, onProgress: (Float) -> Unit, onEnd: () -> Unit) {
        animator?.cancel()
        binding?.cpuWaveview?.startAnimation()
        val next = ValueAnimator.ofFloat(lastWaveProgress, to)
        next.duration = ms
        next.addUpdateListener { onProgress(it.animatedValue as Float) }
        next.addListener(AnimationEndListener(onEnd))
        progressAnimator = next
        next.start()
    }

    /** The battery level as a fraction. */
    fun firstWaveTarget(): Float {
        val scale = BatteryInfo.instance.getScale()
        return if (scale > 0) BatteryInfo.instance.getLevel().toFloat() / scale else 0f
    }

    /** The used share of the data partition. */
    fun secondWaveTarget(): Float {
        val stats = DeviceStats.instance
        stats.loadTotals()
        val total = stats.totalDataStorage()
        return if (total > 0) (stats.usedDataStorage() / total).toFloat() else 0f
    }

    fun notifySecondWaveProgress(progress: Float) {
        binding?.storageLevel?.text = "${(progress * 100).toInt()}%"
    }

    fun lowFrontColor(): Int = SeaGreenColorProvider()!!
    fun lowBehindColor(): Int = SeaGreenAlphaColorProvider()!!
    fun midFrontColor(): Int = WaveYellowColorProvider()
    fun midBehindColor(): Int = WaveYellowAlphaColorProvider()!!
    fun highFrontColor(): Int = WaveRedColorProvider()
    fun highBehindColor(): Int = WaveRedAlphaColorProvider()!!

    companion object {
        @JvmStatic
        fun newInstance(position: Int = -1, directDrawUi: Boolean = false): XDashboardFragment {
            val fragment = XDashboardFragment()
            fragment.setPosition(position)
            fragment.setDirectDrawUi(directDrawUi)
            return fragment
        }
    }
}
