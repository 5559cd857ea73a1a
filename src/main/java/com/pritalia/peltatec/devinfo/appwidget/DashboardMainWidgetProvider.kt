/*
 * Builds the single layout shown by every instance of this widget: a battery bar, RAM and storage
 * ring gauges, connectivity icons, the phone logo and name, and the date. onUpdate fills one
 * RemoteViews from BatteryInfo, DeviceStats, DeviceSettings and ViewUtils2, then sends that same
 * object to each widget id. The gauges are plain views created or inflated without a parent, so
 * renderViewToBitmap paints each one into a bitmap that the remote layout can hold. DeviceStats
 * must be refreshed before its RAM reading, and loadTotals must run before its storage readings.
 */
package com.pritalia.peltatec.devinfo.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.widget.ImageView
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import com.pritalia.peltatec.devinfo.SplashActivity
import com.pritalia.peltatec.devinfo.apkparser.util.dpToPx
import com.pritalia.peltatec.devinfo.utils.BatteryInfo
import com.pritalia.peltatec.devinfo.utils.DeviceIcons
import com.pritalia.peltatec.devinfo.utils.DeviceStats
import com.pritalia.peltatec.devinfo.utils.DeviceSettings
import com.pritalia.peltatec.devinfo.utils.ViewUtils2
import com.pritalia.peltatec.devinfo.widget.CircularProgressIndicator
import com.peltatec.pixelcraft.deviceinfo.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Implementation of App Widget functionality.
 */
class DashboardMainWidgetProvider : AppWidgetProvider() {
    /**
     * Lays out a detached view at a given pixel size and paints it into a new ARGB_8888 bitmap.
     * The views built in onUpdate have never been measured when they reach this method, so both
     * measured sizes are 0. The check therefore passes and the view is measured to exactly width
     * by height. Layout then uses those sizes, so the bitmap comes out at the requested
     * dimensions.
     */
    private fun renderViewToBitmap(view: View, width: Int, height: Int): Bitmap {
        if (view.measuredWidth == view.measuredHeight) {
            view.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            );
        }
        Log.d("view", "width=" + view.measuredWidth)
        // Without layout the view has no bounds and would draw nothing onto the canvas.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.background?.draw(canvas)
        view.draw(canvas)
        return bitmap
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // There may be multiple widgets active, so update all of them
        val remoteViews =
            RemoteViews(context.packageName, R.layout.dashboard_main_widget_light)
        val batteryLevelWidget = ImageView(context)
        // Green is the default, and the branches below replace it: 5% gives red, 25% gives yellow,
        // and 31% or more stays green.
        var batteryResource = context.getDrawable(R.drawable.battery_green) as LayerDrawable
        val level: Int = BatteryInfo.instance.getLevel()
        if (level <= 10) {
            batteryResource = context.getDrawable(R.drawable.battery_red) as LayerDrawable
        } else if (level <= 30) {
            batteryResource = context.getDrawable(R.drawable.battery_yellow) as LayerDrawable
        }
        val clipDrawable = batteryResource.findDrawableByLayerId(R.id.clip_drawable)
        // 10000 is the top of the drawable level range, so this layer is shown in full; the charge
        // is shown instead by the bitmap width below.
        clipDrawable.setLevel(10000)
        // The ImageView is never attached to a window; it exists only to be drawn into the battery
        // bitmap.
        batteryLevelWidget.setImageDrawable(batteryResource)
        remoteViews.setTextViewText(R.id.battery_level, "$level%")
        // The width scales the charge against 105 dp, so 50% gives 52.5 dp; 0% keeps 1 px, the
        // least width a bitmap can have. The height stays fixed at 40 dp.
        val bitmap = renderViewToBitmap(batteryLevelWidget, (level * 1f / 100 * 105).dpToPx(context).toInt().coerceAtLeast(1), 40F.dpToPx(context).toInt())
        remoteViews.setImageViewBitmap(R.id.battery, bitmap)

