// Replacement for MPAndroidChart (not served by Maven Central), stubs/charts: a small working chart
// library with only the members the app's statistics screen calls; written from those calls.
package com.github.mikephil.charting.components;

/** What every chart part has: on/off and a text size. */
public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10f;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float size) {
        // The size is kept as given; MPAndroidChart clamps it to between 6 and 24 and converts it
        // from dp to pixels.
        textSize = size;
    }
}
