/*
 * Routes Media3 player callbacks to the owner this listener was built for, casting target on each
 * call according to eventType. Only the playback state, playing state, video size and error
 * callbacks do anything; every other callback holds an empty switch. The pairing of eventType and
 * target's class is set only by the caller, so a mismatched pair fails with a ClassCastException
 * at the first event that casts. In the state and error callbacks, any eventType outside the named
 * cases, such as 4, is handled as a video activity.
 */
package anki;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.brinetix.easyhefz.drawer.AudioPlaybackService;
import com.brinetix.easyhefz.drawer.LibraryFragment;
import com.brinetix.easyhefz.utils.VideoPlayerActivity;

import java.util.List;
import java.util.concurrent.CancellationException;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import app.dictionary.DispatchingLambda;
import app.flashcard.view.FullscreenController;

// One player listener shared by several owners; eventType selects which owner the target is:
// 0 audio service, 1 library fragment, 2 fullscreen controller, 3 size callback, 5 home card player
// (VideoPlayerController), otherwise video activity.
public final class PlayerEventListener implements Player.Listener {
    public final int eventType;
    /**
     * Held as Object and cast inside each branch, so its runtime class must match eventType.
     */
    public final Object target;

    public PlayerEventListener(final int eventType, final Object target) {
        this.eventType = eventType;
        this.target = target;
    }

    /** The home card player's listener (event type 5); both of its modes behave the same. */
    public PlayerEventListener(final app.chapters.VideoPlayerController videoPlayerController, final int mode) {
        this(5, videoPlayerController);
    }

    @Override
    public final void onSurfaceSizeChanged(final int i, final int j) {
        // Empty switches like this one, here and below, make the callback a no-op for every event
        // type.
        switch (this.eventType) {}
    }

    @Override
    public final void onPlaybackParametersChanged(final PlaybackParameters value) {
        switch (this.eventType) {}
    }

