/*
 * Converts dp to px with TypedValue.applyDimension, which multiplies by the metrics' density (2.0
 * turns 16 dp into 32 px); the Context overload passes its resources' metrics to the other.
 */
package com.pritalia.peltatec.devinfo.utils

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue

/**
 * dp to px conversions for the Java views.
 */
object DisplayUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float = dpToPx(dp, context.resources.displayMetrics)

    @JvmStatic
    fun dpToPx(dp: Float, metrics: DisplayMetrics): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
}
