/*
 * Font description whose family, style and path are fixed at construction; typeface is the one
 * mutable field and stays null until assigned.
 */
package app.render;

import android.graphics.Typeface;

public final class FontInfo {
    public final String family;
    public final String path;
    public final String style;
    public Typeface typeface;

    public FontInfo(String family, String style, String path) {
        this.family = family;
        this.style = style;
        this.path = path;
    }
}
