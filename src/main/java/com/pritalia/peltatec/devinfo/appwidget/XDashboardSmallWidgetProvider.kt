/*
 * Fills the dark medium dashboard layout with the phone logo, the device name, and RAM and storage
 * ring gauges, then pushes it to every instance of the widget. Each gauge is an indicator inflated
 * without a parent and styled with 3 dp strokes, white text and a black track. It is then rendered
 * by AdsInitializer.renderViewToBitmap into a 40 dp square bitmap. The RAM reading follows
 * refresh(), and the storage readings follow loadTotals(). A tap on the logo card opens
 * SplashActivity.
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
class XDashboardSmallWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // There may be multiple widgets active, so update all of them
        val remoteViews =
            RemoteViews(context.packageName, R.layout.dashboard_medium_widget_dark)
        ViewUtils2.loadLogo(remoteViews, context, R.id.phone_logo)
        var deviceName =
            DeviceSettings.getString("device_name")
        // If the stored name is null or empty, the model name from DeviceName is used instead.
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = DeviceName.getDeviceName()
        }
        remoteViews.setTextViewText(R.id.phone_name, deviceName)

        // This single size is used for both gauge bitmaps, so the two rings match.
        val imageBitmapSize = 40f.dpToPx(context).toInt()
        val progressLayout: View = LayoutInflater
            .from(context)
            .inflate(R.layout.widget_subtext_progressbar, null)
        val mem = progressLayout.findViewById<CircularProgressIndicator>(R.id.memory_progress)
        mem.isAnimationEnabled = false
        mem.maxProgress = 100.0
        // The stroke widths, the dot setting and the colours are repeated on the storage gauge
        // below so that both look the same.
        mem.setProgressBackgroundStrokeWidthDp(3)
        mem.setProgressStrokeWidthDp(3)
        mem.setShouldDrawDot(false)
        // Unlike the light variant, which shows the memory string, this gauge is labelled with the
        // ram string.
        mem.setSubText(context.getString(R.string.ram))
        mem.setSubTextColor(Color.WHITE)
        mem.setTextColor(Color.WHITE)
        mem.setProgressBackgroundColor(Color.BLACK)

        // Values are only current after refresh(). With maxProgress at 100, ramUsage() is
        // treated as 0 to 100.
        val deviceStats = DeviceStats.instance
        deviceStats.refresh()
        mem.setCurrentProgress(deviceStats.ramUsage())
        var progressBitmap = AdsInitializer.renderViewToBitmap(mem, imageBitmapSize, imageBitmapSize)
        remoteViews.setImageViewBitmap(R.id.ram_status, progressBitmap)

        // Inflating again gives storage a separate indicator instead of reusing the RAM one.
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
        storage.setTextColor(Color.WHITE)
        storage.setSubTextColor(Color.WHITE)
        storage.setProgressBackgroundColor(Color.BLACK)
        deviceStats.loadTotals()
        val total = DeviceStats.instance.totalDataStorage()
        // The 1.0 factor forces floating-point division, so 30 used of 120 gives 25.0 rather than
        // 0. If the total is 0, the result is Infinity or NaN, not an exception.
        storage.setCurrentProgress(1.0 * DeviceStats.instance.usedDataStorage() / total * 100)
        progressBitmap = AdsInitializer.renderViewToBitmap(storage, imageBitmapSize, imageBitmapSize)
        remoteViews.setImageViewBitmap(R.id.storage_status, progressBitmap)

        val pendingIntent: PendingIntent

        val deviceInfoIntent: Intent = Intent(context, SplashActivity::class.java)
        deviceInfoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Because the request code is always 0 and the intent is always equal, all instances share
        // one PendingIntent.
        pendingIntent = PendingIntent.getActivity(
            context, 0,
            deviceInfoIntent, PendingIntent.FLAG_MUTABLE
        )
        remoteViews.setOnClickPendingIntent(R.id.logo_card, pendingIntent)

        // Instruct the widget manager to update the widget
        for (appWidgetId in appWidgetIds) {
            // Each id is given the same RemoteViews, so every instance shows identical content.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
    }
}
