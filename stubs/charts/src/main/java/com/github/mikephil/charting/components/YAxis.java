// Replacement for MPAndroidChart (not served by Maven Central), stubs/charts: a small working chart
// library with only the members the app's statistics screen calls; written from those calls.
package com.github.mikephil.charting.components;

/** A vertical axis (left or right of the plot). */
public class YAxis extends AxisBase {
}
