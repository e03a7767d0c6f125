/*
 * Plays a flashcard's audio or video in a dialog and moves it between that dialog and a
 * full-screen window. showPlayer inflates the dialog, creates an ExoPlayer, attaches listeners and
 * a MediaItemBinder, and loads the media on the IO dispatcher. toggleFullscreen saves the playback
 * position, play state and current item, then releases the player and closes the current window.
 * It then either builds a new player in a full-screen dialog with that state restored, or records
 * the state for the way back to portrait. A black overlay covers the switch, and a runnable posted
 * 500 ms later receives it.
 */
package app.chapters;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.ui.PlayerView;

import app.aigeneration.callbacks.DispatchingClickListener;
import app.media2.AddMediaDialogHelper;
import app.media2.MediaManager;
import app.ui3.MediaItemBinder;
import app.work.IndexedRunnable;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.home.view.HomeFragment;

import androidx.media3.common.MediaItem;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;


import kotlin.jvm.internal.Intrinsics;

import androidx.media3.exoplayer.ExoPlayer;

import androidx.media3.common.Player;
import anki.PlayerEventListener;

/**
 * Manages video playback for flashcard media in a dialog.
 * Handles player initialization, fullscreen toggle, and orientation.
 **/
public final class VideoPlayerController {

    public final HomeFragment fragment;
    public final Context context;
    public final AppDatabase database;
    public final MediaManager mediaManager;
    public final AddMediaDialogHelper addMediaDialogHelper;

    /**
     * The inline player dialog; it is null before the first showPlayer and after switching to
     * fullscreen.
     */
    public AlertDialog dialog;
    public PlayerView playerView;
    public ImageView thumbnail;
    public LinearLayout container;
    public TextView titleView;
    public MaterialButton closeButton;
    public android.app.Dialog fullscreenDialog;
    /**
     * The video dimensions are read only when entering fullscreen to choose the orientation; both
     * start at 0, which selects portrait.
     */
    public int videoWidth;
    public int videoHeight;
    public boolean fullscreenActive;
    /**
     * The card position and side last passed to showPlayer; they stay at -1 and an empty string
     * until then.
     */
    public int position = -1;
    public String side = "";
    public MaterialCardView controlsCard;
    public MaterialCardView overlayCard;
    /**
     * Playback state recorded when leaving fullscreen; this class only writes these fields.
     */
    public boolean restorePending;
    public long savedPosition;
    public boolean savedPlayWhenReady;
    public MediaItem savedMediaItem;
    /**
     * The only live player: each switch releases it and sets it to null before another one is
     * built.
     */
    public ExoPlayer player;

    public VideoPlayerController(final HomeFragment fragment, final Context context, final AppDatabase database, final MediaManager mediaManager, final AddMediaDialogHelper addMediaDialogHelper) {
        super();

        this.fragment = fragment;
        this.context = context;
        this.database = database;
        this.mediaManager = mediaManager;
        this.addMediaDialogHelper = addMediaDialogHelper;
    }

    public final void showPlayer(final int position, final String side) {
        final Context context = this.context;

        final AlertDialog dialog = this.dialog;
        // While the dialog is visible, further calls do nothing, so a second tap cannot open
        // another dialog and player.
        if (dialog != null && dialog.isShowing()) return;

        this.position = position;
        this.side = side;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_av_media_player, null);
        this.container = view.findViewById(R.id.av_media_container);
        this.titleView = view.findViewById(R.id.av_media_title);
        this.playerView = view.findViewById(R.id.av_media_player_view);
        this.thumbnail = view.findViewById(R.id.av_media_thumbnail);
        this.closeButton = view.findViewById(R.id.av_media_close);
        this.controlsCard = view.findViewById(R.id.av_media_controls_card);
        this.overlayCard = view.findViewById(R.id.av_media_overlay_card);

        // A new player is built on every showPlayer call; the one left from fullscreen was already
        // released.
        this.player = new ExoPlayer.Builder(context).build();

        PlayerView playerView = this.playerView;
        if (playerView != null) {
            playerView.setPlayer(this.player);
        }

        final PlayerView playerView2 = this.playerView;
        if (playerView2 != null) {
            playerView2.setResizeMode(0);
        }

        if (this.player != null) {
            PlayerEventListener listener = new PlayerEventListener(this, 0);
            this.player.addListener(listener);
        }

