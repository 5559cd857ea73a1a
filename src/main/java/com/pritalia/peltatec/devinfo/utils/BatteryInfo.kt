/*
 * Reads battery state from Android's sticky ACTION_BATTERY_CHANGED broadcast and from
 * BatteryManager, and shares it through one lazily created instance. Once register has been
 * called, each battery broadcast updates the level, voltage and temperature fields and passes them
 * to every listener added with registerCallback. unregisterCallback removes a listener and stops
 * the receiver when no listeners remain. The get* methods and isCharging take one-off snapshots,
 * and estimateBatteryTime averages sampled current over a window to give an estimate in hours.
 */
package com.pritalia.peltatec.devinfo.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import com.pritalia.peltatec.devinfo.MainApplication
import com.peltatec.pixelcraft.deviceinfo.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

class BatteryInfo {

    /**
     * Fetched once at construction; estimateBatteryTime looks up its own BatteryManager instead of
     * using this field.
     */
    val batteryManager = MainApplication.instance.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    /**
     * Guards the receiver so it is never registered twice or unregistered while absent; Android
     * throws IllegalArgumentException when unregistering a receiver it does not hold.
     */
    private var registered = false
    /**
     * Stays null until the first registerCallback, and notifyCallbacksInternal sends nothing while
     * it is null.
     */
    private var callbacks: MutableList<BatteryCallback>? = null
    /**
     * Written only by the receiver; it keeps its initial 0 and nulls until the first broadcast
     * arrives, and becomes -1 if that broadcast lacks EXTRA_LEVEL.
     */
    var batteryLevel: Int = 0
    var batteryVoltage: String? = null
    var batteryTemp: String? = null

