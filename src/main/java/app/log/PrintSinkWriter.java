/*
 * Writes each string given to K as one line to a PrintStream or PrintWriter that is held as an
 * untyped target.
 */
package app.log;

import W1.d_2;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class PrintSinkWriter extends d_2 {

    public final int mode;

    /**
     * Cast per mode on each K call, so a target that doesn't match the mode fails there, not at
     * construction.
     */
    public final Object target;

    public PrintSinkWriter(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    // Mode 0 writes to a PrintStream, any other mode to a PrintWriter
    @Override
    public final void K(String str) {
        switch (this.mode) {
            case 0:
                ((PrintStream) this.target).println((Object) str);
                return;
            default:
                ((PrintWriter) this.target).println((Object) str);
                return;
        }
    }
}
