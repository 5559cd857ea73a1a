package com.pritalia.peltatec.devinfo.widget;

/**
 * Defines a custom format for formatting the text in {@link CircularProgressIndicator}
 * <p>Format is: [10%, 11%, 12% ...]</p>
 */
public final class PercentFormatter implements CircularProgressIndicator.Formatter {

    @Override
    public String format(double value) {
        // The cast truncates toward zero: 12.9 gives "12%".
        return ((int) value) + "%";
    }
}
