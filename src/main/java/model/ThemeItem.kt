package model

import android.graphics.drawable.Drawable

/** A row of the theme screen: the theme style, its name and summary, and its preview. */
data class ThemeItem(
    val theme: Int,
    val name: String,
    val summary: String,
    val drawable: Drawable
)
