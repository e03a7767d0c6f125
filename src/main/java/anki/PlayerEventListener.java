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

import app.dictionary.DispatchingLambda;
import app.flashcard.view.FullscreenController;

// One player listener shared by several owners; eventType selects which owner the target is:
// 0 audio service, 1 library fragment, 2 fullscreen controller, 3 size callback, otherwise video activity.
public final class PlayerEventListener implements V1.N {
    /**
     * Picks both the target's type and the behaviour; a value that doesn't match the target's real
     * class fails with a ClassCastException on the first event that handles it.
     */
    public final int eventType;
    public final Object target;

    public PlayerEventListener(final int eventType, final Object target) {
        this.eventType = eventType;
        this.target = target;
    }

    @Override
    public final void A(final int i, final int j) {
        // Callbacks with an empty switch do nothing for every event type.
        switch (this.eventType) {}
    }

    @Override
    public final void E(final V1.L_2 value) {
        switch (this.eventType) {}
    }

    @Override
    public final void F(final boolean value) {
        // Only the audio service reacts, by refreshing its playback state.
        switch (this.eventType) {
            case 0:
                ((AudioPlaybackService) this.target).updatePlaybackState();
                return;
            default:
                return;
        }
    }

    @Override
    public final void a(final int i) {
        switch (this.eventType) {}
    }

    @Override
    public final void b(final int i) {
        switch (this.eventType) {}
    }

    @Override
    public final void c(final V1.M value) {
        switch (this.eventType) {}
    }

    @Override
    public final void d(final V1.J_2 error) {
        switch (this.eventType) {}
    }

    @Override
    public final void e(final int i) {
        switch (this.eventType) {}
    }

    @Override
    public final void f(final V1.K_2 value) {
        switch (this.eventType) {}
    }

    @Override
    public final void g(final boolean value) {
        switch (this.eventType) {}
    }

    @Override
    public final void h() {
        switch (this.eventType) {}
    }

    @Override
    public final void i(final V1.G_2 value) {
        switch (this.eventType) {}
    }

    @Override
    public final void j(final boolean value) {
        switch (this.eventType) {}
    }

    @Override
    public final void k(final List list) {
        switch (this.eventType) {}
    }

    @Override
    public final void l(final int i, final boolean value) {
        switch (this.eventType) {}
    }

    @Override
    public final void m(final V1.Z_2 value) {
        switch (this.eventType) {}
    }

    @Override
    public final void n(final V1.B_2 value, final int i) {
        switch (this.eventType) {}
    }

    @Override
    public final void o(final int i, final boolean value) {
        switch (this.eventType) {}
    }

    @Override
    public final void p(final V1.E_2 value) {
        switch (this.eventType) {}
    }

    @Override
    public final void q(final X1.c_2 value) {
        switch (this.eventType) {}
    }

    @Override
    public final void r(final int i) {
        switch (this.eventType) {}
    }

    @Override
    public final void s(final int playbackState) {
        final Object target = this.target;
        switch (this.eventType) {
            case 0: {
                final AudioPlaybackService audioPlaybackService = (AudioPlaybackService) target;
                // State 4 is the player's ended state. Any earlier end job is cancelled first so
                // only one end coroutine runs at a time.
                if (playbackState == 4) {
                    final l7.l0_2 job = audioPlaybackService.playbackEndJob;
                    if (job != null) {
                        job.e(null);
                    }
                    final PlaybackCoroutine coroutine = new PlaybackCoroutine(audioPlaybackService, null);
                    audioPlaybackService.playbackEndJob = l7.A_2.u(audioPlaybackService.serviceScope, null, null, coroutine, 3);
                }
                // Runs for every state change, not only for the ended state.
                audioPlaybackService.updatePlaybackState();
                return;
            }
            case 1:
                break;
            case 2:
                // State 3 is the ready state; here it is only logged.
                if (playbackState == 3) {
                    Log.d("PlayerSection", "ExoPlayer is ready to play.");
                }
                break;
            case 3:
                return;
            default: {
                final VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) target;
                // For the video activity, 2 (buffering) shows the progress bar, 3 (ready) hides it
                // and 4 (ended) closes the screen.
                if (playbackState != 2) {
                    if (playbackState != 3) {
                        if (playbackState == 4) {
                            videoPlayerActivity.finish();
                        }
                    } else {
                        final View progressBar = videoPlayerActivity.progressBar;
                        if (progressBar == null) {
                            // A null progressBar throws; the throw is unreachable but makes the
                            // null path end here.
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
    public final void t(final int i, final V1.O_2 from, final V1.O_2 to) {
        switch (this.eventType) {}
    }

    @Override
    public final void u(final V1.f0_2 videoSize) {
        switch (this.eventType) {
            case 0:
                break;
            case 1: {
                // Rejects a null size before its width and height are read.
                Intrinsics.checkNotNullParameter(videoSize, "videoSize");
                final LibraryFragment libraryFragment = (LibraryFragment) this.target;
                libraryFragment.videoWidth = videoSize.a;
                libraryFragment.videoHeight = videoSize.b;
                // The new size is always stored, but the layout is only recomputed while in
                // fullscreen and when a player view exists.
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
                fullscreenController.videoWidth = videoSize.a;
                fullscreenController.videoHeight = videoSize.b;
                // Fullscreen waits for the real video size; it is entered here only if it was
                // already requested and the view's context is the expected activity type.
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
                // Boxes width and height for the generic two-argument callback, then logs them as
                // width x height.
                final int a = videoSize.a;
                final Integer value = a;
                final int b = videoSize.b;
                final Integer value2 = b;
                ((DispatchingLambda) this.target).invoke(value, value2);
                Log.d("ReviewMediaPlayerManager", "Video size changed: " + a + "x" + b);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void w(final V1.b0_2 value) {
        switch (this.eventType) {}
    }

    @Override
    public final void x(final V1.J_2 error) {
        final Object target = this.target;
        switch (this.eventType) {
            case 0: {
                Intrinsics.checkNotNullParameter(error, "error");
                // On an audio error, the error is logged, a short toast is shown and the service
                // stops itself.
                Log.e("AudioPlaybackService", "Player Error: ", error);
                final AudioPlaybackService audioPlaybackService = (AudioPlaybackService) target;
                Toast.makeText(audioPlaybackService.getApplicationContext(), "خطا در پخش فایل صوتی", 0).show();
                audioPlaybackService.stopSelf();
                return;
            }
            case 1:
                break;
            case 2: {
                Intrinsics.checkNotNullParameter(error, "error");
                Log.e("PlayerSection", "ExoPlayer Error: " + error.getMessage(), error);
                break;
            }
            // After showing the error, the video activity case falls through to case 3's return.
            default: {
                Intrinsics.checkNotNullParameter(error, "error");
                ((VideoPlayerActivity) target).showError("خطا در پخش ویدیو");
            }
            case 3:
                return;
        }
    }

    @Override
    public final void y(final boolean value) {
        switch (this.eventType) {}
    }
}
