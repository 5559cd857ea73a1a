package com.pritalia.peltatec.devinfo.ui.main

import android.view.View
import android.view.ViewGroup

/** Every view of this tree, this one included, whose tag equals tag. */
fun ViewGroup.findViewsWithTag(tag: Any): List<View> {
    val found = ArrayList<View>()
    fun visit(view: View) {
        // Compared with equals, not identity. Parents are visited before their children, depth
        // first.
        if (view.tag == tag) found.add(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) visit(view.getChildAt(i))
        }
    }
    visit(this)
    return found
}
