/*
 * Input stream wrapper that, once mark is called, lets through no more bytes than the mark's read
 * limit until reset is called. Each read or skip first asks clampCount how many bytes it may take.
 * Then consume deducts the number actually returned. reset removes the limit.
 */
package app.stream;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
    // Bytes left before the mark's read limit; MIN_VALUE means no mark is set.
    public int remaining;

    public LimitedInputStream(WrappedInputStream inputStream) {
        super(inputStream);
        this.remaining = Integer.MIN_VALUE;
    }

    /**
     * Returns -1 when the limit is used up and otherwise the request cut to the limit; with 4
     * remaining, a request for 10 becomes 4, and with no mark the request is unchanged.
     */
    public long clampCount(long j) {
        int i = this.remaining;
        if (i == 0) {
            return -1L;
        }
        return (i == Integer.MIN_VALUE || j <= ((long) i)) ? j : i;
    }

    public void consume(long j) {
        int i = this.remaining;
        // A return of -1, meaning end of stream, leaves the count unchanged.
        if (i != Integer.MIN_VALUE && j != -1) {
            this.remaining = (int) (i - j);
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int available() throws IOException {
        int i = this.remaining;
        // Never reports more than the limit allows.
        return i == Integer.MIN_VALUE ? super.available() : Math.min(i, super.available());
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public synchronized void mark(int i) {
        super.mark(i);
        this.remaining = i;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read() throws IOException {
        if (clampCount(1L) == -1) {
            return -1;
        }
        int read = super.read();
        consume(1L);
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read(byte[] bArr, int i, int i2) throws IOException {
        int clampCount = (int) clampCount(i2);
        if (clampCount == -1) {
            return -1;
        }
        int read = super.read(bArr, i, clampCount);
        consume(read);
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public synchronized void reset() throws IOException {
        super.reset();
        this.remaining = Integer.MIN_VALUE;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public long skip(long j) throws IOException {
        long clampCount = clampCount(j);
        if (clampCount == -1) {
            // A used-up limit reports 0 skipped bytes rather than end of stream.
            return 0L;
        }
        long skip = super.skip(clampCount);
        consume(skip);
        return skip;
    }
}
