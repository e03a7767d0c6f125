/*
 * Holds the suspended state of one AnkiImporter.mapFilesToChapters call, keeping the chapter and
 * file lists and re-entering the static method with itself on resume.
 */
package anki;

import java.util.List;

import T6.d_2;

// Continuation of AnkiImporter.mapFilesToChapters
public final class SuspendResumeFrameAlt extends d_2 {
    // Fields used across coroutine resume points
    public List chapters;
    public List files;
    public Object result;
    public int stateFlags;
    public final AnkiImporter importer;

    public SuspendResumeFrameAlt(final AnkiImporter importer, final d_2 d_2) {
        super(d_2);
        this.importer = importer;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Same resume steps as SuspendResumeFrame: store the result, set the top bit of
        // stateFlags, then call back with null and 0 arguments.
        this.result = result;
        this.stateFlags |= -2147483648;
        return AnkiImporter.mapFilesToChapters(this.importer, null, 0, null, this);
    }
}
