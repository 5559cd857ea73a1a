package com.pritalia.peltatec.devinfo

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import kotlin.math.roundToInt

/** The given dp in pixels of this view's display. */
fun View.dp(value: Int): Int = (value * resources.displayMetrics.density).roundToInt()

/** The drawable with the given id, tinted in the given colour (a copy: other users keep theirs). */
fun Resources.getTintedDrawable(@DrawableRes id: Int, color: Int): Drawable =
    ResourcesCompat.getDrawable(this, id, null)!!.mutate().apply { setTint(color) }
