/*
 * Runs as a foreground service with one RemoteViews notification. onCreate builds it once for
 * startForeground. A Runnable on the main-thread Handler then rebuilds it, reposts it under the
 * same id, and schedules itself again. Each build reads fresh RAM, battery and storage figures
 * from the shared helpers. onDestroy removes the pending Runnable, so no update fires after the
 * service ends.
 */
package com.pritalia.peltatec.devinfo.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.peltatec.pixelcraft.deviceinfo.R
import com.pritalia.peltatec.devinfo.utils.BatteryInfo
import com.pritalia.peltatec.devinfo.utils.DeviceSettings
import com.pritalia.peltatec.devinfo.utils.DeviceStats
import com.pritalia.peltatec.devinfo.utils.FormatUtils

/**
 * The monitor and status notification (Settings switch "notitication_device", which MainActivity
 * also reads at launch): a foreground service whose ongoing notification (notification_overview)
 * shows RAM, battery and storage, refreshed every five seconds while it runs.
 */
class FloatMonitorService : Service() {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Notifying again with the same id replaces the notification in place, and setOnlyAlertOnce
     * keeps these updates silent.
     */
    private val refresh = object : Runnable {
        override fun run() {
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(NOTIFICATION_ID, build())
            handler.postDelayed(this, REFRESH_MILLIS)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Notification channels exist only from API 26, and the channel must exist before
        // startForeground posts to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_LOW shows the notification without sound.
            val channel = NotificationChannel(CHANNEL_ID, getString(R.string.notification_title), NotificationManager.IMPORTANCE_LOW)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        // A service started through startForegroundService must call startForeground promptly, so
        // it happens here with the first build.
        startForeground(NOTIFICATION_ID, build())
        // The first refresh comes one interval after start, and each run then reschedules itself.
        handler.postDelayed(refresh, REFRESH_MILLIS)
    }

    /**
     * After the system kills the service, START_STICKY has it recreated, so onCreate runs again
     * and restarts the loop.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onDestroy() {
        // Removing the callback ends the self-rescheduling loop. Without this, the Runnable would
        // keep notifying after the service is destroyed.
        handler.removeCallbacks(refresh)
        super.onDestroy()
    }

    private fun build(): Notification {
        val views = RemoteViews(packageName, R.layout.notification_overview)
        val stats = DeviceStats.instance
        // refresh comes before the RAM reads, and loadTotals before the storage reads, so each
        // group uses current figures.
        stats.refresh()
        val ramTotal = stats.totalRam()
        // toInt truncates, e.g. 63.8 shows as 63%.
        views.setTextViewText(R.id.ram_percent, "${stats.ramUsage().toInt()}%")
        views.setTextViewText(R.id.ram_usage,
            "${FormatUtils.formatSize(ramTotal - stats.availableRam())} / ${FormatUtils.formatSize(ramTotal)}")

        val battery = BatteryInfo.instance
        val level = battery.getLevel()
        val celsius = battery.getTemperature().toInt()
        views.setTextViewText(R.id.battery_percent, "$level%")
        // The maximum of 100 makes the battery level itself the progress.
        views.setProgressBar(R.id.battery_progress, 100, level, false)
        views.setTextViewText(R.id.battery_message,
            if (DeviceSettings.isCelsius()) "$celsius °C" else FormatUtils.formatTemperature(celsius))

        stats.loadTotals()
        val storageTotal = stats.totalDataStorage()
        val storageUsed = stats.usedDataStorage()
        // Multiplying before dividing keeps the percentage from collapsing to zero, e.g. 48 used
        // of 128 gives 4800 / 128, truncated to 37%.
        val storagePercent = (storageUsed * 100 / storageTotal).toInt()
        views.setTextViewText(R.id.storage_percent, "$storagePercent%")
        views.setProgressBar(R.id.storage_progress, 100, storagePercent, false)
        views.setTextViewText(R.id.storage_message,
            "${FormatUtils.formatDoubleSize(storageUsed)} / ${FormatUtils.formatDoubleSize(storageTotal)}")

        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setCustomContentView(views)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()
    }

    companion object {
        private const val CHANNEL_ID = "device_status"
        private const val NOTIFICATION_ID = 1
        private const val REFRESH_MILLIS = 5000L

        @JvmStatic
        fun start(context: Context) {
            // ContextCompat uses startForegroundService on API 26 and later, which obliges
            // onCreate to call startForeground.
            ContextCompat.startForegroundService(context, Intent(context, FloatMonitorService::class.java))
        }

        @JvmStatic
        fun stop(context: Context) {
            context.stopService(Intent(context, FloatMonitorService::class.java))
        }
    }
}
