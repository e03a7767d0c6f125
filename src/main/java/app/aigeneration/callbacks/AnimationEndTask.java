/*
 * Runs one small UI task chosen by kind, casting target and argument to the types that kind
 * expects. ActionReceiver posts kind 0 on the UI thread. Kind 0 dispatches a recording command to
 * a CreatedBySpeach. Kind 10 scrolls a home list to the top once per request, 26 schedules ten
 * staggered spawn runnables, and 27 and the default remove a view from a layout. Kind 28 detaches
 * a player, requests portrait orientation and schedules a RestoreTask.
 */
package app.aigeneration.callbacks;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.brinetix.easyhefz.aigeneration.CreatedBySpeach;
import com.brinetix.easyhefz.home.view.HomeFragment;

import java.util.List;

import helpers.UiManager;
import app.ui.AnimationHost;
import app.ui.OverlayHolder;
import app.game.GameFragment;
import app.game.SpawnBombRunnable;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import mediautil.PlayerHost;
import tasks.RestoreTask;

/**
 * Runnable that performs one of several small tasks, chosen by {@code kind},
 * on the given target and argument.
 */
public final class AnimationEndTask implements Runnable {
    /**
     * Values other than 0, 10, 26, 27 and 28 all go to the default view removal.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public AnimationEndTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int step = 0;
        // step is used only by case 26.
        switch (kind) {
            case 0:
                {
                    String action = ((Intent) this.target).getStringExtra("EXTRA_RECORDING_ACTION");
                    if (action != null) {
                        int hashCode = action.hashCode();
                        CreatedBySpeach fragment = (CreatedBySpeach) this.argument;
                        // The hash only picks a candidate case, and each case re-checks with
                        // equals, so a different string with the same hash does nothing; unknown
                        // actions also do nothing.
                        switch (hashCode) {
                            case -1881097171:
                                // RESUME acts only while recording and paused, so a repeated or
                                // stale command is ignored.
                                if (!action.equals("RESUME") || (!fragment.isRecording || !fragment.isPaused)) {
                                    break;
                                }
                                fragment.resumeRecording();
                                break;
                            case -1701968523:
                                {
                                    if (!action.equals("GENERATE")) {
                                        break;
                                    }
                                    // GENERATE first stops an active recording, then runs
                                    // TranscribeAndGenerate in a coroutine on the fragment's
                                    // lifecycle scope, which is cancelled when that lifecycle
                                    // ends.
                                    if (fragment.isRecording) {
                                        fragment.stopRecording();
                                    }
                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> new TranscribeAndGenerate(fragment).run((kotlin.coroutines.Continuation) continuation));
                                    break;
                                }
                            case 2555906:
                                if (!action.equals("STOP") || !fragment.isRecording) {
                                    break;
                                }
                                fragment.stopRecording();
                                break;
                            case 75902422:
                                // PAUSE acts only while recording and not already paused.
                                if (!action.equals("PAUSE") || (!fragment.isRecording || fragment.isPaused)) {
                                    break;
                                }
                                fragment.pauseRecording();
                                break;
                            default:
                                break;
                        }
                    }
                    return;
                }
            case 10:
                {
                    HomeFragment home = (HomeFragment) this.target;
                    // The scroll needs both the pending flag and a non-empty list; the flag is
                    // then cleared even when the adapter holds no items, so each request is tried
                    // once.
                    if (home.scrollToTopPending && !((List) this.argument).isEmpty()) {
                        UiManager listSection = home.listSection;
                        if (listSection.getAdapter().getItemCount() > 0) {
                            listSection.recyclerView.scrollToPosition(0);
                        }
                        home.scrollToTopPending = false;
                    }
                    return;
                }
                                    case 26:
                {
                    RelativeLayout layout = (RelativeLayout) this.target;
                    int width = layout.getWidth();
                    float height = layout.getHeight();
                    // Posts ten runnables at delays of 0, 950, 1900 and so on up to 8550 ms, each
                    // built with the layout size measured now, so an unmeasured layout passes zero
                    // sizes.
                    for (; step < 10; step++) {
                        new Handler(Looper.getMainLooper())
                                .postDelayed(new SpawnBombRunnable((GameFragment) this.argument, layout, height, width), step * 950);
                    }
                    return;
                }
            case 27:
                ((RelativeLayout) this.target).removeView((TextView) this.argument);
                return;
            case 28:
                {
                    PlayerHost host = (PlayerHost) this.target;
                    PlayerView playerView = (PlayerView) host.playerView;
                    // The player is captured before the view is detached from it, so RestoreTask
                    // receives the same instance.
                    Player player = playerView != null ? playerView.getPlayer() : null;
                    PlayerView currentView = (PlayerView) host.playerView;
                    if (currentView != null) {
                        currentView.setPlayer(null);
                    }
                    OverlayHolder overlayHolder = (OverlayHolder) this.argument;
                    if (overlayHolder != null) {
                        View overlay = overlayHolder.overlay;
                        if (overlay != null) {
                            // 4 is View.INVISIBLE, which hides the overlay but keeps its layout
                            // space.
                            overlay.setVisibility(4);
                        }
                    }
                    ((FragmentActivity) host.activity).setRequestedOrientation(1);
                    // After orientation 1 (portrait) is requested, RestoreTask runs 500 ms later
                    // on the main looper with the host, the overlay holder and the captured
                    // player.
                    new Handler(Looper.getMainLooper()).postDelayed(new RestoreTask(host, overlayHolder, player, 15), 500L);
                    return;
                }
            // Removes the ImageView from the host's container; a target or argument of another
            // type throws ClassCastException.
            default:
                ((ViewGroup) ((AnimationHost) this.target).container).removeView((ImageView) this.argument);
                return;
        }
    }
}