    private val batteryReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context, intent: Intent) {
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)
            // EXTRA_TEMPERATURE is in tenths of a degree Celsius, and integer division drops the
            // fraction, so 357 becomes 35.
            val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10
            val present = intent.extras!!.getBoolean(BatteryManager.EXTRA_PRESENT)
            val health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1)
            val technology = intent.extras?.getString(BatteryManager.EXTRA_TECHNOLOGY)
            batteryLevel = level
            batteryVoltage = "$voltage ${ctxt.getString(R.string.unit_mv)}"
            // The Celsius branch adds the unit here, while the other branch hands the whole-degree
            // value to FormatUtils to build the text.
            if (DeviceSettings.isCelsius()) {
                batteryTemp = "${temperature} °C"
            } else {
                batteryTemp = FormatUtils.formatTemperature(temperature)
            }

            // Both strings were assigned just above, so the non-null assertions hold; listeners
            // run on the thread that delivers the broadcast.
            notifyCallbacksInternal(level, batteryVoltage!!, batteryTemp!!)
        }
    }

    /**
     * level is the raw EXTRA_LEVEL value, not a percentage, and the other two arguments are
     * display-ready text.
     */
    interface BatteryCallback {
        fun onBatteryChanged(level: Int, voltage: String, temperature: String)

    }

    companion object {
        /**
         * SYNCHRONIZED means the first access from any thread creates exactly one BatteryInfo, and
         * every later read returns it.
         */
        private val instanceHolder: Lazy<BatteryInfo> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BatteryInfo() }

        val instance: BatteryInfo
            get() = instanceHolder.value
    }

    private fun notifyCallbacksInternal(level: Int, readableVoltage: String, readableTemp: String) {
        callbacks?.forEach {
            it.onBatteryChanged(level, readableVoltage, readableTemp)
        }
    }

    fun register() {
        if (registered) return
        registered = true
        // ACTION_BATTERY_CHANGED is sticky, so the current intent is delivered to onReceive soon
        // after this call, which fills the fields without waiting for a change.
        MainApplication.instance.registerReceiver(
            batteryReceiver,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
    }

    fun unregister() {
        if (registered) {
            MainApplication.instance.unregisterReceiver(batteryReceiver)
            registered = false
        }
    }

    // Samples collected by estimateBatteryTime
    private var batteryCurrentSum: Double = 0.0
    /**
     * Each call starts these totals afresh, so its average is that of its own window.
     */
    private var numSamples: Int = 0

    /**
     * Suspends for windowDuration milliseconds (10 s by default) on Dispatchers.Default and
     * returns estimated hours paired with whether the device is charging.
     */
    suspend fun estimateBatteryTime(windowDuration: Long = 10000): Pair<Double, Boolean> {
        return withContext(Dispatchers.Default) {
            val ctx = MainApplication.instance.applicationContext
            batteryCurrentSum = 0.0
            numSamples = 0
            // This coroutine will run in the background to collect samples.
            // A child of this call, so it stops when the call is cancelled
            val collectingCoroutine = launch {
                // isActive ends the loop, and delay also throws on cancellation, so cancelAndJoin
                // stops sampling within at most one second.
                while (isActive) {
                    // Read the instantaneous battery current.
                    val bm = ctx.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                    // The sign of CURRENT_NOW depends on the current's direction and on the
                    // device, which is why only its absolute value is summed.
                    val currentInMicroamperes =
                        bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
                    // Dividing by 1000.0 gives milliamperes, e.g. 450000 becomes 450.0.
                    val currentInMilliamperes = currentInMicroamperes / 1000.0

                    // Add the current value to the sum and increment the sample count.
                    batteryCurrentSum += abs(currentInMilliamperes)
                    numSamples++

                    // Take one sample per second.
                    delay(1000)
                }
            }

            // Wait for the window duration to elapse.
            delay(windowDuration)

            // Stop the background coroutine.
            collectingCoroutine.cancelAndJoin()
            // Read after sampling ends so the charge counter reflects the end of the window.
            val bm = ctx.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            // Calculate the average current.
            val averageCurrent = batteryCurrentSum / numSamples
            // Needed only for the charging case, where the to-go share is scaled from the level
            // percentage.
            val percent = getBatteryPercent()
            val chargeCounter = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
            // CHARGE_COUNTER is the remaining charge in µAh, e.g. 1500000 gives 1500.0 mAh; while
            // charging, what is still to go is the rest up to full (remaining * (100 - percent) / percent).
            // Without a counter (Integer.MIN_VALUE) the estimate can't be made: NaN, as the page's
            // Capacity row treats it as unknown.
            val remainingMilliampereHours = if (chargeCounter > 0) chargeCounter / 1000.0 else Double.NaN

            // Holds the raw EXTRA_STATUS code, not a boolean, despite its name.
            val isCharging = getBatteryStatus()
            // Calculate the estimated battery time.
            if (averageCurrent == 0.0) {
                // With no measured draw, the time is reported as unbounded and the charging flag
                // is always false.
                Pair(Double.POSITIVE_INFINITY, false)
            } else {
                val charging = isCharging == BatteryManager.BATTERY_STATUS_CHARGING
                // Example: charging at 60% with 1500 mAh remaining gives 1500 * 40 / 60 = 1000 mAh
                // to go, and at an average of 500 mA that is 2.0 h; a NaN remaining value carries
                // through to a NaN result.
                val toGo = if (charging) remainingMilliampereHours * (100 - percent) / percent else remainingMilliampereHours
                // mAh / mA gives hours, e.g. 1500.0 / 450.0 is about 3.3 h.
                val estimatedBatteryTime = toGo / averageCurrent
                Pair(estimatedBatteryTime, charging)
            }
        }
    }

    /**
     * Truncates level / scale to a whole percent, e.g. level 45 on scale 50 gives 90.
     */
    private fun getBatteryPercent(): Int {
        val iFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // The overload with a flags argument is used from Android O on and the two-argument form
        // below that; a null receiver only returns the current sticky intent and registers
        // nothing.
        val batteryStatus: Intent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MainApplication.instance.registerReceiver(null, iFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            MainApplication.instance.registerReceiver(null, iFilter)
        }
        val level: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        val batteryPct = level / scale.toFloat()
        return (batteryPct * 100).toInt()
    }

    /**
     * Returns -1 when no sticky intent is available.
     */
    private fun getBatteryStatus(): Int {
        val iFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val batteryStatus: Intent? = MainApplication.instance.registerReceiver(null, iFilter)
        return batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
    }

    fun getHealthTextRes(): Int {
        val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val batteryStatus: Intent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MainApplication.instance.registerReceiver(null, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            MainApplication.instance.registerReceiver(null, intentFilter)
        }
        val health = batteryStatus?.getIntExtra(BatteryManager.EXTRA_HEALTH, -1) ?: -1
        // BATTERY_HEALTH_UNKNOWN and any unlisted code, including the -1 default, both map to
        // R.string.unknown.
        return when (health) {
            BatteryManager.BATTERY_HEALTH_COLD -> R.string.cold
            BatteryManager.BATTERY_HEALTH_DEAD -> R.string.dead
            BatteryManager.BATTERY_HEALTH_GOOD -> R.string.good
            BatteryManager.BATTERY_HEALTH_OVERHEAT -> R.string.overheat
            BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> R.string.over_voltage
            BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> R.string.battery_failure
            BatteryManager.BATTERY_HEALTH_UNKNOWN -> R.string.unknown
            else -> R.string.unknown
        }
    }

    /**
     * Raw level on the device's scale, or 0 without a sticky intent; divide it by getScale for a
     * fraction.
     */
    fun getLevel(): Int {
        val iFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val batteryStatus: Intent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MainApplication.instance.registerReceiver(null, iFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            MainApplication.instance.registerReceiver(null, iFilter)
        }
        return batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) ?: 0
    }

    fun getScale(): Int {
        val iFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val batteryStatus: Intent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MainApplication.instance.registerReceiver(null, iFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            MainApplication.instance.registerReceiver(null, iFilter)
        }
        return batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, 0) ?: 0
    }

    fun getTechnology(): String? {
        val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val context: Context = MainApplication.instance
        val batteryStatus = context.registerReceiver(null, intentFilter)
        return batteryStatus?.extras?.getString(BatteryManager.EXTRA_TECHNOLOGY)
    }

    /**
     * Like the receiver, this truncates tenths to whole degrees before widening, e.g. 298 gives
     * 29.0.
     */
    fun getTemperature(): Double {
        val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val context: Context = MainApplication.instance
        val batteryStatus = context.registerReceiver(null, intentFilter)
        return ((batteryStatus?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0) / 10).toDouble()
    }

    /**
     * EXTRA_VOLTAGE is in millivolts; returns 0 when it is absent.
     */
    fun getVoltage(): Int {
        val iFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val batteryStatus: Intent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MainApplication.instance.registerReceiver(null, iFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            MainApplication.instance.registerReceiver(null, iFilter)
        }
        return batteryStatus?.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) ?: 0
    }

    fun isCharging(): Boolean {
        val iFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val batteryStatus: Intent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MainApplication.instance.registerReceiver(null, iFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            MainApplication.instance.registerReceiver(null, iFilter)
        }
        val status: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1

        // Only BATTERY_STATUS_CHARGING counts, so a full or discharging battery returns false.
        return status == BatteryManager.BATTERY_STATUS_CHARGING
    }

    /**
     * The receiver is stopped whenever the list ends up empty or was never created; unregister
     * does nothing if the receiver is not registered.
     */
    fun unregisterCallback(callback: BatteryCallback) {
        if (callbacks != null) {
            callbacks!!.remove(callback)
            if (callbacks!!.isNotEmpty()) {
                return
            }
        }
        unregister()
    }

    /**
     * Adding a listener does not start the receiver, so register must also be called for any
     * updates to arrive.
     */
    fun registerCallback(callback: BatteryCallback) {
        if (callbacks == null) {
            callbacks = ArrayList()
        }

        // indexOf compares with equals, so an equal listener is stored only once.
        if (callbacks!!.indexOf(callback) < 0) {
            callbacks!!.add(callback)
        }
    }
}
