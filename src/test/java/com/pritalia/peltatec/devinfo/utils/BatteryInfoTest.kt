/*
 * Fakes a discharging battery through a sticky ACTION_BATTERY_CHANGED broadcast and the
 * BatteryManager shadow. It then checks that estimateBatteryTime(1500) returns about 3.33 hours
 * and reports not charging.
 */
package com.pritalia.peltatec.devinfo.utils

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BatteryInfoTest {

    @Test
    fun timeLeftIsTheRemainingChargeOverTheAverageCurrent() {
        val app = RuntimeEnvironment.getApplication()
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
        )
        val batteryManager = shadowOf(app.getSystemService(Context.BATTERY_SERVICE) as BatteryManager)
        // The charge counter is in microampere-hours and the current in microamperes, negative
        // while discharging: 1,500,000 µAh and -450,000 µA.
        batteryManager.setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 1_500_000)
        batteryManager.setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, -450_000)

        val (hours, charging) = runBlocking { BatteryInfo.instance.estimateBatteryTime(1500) }

        // 1500 mAh left at 450 mA
        assertEquals(1500.0 / 450.0, hours, 0.01)
        assertFalse(charging)
    }
}
