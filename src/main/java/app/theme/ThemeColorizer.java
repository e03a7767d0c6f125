/*
 * Adjusts a color for an elevation using theme values read once at construction. tintForElevation
 * returns the color untouched unless the feature is enabled and the opaque color equals a stored
 * reference color. Otherwise it blends toward overlayColor by an elevation-based fraction, may add
 * a faint surfaceColor layer, and restores the input's alpha.
 */
package app.theme;

import app.attrs.ThemeAttrs;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.media.session.b_2;

import app.graphics.ColorUtils;

public final class ThemeColorizer {
    /**
     * Rounds to 5, the alpha used for the surfaceColor layer.
     */
    public static final int SHADOW_ALPHA = (int) Math.round(5.1000000000000005d);
    public final float density;
    public final boolean enabled;
    /**
     * Holds a resolved color that tintForElevation compares with the opaque input.
     */
    public final int minAlpha;
    public final int overlayColor;
    public final int surfaceColor;

    public ThemeColorizer(Context context) {
        this.enabled = b_2.V(context, 2130969030, false);
        this.overlayColor = ThemeAttrs.resolveColor(context, 2130969029, 0);
        this.surfaceColor = ThemeAttrs.resolveColor(context, 2130969028, 0);
        this.minAlpha = ThemeAttrs.resolveColor(context, 2130968887, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public final int tintForElevation(float elevation, int color) {
        float fraction;
        // Alpha is forced to 255 before comparing, so translucent variants of the reference color
        // also qualify.
        if (!this.enabled || ColorUtils.setAlphaComponent(color, 255) != this.minAlpha) {
            return color;
        }
        float density = this.density;
        if (density <= 0.0f || elevation <= 0.0f) {
            fraction = 0.0f;
        } else {
            // With r = elevation/density, the fraction is (4.5*ln(1+r)+2)/100, capped at 1; r of
            // about 1.718 gives ln 2.718 = 1 and a fraction of 0.065.
            fraction = Math.min((((float) Math.log1p((double) (elevation / density))) * 4.5f + 2.0f) / 100.0f, 1.0f);
        }
        int alpha = Color.alpha(color);
        int blended = ThemeAttrs.blendColors(fraction, ColorUtils.setAlphaComponent(color, 255), this.overlayColor);
        // A zero fraction, from zero elevation or density, skips the surface layer.
        if (fraction > 0.0f && this.surfaceColor != 0) {
            blended = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(this.surfaceColor, SHADOW_ALPHA), blended);
        }
        // Puts back the input's original alpha, so a half-transparent input stays
        // half-transparent.
        return ColorUtils.setAlphaComponent(blended, alpha);
    }
}
