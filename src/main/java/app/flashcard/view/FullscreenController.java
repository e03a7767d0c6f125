/*
 * Moves video playback between an inline PlayerView and a fullscreen dialog, using a single
 * ExoPlayer owned by this object. enterFullscreen covers the activity's decor view with a black
 * layer and hides nearby views and the action bar. It then detaches the player from the inline
 * view, shows it in a new PlayerView inside a fullscreen dialog and schedules FullscreenTask to
 * pick an orientation. exitFullscreen fades that view out and hands over to FullscreenTask's exit
 * path. The fullscreenRequested and exiting flags decide whether a later enter or exit call
 * proceeds, is redirected, or returns.
 */
package app.flashcard.view;

import androidx.media3.common.Player;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.media3.exoplayer.ExoPlayer;

import com.google.android.material.button.MaterialButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.ui3.MediaItemBinder;

import app.aigeneration.callbacks.DispatchingClickListener;
import app.dictionary2.ItemClickListener;

import anki.PlayerEventListener;

import kotlin.jvm.internal.Intrinsics;

public final class FullscreenController {
    public final ExoPlayer player;
    public final PlayerView playerView;
    /**
     * Black layer placed over the activity's decor view on entering fullscreen.
     */
    public FrameLayout fullscreenContainer;
    public Dialog fullscreenDialog;
    public PlayerView fullscreenPlayer;
    /**
     * Set once enterFullscreen commits to building the fullscreen view; while set, enterFullscreen
     * acts as a toggle and calls exitFullscreen.
     */
    public boolean fullscreenRequested;
    /**
     * Set when exitFullscreen begins; while set, both enterFullscreen and exitFullscreen return
     * without doing anything.
     */
    public boolean exiting;
    public final MediaItemBinder binding;
    /**
     * Read by FullscreenTask to choose the orientation; while both are still 0 the landscape
     * branch is chosen.
     */
    public int videoWidth;
    public int videoHeight;

    /**
     * Builds the ExoPlayer right away and binds it to the inline PlayerView, so the player exists
     * for this object's whole life. The fullscreen button is looked up inside the player view's
     * own layout and wired only if that layout contains it.
     */
    public FullscreenController(Context context, MediaItemBinder mediaItemBinder) {
        Intrinsics.checkNotNullParameter(mediaItemBinder, "binding");
        this.binding = mediaItemBinder;
        this.playerView = (PlayerView) mediaItemBinder.offset;
        this.player = new ExoPlayer.Builder(context).build();
        PlayerView playerView = this.playerView;
        playerView.setPlayer(this.player);
        playerView.setResizeMode(3);
        PlayerEventListener eventListener = new PlayerEventListener(2, this);
        this.player.addListener(eventListener);
        ImageView fullscreenBtn = (ImageView) playerView.findViewById(2131362253);
        if (fullscreenBtn != null) {
            fullscreenBtn.setOnClickListener(new DispatchingClickListener(18, this));
        }
    }

    /**
     * Acts only after a requested enter and before any exit has begun. It sets exiting, fades the
     * fullscreen view to alpha 0 over 150 ms, and when the fade ends runs FullscreenTask in its
     * exit mode with the same activity.
     */
    public final void exitFullscreen(AppCompatActivity fullscreenActivity) {
        if (!this.exiting && this.fullscreenRequested) {
            this.exiting = true;
            PlayerView playerView = this.fullscreenPlayer;
            if (playerView != null) {
                ViewPropertyAnimator animator = playerView.animate();
                if (animator != null) {
                    ViewPropertyAnimator fadeOut = animator.alpha(0.0F);
                    if (fadeOut != null) {
                        ViewPropertyAnimator timed = fadeOut.setDuration(150L);
                        if (timed != null) {
                            ViewPropertyAnimator withEndAction = timed.withEndAction(new FullscreenTask(this, fullscreenActivity));
                            if (withEndAction != null) {
                                withEndAction.start();
                            }
                        }
                    }
                }
            }
        }
    }

    public final void enterFullscreen(AppCompatActivity activity) {
        if (this.exiting) {
            return;
        }
        // A second call while fullscreen is already requested turns into an exit instead of
        // building another dialog.
        if (this.fullscreenRequested) {
            exitFullscreen(activity);
            return;
        }
        PlayerView playerView = this.playerView;
        Player player = playerView.getPlayer();
        // Without a player on the inline view there is nothing to move, and fullscreenRequested
        // stays false.
        if (player == null) {
            return;
        }
        this.fullscreenRequested = true;
        Context context = activity;
        FrameLayout container = new FrameLayout(context);
        // -16777216 is opaque black as an ARGB int (0xFF000000); a z and elevation of 9999 lift
        // the layer above the decor view's other children.
        container.setBackgroundColor(-16777216);
        container.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        container.setZ(9999.0F);
        container.setElevation(9999.0F);
        this.fullscreenContainer = container;
        View v = activity.getWindow().getDecorView();
        // The container is attached only when the decor view is a ViewGroup; otherwise it is still
        // kept in the field but never shown.
        ViewGroup viewGroup = v instanceof ViewGroup ? (ViewGroup) v : null;
        if (viewGroup != null) {
            viewGroup.addView(this.fullscreenContainer);
        }
        MediaItemBinder mediaItemBinder = this.binding;
        ((RecyclerView) mediaItemBinder.rect).setVisibility(8);
        ((MaterialButton) mediaItemBinder.mediaManager).setVisibility(8);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null && actionBar.isShowing()) {
            actionBar.hide();
        }
        // The inline view is unbound before the same player is bound to the new fullscreen view,
        // so only one view renders it.
        playerView.setPlayer(null);
        playerView.setVisibility(8);
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView
        // is called below.
        dialog.requestWindowFeature(1);
        Window window = dialog.getWindow();
        if (window != null) {
            // Zero window animations let the dialog appear without the system transition.
            window.setWindowAnimations(0);
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            window2.setBackgroundDrawable(new ColorDrawable(-16777216));
        }
        FrameLayout dialogContent = new FrameLayout(context);
        dialogContent.setBackgroundColor(-16777216);
        dialogContent.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        PlayerView fullscreenPlayerView = new PlayerView(context, null);
        fullscreenPlayerView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        fullscreenPlayerView.setUseController(true);
        fullscreenPlayerView.setPlayer(player);
        fullscreenPlayerView.setResizeMode(0);
        // The new view starts fully transparent.
        fullscreenPlayerView.setAlpha(0.0F);
        fullscreenPlayerView.setFullscreenButtonClickListener(null);
        // The exit control is found under the same resource id as the inline fullscreen button and
        // gets a different icon. Its click goes to ItemClickListener with this controller and the
        // activity.
        ImageView exitButton = (ImageView) fullscreenPlayerView.findViewById(2131362253);
        if (exitButton != null) {
            exitButton.setImageDrawable(activity.getDrawable(2131230903));
        }
        if (exitButton != null) {
            exitButton.setOnClickListener(new ItemClickListener(2, this, activity));
        }
        this.fullscreenPlayer = fullscreenPlayerView;
        dialogContent.addView(fullscreenPlayerView);
        dialog.setContentView(dialogContent);
        // Back-key handling in the dialog goes through FullscreenKeyListener, which calls
        // exitFullscreen.
        dialog.setOnKeyListener(new FullscreenKeyListener(this, activity));
        this.fullscreenDialog = dialog;
        dialog.show();
        // After 100 ms on the main thread, FullscreenTask in its orientation mode runs against the
        // dialog that has just been shown.
        new Handler(Looper.getMainLooper()).postDelayed(new FullscreenTask(activity, this), 100L);
    }
}
