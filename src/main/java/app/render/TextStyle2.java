/*
 * Mutable set of text layout and color settings whose hash covers only some of its fields.
 */
package app.render;

import app.common.DebugLog;

import android.graphics.PointF;

import app.core.IntHashes;

public final class TextStyle2 {
    public String text;
    public String fontName;
    public float size;
    public int justification;
    public int tracking;
    public float lineHeight;
    public float baselineShift;

    public PointF anchor;

    public int fillColor;
    public int strokeColor;
    public float strokeWidth;

    public boolean bold;

    public PointF offset;

    /**
     * Mixes text, fontName, size, justification, tracking, lineHeight and fillColor; the other
     * fields never change the result, and a null text throws.
     */
    @Override
    public int hashCode() {
        int result = text.hashCode() * 31;
        result = (int) (DebugLog.addHash(fontName, result, 31) + size) * 31;
        result = (IntHashes.hashOf(justification) + result) * 31 + tracking;
        // Sign extension makes a negative lineHeight contribute the complement of its bits, while
        // 1.0f contributes 0x3F800000 unchanged.
        long temp = Float.floatToRawIntBits(lineHeight);
        return (result * 31 + (int) (temp ^ (temp >>> 32))) * 31 + fillColor;
    }
}
