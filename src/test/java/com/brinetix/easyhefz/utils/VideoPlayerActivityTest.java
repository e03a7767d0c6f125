/*
 * Opens VideoPlayerActivity with a video_path extra for an existing file and for a missing one.
 * With a file, the activity must create a player whose current media item is that file's URI and
 * attach it to the player view. With no file, player stays null. In both cases the screen must
 * stay open rather than finish.
 */
package com.brinetix.easyhefz.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    /**
     * Explicit intent with the path as its only extra.
     */
    private static Intent open(String path) {
        return new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("video_path", path);
    }

    @Test
    public void playsTheVideoFileNamedByTheExtra() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // Sixteen zero bytes are enough. The file only has to exist and is never actually
            // decoded here.
            out.write(new byte[16]);
        }
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, open(video.getAbsolutePath())).setup().get();

        assertEquals(Uri.fromFile(video), activity.player.getCurrentMediaItem().localConfiguration.uri);
        assertSame(activity.player, activity.playerView.getPlayer());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aMissingFileKeepsTheScreenOpenWithoutAPlayer() {
        File gone = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gone.mp4");
        // gone.mp4 is never written, so the path names no file.
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, open(gone.getAbsolutePath())).setup().get();

        assertNull(activity.player);
        assertFalse(activity.isFinishing());
    }
}