        var player1 = this.player;
        // These checks throw if the layout lacks the player or thumbnail view, because the binder
        // needs them non-null.
        Intrinsics.checkNotNull(player1);
        var playerView1 = this.playerView;
        Intrinsics.checkNotNull(playerView1);
        var thumbnail1 = this.thumbnail;
        Intrinsics.checkNotNull(thumbnail1);
        var controlsCard = this.controlsCard;
        var overlayCard = this.overlayCard;
        var addMediaDialogHelper = this.addMediaDialogHelper;
        var fragment = this.fragment;

        var binder = new MediaItemBinder(this.mediaManager, addMediaDialogHelper, player1, playerView1, thumbnail1, fragment, controlsCard, overlayCard);
        final PlayerView playerView3 = this.playerView;
        if (playerView3 != null) {
            PlayerVisibilityListener listenerFs = new PlayerVisibilityListener(this);
            playerView3.setFullscreenButtonClickListener(listenerFs);
        }

        // Media loading runs on the IO dispatcher in the fragment's lifecycle scope, with the
        // binder that connects the loaded item to the player and views.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadPlayerMediaTask(this, position, side, binder, null));

        var button = this.closeButton;
        if (button != null) {
            View.OnClickListener listener = new DispatchingClickListener(15, this);
            button.setOnClickListener(listener);
        }

