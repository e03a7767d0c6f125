/*
 * Adapts a FontResultCallback result for a TextAppearance. On success it stores the retrieved
 * typeface with the appearance's textStyle applied; on failure it leaves the current font in
 * place. In both cases it marks the appearance resolved before forwarding to the wrapped callback.
 */
package app.fonts;

import android.graphics.Typeface;

import com.bumptech.glide.d_2;

import resources.FontResultCallback;

public final class AppearanceFontCallback extends FontResultCallback {
    public final TextAppearance appearance;
    public final d_2 callback;

    public AppearanceFontCallback(TextAppearance textAppearance, d_2 fontCallback) {
        this.appearance = textAppearance;
        this.callback = fontCallback;
    }

    @Override
    public final void onFailed(int i) {
        this.appearance.fontResolved = true;
        this.callback.M(i);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        TextAppearance textAppearance = this.appearance;
        textAppearance.font = Typeface.create(typeface, textAppearance.textStyle);
        textAppearance.fontResolved = true;
        // Passing false here sets this asynchronous path apart from fetchFont, which calls N with
        // true when the font is already settled.
        this.callback.N(textAppearance.font, false);
    }
}
