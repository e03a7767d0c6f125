/*
 * Rebuilds a VideoPlayerController's media area for one MediaItem. It always empties the container
 * first. A null item hides the container, the controls card, the player view, the overlay card and
 * the thumbnail, and it shows the title view. A non-null item shows the container and hides the
 * title, the player views and the thumbnail. It then inflates a row layout, has the binder fill it
 * and adds it to the container. When a restore is pending and a saved item exists, it reloads the
 * player with the saved state, shows the controls and the player view, and clears the restore
 * state. Every view and the player are null-checked, so the steps that touch them are skipped
 * after DialogDismissListener has nulled them.
 */
package app.chapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.media3.ui.PlayerView;

import androidx.media3.exoplayer.ExoPlayer;

import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import app.ui3.MediaItemBinder;

public final class ShowMediaItemAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoPlayerController controller;
    public final MediaItem item;
    public final MediaItemBinder binder;

    public ShowMediaItemAction(VideoPlayerController videoPlayerController, MediaItem mediaItem, MediaItemBinder mediaItemBinder, Continuation continuation) {
        super(2, continuation);
        this.controller = videoPlayerController;
        this.item = mediaItem;
        this.binder = mediaItemBinder;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        ShowMediaItemAction action = new ShowMediaItemAction(this.controller, this.item, this.binder, continuation);
        return action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        ShowMediaItemAction action = (ShowMediaItemAction) create((CoroutineScope) obj, (Continuation) continuation);
        action.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        VideoPlayerController controller = this.controller;
        ViewGroup container = controller.container;
        if (container != null) {
            // Clearing first means the previous item's view never stays behind the new one, in
            // either branch.
            container.removeAllViews();
        }
        MediaItem item = this.item;
        // A null item means there is nothing to show, so the title view takes the place of the
        // media area.
        if (item == null) {
            View view2 = controller.container;
            if (view2 != null) {
                view2.setVisibility(8);
            }
            View view3 = controller.titleView;
            if (view3 != null) {
                view3.setVisibility(0);
            }
            View view4 = controller.controlsCard;
            if (view4 != null) {
                view4.setVisibility(8);
            }
            PlayerView playerView = controller.playerView;
            if (playerView != null) {
                playerView.setVisibility(8);
            }
            View overlay = controller.overlayCard;
            if (overlay != null) {
                overlay.setVisibility(8);
            }
            ImageView imageView = controller.thumbnail;
            if (imageView != null) {
                imageView.setVisibility(8);
            }
        } else {
            // Before the new row is added, all player views are hidden. They come back only
            // through the restore step below.
            View view5 = controller.container;
            if (view5 != null) {
                view5.setVisibility(0);
            }
            View view6 = controller.titleView;
            if (view6 != null) {
                view6.setVisibility(8);
            }
            View view7 = controller.controlsCard;
            if (view7 != null) {
                view7.setVisibility(8);
            }
            PlayerView playerView = controller.playerView;
            if (playerView != null) {
                playerView.setVisibility(8);
            }
            View overlay = controller.overlayCard;
            if (overlay != null) {
                overlay.setVisibility(8);
            }
            ImageView imageView2 = controller.thumbnail;
            if (imageView2 != null) {
                imageView2.setVisibility(8);
            }
            // The view is inflated with the container as its parent for layout params, but not
            // attached, because it is added only after binding. If container is null, the row is
            // still inflated and bound but never added.
            View view = LayoutInflater.from(controller.context).inflate(2131558519, controller.container, false);
            Intrinsics.checkNotNull(view);
            this.binder.bindMediaItem(view, item);
            ViewGroup view8 = controller.container;
            if (view8 != null) {
                view8.addView(view);
            }
            // Resume playback that was interrupted while the item was being reloaded
            if (controller.restorePending) {
                androidx.media3.common.MediaItem savedMediaItem = controller.savedMediaItem;
                // The restore needs both the flag and a saved item. If restorePending is true but
                // savedMediaItem is null, nothing is restored and the flag stays set for a later
                // call.
                if (savedMediaItem != null) {
                    ExoPlayer player = controller.player;
                    if (player != null) {
                        // setMediaItem resets ExoPlayer's position. That is why seekTo comes after
                        // it, and why prepare comes last, once the item, position and
                        // play-when-ready are all set.
                        player.setMediaItem(savedMediaItem);
                    }
                    ExoPlayer player2 = controller.player;
                    if (player2 != null) {
                        player2.seekTo(controller.savedPosition);
                    }
                    ExoPlayer player3 = controller.player;
                    if (player3 != null) {
                        player3.setPlayWhenReady(controller.savedPlayWhenReady);
                    }
                    ExoPlayer player4 = controller.player;
                    if (player4 != null) {
                        player4.prepare();
                    }
                    View view9 = controller.controlsCard;
                    if (view9 != null) {
                        view9.setVisibility(0);
                    }
                    PlayerView restoredPlayerView = controller.playerView;
                    if (restoredPlayerView != null) {
                        restoredPlayerView.setVisibility(0);
                    }
                    View view10 = controller.overlayCard;
                    if (view10 != null) {
                        view10.setVisibility(8);
                    }
                    // The restore state is cleared so that the next call for an item doesn't
                    // reload the same saved media again.
                    controller.restorePending = false;
                    controller.savedMediaItem = null;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