        // This is inflated with a null parent, so it is used only for rendering. The same layout
        // is inflated again for storage, which gives each gauge its own indicator.
        val sizeProgressBarLayout: View = LayoutInflater
            .from(context)
            .inflate(R.layout.wiget_progressbar, null)
        val size = sizeProgressBarLayout.findViewById<CircularProgressIndicator>(R.id.memory_progress)
        size.isAnimationEnabled = false
        size.maxProgress = 100.0
        val defaultTextColor = Color.BLACK
        size.setTextColor(defaultTextColor)
        size.setProgressBackgroundColor(Color.WHITE)
        val deviceStats = DeviceStats.instance
        deviceStats.refresh()
        size.setCurrentProgress(deviceStats.ramUsage())
        // Only the Samsung icon is tinted black and set as a bitmap; any other brand icon is set
        // unchanged by its resource id.
        val icon = DeviceIcons.icBrandDrawable()
        if (icon == R.drawable.ic_samsung) {
            val tintedIcon: Bitmap = ViewUtils2.getTintedBitmap(context, icon, Color.BLACK)
            remoteViews.setImageViewBitmap(R.id.phone_logo, tintedIcon)
        } else {
            remoteViews.setImageViewResource(R.id.phone_logo, icon)
        }
        var deviceName =
            DeviceSettings.getString("device_name")
        remoteViews.setTextViewText(R.id.phone_name, deviceName)
        val sizeBitmap = renderViewToBitmap(size, 40F.dpToPx(context).toInt(), 40F.dpToPx(context).toInt())
        remoteViews.setImageViewBitmap(R.id.ram_status, sizeBitmap)

        val storageLayout: View = LayoutInflater
            .from(context)
            .inflate(R.layout.wiget_progressbar, null)
        val storage = storageLayout.findViewById<CircularProgressIndicator>(R.id.memory_progress)
        storage.isAnimationEnabled = false
        storage.maxProgress = 100.0
        storage.setTextColor(Color.BLACK)
        storage.setProgressBackgroundColor(Color.WHITE)
        deviceStats.loadTotals()
        // This is used storage as a percentage of the total. loadTotals() just above must run
        // first so that both figures are current; for example, 32 used of 128 gives 25.
        storage.setCurrentProgress(deviceStats.usedDataStorage() / deviceStats.totalDataStorage() * 100)
        val storageBitmap = renderViewToBitmap(storage, 40F.dpToPx(context).toInt(), 40F.dpToPx(context).toInt())
        remoteViews.setImageViewBitmap(R.id.storage_status, storageBitmap)

        val colorEnabled =  ContextCompat.getColor(context, R.color.brown_primary)
        val colorDisabled = ContextCompat.getColor(context, R.color.md_grey_600)

        // Each state tints its icon through ImageView.setColorFilter: brown_primary when the
        // feature is on, md_grey_600 when it is off.
        remoteViews.setInt(R.id.wifi_status, "setColorFilter",
            if (ViewUtils2.isWifiEnabled(context)) colorEnabled else colorDisabled)
        remoteViews.setInt(R.id.bluetooth_status, "setColorFilter",
            if (ViewUtils2.isBluetoothEnabled(context)) colorEnabled else colorDisabled)
        remoteViews.setInt(R.id.mobile_status, "setColorFilter",
            if (ViewUtils2.isMobileDataEnabled(context)) colorEnabled else colorDisabled)
        remoteViews.setInt(R.id.location_status, "setColorFilter",
            if (ViewUtils2.isLocationEnabled(context)) colorEnabled else colorDisabled)

        // Only a default locale exactly equal to zh_CN gets the Chinese month-and-day pattern.
        // Every other locale, including other Chinese ones, gets an English abbreviated month
        // followed by an unpadded day.
        val dateFormat = if (Locale.getDefault() == Locale.CHINA) {
            SimpleDateFormat("M月dd日", Locale.CHINA)
        } else {
            SimpleDateFormat("MMM d", Locale.ENGLISH)
        }
        val currentDate = dateFormat.format(System.currentTimeMillis())
        remoteViews.setTextViewText(R.id.date, currentDate)

        // A tap on the logo opens the app, as on the medium widgets.
        val deviceInfoIntent = Intent(context, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Request code 0 and an equal intent are used on every update, so all instances share one
        // PendingIntent.
        remoteViews.setOnClickPendingIntent(R.id.logo_card,
            PendingIntent.getActivity(context, 0, deviceInfoIntent, PendingIntent.FLAG_MUTABLE))

        // Instruct the widget manager to update the widget
        for (appWidgetId in appWidgetIds) {
            // Every id receives the same RemoteViews, so all instances show identical content.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
    }
}
