package com.pritalia.peltatec.devinfo.utils

import android.Manifest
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
                val item = createDevSingleItem(context)
                item.setPrimaryText(id)
                item.tag = id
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
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
        try {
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
}
