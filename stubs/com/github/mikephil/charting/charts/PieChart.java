/*
 * Stand-in for MPAndroidChart (not the library): a pie chart. No code gives it data, so it
 * shows the chart's no-data text.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends Chart {
    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Entry getEntryForHighlight(Highlight highlight) {
        return null;
    }

    @Override
    protected boolean hasData() {
        // Always false: this stub takes no data, unlike the library.
        return false;
    }
}
