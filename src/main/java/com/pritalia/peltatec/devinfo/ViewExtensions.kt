package com.pritalia.peltatec.devinfo

import android.view.View
import kotlin.math.roundToInt

/** The given dp in pixels of this view's display. */
fun View.dp(value: Int): Int = (value * resources.displayMetrics.density).roundToInt()
