package com.pritalia.peltatec.devinfo.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.ContextThemeWrapper
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.peltatec.pixelcraft.deviceinfo.R

/** The colour a theme attribute has in the given theme style, or defColorRes where the theme leaves it unset. */
fun Context.getThemeColor(themeId: Int, @AttrRes attr: Int, @ColorRes defColorRes: Int): Int {
    // The wrapper applies themeId over the context, so colours of a theme other than the current
    // one can be read.
    val values = ContextThemeWrapper(this, themeId).obtainStyledAttributes(intArrayOf(attr))
    val color = values.getColor(0, ContextCompat.getColor(this, defColorRes))
    // A TypedArray must be recycled after use; the colour is read before that.
    values.recycle()
    return color
}

/** The theme's preview on the theme screen: a disc of its primary colour ringed by its accent colour. */
fun createThemeDrawable(context: Context, themeId: Int): Drawable {
    // 48 dp in pixels; the ring is an eighth of that, 6 dp.
    val size = (48 * context.resources.displayMetrics.density).toInt()
    return GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setSize(size, size)
        setColor(context.getThemeColor(themeId, R.attr.colorPrimary, R.color.indigo_primary))
        setStroke(size / 8, context.getThemeColor(themeId, R.attr.colorAccent, R.color.indigo_primary))
    }
}
