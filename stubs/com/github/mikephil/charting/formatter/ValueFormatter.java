/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): turns an axis or entry value into the text shown for it. Subclasses override
 * getFormattedValue.
 */
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        // Rounds to one decimal here; the library returns String.valueOf(value).
        return new DecimalFormat("#.#").format(value);
    }
}
