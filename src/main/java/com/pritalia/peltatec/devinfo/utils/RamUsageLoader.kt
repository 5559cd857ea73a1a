/*
 * Refreshes DeviceStats, formats RAM usage with FloatManager's decimal format and hands the text
 * to RamLabelUpdate on Main.
 */
package com.pritalia.peltatec.devinfo.utils

import android.os.Handler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RamUsageLoader(private val f: FloatManager, private val g: Handler) {
    suspend fun load() {
        DeviceStats.instance.refresh()
        val ramUsage = DeviceStats.instance.ramUsage()
        
        // A format failure falls back to the value's toString, so the label still updates.
        val formattedValue = try {
            f.decimalFormat.format(ramUsage)
        } catch (e: Exception) {
            e.printStackTrace()
            ramUsage.toString()
        }
        
        withContext(Dispatchers.Main) {
            RamLabelUpdate(formattedValue, g).update()
        }
    }
}
