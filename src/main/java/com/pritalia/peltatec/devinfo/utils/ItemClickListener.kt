package com.pritalia.peltatec.devinfo.utils

import com.pritalia.peltatec.devinfo.widget.DevSingleItem

/**
 * Told about each row that ViewUtils2 binds; position is the row's string resource id.
 */
interface ItemClickListener {
    /**
     * Called once for each row as it is bound, not when the user taps it.
     */
    fun onItemClick(position: Int, item: DevSingleItem)
}
