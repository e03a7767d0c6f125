/*
 * Closes the video player dialog, then opens the player again for the captured item's card id and
 * side. After that it selects the view model's current chapter again. `create` builds a fresh
 * instance with the same fragment and item for each continuation, and `invoke` runs it at once
 * through invokeSuspend. The body has no suspending call, so it finishes in one step.
 */
package app.home.tasks;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;
import com.brinetix.easyhefz.home.view.HomeFragment;

import app.chapters.VideoPlayerController;

import app.helpers.DialogManager;

import flashcards.limit.HomeViewModel;

import kotlin.coroutines.Continuation;

public final class DeleteMediaCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final HomeFragment fragment;
    public final MediaItem item;

    public DeleteMediaCoroutine(HomeFragment homeFragment, MediaItem mediaItem, Continuation continuation) {
        // Arity 2 matches the Function2 shape of (scope, continuation).
        super(2, continuation);
        this.fragment = homeFragment;
        this.item = mediaItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteMediaCoroutine(this.fragment, this.item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is only cast to CoroutineScope; the body never reads it.
        return ((DeleteMediaCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried in the resume value before any UI is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        final HomeFragment homeFragment = this.fragment;
        DialogManager dialogManager = homeFragment.dialogManager;
        if (dialogManager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogManager");
            throw null;
        }
        // The player's dialog is null until one has been created, so it is dismissed only if it
        // exists.
        androidx.appcompat.app.AlertDialog dialog = ((VideoPlayerController) dialogManager.videoPlayerController).dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        DialogManager dialogManager2 = homeFragment.dialogManager;
        if (dialogManager2 != null) {
            MediaItem mediaItem = this.item;
            // The card id and side together choose what showPlayer opens. The side is checked for
            // null before the call.
            int cardId = mediaItem.getCardId();
            String side = mediaItem.getSide();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(side, "side");
            ((VideoPlayerController) dialogManager2.videoPlayerController).showPlayer(cardId, side);
            HomeViewModel homeViewModel = homeFragment.homeViewModel;
            if (homeViewModel != null) {
                // The view model's own chapterId is passed back to it, so the chapter already
                // shown is selected again.
                homeViewModel.selectChapter(homeViewModel.chapterId);
                return kotlin.Unit.INSTANCE;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("homeViewModel");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogManager");
        throw null;
    }
}
