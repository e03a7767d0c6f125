/*
 * Decodes run-length encoded 2-bit palette indices into a row-major ARGB pixel array, one
 * interlaced field of even or odd rows per call, with helpers for bounded lookup and 4-bit alpha
 * expansion.
 */
package app.pixel;

import bits.BitReader;

import android.graphics.Rect;

import java.util.Arrays;

public final class PixelRowDecoder {

    public int[] rowBuffer;
    public int rowCount;
    public int rowIndex;
    public boolean isReversed;
    /**
     * Four colors, indexed by the low two bits of each run code.
     */
    public final int[] palette = new int[4];
    public int lastColor = -1;
    public Rect bounds;
    public int lastIndex = -1;
    public boolean isClipped;

    public static int getClamped(int[] values, int index) {
        // Out-of-range indices fall back to element 0, so an empty array throws.
        return (index < 0 || index >= values.length) ? values[0] : values[index];
    }

    public static int withAlpha(int color, int alpha) {
        // Keeps the low 24 RGB bits and scales a 4-bit alpha by 17 into the top byte: alpha 15
        // gives 255, alpha 0 gives 0.
        return (color & 16777215) | (alpha * 17 << 24);
    }

    // Fills every second row of pixels from run-length encoded 2-bit palette indices.
    public final void decodePixels(BitReader bitReader, boolean evenRows, Rect rect, int[] pixels) {
        int width = rect.width();
        int height = rect.height();
        int startRowIndex = !evenRows ? 1 : 0;
        int offset = startRowIndex * width;
        while (true) {
            int iRemainingInRow = 0;
            while (true) {
                int iRunLength = 0;
                int threshold = 1;
                int runLength;
                int colorIndex;
                // Reads one nibble at a time and stops once the code reaches threshold 1, 4, 16 or
                // 64, so codes are one to four nibbles long; nibble 9 alone stops at once as 9 >=
                // 4, giving color 1 and run 2.
                while (true) {
                    if (iRunLength >= threshold || threshold > 64) {
                        colorIndex = iRunLength & 3;
                        if (iRunLength >= 4) {
                            runLength = iRunLength >> 2;
                        } else {
                            // A code below 4 has run 0 and means fill the rest of the row.
                            runLength = width;
                        }
                        break;
                    } else if (bitReader.bitsAvailable() < 4) {
                        runLength = 0;
                        colorIndex = -1;
                        break;
                    } else {
                        iRunLength = bitReader.readBits(4) | (iRunLength << 4);
                        threshold <<= 2;
                    }
                }
                // Clamped to the pixels left in the row, so a run never spills into the next row.
                int count = Math.min(runLength, width - iRemainingInRow);
                if (count > 0) {
                    int end = offset + count;
                    Arrays.fill(pixels, offset, end, palette[colorIndex]);
                    iRemainingInRow += count;
                    offset = end;
                }
                if (iRemainingInRow >= width) {
                    // Steps two rows to stay in the same field; each row starts on a byte boundary
                    // of the stream.
                    startRowIndex += 2;
                    if (startRowIndex >= height) {
                        return;
                    }
                    offset = startRowIndex * width;
                    bitReader.alignToByte();
                    break;
                }
            }
        }
    }
}
