/*
 * Coroutine body that refreshes the chapter button of a CreateByTopicFragment from a card set and
 * a chapter captured when the instance is built. It follows the SuspendLambda protocol. invoke
 * receives a scope and a continuation, calls create to get a fresh copy bound to that
 * continuation, then runs invokeSuspend with Unit. That body completes in one pass without
 * suspending.
 */
package app.aigeneration.callbacks;

import com.brinetix.easyhefz.aigeneration.CreateByTopicFragment;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;

import kotlin.coroutines.Continuation;

public final class CreateByTopicCardSetContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CreateByTopicFragment fragment;
    public final CardSet cardSet;
    public final Chapter chapter;
    public final int position;

    public CreateByTopicCardSetContinuation(CreateByTopicFragment fragment, CardSet cardSet, Chapter chapter, int position, Continuation continuation) {
        // Arity 2 matches the scope and continuation pair that invoke accepts.
        super(2, continuation);
        this.fragment = fragment;
        this.cardSet = cardSet;
        this.chapter = chapter;
        this.position = position;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CreateByTopicCardSetContinuation(this.fragment, this.cardSet, this.chapter, this.position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CreateByTopicCardSetContinuation continuation = (CreateByTopicCardSetContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resume value is a failure, so the button is left unchanged.
        kotlin.ResultKt.throwOnFailure(result);
        CardSet cardSet = this.cardSet;
        // A null card set or chapter is not an error; null is passed on as the category or the
        // name.
        String category = cardSet != null ? cardSet.getCategory() : null;
        Chapter chapter = this.chapter;
        String name = chapter != null ? chapter.getName() : null;
        CreateByTopicFragment.setChapterButtonText(this.fragment, category, name, this.position);
        return kotlin.Unit.INSTANCE;
    }
}
