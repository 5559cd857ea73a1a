package com.pritalia.peltatec.devinfo.services

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.text.format.DateUtils
import com.pritalia.peltatec.devinfo.utils.DeviceSettings

/**
 * The schedule of the regular clean: while the screen's switch is on, an hourly alarm brings this
 * receiver, which runs RegularCleaner once the cycle (in days) has passed since the last run and,
 * with the "while charging" trigger, only when the device is charging. A reboot sets the alarm again.
 */
class RegularCleanReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // With the switch off nothing runs, and a reboot does not set the alarm again.
        if (!isEnabled()) return
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            schedule(context)
            return
        }
        // The cycle is in days and becomes milliseconds: 3 days is 259,200,000 ms.
        val cycle = DeviceSettings.getRegularCleanCycle() * DateUtils.DAY_IN_MILLIS
        // Too early returns without touching the stored time.
        if (System.currentTimeMillis() - DeviceSettings.getRegularCleanTime() < cycle) return
        if (DeviceSettings.getRegularCleanTrigger() == TRIGGER_CHARGING && !isCharging(context)) return
        // The time is stored before the clean runs, so a clean that fails is not retried until the
        // next cycle.
        DeviceSettings.updateRegularCleanTime()
        RegularCleaner.instance.execute()
    }

    private fun isCharging(context: Context): Boolean {
        // A null receiver only returns the sticky battery intent; nothing stays registered.
        val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        return (battery?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0) != 0
    }

    companion object {
        const val KEY_REGULAR_CLEAN = "regular_clean"
        const val TRIGGER_CHARGING = 1

        fun isEnabled(): Boolean = DeviceSettings.getBoolean(KEY_REGULAR_CLEAN, false)

        /** Switches the schedule on or off: the alarm is set or cancelled with it. */
        fun setEnabled(context: Context, enabled: Boolean) {
            DeviceSettings.putBoolean(KEY_REGULAR_CLEAN, enabled)
            if (enabled) {
                schedule(context)
            } else {
                // The PendingIntent is built the same way as in schedule, so it matches the alarm
                // that was set and cancels it.
                alarmManager(context).cancel(pendingIntent(context))
            }
        }

        fun schedule(context: Context) {
            // RTC does not wake the device; the alarm fires at the next wake. The first alarm
            // comes an hour from now.
            alarmManager(context).setInexactRepeating(
                AlarmManager.RTC,
                System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR,
                AlarmManager.INTERVAL_HOUR,
                pendingIntent(context)
            )
        }

        private fun alarmManager(context: Context) =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        /**
         * The request code and intent are the same on every call, so scheduling again replaces the
         * alarm and never adds a second one.
         */
        private fun pendingIntent(context: Context): PendingIntent = PendingIntent.getBroadcast(
            context, 0, Intent(context, RegularCleanReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
