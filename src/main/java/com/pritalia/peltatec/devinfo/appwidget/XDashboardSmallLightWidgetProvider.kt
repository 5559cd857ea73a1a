/*
 * Fills the light medium dashboard layout with the phone logo, the device name, and RAM and
 * storage ring gauges, then sends it to every instance of the widget. Each gauge is an indicator
 * inflated without a parent and styled with 3 dp strokes, black text and a white track.
 * AdsInitializer.renderViewToBitmap then turns it into a 40 dp square bitmap. DeviceStats is
 * refreshed before the RAM reading, and loadTotals runs before the storage readings. A tap on the
 * logo card opens SplashActivity.
 */
package com.pritalia.peltatec.devinfo.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RemoteViews
import com.pritalia.peltatec.devinfo.apkparser.util.dpToPx
import com.pritalia.peltatec.devinfo.SplashActivity
import com.pritalia.peltatec.devinfo.utils.DeviceSettings
import com.pritalia.peltatec.devinfo.utils.DeviceStats
import com.pritalia.peltatec.devinfo.utils.ViewUtils2
import com.pritalia.peltatec.devinfo.widget.CircularProgressIndicator
import com.peltatec.pixelcraft.deviceinfo.R
import com.pritalia.peltatec.devinfo.AdsInitializer
import com.jaredrummler.android.device.DeviceName

/**
 * Implementation of App Widget functionality.
 */
class XDashboardSmallLightWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // There may be multiple widgets active, so update all of them
        val remoteViews =
            RemoteViews(context.packageName, R.layout.dashboard_medium_widget_light)
        ViewUtils2.loadLogo(remoteViews, context, R.id.phone_logo)
        var deviceName =
            DeviceSettings.getString("device_name")
        // A null or empty stored name falls back to the model name from DeviceName.
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = DeviceName.getDeviceName()
        }
        remoteViews.setTextViewText(R.id.phone_name, deviceName)

        // Both gauges share this one pixel size, so they render as matching 40 dp squares.
        val imageBitmapSize = 40f.dpToPx(context).toInt()
        val progressLayout: View = LayoutInflater
            .from(context)
            .inflate(R.layout.widget_subtext_progressbar, null)
        val mem = progressLayout.findViewById<CircularProgressIndicator>(R.id.memory_progress)
        mem.isAnimationEnabled = false
        mem.maxProgress = 100.0
        // The storage gauge below repeats this exact styling so that the two rings look alike.
        mem.setProgressBackgroundStrokeWidthDp(3)
        mem.setProgressStrokeWidthDp(3)
        mem.setShouldDrawDot(false)
        mem.setSubText(context.getString(R.string.memory))
        mem.setSubTextColor(Color.BLACK)
        mem.setTextColor(Color.BLACK)
        mem.setProgressBackgroundColor(Color.WHITE)

        // refresh() must run before ramUsage(). maxProgress is 100, so the value is read as a
        // percentage.
        val deviceStats = DeviceStats.instance
        deviceStats.refresh()
        mem.setCurrentProgress(deviceStats.ramUsage())
        var progressBitmap = AdsInitializer.renderViewToBitmap(mem, imageBitmapSize, imageBitmapSize)
        remoteViews.setImageViewBitmap(R.id.ram_status, progressBitmap)

        // A second inflation gives storage its own indicator and leaves the RAM one as it is.
        val storageProgressLayout: View = LayoutInflater
            .from(context)
            .inflate(R.layout.widget_subtext_progressbar, null)
        val storage =
            storageProgressLayout.findViewById<CircularProgressIndicator>(R.id.memory_progress)
        storage.isAnimationEnabled = false
        storage.maxProgress = 100.0
        storage.setProgressBackgroundStrokeWidthDp(3)
        storage.setProgressStrokeWidthDp(3)
        storage.setShouldDrawDot(false)
        storage.setSubText(context.getString(R.string.storage))
        storage.setTextColor(Color.BLACK)
        storage.setSubTextColor(Color.BLACK)
        storage.setProgressBackgroundColor(Color.WHITE)
        deviceStats.loadTotals()
        val total = DeviceStats.instance.totalDataStorage()
        // Multiplying by 1.0 first makes the division floating point, so 30 used of 120 gives 25.0
        // instead of truncating. A total of 0 yields Infinity or NaN rather than throwing.
        storage.setCurrentProgress(1.0 * DeviceStats.instance.usedDataStorage() / total * 100)
        progressBitmap = AdsInitializer.renderViewToBitmap(storage, imageBitmapSize, imageBitmapSize)
        remoteViews.setImageViewBitmap(R.id.storage_status, progressBitmap)

        val pendingIntent: PendingIntent

        val deviceInfoIntent: Intent = Intent(context, SplashActivity::class.java)
        deviceInfoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with an equal intent means every instance and every update share one
        // PendingIntent.
        pendingIntent = PendingIntent.getActivity(
            context, 0,
            deviceInfoIntent, PendingIntent.FLAG_MUTABLE
        )
        remoteViews.setOnClickPendingIntent(R.id.logo_card, pendingIntent)

        // Instruct the widget manager to update the widget
        for (appWidgetId in appWidgetIds) {
            // The same RemoteViews goes to every id, so all instances of this widget look alike.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
    }
}
