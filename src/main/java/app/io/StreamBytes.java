/*
 * Reads an InputStream to its end into one byte array. readAllBytes fills a queue with chunks,
 * each larger than the last, and concatChunks copies them into one array of the exact byte count.
 * The read is capped at 2147483639 bytes, and input beyond that fails with OutOfMemoryError.
 */
package app.io;

import app.helpers.SettingsUiKt;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public abstract class StreamBytes {
    static {
        new NullOutputStream();
    }

    /**
     * Returns the first chunk as is when it already holds exactly length bytes. Otherwise it
     * copies chunks in queue order and takes from each only what remains, so a partly filled last
     * chunk is cut. Example: chunks of 128 and 512 with length 300 copy 128 bytes, then 172.
     */
    public static byte[] concatChunks(ArrayDeque queue, int length) {
        if (queue.isEmpty()) {
            return new byte[0];
        }
        byte[] byteArray = (byte[]) queue.remove();
        if (byteArray.length == length) {
            return byteArray;
        }
        byte[] byteArray2 = new byte[length];
        System.arraycopy(byteArray, 0, byteArray2, 0, byteArray.length);
        int length2 = length - byteArray.length;
        while (length2 > 0) {
            byte[] byteArray3 = (byte[]) queue.remove();
            int minCapacity = Math.min(length2, byteArray3.length);
            System.arraycopy(byteArray3, 0, byteArray2, length - length2, minCapacity);
            length2 -= minCapacity;
        }
        return byteArray2;
    }

    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        ArrayDeque arrayDeque = new ArrayDeque(20);
        // highestOneBit(0) is 0, so the first chunk is 128 bytes. Later chunks grow 512, 2048,
        // 8192, then 16384 and upward.
        int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int total = 0;
        // Once total reaches the cap, the loop ends with every chunk full.
        while (total < 2147483639) {
            int chunkSize = Math.min(bufferSize, 2147483639 - total);
            byte[] byteArray = new byte[chunkSize];
            arrayDeque.add(byteArray);
            int offset = 0;
            while (offset < chunkSize) {
                int read = inputStream.read(byteArray, offset, chunkSize - offset);
                if (read == -1) {
                    return concatChunks(arrayDeque, total);
                }
                offset += read;
                total += read;
            }
            // Next chunk grows fourfold while small, then doubles.
            bufferSize = SettingsUiKt.saturatedCast((long) bufferSize * (bufferSize < 4096 ? 4 : 2));
        }
        // One extra read decides whether the stream held more than the cap.
        if (inputStream.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return concatChunks(arrayDeque, 2147483639);
    }
}
