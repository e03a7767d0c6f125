/*
 * Reads text appearance attributes from a style resource and applies them to a TextPaint:
 * typeface, style, size, color, shadow and letter spacing. The font is chosen in stages.
 * ensureTypeface gives an immediate fallback, loadFont loads the font resource synchronously, and
 * fetchFont requests it asynchronously and reports through a callback. font and fontResolved are
 * shared by these methods; once fontResolved is true, loadFont returns the cached font and
 * fetchFont answers at once.
 */
package app.fonts;

import styleable.StyleableIds;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;

import views.ViewUtils;
import resources.FontResources;
import resources.FontResultCallback;

public final class TextAppearance {
    public Typeface font;
    /**
     * Set once a font choice is final, including after a failed load, so later calls do not retry.
     */
    public boolean fontResolved = false;
    public final int fontFamily;
    public final String fontFamilyName;
    public final int fontResourceId;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public ColorStateList textColor;
    public final int textStyle;
    public float textSize;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;

    public TextAppearance(Context context, int i) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, StyleableIds.TextAppearance);
        this.textSize = obtainStyledAttributes.getDimension(0, 0.0f);
        this.textColor = c_2.y(context, obtainStyledAttributes, 3);
        c_2.y(context, obtainStyledAttributes, 4);
        c_2.y(context, obtainStyledAttributes, 5);
        this.textStyle = obtainStyledAttributes.getInt(2, 0);
        // Defaults to 1, which ensureTypeface maps to sans serif.
        this.fontFamily = obtainStyledAttributes.getInt(1, 1);
        // Index 12 takes precedence over index 10, and the chosen index supplies both the resource
        // id and the family name. A style that sets both keeps only index 12's values.
        int i2 = 10;
        if (obtainStyledAttributes.hasValue(12)) {
            i2 = 12;
        }
        this.fontResourceId = obtainStyledAttributes.getResourceId(i2, 0);
        this.fontFamilyName = obtainStyledAttributes.getString(i2);
        obtainStyledAttributes.getBoolean(14, false);
        this.shadowColor = c_2.y(context, obtainStyledAttributes, 6);
        this.shadowDx = obtainStyledAttributes.getFloat(7, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(8, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(9, 0.0f);
        obtainStyledAttributes.recycle();
        // Letter spacing comes from a separate styleable. hasLetterSpacing records whether it was
        // set, so that the paint's spacing is left alone when it was not.
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(i, StyleableIds.LetterSpacing);
        this.hasLetterSpacing = obtainStyledAttributes2.hasValue(0);
        this.letterSpacing = obtainStyledAttributes2.getFloat(0, 0.0f);
        obtainStyledAttributes2.recycle();
    }

    /**
     * Fills font only while it is still null, first from fontFamilyName and then from the
     * fontFamily number, applying textStyle each time.
     */
    public final void ensureTypeface() {
        String name;
        Typeface typeface = this.font;
        int i2 = this.textStyle;
        if (typeface == null && (name = this.fontFamilyName) != null) {
            this.font = Typeface.create(name, i2);
        }
        // Reached when no name was read or the name gave no typeface. fontFamily values 1, 2 and 3
        // map to sans serif, serif and monospace, and any other value maps to the default
        // typeface.
        if (this.font == null) {
            int i3 = this.fontFamily;
            if (i3 == 1) {
                this.font = Typeface.SANS_SERIF;
            } else if (i3 == 2) {
                this.font = Typeface.SERIF;
            } else if (i3 == 3) {
                this.font = Typeface.MONOSPACE;
            } else {
                this.font = Typeface.DEFAULT;
            }
            this.font = Typeface.create(this.font, i2);
        }
    }

    public final Typeface loadFont(Context context) {
        if (this.fontResolved) {
            return this.font;
        }
        if (!context.isRestricted()) {
            try {
                Typeface load = FontResources.load(context, this.fontResourceId);
                // A null load overwrites font with null, which lets ensureTypeface below pick the
                // fallback.
                this.font = load;
                if (load != null) {
                    this.font = Typeface.create(load, this.textStyle);
                }
            } catch (Resources.NotFoundException | UnsupportedOperationException unused) {
            } catch (Exception e) {
                // Other failures are logged with the family name. Like the silently ignored
                // not-found and unsupported cases, they fall through to ensureTypeface.
                Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            }
        }
        ensureTypeface();
        // Marked resolved even when the resource failed, so later calls reuse the fallback instead
        // of reloading.
        this.fontResolved = true;
        return this.font;
    }

    /**
     * Primes font by a synchronous load or the fallback, so callers drawing in the meantime have a
     * typeface. It then reports through N with true if the font is settled, and otherwise through
     * AppearanceFontCallback.
     */
    public final void fetchFont(Context context, d_2 fontCallback) {
        if (hasFontResource(context)) {
            loadFont(context);
        } else {
            ensureTypeface();
        }
        // With no font resource there is nothing to fetch, so the fallback is final.
        if (this.fontResourceId == 0) {
            this.fontResolved = true;
        }
        if (this.fontResolved) {
            fontCallback.N(this.font, true);
            return;
        }
        try {
            FontResultCallback resultCallback = new AppearanceFontCallback(this, fontCallback);
            ThreadLocal threadLocal = FontResources.pendingRequests;
            // restricted contexts cannot load font resources
            if (context.isRestricted()) {
                resultCallback.postFailure(-4);
                return;
            }
            FontResources.requestFont(context, this.fontResourceId, new TypedValue(), 0, resultCallback, false, false);
        } catch (Resources.NotFoundException unused) {
            // A missing resource settles on the fallback and reports code 1. Any other exception
            // is logged and reports -3.
            this.fontResolved = true;
            fontCallback.M(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            this.fontResolved = true;
            fontCallback.M(-3);
        }
    }

    /**
     * Probes for the resource without a callback. It returns false for id 0 or a restricted
     * context; otherwise it returns whether requestFont gave a non-null object.
     */
    public final boolean hasFontResource(Context context) {
        Object obj = null;
        int i = this.fontResourceId;
        if (i != 0) {
            ThreadLocal threadLocal = FontResources.pendingRequests;
            if (!context.isRestricted()) {
                obj = FontResources.requestFont(context, i, new TypedValue(), 0, null, false, true);
            }
        }
        return obj != null;
    }

    public final void applyToPaint(Context context, TextPaint textPaint, d_2 fontCallback) {
        applyFont(context, textPaint, fontCallback);
        ColorStateList colorStateList = this.textColor;
        // Fallback color used when no textColor was read. A missing shadowColor gives shadow color
        // 0 instead.
        int i = -16777216;
        if (colorStateList != null) {
            i = colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor());
        }
        textPaint.setColor(i);
        ColorStateList colorStateList2 = this.shadowColor;
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, colorStateList2 == null ? 0 : colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor()));
    }

    /**
     * When the resource loads synchronously, it is applied once. Otherwise the fallback is applied
     * now, and TextAppearanceFontCallback reapplies the fetched font to the same paint.
     */
    public final void applyFont(Context context, TextPaint textPaint, d_2 fontCallback) {
        boolean hasFontResource = hasFontResource(context);
        if (hasFontResource) {
            applyToPaintWithTypeface(context, textPaint, loadFont(context));
            return;
        }
        ensureTypeface();
        applyToPaintWithTypeface(context, textPaint, this.font);
        fetchFont(context, new TextAppearanceFontCallback(this, context, textPaint, fontCallback));
    }

    public final void applyToPaintWithTypeface(Context context, TextPaint textPaint, Typeface typeface) {
        // A non-null typeface adjusted by ViewUtils for the current configuration replaces the
        // given one.
        Typeface adjustTypeface = ViewUtils.adjustTypeface(context.getResources().getConfiguration(), typeface);
        if (adjustTypeface != null) {
            typeface = adjustTypeface;
        }
        textPaint.setTypeface(typeface);
        // style bits the typeface itself lacks are faked on the paint
        int style = this.textStyle & (~typeface.getStyle());
        // Example: textStyle 3 with a typeface of style 1 gives 3 & ~1 = 2, so there is no fake
        // bold but the paint gets a -0.25 skew.
        textPaint.setFakeBoldText((style & 1) != 0);
        textPaint.setTextSkewX((style & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
