package com.pritalia.peltatec.devinfo.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.pritalia.peltatec.devinfo.apkparser.logic.statics.LocalStatisticsContract
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.ChartMarkerBinding

/**
 * The marker over a tapped bar: it shows how many apps the bar counts. A tap on the marker (which
 * MyBarChart passes on) closes it and hands the bar's apps to the statistics view.
 */
@SuppressLint("ViewConstructor")
class ClickableMarkerView(context: Context, private val listener: MarkerSelectionListener) :
    MarkerView(context, R.layout.view_chart_marker) {

    interface MarkerSelectionListener {
        fun onMarkerClosed()
    }

    private val binding = ChartMarkerBinding.bind(getChildAt(0))
    private var apps: List<String> = emptyList()

    /** Where the marker was last drawn in the chart, for MyBarChart's hit test. */
    var drawingPosX = 0f
        private set
    var drawingPosY = 0f
        private set

    override fun refreshContent(e: Entry, highlight: Highlight) {
        @Suppress("UNCHECKED_CAST")
        apps = e.data as? List<String> ?: emptyList()
        binding.content.text = context.getString(R.string.app_count, e.y.toInt())
        super.refreshContent(e, highlight)
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        val offset = getOffsetForDrawingAtPoint(posX, posY)
        drawingPosX = posX + offset.x
        drawingPosY = posY + offset.y
        super.draw(canvas, posX, posY)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            chartView?.highlightValue(null, false)
            listener.onMarkerClosed()
            (listener as? LocalStatisticsContract.View2)?.onAppsLoaded(apps)
        }
        return true
    }
}
