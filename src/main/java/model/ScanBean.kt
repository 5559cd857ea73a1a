package model

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * One category of the storage analysis grid: its scan type (FileUtils.TYPE_*), icon, title and
 * colour, and the count and size text the scan last reported for it.
 */
class ScanBean(
    val type: Int,
    @DrawableRes val icon: Int,
    val title: String,
    @ColorInt val color: Int,
) {
    /**
     * Both stay at zero and empty until a scan reports this category.
     */
    var count: Int = 0
    var content: String = ""
}
