/*
 * Bar chart that forwards touches to a ClickableMarkerView. When the marker is showing and the
 * touch falls inside the marker's drawn bounds, the event goes to the marker view instead of the
 * chart; every other touch uses BarChart's normal handling.
 */
package com.pritalia.peltatec.devinfo.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.BarChart;

public class MyBarChart extends BarChart {
    public MyBarChart(Context context) {
        super(context);
    }

    private boolean canHandleMarkerTouch() {
        // True only when a marker is set, marker drawing is enabled and a value is highlighted,
        // i.e. the marker is on screen.
        return mMarker != null && isDrawMarkersEnabled() && valuesToHighlight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean res;
        if (canHandleMarkerTouch() && getMarker() instanceof ClickableMarkerView) {
            ClickableMarkerView markerView = (ClickableMarkerView) getMarker();
            // Bounds come from the marker's last drawing position plus its measured size, in the
            // same view coordinates as event.getX/getY.
            Rect markerViewRect = new Rect((int) markerView.getDrawingPosX(), (int) markerView.getDrawingPosY(), (int) markerView.getDrawingPosX() + markerView.getWidth(), (int) markerView.getDrawingPosY() + markerView.getHeight());
            if (markerViewRect.contains((int) event.getX(), (int) event.getY())) {
                // The chart's own handler is skipped, so a tap on the marker does not also change
                // the highlight.
                markerView.dispatchTouchEvent(event);
                res = true;
            } else {
                res = super.onTouchEvent(event);
            }
        } else {
            res = super.onTouchEvent(event);
        }
        return res;
    }
    public MyBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
