/*
 * Has the same two-state SuspendLambda shape as the card-click task, but is driven by a card id
 * and a side string instead of a Flashcard. invokeSuspend starts the DAO query in state 0 with
 * this object as continuation. A suspended query re-enters in state 1 with the item as result. The
 * item, the controller and the caller's binder then go to ShowMediaItemAction, launched on the
 * main dispatcher in the controller fragment's lifecycle scope.
 */
package app.chapters;

import androidx.lifecycle.LifecycleOwnerKt;

import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;

import app.ui3.MediaItemBinder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Runs on IO for VideoPlayerController.showPlayer: reads the media item of the card's side, then
 * lets ShowMediaItemAction build the dialog's media area on the main thread (no item: only the
 * title shows).
 */
public final class LoadPlayerMediaTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoPlayerController controller;
    public final int cardId;
    /**
     * Handed to the DAO unchanged as the side to read.
     */
    public final String side;
    /**
     * Not read here; it is carried through to ShowMediaItemAction.
     */
    public final MediaItemBinder binder;
    public int label;

    public LoadPlayerMediaTask(VideoPlayerController controller, int cardId, String side, MediaItemBinder binder, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
        this.cardId = cardId;
        this.side = side;
        this.binder = binder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadPlayerMediaTask(this.controller, this.cardId, this.side, this.binder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadPlayerMediaTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so a suspended query resumes into case 1.
                this.label = 1;
                result = this.controller.database.getMediaItemDao().getMediaItemsForCard(this.cardId, this.side, this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failed query is rethrown, so ShowMediaItemAction is never launched.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The cast lets a null result through, which is the no-item case; nothing here waits for
        // the launched action.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.controller.fragment), Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowMediaItemAction(this.controller, (MediaItem) result, this.binder, null));
        return Unit.INSTANCE;
    }
}
