/*
 * Clears the pending flag of the holder's FontState when a font load for the current typeface
 * ends, through M on failure or N on success. Once cancelled is set to true, both results are
 * ignored.
 */
package app.fonts;

import api.ApiRepository;
import state.FontState;

import android.graphics.Typeface;

import com.bumptech.glide.d_2;

public final class FontLoadCallback extends d_2 {
    public boolean cancelled;
    public final Typeface typeface;
    public final ApiRepository holder;

    public FontLoadCallback(ApiRepository holder, Typeface typeface) {
        this.typeface = typeface;
        this.holder = holder;
    }

    @Override
    public final void M(int reason) {
        // M ignores the reason code and checks the typeface captured at construction, while N
        // checks the typeface it receives.
        if (!this.cancelled) {
            FontState fontState = (FontState) this.holder.fontState;
            if (fontState.isCurrent(this.typeface)) {
                fontState.setPending(false);
            }
        }
    }

    @Override
    public final void N(Typeface typeface, boolean onUiThread) {
        if (!this.cancelled) {
            FontState fontState = (FontState) this.holder.fontState;
            if (fontState.isCurrent(typeface)) {
                fontState.setPending(false);
            }
        }
    }
}
