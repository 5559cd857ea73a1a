/*
 * Stand-in for MPAndroidChart (not the library): a bar chart drawn plainly: bars as rectangles on
 * one value scale from zero, value texts, axis labels and grid lines, the selected bar with the
 * marker. A tap selects the bar under it (or none) and tells the listener. It neither drags nor
 * zooms.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class BarChart extends Chart {
    /**
     * Every chart gets about six y labels here; in MPAndroidChart each axis has its own label
     * count, six by default, changed through setLabelCount.
     */
    private static final int Y_LABEL_COUNT = 6;

    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint barPaint = new Paint();
    private final Paint linePaint = new Paint();
    private final Paint highlightPaint = new Paint();
    private final RectF content = new RectF();
    private final RectF bar = new RectF();
    private BarData data;
    private boolean drawValueAboveBar = true;
    private boolean drawGridBackground = false;
    private float downX;
    private float downY;
    // the value scale of the last layout: x and y ranges that fill the content rectangle
    private float xLow;
    private float xHigh;
    private float yLow;
    private float yHigh;

    public BarChart(Context context) {
        super(context);
        init();
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        linePaint.setStrokeWidth(dp(1));
        highlightPaint.setColor(Color.argb(120, 0, 0, 0));
    }

    public void setData(BarData data) {
        this.data = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Dragging the view port: the stand-in shows all bars at once and doesn't drag. */
    public void setDragEnabled(boolean enabled) {
    }

    /** Zooming along x: the stand-in doesn't zoom. */
    public void setScaleXEnabled(boolean enabled) {
    }

    /** Zooming along y: the stand-in doesn't zoom. */
    public void setScaleYEnabled(boolean enabled) {
    }

    /** Two-finger zoom: the stand-in doesn't zoom. */
    public void setPinchZoom(boolean enabled) {
    }

    /** Value texts above the bars, or inside their tops. */
    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /** A grey rectangle behind the bars. */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    @Override
    protected boolean hasData() {
        return data != null && data.getEntryCount() > 0;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight highlight) {
        return data == null ? null : data.getEntryForHighlight(highlight);
    }

    /** The rectangle of this bar in pixels. */
    public void getBarBounds(BarEntry e, RectF outputRect) {
        if (!hasData()) {
            outputRect.setEmpty();
            return;
        }
        layoutContent();
        float half = data.getBarWidth() / 2f;
        outputRect.set(pixelX(e.getX() - half), pixelY(Math.max(e.getY(), 0f)),
                pixelX(e.getX() + half), pixelY(Math.min(e.getY(), 0f)));
    }

    /** The point of this value in pixels (both axes share one scale). */
    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        if (e == null) {
            return null;
        }
        layoutContent();
        // The axis argument goes unused here; in MPAndroidChart the point goes through that axis's
        // transformer, so left and right axes can have different scales.
        return MPPointF.getInstance(pixelX(e.getX()), pixelY(e.getY()));
    }

    /** The bar whose column holds this point, or null. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (!hasData() || !data.isHighlightEnabled()) {
            return null;
        }
        layoutContent();
        if (y < content.top || y > content.bottom) {
            return null;
        }
        List<BarDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            BarDataSet set = sets.get(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                getBarBounds(e, bar);
                if (x >= bar.left && x <= bar.right) {
                    return new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    // a tap on the selected bar clears the selection
                    if (h != null && valuesToHighlight() && h.equalTo(mIndicesToHighlight[0])) {
                        h = null;
                    }
                    highlightValue(h, true);
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Works out the content rectangle and the value ranges that fill it. */
    private void layoutContent() {
        float textSize = mTextPaint.getTextSize();
        float gap = dp(4);
        yLow = Math.min(0f, data.getYMin());
        yHigh = Math.max(0f, data.getYMax());
        if (yHigh == yLow) {
            yHigh = yLow + 1f;
        }
        // room above the highest bar for its value text
        yHigh += (yHigh - yLow) * 0.1f;
        float half = data.getBarWidth() / 2f;
        xLow = data.getXMin() - half;
        xHigh = data.getXMax() + half;
        float left = getPaddingLeft() + gap + outsideLabelWidth(axisLeft);
        float right = getWidth() - getPaddingRight() - gap - outsideLabelWidth(axisRight);
        float top = getPaddingTop() + gap;
        float bottom = getHeight() - getPaddingBottom() - gap;
        XAxis xAxis = getXAxis();
        if (xAxis.isEnabled()) {
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom -= textSize + gap;
            } else {
                top += textSize + gap;
            }
        }
        content.set(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));
    }

    private float outsideLabelWidth(YAxis axis) {
        if (!axis.isEnabled() || axis.getLabelPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            return 0f;
        }
        float widest = 0f;
        for (float value : yTicks()) {
            widest = Math.max(widest, mTextPaint.measureText(axis.getValueFormatter().getAxisLabel(value, axis)));
        }
        return widest + dp(4);
    }

    private float pixelX(float x) {
        return content.left + (x - xLow) / (xHigh - xLow) * content.width();
    }

    private float pixelY(float y) {
        return content.bottom - (y - yLow) / (yHigh - yLow) * content.height();
    }

    /** Round values from the lowest to the highest bar, about Y_LABEL_COUNT of them. */
    private List<Float> yTicks() {
        float low = Math.min(0f, data.getYMin());
        float high = Math.max(0f, data.getYMax());
        List<Float> ticks = new ArrayList<>();
        if (high == low) {
            ticks.add(low);
            return ticks;
        }
        double raw = (high - low) / (Y_LABEL_COUNT - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = magnitude;
        for (double m : new double[]{1, 2, 5, 10}) {
            step = m * magnitude;
            if (step >= raw) {
                break;
            }
        }
        for (double v = Math.ceil(low / step) * step; v <= high + step * 1e-6; v += step) {
            ticks.add((float) v);
        }
        return ticks;
    }

    /** The x values that get a label: each whole x with granularity, else each bar's x. */
    private TreeSet<Float> xLabelValues() {
        TreeSet<Float> values = new TreeSet<>();
        if (getXAxis().isGranularityEnabled()) {
            // Steps by one whenever granularity is on; in MPAndroidChart the value given to
            // setGranularity is the least step between labels.
            for (float x = (float) Math.ceil(data.getXMin()); x <= data.getXMax(); x += 1f) {
                values.add(x);
            }
        } else {
            for (BarDataSet set : data.getDataSets()) {
                for (int j = 0; j < set.getEntryCount(); j++) {
                    values.add(set.getEntryForIndex(j).getX());
                }
            }
        }
        return values;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            return;
        }
        layoutContent();
        if (drawGridBackground) {
            barPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, barPaint);
        }
        drawYAxis(canvas, axisLeft, content.left);
        drawYAxis(canvas, axisRight, content.right);
        drawXAxis(canvas);
        if (axisLeft.isDrawZeroLineEnabled()) {
            linePaint.setColor(Color.GRAY);
            canvas.drawLine(content.left, pixelY(0f), content.right, pixelY(0f), linePaint);
        }
        drawBars(canvas);
        drawMarker(canvas);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float edge) {
        if (!axis.isEnabled()) {
            return;
        }
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        linePaint.setColor(Color.LTGRAY);
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(left == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float labelX = left == outside ? edge - dp(4) : edge + dp(4);
        for (float value : yTicks()) {
            float y = pixelY(value);
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(content.left, y, content.right, y, linePaint);
            }
            canvas.drawText(axis.getValueFormatter().getAxisLabel(value, axis), labelX,
                    y + mTextPaint.getTextSize() / 3f, mTextPaint);
        }
        linePaint.setColor(Color.GRAY);
        canvas.drawLine(edge, content.top, edge, content.bottom, linePaint);
    }

    private void drawXAxis(Canvas canvas) {
        XAxis xAxis = getXAxis();
        if (!xAxis.isEnabled()) {
            return;
        }
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float axisY = bottom ? content.bottom : content.top;
        float labelY = bottom ? content.bottom + dp(4) + mTextPaint.getTextSize() : content.top - dp(4);
        mTextPaint.setColor(xAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        ValueFormatter formatter = xAxis.getValueFormatter();
        for (float x : xLabelValues()) {
            float px = pixelX(x);
            if (xAxis.isDrawGridLinesEnabled()) {
                linePaint.setColor(Color.LTGRAY);
                canvas.drawLine(px, content.top, px, content.bottom, linePaint);
            }
            canvas.drawText(formatter.getAxisLabel(x, xAxis), px, labelY, mTextPaint);
        }
        linePaint.setColor(Color.GRAY);
        canvas.drawLine(content.left, axisY, content.right, axisY, linePaint);
    }

    private void drawBars(Canvas canvas) {
        List<BarDataSet> sets = data.getDataSets();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < sets.size(); i++) {
            BarDataSet set = sets.get(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                getBarBounds(e, bar);
                barPaint.setColor(set.getColor(j));
                canvas.drawRect(bar, barPaint);
                if (valuesToHighlight() && mIndicesToHighlight[0].getDataSetIndex() == i
                        && mIndicesToHighlight[0].getX() == e.getX()) {
                    canvas.drawRect(bar, highlightPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    mTextPaint.setColor(set.getValueTextColor());
                    float textY = drawValueAboveBar ? bar.top - dp(3) : bar.top + dp(3) + mTextPaint.getTextSize();
                    canvas.drawText(set.getValueFormatter().getBarLabel(e), bar.centerX(), textY, mTextPaint);
                }
            }
        }
    }

    private void drawMarker(Canvas canvas) {
        if (mMarker == null || !isDrawMarkersEnabled() || !valuesToHighlight()) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            Entry e = getEntryForHighlight(h);
            if (e == null) {
                continue;
            }
            MPPointF point = getPosition(e, YAxis.AxisDependency.LEFT);
            mMarker.refreshContent(e, h);
            mMarker.draw(canvas, point.x, point.y);
            MPPointF.recycleInstance(point);
        }
    }
}