        var b = new AlertDialog.Builder(context).setView(view);
        b.setCancelable(true);
        // Dismissing this dialog runs DialogDismissListener. toggleFullscreen clears this
        // listener before dismissing, so switching to fullscreen does not trigger that teardown.
        b.setOnDismissListener(new DialogDismissListener(this));
        this.dialog = b.create();
        var dialog1 = this.dialog;
        dialog1.show();
    }

    public final void toggleFullscreen() {
        // The position, play state and item are captured first, because the player they come from
        // is released later in both branches.
        long position = 0L;
        var p = this.player;
        if (p != null) {
            position = p.getCurrentPosition();
        }

        var p1 = this.player;
        boolean playWhenReady = false;
        if (p1 != null) {
            playWhenReady = p1.getPlayWhenReady();
        }

        var current = this.player;
        MediaItem mediaItem = null;
        if (current != null) {
            var timeline = current.getCurrentTimeline();
            // The current item is taken only when the timeline is non-empty; otherwise it stays
            // null and the fullscreen player starts with nothing loaded.
            if (!timeline.isEmpty()) {
                mediaItem = current.getCurrentMediaItem();
            }
        }

        Activity activity = fragment.requireActivity();

        // The flag records which window the player is in; each call reverses it, so calls must
        // alternate with the actual window.
        if (this.fullscreenActive) {
            this.fullscreenActive = false;
            this.restorePending = true;
            this.savedPosition = position;
            this.savedPlayWhenReady = playWhenReady;
            this.savedMediaItem = mediaItem;

            // Black overlay on top of the activity while the player is switched
            FrameLayout loadingOverlay = new FrameLayout(activity);
            loadingOverlay.setBackgroundColor(-16777216);
            loadingOverlay.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            loadingOverlay.setZ(9999f);
            loadingOverlay.setElevation(9999f);
            var window = activity.getWindow();
            ViewGroup decorView = null;
            View decorViewAsView = window.getDecorView();
            if (decorViewAsView instanceof ViewGroup) decorView = (ViewGroup) decorViewAsView;
            if (decorView != null) {
                decorView.addView(loadingOverlay);
            }

            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            var fd = this.fullscreenDialog;
            if (fd != null) {
                android.content.DialogInterface.OnDismissListener listener = null;
                // The dismiss listener is removed before dismissing, so closing the full-screen
                // dialog here does not trigger the teardown it would run when the user closes it.
                fd.setOnDismissListener(listener);
            }
            var fd2 = this.fullscreenDialog;
            if (fd2 != null) { fd2.dismiss(); }
            this.fullscreenDialog = null;

            ExoPlayer player = this.player;
            if (player != null) player.release();
            this.player = null;

            // After 500 ms the runnable gets the overlay and the activity; mode 11 selects what it
            // does with them.
            new Handler(Looper.getMainLooper()).postDelayed(new IndexedRunnable(this, loadingOverlay, activity, 11), 500L);
        } else {
            this.fullscreenActive = true;

            // Black overlay on top of the activity while the player is switched
            FrameLayout loadingOverlay2 = new FrameLayout(activity);
            loadingOverlay2.setBackgroundColor(-16777216);
            loadingOverlay2.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            loadingOverlay2.setZ(9999f);
            loadingOverlay2.setElevation(9999f);
            var window2 = activity.getWindow();
            ViewGroup decorView2 = null;
            View decorViewAsView2 = window2.getDecorView();
            if (decorViewAsView2 instanceof ViewGroup) decorView2 = (ViewGroup) decorViewAsView2;
            if (decorView2 != null) {
                decorView2.addView(loadingOverlay2);
            }

            var ad = this.dialog;
            if (ad != null) {
                android.content.DialogInterface.OnDismissListener listener = null;
                // As in the other branch, the listener is removed first so switching away from the
                // inline dialog does not run its dismissal teardown.
                ad.setOnDismissListener(listener);
            }
            var ad2 = this.dialog;
            if (ad2 != null) { ad2.dismiss(); }
            this.dialog = null;

            ExoPlayer player = this.player;
            if (player != null) player.release();
            this.player = null;

            // The orientation follows the video's shape: for example, 1920 by 1080 gives sensor
            // landscape, while 1080 by 1920 or an unknown 0 by 0 gives portrait.
            if (this.videoWidth > this.videoHeight) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            final android.app.Dialog customFullscreenDialog = new android.app.Dialog(this.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            var window3 = customFullscreenDialog.getWindow();
            // Window flags and system UI visibility bits are set before the dialog is shown, so it
            // opens with them already in effect.
            if (window3 != null) window3.addFlags(1024);
            var window4 = customFullscreenDialog.getWindow();
            if (window4 != null) {
                var decorView3 = window4.getDecorView();
                if (decorView3 != null) decorView3.setSystemUiVisibility(4102);
            }
            this.fullscreenDialog = customFullscreenDialog;

            PlayerView fullscreenPlayerView = new PlayerView(this.context, null);
            fullscreenPlayerView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            fullscreenPlayerView.setResizeMode(0);
            // The view starts fully transparent and is handed to the delayed runnable, so it is
            // not seen before the overlay step.
            fullscreenPlayerView.setAlpha(0.0f);

            var fd = this.fullscreenDialog;
            if (fd != null) {
                fd.addContentView(fullscreenPlayerView, fullscreenPlayerView.getLayoutParams());
            }

            this.player = new ExoPlayer.Builder(this.context).build();
            fullscreenPlayerView.setPlayer(this.player);

            if (this.player != null) {
                PlayerEventListener listener = new PlayerEventListener(this, 1);
                this.player.addListener(listener);
            }

            // Without a captured item the new player is left empty; with one, the item is set
            // first so the seek and play state apply to it, and prepare comes last.
            if (mediaItem != null) {
                Player ml = this.player;
                if (ml != null) ml.setMediaItem(mediaItem);
                ml = this.player;
                if (ml != null) ml.seekTo(position);
                var p2 = this.player;
                if (p2 != null) p2.setPlayWhenReady(playWhenReady);
                var p3 = this.player;
                if (p3 != null) p3.prepare();
            }

            var fullscreenPlayerView2 = fullscreenPlayerView;
            PlayerVisibilityListener playerVisibilityListener = new PlayerVisibilityListener(this, fullscreenPlayerView2);
            fullscreenPlayerView2.setFullscreenButtonClickListener(playerVisibilityListener);

            var fd3 = this.fullscreenDialog;
            if (fd3 != null) {
                // This dismiss listener is given the full-screen player view, so closing the
                // full-screen window by hand runs a teardown that knows about that view.
                fd3.setOnDismissListener(new DialogDismissListener(this, fullscreenPlayerView2));
            }

            var fd4 = this.fullscreenDialog;
            if (fd4 != null) { fd4.show(); }

            // Mode 12 of the runnable gets the activity, the overlay and the transparent player
            // view after 500 ms, once the full-screen dialog has been shown.
            new Handler(Looper.getMainLooper()).postDelayed(new IndexedRunnable(activity, loadingOverlay2, fullscreenPlayerView2, 12), 500L);
        }
    }
}
