/*
 * Immutable record of one character's shapes and width for a font family and style, hashed from
 * the character, style and family only.
 */
package app.render;

import app.common.DebugLog;

import java.util.ArrayList;

public final class GlyphInfo {
    public final char character;
    public final String fontFamily;
    public final String fontStyle;
    public final ArrayList shapes;
    public final double width;

    public GlyphInfo(ArrayList shapes, char character, double width, String fontFamily, String fontStyle) {
        this.shapes = shapes;
        this.character = character;
        this.width = width;
        this.fontFamily = fontFamily;
        this.fontStyle = fontStyle;
    }

    /**
     * Static, so a lookup key can be computed before a GlyphInfo exists; the result adds
     * family.hashCode() to DebugLog.addHash seeded with character times 31.
     */
    public static int computeHash(char character, String style, String family) {
        return family.hashCode() + DebugLog.addHash(style, character * 31, 31);
    }

    @Override
    public int hashCode() {
        return computeHash(character, fontStyle, fontFamily);
    }
}