    @Override
    public final void onIsPlayingChanged(final boolean value) {
        // Only the audio service reacts, refreshing its notification on each play or pause change.
        switch (this.eventType) {
            case 0:
                ((AudioPlaybackService) this.target).refreshNotification();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(final int i) {
        switch (this.eventType) {}
    }

    @Override
    public final void onRepeatModeChanged(final int i) {
        switch (this.eventType) {}
    }

    @Override
    public final void onAvailableCommandsChanged(final Player.Commands value) {
        switch (this.eventType) {}
    }

    @Override
    public final void onPlayerErrorChanged(final PlaybackException error) {
        switch (this.eventType) {}
    }

    @Override
    public final void onAudioSessionIdChanged(final int i) {
        switch (this.eventType) {}
    }

    @Override
    public final void onTracksChanged(final Tracks value) {
        switch (this.eventType) {}
    }

    @Override
    public final void onIsLoadingChanged(final boolean value) {
        switch (this.eventType) {}
    }

    @Override
    public final void onRenderedFirstFrame() {
        switch (this.eventType) {}
    }

    @Override
    public final void onDeviceInfoChanged(final DeviceInfo value) {
        switch (this.eventType) {}
    }

    @Override
    public final void onSkipSilenceEnabledChanged(final boolean value) {
        switch (this.eventType) {}
    }

    @Override
    public final void onCues(final List<Cue> list) {
        switch (this.eventType) {}
    }

    @Override
    public final void onDeviceVolumeChanged(final int i, final boolean value) {
        switch (this.eventType) {}
    }

    @Override
    public final void onTrackSelectionParametersChanged(final TrackSelectionParameters value) {
        switch (this.eventType) {}
    }

    @Override
    public final void onMediaItemTransition(final MediaItem value, final int i) {
        switch (this.eventType) {}
    }

    @Override
    public final void onPlayWhenReadyChanged(final boolean value, final int i) {
        switch (this.eventType) {}
    }

    @Override
    public final void onMediaMetadataChanged(final MediaMetadata value) {
        switch (this.eventType) {}
    }

    @Override
    public final void onCues(final CueGroup value) {
        switch (this.eventType) {}
    }

    @Override
    public final void onPositionDiscontinuity(final int i) {
        switch (this.eventType) {}
    }

    @Override
    public final void onPlaybackStateChanged(final int playbackState) {
        final Object target = this.target;
        switch (this.eventType) {
            case 0: {
                final AudioPlaybackService audioPlaybackService = (AudioPlaybackService) target;
                // 4 is Player.STATE_ENDED: the previous job is cancelled first so at most one
                // PlaybackCoroutine is tracked per service, then a new one is launched in the
                // service scope and stored as its job.
                if (playbackState == 4) {
                    final Job job = audioPlaybackService.getJob();
                    if (job != null) {
                        job.cancel((CancellationException) null);
                    }
                    final PlaybackCoroutine coroutine = new PlaybackCoroutine(audioPlaybackService);
                    // The lambda only forwards the continuation to coroutine.run;
                    // CoroutineStart.DEFAULT schedules it at once on the scope's dispatcher.
                    audioPlaybackService.setJob(BuildersKt.launch(audioPlaybackService.getServiceScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> coroutine.run(continuation)));
                }
                // Runs on every state change, not only when playback ends.
                audioPlaybackService.refreshNotification();
                return;
            }
            // The library fragment breaks out at once, which ends the method like a return.
            case 1:
                break;
            case 2:
                // 3 is Player.STATE_READY; the fullscreen controller only logs it.
                if (playbackState == 3) {
                    Log.d("PlayerSection", "ExoPlayer is ready to play.");
                }
                break;
            case 3:
            case 5:
                return;
            default: {
                final VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) target;
                // For the video activity, 2 (STATE_BUFFERING) shows the progress bar, 3
                // (STATE_READY) hides it, 4 (STATE_ENDED) closes the activity and 1 (STATE_IDLE)
                // changes nothing.
                if (playbackState != 2) {
                    if (playbackState != 3) {
                        if (playbackState == 4) {
                            videoPlayerActivity.finish();
                        }
                    } else {
                        final View progressBar = videoPlayerActivity.progressBar;
                        // progressBar must be set before playback events arrive; otherwise this
                        // throws UninitializedPropertyAccessException naming the field, and the
                        // throw null after it is never reached.
                        if (progressBar == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                            throw null;
                        }
                        progressBar.setVisibility(8);
                    }
                } else {
                    final View progressBar = videoPlayerActivity.progressBar;
                    if (progressBar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                        throw null;
                    }
                    progressBar.setVisibility(0);
                }
                return;
            }
        }
    }

    @Override
    public final void onPositionDiscontinuity(final Player.PositionInfo from, final Player.PositionInfo to, final int i) {
        switch (this.eventType) {}
    }

    @Override
    public final void onVideoSizeChanged(final VideoSize videoSize) {
        // Owners that use the size record it; type 0 and unknown types ignore it.
        switch (this.eventType) {
            case 0:
                break;
            case 1: {
                // Throws a NullPointerException naming videoSize if null is passed.
                Intrinsics.checkNotNullParameter(videoSize, "videoSize");
                final LibraryFragment libraryFragment = (LibraryFragment) this.target;
                libraryFragment.videoWidth = videoSize.width;
                libraryFragment.videoHeight = videoSize.height;
                // Layout is only recomputed while fullscreen; otherwise only the stored width and
                // height change.
                if (libraryFragment.isFullscreen) {
                    if (libraryFragment.playerView != null) {
                        libraryFragment.updateFullscreenLayout();
                    }
                    if (libraryFragment.playerView != null) {
                        libraryFragment.updateFullscreenLayout();
                    }
                }
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(videoSize, "videoSize");
                final FullscreenController fullscreenController = (FullscreenController) this.target;
                fullscreenController.videoWidth = videoSize.width;
                fullscreenController.videoHeight = videoSize.height;
                // Fullscreen is entered only if requested and the player view's context is itself
                // an AppCompatActivity; any other context, including a wrapper around an activity,
                // skips it.
                if (fullscreenController.fullscreenRequested) {
                    final Context context = fullscreenController.playerView.getContext();
                    AppCompatActivity activity;
                    if (context instanceof AppCompatActivity) {
                        activity = (AppCompatActivity) context;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        fullscreenController.enterFullscreen(activity);
                    }
                }
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(videoSize, "videoSize");
                // Width and height are boxed to Integer for the two-argument callback; a 1920 by
                // 1080 frame is passed as (1920, 1080) and logged as 1920x1080.
                final int a = videoSize.width;
                final Integer value = a;
                final int b = videoSize.height;
                final Integer value2 = b;
                ((DispatchingLambda) this.target).invoke(value, value2);
                Log.d("ReviewMediaPlayerManager", "Video size changed: " + a + "x" + b);
                return;
            }
            case 5: {
                // The home card player (VideoPlayerController) keeps the last reported size for
                // sizing its player view.
                Intrinsics.checkNotNullParameter(videoSize, "videoSize");
                final app.chapters.VideoPlayerController videoPlayerController = (app.chapters.VideoPlayerController) this.target;
                videoPlayerController.videoWidth = videoSize.width;
                videoPlayerController.videoHeight = videoSize.height;
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onMetadata(final Metadata value) {
        switch (this.eventType) {}
    }

    @Override
    public final void onPlayerError(final PlaybackException error) {
        final Object target = this.target;
        switch (this.eventType) {
            case 0: {
                // The audio service logs the error, shows a short toast (0 is Toast.LENGTH_SHORT)
                // and stops itself.
                Intrinsics.checkNotNullParameter(error, "error");
                Log.e("AudioPlaybackService", "Player Error: ", error);
                final AudioPlaybackService audioPlaybackService = (AudioPlaybackService) target;
                Toast.makeText(audioPlaybackService.getApplicationContext(), "خطا در پخش فایل صوتی", 0).show();
                audioPlaybackService.stopSelf();
                return;
            }
            // The library fragment ignores errors; the fullscreen controller only logs them.
            case 1:
                break;
            case 2: {
                Intrinsics.checkNotNullParameter(error, "error");
                Log.e("PlayerSection", "ExoPlayer Error: " + error.getMessage(), error);
                break;
            }
            // The video activity shows a message, then falls through into the return shared with
            // types 3 and 5, which ignore errors.
            default: {
                Intrinsics.checkNotNullParameter(error, "error");
                ((VideoPlayerActivity) target).showMessage("خطا در پخش ویدیو");
            }
            case 3:
            case 5:
                return;
        }
    }

    @Override
    public final void onShuffleModeEnabledChanged(final boolean value) {
        switch (this.eventType) {}
    }
}
