package com.pritalia.peltatec.devinfo.utils

import android.os.Handler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.abs

class TrafficSpeedLoader(private val f: FloatManager, private val g: Handler) {
    suspend fun load() {
        val rxNow = f.rxTotal
        val txNow = f.txTotal
        val rxDiff: Double
        val txDiff: Double
        // The first sample only records the baseline
        if (!f.baselineSet) {
            f.baselineSet = true
            f.rxBaseline = rxNow
            f.txBaseline = txNow
            rxDiff = 0.0
            txDiff = 0.0
        } else {
            // The change since the previous sample, one second earlier, is the speed; the baseline
            // then moves on to this sample. abs keeps the value non-negative if a counter drops
            // below the baseline.
            rxDiff = abs(rxNow - f.rxBaseline)
            txDiff = abs(txNow - f.txBaseline)
            f.rxBaseline = rxNow
            f.txBaseline = txNow
        }
        val rxStr = FormatUtils.formatSpeed(rxDiff)
        val txStr = FormatUtils.formatSpeed(txDiff)
        // The total is formatted from the raw sum, e.g. 1500.0 + 500.0 gives 2000.0.
        val totalStr = FormatUtils.formatSpeed(rxDiff + txDiff)
        withContext(Dispatchers.Main) {
            TrafficLabelUpdate(f, rxStr, txStr, totalStr, g).update()
        }
    }
}
