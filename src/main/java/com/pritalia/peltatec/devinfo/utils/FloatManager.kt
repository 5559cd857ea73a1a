package com.pritalia.peltatec.devinfo.utils

import android.content.Context
import android.net.TrafficStats
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.lzf.easyfloat.EasyFloat
import com.peltatec.pixelcraft.deviceinfo.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.text.DecimalFormat

/**
 * The floating monitor's readings and timer. The handler runs message 2 (network), 3 (RAM),
 * 7 (temperature) and 8 (traffic speed) while the label of that tag is shown: the loaders read on
 * a background thread and their label updaters post the message again one second later.
 */
class FloatManager(val context: Context) {
    val decimalFormat = DecimalFormat("0.0")

    // Traffic speed: the counters at the previous sample (TrafficSpeedLoader)
    var baselineSet = false
    var rxBaseline = 0.0
    var txBaseline = 0.0

    /** Bytes received and sent by the device since boot. */
    val rxTotal: Double
        get() = TrafficStats.getTotalRxBytes().toDouble()
    val txTotal: Double
        get() = TrafficStats.getTotalTxBytes().toDouble()

    /**
     * The IO dispatcher runs the loaders' reads; SupervisorJob keeps one failing loader from
     * cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // A hidden label stops its own refresh
            if (!EasyFloat.isShow(tagOf(msg.what))) return
            // The loaders need the handler to post the next refresh; inside launch, this is the
            // coroutine scope.
            val h = this
            when (msg.what) {
                2 -> scope.launch { NetworkLabelLoader(this@FloatManager, h).load() }
                3 -> scope.launch { RamUsageLoader(this@FloatManager, h).load() }
                // Temperature is read on the main thread, without a loader.
                7 -> TemperatureLabelUpdate(temperatureText(), h).update()
                8 -> scope.launch { TrafficSpeedLoader(this@FloatManager, h).load() }
            }
        }
    }

    /** The received and sent totals, e.g. ("1.20 GB", "310.50 MB"). */
    fun rxTxPair(): Pair<String, String> =
        Pair(FormatUtils.formatSize(rxTotal.toLong()), FormatUtils.formatSize(txTotal.toLong()))

    /** Starts the refresh of the label shown under this tag. */
    fun start(tag: String) {
        val what = messageOf(tag)
        // Drops a pending refresh first, so a second start does not run two refresh chains for one
        // label.
        handler.removeMessages(what)
        handler.sendEmptyMessage(what)
    }

    fun stop() {
        handler.removeCallbacksAndMessages(null)
        // A cancelled scope cannot be restarted; loaders launched after this never run.
        scope.cancel()
    }

    private fun temperatureText(): StringBuilder {
        // toInt truncates: 36.9 gives 36.
        val celsius = BatteryInfo.instance.getTemperature().toInt()
        val text = StringBuilder(context.getString(R.string.temperature)).append(": ")
        return if (DeviceSettings.isCelsius()) text.append(celsius).append(" °C")
        else text.append(FormatUtils.formatTemperature(celsius))
    }

    /**
     * Any unknown tag maps to 8, the traffic label.
     */
    private fun messageOf(tag: String): Int = when (tag) {
        "network" -> 2
        "ram" -> 3
        "temperature" -> 7
        else -> 8
    }

    private fun tagOf(what: Int): String = when (what) {
        2 -> "network"
        3 -> "ram"
        7 -> "temperature"
        else -> "traffic"
    }
}
