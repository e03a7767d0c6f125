// Replacement for MPAndroidChart (not served by Maven Central), stubs/charts: a small working chart
// library with only the members the app's statistics screen calls; written from those calls.
package com.github.mikephil.charting.formatter;

/** Turns a value (a bar's height, an axis position) into the text drawn for it. */
public abstract class ValueFormatter {
    /** One decimal by default, as the library prints values. */
    public String getFormattedValue(float value) {
        return String.format(java.util.Locale.US, "%.1f", value);
    }
}
