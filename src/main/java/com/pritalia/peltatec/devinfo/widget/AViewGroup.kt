package com.pritalia.peltatec.devinfo.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup

/** A view group that measures and places its children itself, with the helpers for that. */
abstract class AViewGroup(context: Context) : ViewGroup(context) {

    class LayoutParams(width: Int, height: Int) : MarginLayoutParams(width, height)

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    /** Measures a child at its wanted width and its layout height. */
    protected fun measureChild(child: View) {
        child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), child.childHeightSpec(this))
    }

    /** At most the given width. */
    protected fun childWidthSpec(width: Int): Int =
        MeasureSpec.makeMeasureSpec(width.coerceAtLeast(0), MeasureSpec.AT_MOST)

    protected fun View.childHeightSpec(parent: ViewGroup): Int = when (val height = layoutParams.height) {
        ViewGroup.LayoutParams.WRAP_CONTENT -> MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        ViewGroup.LayoutParams.MATCH_PARENT -> MeasureSpec.makeMeasureSpec(parent.measuredHeight, MeasureSpec.EXACTLY)
        else -> MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
    }

    /** The top that centres this child vertically in the parent. */
    protected fun View.chipTop(parent: ViewGroup): Int = (parent.measuredHeight - measuredHeight) / 2

    /** Places a child at its measured size; with fromRight, x counts from the right edge. */
    protected fun layoutChild(child: View, x: Int, y: Int, fromRight: Boolean = false) {
        val left = if (fromRight) measuredWidth - x - child.measuredWidth else x
        child.layout(left, y, left + child.measuredWidth, y + child.measuredHeight)
    }
}
