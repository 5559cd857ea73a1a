/*
 * Scale a dp value to pixels by display density, for example 8 at density 2.0 gives 16f.
 */
package com.pritalia.peltatec.devinfo.apkparser.util

import android.content.Context

fun Float.dpToPx(context: Context) =
        this * context.resources.displayMetrics.density

fun Int.intToDpPx(context: Context) =
        this * context.resources.displayMetrics.density
