// Replacement for MPAndroidChart (not served by Maven Central), stubs/charts: a small working chart
// library with only the members the app's statistics screen calls; written from those calls.
package com.github.mikephil.charting.components;

/** The chart's description text corner; the app only switches it off. */
public class Description extends ComponentBase {
}
