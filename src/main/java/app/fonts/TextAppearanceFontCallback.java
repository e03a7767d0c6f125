/*
 * Wraps another callback so that a successful font result is first applied to the stored paint
 * through the appearance, including size, faked style and letter spacing, and is then forwarded.
 * Failure codes pass through unchanged.
 */
package app.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.bumptech.glide.d_2;

public final class TextAppearanceFontCallback extends d_2 {
    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint paint;
    public final d_2 callback;

    public TextAppearanceFontCallback(TextAppearance textAppearance, Context context2, TextPaint textPaint, d_2 fontCallback) {
        this.appearance = textAppearance;
        this.context = context2;
        this.paint = textPaint;
        this.callback = fontCallback;
    }

    @Override
    public final void M(int i) {
        this.callback.M(i);
    }

    @Override
    public final void N(Typeface typeface, boolean z) {
        this.appearance.applyToPaintWithTypeface(this.context, this.paint, typeface);
        this.callback.N(typeface, z);
    }
}
