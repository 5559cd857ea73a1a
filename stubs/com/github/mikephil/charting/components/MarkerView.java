/*
 * Stand-in for MPAndroidChart (not the library): a view drawn by the chart at the selected value.
 * It holds the inflated layout and is drawn by the chart, not laid out in the view tree.
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

public class MarkerView extends RelativeLayout {
    private MPPointF offset = new MPPointF();
    private final MPPointF offsetForDrawing = new MPPointF();
    private WeakReference<Chart> chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measureAndLayout();
    }

    public void setOffset(MPPointF offset) {
        this.offset = offset == null ? new MPPointF() : offset;
    }

    public void setOffset(float offsetX, float offsetY) {
        offset.x = offsetX;
        offset.y = offsetY;
    }

    /** Where the marker's top-left corner sits relative to the value's point. */
    public MPPointF getOffset() {
        return offset;
    }

    public void setChartView(Chart chart) {
        chartView = new WeakReference<>(chart);
    }

    public Chart getChartView() {
        return chartView == null ? null : chartView.get();
    }

    /** The offset, moved so that the marker stays within the chart. */
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF wanted = getOffset();
        offsetForDrawing.x = wanted.x;
        offsetForDrawing.y = wanted.y;
        Chart chart = getChartView();
        if (posX + offsetForDrawing.x < 0) {
            offsetForDrawing.x = -posX;
        } else if (chart != null && posX + getWidth() + offsetForDrawing.x > chart.getWidth()) {
            offsetForDrawing.x = chart.getWidth() - posX - getWidth();
        }
        if (posY + offsetForDrawing.y < 0) {
            offsetForDrawing.y = -posY;
        } else if (chart != null && posY + getHeight() + offsetForDrawing.y > chart.getHeight()) {
            offsetForDrawing.y = chart.getHeight() - posY - getHeight();
        }
        return offsetForDrawing;
    }

    /** Called with the selected value before each drawing; subclasses fill their views, then call this. */
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF drawOffset = getOffsetForDrawingAtPoint(posX, posY);
        int saved = canvas.save();
        canvas.translate(posX + drawOffset.x, posY + drawOffset.y);
        draw(canvas);
        canvas.restoreToCount(saved);
    }

    private void measureAndLayout() {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
