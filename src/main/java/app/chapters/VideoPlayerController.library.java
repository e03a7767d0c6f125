// Decompiled library code that the first commit inlined into VideoPlayerController (Player.getCurrentMediaItem, AlertDialog.Builder.setCancelable); the build takes the real library, VideoPlayerController calls its public API.
package app.chapters;

import common.MediaItem;
import common.TimelineWindow;

import playback.ExoPlayerImpl;

import dialogs.AlertDialogBuilder;

final class VideoPlayerController {

    // current.getCurrentMediaItem(), as inlined into the fullscreen toggle.
    static MediaItem getCurrentMediaItem(ExoPlayerImpl current) {
        MediaItem mediaItem;
        // The item comes from the timeline window at the player's current media-item index.
        var timeline = current.getCurrentTimeline();
        var windowIndex = current.getCurrentMediaItemIndex();
        // The player's own reusable window object is passed in and filled by getWindow, so no new
        // window is allocated.
        var window2 = (TimelineWindow) current.window;
        var timeline2 = timeline.getWindow(windowIndex, window2, 0L);
        mediaItem = timeline2.mediaItem;
        return mediaItem;
    }

    // builder.setCancelable(true), as inlined into the inline player's dialog.
    static void setCancelable(AlertDialogBuilder b) {
        // Only the params flag is set; a dialog built from these params can then be dismissed with
        // the back button.
        b.params.mCancelable = true;
    }
}
