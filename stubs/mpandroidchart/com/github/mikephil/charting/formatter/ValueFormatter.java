// Stand-in for MPAndroidChart's ValueFormatter: turns a value or an axis position into a label.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public abstract class ValueFormatter {
    private final DecimalFormat mFormat = new DecimalFormat("###,##0.#");

    public String getFormattedValue(float value) {
        // MPAndroidChart's default returns String.valueOf(value) instead.
        return mFormat.format(value);
    }
}
