/*
 * Hands an edit of an existing media item to the media item binder, with the fragment's dialogs
 * around it. It shows a progress dialog and builds an EditMediaCardCoroutine from the draft, the
 * item and the current chapter id. It passes that coroutine to A_2.u along with the binder's
 * offset, then dismisses the progress dialog and the add-media dialog. `create` copies the three
 * captured values into a new instance for each continuation. invokeSuspend has no suspending call,
 * so the progress dialog is dismissed in the same step, right after A_2.u returns.
 */
package app.home.tasks;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;
import com.brinetix.easyhefz.home.view.HomeFragment;

import app.helpers.DialogManager;

import app.media2.AddMediaDialogHelper;

import app.media2.TemporaryMediaData;

import app.review.EditMediaCardCoroutine;

import app.ui3.MediaItemBinder;

import flashcards.limit.HomeViewModel;

import kotlin.coroutines.Continuation;

import l7.A_2;
import l7.H_2;

public final class EditMediaCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final HomeFragment fragment;
    /**
     * Holds the new media data that the edit applies to `item`.
     */
    public final TemporaryMediaData cardDraft;
    public final MediaItem item;

    public EditMediaCoroutine(HomeFragment homeFragment, TemporaryMediaData temporaryMediaData, MediaItem mediaItem, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
        this.cardDraft = temporaryMediaData;
        this.item = mediaItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TemporaryMediaData temporaryMediaData = this.cardDraft;
        MediaItem mediaItem = this.item;
        return new EditMediaCoroutine(this.fragment, temporaryMediaData, mediaItem, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EditMediaCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        HomeFragment homeFragment = this.fragment;
        DialogManager dialogManager = homeFragment.dialogManager;
        if (dialogManager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogManager");
            throw null;
        }
        // The progress dialog opens before the view model is checked, so a missing homeViewModel
        // throws while it is still showing.
        dialogManager.showProgress("در حال پردازش...");
        HomeViewModel homeViewModel = homeFragment.homeViewModel;
        if (homeViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("homeViewModel");
            throw null;
        }
        TemporaryMediaData temporaryMediaData = this.cardDraft;
        MediaItem mediaItem = this.item;
        // A null item throws NullPointerException naming "mediaItemToEdit" before the binder is
        // involved.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaItem, "mediaItemToEdit");
        // Read at run time, so the edit targets whatever chapter is selected when this coroutine
        // executes.
        int i8 = homeViewModel.chapterId;
        MediaItemBinder mediaItemBinder = homeViewModel.mediaItemBinder;
        mediaItemBinder.getClass();
        // The binder, draft, item and chapter id all go into the EditMediaCardCoroutine; the value
        // A_2.u returns is discarded.
        A_2.u((R1.a_2) mediaItemBinder.offset, H_2.b, null, new EditMediaCardCoroutine(mediaItemBinder, temporaryMediaData, mediaItem, i8, null), 2);
        DialogManager dialogManager2 = homeFragment.dialogManager;
        if (dialogManager2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogManager");
            throw null;
        }
        // The progress dialog is dismissed before the add-media helper is checked, so if that
        // helper is unset this still closes first and then throws.
        dialogManager2.dismissProgress();
        AddMediaDialogHelper addMediaDialogHelper = homeFragment.addMediaDialogHelper;
        if (addMediaDialogHelper != null) {
            addMediaDialogHelper.dismiss();
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("addMediaDialogHelper");
        throw null;
    }
}
