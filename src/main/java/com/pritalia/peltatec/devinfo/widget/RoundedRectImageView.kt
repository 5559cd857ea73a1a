package com.pritalia.peltatec.devinfo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image view whose picture is clipped to a rectangle with rounded corners. */
class RoundedRectImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /**
     * An 8 dp corner radius, in pixels.
     */
    private val radius = 8 * resources.displayMetrics.density
    private val clip = Path()
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        // The path is rebuilt on every draw so it follows size changes.
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clip.reset()
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW)
        // Save and restore keep the clip to the picture drawn by super.
        canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restore()
    }
}
