/*
 * A suspend body in Kotlin's SuspendLambda form. create copies the captured dependencies, card and
 * side into a fresh instance, invoke starts it, and invokeSuspend runs a two-state machine on
 * label. State 0 starts the DAO query with this object as its continuation. If the query suspends,
 * the coroutine machinery calls invokeSuspend again with label 1 and the query's result. Both
 * paths then wrap the item and launch the matching dialog action in the fragment's lifecycle
 * scope.
 */
package app.chapters;

import androidx.lifecycle.LifecycleOwnerKt;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Runs on IO for FlashcardClickListener: reads the card's front (or, for FlashcardAltClickTask, back)
 * media item, then opens the add-media dialog on it (PlayFrontMediaAction / PlayBackMediaAction) on the
 * main thread; a card without one opens an empty dialog.
 */
public class FlashcardClickTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeDependencies dependencies;
    public final Flashcard flashcard;
    /**
     * True selects "front" for both the query and any new item, and picks PlayFrontMediaAction;
     * false does the same for "back".
     */
    public final boolean front;
    /**
     * Resume point: 0 before the query and 1 once it has resumed; any other value throws.
     */
    public int label;

    public FlashcardClickTask(HomeDependencies homeDependencies, Flashcard flashcard, Continuation continuation) {
        this(homeDependencies, flashcard, true, continuation);
    }

    FlashcardClickTask(HomeDependencies homeDependencies, Flashcard flashcard, boolean front, Continuation continuation) {
        // Arity 2: the body is invoked with a scope and a continuation.
        super(2, continuation);
        this.dependencies = homeDependencies;
        this.flashcard = flashcard;
        this.front = front;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance, so label always begins at 0.
        return new FlashcardClickTask(this.dependencies, this.flashcard, this.front, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FlashcardClickTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so a suspended query resumes into case 1.
                this.label = 1;
                result = this.dependencies.database.getMediaItemDao().getMediaItemsForCard(this.flashcard.getId(), this.front ? "front" : "back", this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failed query is rethrown here, so no dialog opens.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The item goes into a Ref holder, which the launched action receives.
        Ref.ObjectRef holder = new Ref.ObjectRef();
        // A side without media gets a new item of this card, so what the dialog saves is stored with
        // this card (MediaManager.replaceMediaItem inserts an item that has no row yet).
        holder.element = result != null ? result : new MediaItem(0, this.flashcard.getId(), this.front ? "front" : "back", "", null, null, null, null, null, null, Flashcard.Companion.getCurrentDate());
        // The launch only schedules the action; this body returns Unit at once without waiting for
        // the dialog.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.dependencies.fragment), Dispatchers.getMain(), CoroutineStart.DEFAULT, this.front
                ? new PlayFrontMediaAction(this.dependencies, holder, null)
                : new PlayBackMediaAction(this.dependencies, holder, null));
        return Unit.INSTANCE;
    }
}
