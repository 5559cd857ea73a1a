package com.pritalia.peltatec.devinfo.utils

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.peltatec.pixelcraft.deviceinfo.R

object ViewUtils2 {
    /** The app bar's background in the activity's theme: its primary colour. */
    fun getAppBarBackground(activity: Activity): Drawable {
        return ColorDrawable(ThemeHelper.resolveColor(activity, R.attr.colorPrimary))
    }
}
