package com.pritalia.peltatec.devinfo.utils

import android.Manifest
import android.appwidget.AppWidgetManager
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Color
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.RequiresApi
import androidx.core.graphics.drawable.toBitmap
import androidx.core.location.LocationManagerCompat
import com.pritalia.peltatec.devinfo.getTintedDrawable
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.pritalia.peltatec.devinfo.widget.DevSingleItem
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.ItemVerticalSingleBinding

object ViewUtils2 {
    /** The app bar's background in the activity's theme: its primary colour. */
    fun getAppBarBackground(activity: Activity): Drawable {
        return ColorDrawable(ThemeHelper.resolveColor(activity, R.attr.colorPrimary))
    }

    /** The colour of a page's header area in the context's theme: its primary colour. */
    fun themeBackgroundColor(context: Context): Int = ThemeHelper.resolveColor(context, R.attr.colorPrimary)

    /** A row of a page's item list (item_vertical_single): a label above its value. */
    fun createDevSingleItem(context: Context): DevSingleItem =
        ItemVerticalSingleBinding.inflate(LayoutInflater.from(context)).root

    /**
     * Fills root with one row per id each time ids changes: the row shows the id's string as its
     * label, is tagged with the id (pages find it with findViewWithTag), and bind gives its value.
     */
    fun bindItemList(
        context: Context,
        owner: LifecycleOwner,
        ids: LiveData<List<Int>>,
        root: LinearLayoutCompat,
        bind: (Int, DevSingleItem) -> Unit
    ) {
        ids.observe(owner) { list ->
            root.removeAllViews()
            for (id in list) {
                // Rows are inflated from the given context, so its theme colours them.
                val item = createDevSingleItem(context)
                item.setPrimaryText(id)
                // The tag is the Int id itself, so findViewWithTag needs an equal Int.
                item.tag = id
                // bind runs before the row is attached to root.
                bind(id, item)
                root.addView(item)
            }
        }
    }

    /** The same, telling a listener of each row (its position is the row's id). */
    fun bindItemList(
        context: Context,
        owner: LifecycleOwner,
        ids: LiveData<List<Int>>,
        root: LinearLayoutCompat,
        listener: ItemClickListener
    ) = bindItemList(context, owner, ids, root) { id, item -> listener.onItemClick(id, item) }

    /** The screen's width in dp. */
    fun getScreenWidthDp(context: Context): Float =
        context.resources.displayMetrics.let { it.widthPixels / it.density }

    /** Opens the app's page in the store app; without one, a toast says so. */
    fun openPlayStore(context: Context) {
        // The market: scheme is handled only by store apps; without one, startActivity throws.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
        try {
            // NEW_TASK lets a context that is not an activity start it.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, R.string.activity_not_found_sharing, Toast.LENGTH_LONG).show()
        }
    }

    /** Whether the app holds the runtime permission. */
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun hasReadPhoneStatePermission(context: Context): Boolean =
        hasPermission(context, Manifest.permission.READ_PHONE_STATE)

    // Home-screen widgets and their previews

    fun isWifiEnabled(context: Context): Boolean =
        (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?)?.isWifiEnabled == true

    /**
     * A missing service or adapter counts as off.
     */
    fun isBluetoothEnabled(context: Context): Boolean =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter?.isEnabled == true

    /** Whether mobile data is switched on; false where the system keeps that from the app. */
    fun isMobileDataEnabled(context: Context): Boolean = try {
        // isDataEnabled exists only from API 26, so older versions report false; it throws
        // SecurityException when the system denies the app that state.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).isDataEnabled
    } catch (e: SecurityException) {
        false
    }

    fun isLocationEnabled(context: Context): Boolean =
        LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    /** The drawable as a bitmap, tinted in the given colour. */
    fun getTintedBitmap(context: Context, @DrawableRes resId: Int, color: Int): Bitmap =
        context.resources.getTintedDrawable(resId, color).toBitmap()

    /** The Samsung logo is drawn in black, so it goes to a view as a bitmap (loadBitmap). */
    fun shouldLoadAsBitmap(@DrawableRes resId: Int): Boolean = resId == R.drawable.ic_samsung

    fun loadBitmap(context: Context, @DrawableRes resId: Int): Bitmap = getTintedBitmap(context, resId, Color.BLACK)

    /** Puts the device maker's logo in a widget's image view. */
    fun loadLogo(remoteViews: RemoteViews, context: Context, @IdRes viewId: Int) {
        val icon = DeviceIcons.icBrandDrawable()
        // The logo is tinted here and sent as a bitmap; other logos go as resource ids that the
        // widget host loads.
        if (shouldLoadAsBitmap(icon)) {
            remoteViews.setImageViewBitmap(viewId, loadBitmap(context, icon))
        } else {
            remoteViews.setImageViewResource(viewId, icon)
        }
    }

    /**
     * The dark and light big widgets pin the same provider.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun addDarkBigWidget(activity: Activity) = pinWidget(activity, "DashboardMainWidgetProvider")

    @RequiresApi(Build.VERSION_CODES.O)
    fun addLightBigWidget(activity: Activity) = pinWidget(activity, "DashboardMainWidgetProvider")

    /**
     * The medium sizes have separate dark and light providers.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun addDarkMediumWidget(activity: Activity) = pinWidget(activity, "XDashboardSmallWidgetProvider")

    @RequiresApi(Build.VERSION_CODES.O)
    fun addLightMediumWidget(activity: Activity) = pinWidget(activity, "XDashboardSmallLightWidgetProvider")

    /** Asks the launcher to pin the app's widget of the given provider (a class of appwidget/). */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun pinWidget(activity: Activity, provider: String) {
        // The provider class is named by a string, so a renamed or moved provider is not caught at
        // compile time.
        val component = ComponentName(activity, "com.pritalia.peltatec.devinfo.appwidget.$provider")
        // requestPinAppWidget returns false where the launcher cannot pin; no callback is
        // requested.
        AppWidgetManager.getInstance(activity).requestPinAppWidget(component, null, null)
    }
}
