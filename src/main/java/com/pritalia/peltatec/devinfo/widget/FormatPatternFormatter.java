package com.pritalia.peltatec.devinfo.widget;

import androidx.annotation.NonNull;

/**
 * Formatter of text based on a custom pattern: "Your text: %d".
 */
public final class FormatPatternFormatter implements CircularProgressIndicator.Formatter {

    private String pattern;

    /**
     * <p>Constructor of {@link FormatPatternFormatter}</p>
     *
     * @param pattern message that would be format
     */
    public FormatPatternFormatter(String pattern) {
        this.pattern = pattern;
    }

    @NonNull
    @Override
    public String format(double value) {
        // Math.round(double) returns a long, so the pattern needs %d; 4.5 gives 5. A %f conversion
        // would throw.
        return String.format(pattern, Math.round(value));
    }
}
