/*
 * Coroutine body that sets the chapter button text on a CreatedByTextFragment from a card set and
 * a chapter fixed at construction. invoke turns the scope and continuation it receives into a
 * fresh instance via create, which copies all four captured values. It then runs invokeSuspend
 * once with Unit, and the body never suspends.
 */
package app.aigeneration.callbacks;

import com.brinetix.easyhefz.aigeneration.CreatedByTextFragment;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;

import kotlin.coroutines.Continuation;

public final class CreatedTextCardSetContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CreatedByTextFragment fragment;
    public final CardSet cardSet;
    public final Chapter chapter;
    public final int position;

    public CreatedTextCardSetContinuation(CreatedByTextFragment fragment, CardSet cardSet, Chapter chapter, int position, Continuation continuation) {
        // The 2 is the lambda arity: a scope and a continuation.
        super(2, continuation);
        this.fragment = fragment;
        this.cardSet = cardSet;
        this.chapter = chapter;
        this.position = position;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CreatedTextCardSetContinuation(this.fragment, this.cardSet, this.chapter, this.position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CreatedTextCardSetContinuation continuation = (CreatedTextCardSetContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure carried by the resume value is rethrown here, before the fragment is touched.
        kotlin.ResultKt.throwOnFailure(result);
        CardSet cardSet = this.cardSet;
        // Either captured object may be null; in that case null goes to setChapterButtonText for
        // that part.
        String cat = cardSet != null ? cardSet.getCategory() : null;
        Chapter chapter = this.chapter;
        String name = chapter != null ? chapter.getName() : null;
        CreatedByTextFragment.setChapterButtonText(this.fragment, cat, name, this.position);
        return kotlin.Unit.INSTANCE;
    }
}
