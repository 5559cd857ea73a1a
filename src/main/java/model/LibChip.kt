package model

import androidx.annotation.DrawableRes

/** The chip at the end of a native library row: a short text with its icon. */
class LibChip(val text: String, @DrawableRes val iconResource: Int)
