// Decompiled library code that the first commit inlined into MediaPreviewBinder (ExoPlayer's application-thread check inside setMediaSources); the build takes the real library, MediaPreviewBinder calls its public API.
package app.card;

import player.Cancellable;

final class MediaPreviewBinder {

    // The thread checks of ExoPlayer.setMediaSources, as inlined before the call.
    static void checkThreads(Cancellable digest) {
        // Both calls go to the same digest in order; if the first throws, the second never runs
        // and the exception reaches the caller.
        digest.checkThread();
        digest.checkThread();
    }
}
