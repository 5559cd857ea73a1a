/*
 * Stand-in for MPAndroidChart (not the library): turns values into the texts of axis labels and
 * bar values. Subclasses override what they format differently.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;

import java.util.Locale;

public abstract class ValueFormatter {
    /** Whole numbers without decimals, others with one. */
    public static final ValueFormatter DEFAULT = new ValueFormatter() {
    };

    /**
     * The library gives String.valueOf(value), so 3 becomes "3.0" there, "3" here.
     */
    public String getFormattedValue(float value) {
        if (value == Math.rint(value) && !Float.isInfinite(value)) {
            return String.valueOf((long) value);
        }
        return String.format(Locale.getDefault(), "%.1f", value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    public String getBarLabel(BarEntry barEntry) {
        return getFormattedValue(barEntry.getY());
    }
}
