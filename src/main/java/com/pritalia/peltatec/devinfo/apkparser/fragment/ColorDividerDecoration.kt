/*
 * Draws thin coloured dividers between RecyclerView rows. The constructor turns the dp sizes into
 * pixels once. getItemOffsets makes room below each row, and onDraw paints into that room.
 */
package com.pritalia.peltatec.devinfo.apkparser.fragment

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/** A line of the given colour under each row but the last; width and height are in dp. */
class ColorDividerDecoration(context: Context, width: Int, height: Int, color: Int) : RecyclerView.ItemDecoration() {

    /**
     * The side inset in pixels: a width of 16 at density 2.0 gives 32, which is trimmed from both
     * ends of each line.
     */
    private val inset = (width * context.resources.displayMetrics.density).roundToInt()
    /**
     * At least one pixel, so a height of 0 still draws a line.
     */
    private val thickness = (height * context.resources.displayMetrics.density).roundToInt().coerceAtLeast(1)
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, thickness)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Skips the last child laid out, and with no children the range is empty.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            c.drawRect(
                (parent.paddingLeft + inset).toFloat(), child.bottom.toFloat(),
                (parent.width - parent.paddingRight - inset).toFloat(), (child.bottom + thickness).toFloat(), paint
            )
        }
    }
}
