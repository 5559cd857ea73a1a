package com.pritalia.peltatec.devinfo.db

/**
 * One page of the main pager. name is the page's tab string resource name (tab_display, ...), so
 * the row outlives resource ids that change between builds; position orders the tabs and shown
 * says whether the page is a tab now (adding and removing a tab flip it).
 */
data class Category(var id: Int, val name: String) {
    /**
     * Not a constructor parameter, so equals and hashCode compare only id and name.
     */
    var position: Int = 0
    var shown: Boolean = true
}
