/*
 * Turns package broadcasts into notifications for as long as the service lives. onCreate registers
 * the receiver and creates the channel, the receiver picks a message by action and checks the
 * matching setting, and notify posts it on that channel; onDestroy unregisters. START_STICKY asks
 * the system to recreate the service after it is killed, and onCreate then registers the receiver
 * again.
 */
package com.pritalia.peltatec.devinfo.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.peltatec.pixelcraft.deviceinfo.R
import com.pritalia.peltatec.devinfo.utils.DeviceSettings

/**
 * Watches installs and removals while it runs (MainActivity starts it through
 * startUninstallService): a new app gives a notification when "notification_new_app" is on, a
 * removed one when "notification_rm_app" is on. The receiver is registered here, since a manifest
 * receiver no longer hears these broadcasts from API 26.
 */
class UninstallService : Service() {
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // An update is removed and added again under the same name
            if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) return
            // Package broadcasts carry a package: URI, so its scheme-specific part is the bare
            // package name; an intent without data is dropped here.
            val packageName = intent.data?.schemeSpecificPart ?: return
            when (intent.action) {
                Intent.ACTION_PACKAGE_ADDED -> if (DeviceSettings.getBoolean("notification_new_app", true)) {
                    notify(R.string.notification_newapp, R.drawable.ic_install, label(packageName), packageName)
                }
                Intent.ACTION_PACKAGE_REMOVED -> if (DeviceSettings.isEnabled("notification_rm_app")) {
                    // The removed app can no longer be looked up, so its package name stands as
                    // the text instead of a label.
                    notify(R.string.notification_rmapp, R.drawable.ic_uninstall, packageName, packageName)
                }
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_PACKAGE_ADDED)
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        // These broadcasts all carry a package: URI, and a filter without this data scheme would
        // not match them.
        filter.addDataScheme("package")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
            val channel = NotificationChannel(CHANNEL_ID, getString(R.string.notification_apps_channel), NotificationManager.IMPORTANCE_DEFAULT)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        } else {
            registerReceiver(receiver, filter)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onDestroy() {
        // Undoes the registration made in onCreate, before the service itself is torn down.
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    /**
     * Falls back to the package name when the package can't be found, for instance when it is
     * removed again before the broadcast is handled.
     */
    private fun label(packageName: String): String = try {
        packageManager.getApplicationInfo(packageName, 0).loadLabel(packageManager).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        packageName
    }

    /**
     * The notification id is the package name's hash, so a later notice about the same package
     * replaces the earlier one: installing and then removing an app leaves only the removal
     * notice.
     */
    private fun notify(title: Int, icon: Int, text: String, packageName: String) {
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(icon)
            .setContentTitle(getString(title))
            .setContentText(text)
            .setAutoCancel(true)
            .build()
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(packageName.hashCode(), notification)
    }

    companion object {
        private const val CHANNEL_ID = "app_changes"
    }
}
