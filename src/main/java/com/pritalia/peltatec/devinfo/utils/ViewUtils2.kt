package com.pritalia.peltatec.devinfo.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.Toast
import com.peltatec.pixelcraft.deviceinfo.R

object ViewUtils2 {
    /** The app bar's background in the activity's theme: its primary colour. */
    fun getAppBarBackground(activity: Activity): Drawable {
        return ColorDrawable(ThemeHelper.resolveColor(activity, R.attr.colorPrimary))
    }

    /** The colour of a page's header area in the context's theme: its primary colour. */
    fun themeBackgroundColor(context: Context): Int = ThemeHelper.resolveColor(context, R.attr.colorPrimary)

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
}
