/*
 * Coroutine body that, once started, passes the captured chapter and card set to a two-argument
 * callback and finishes without suspending.
 */
package app.flashcard;

import N6.Unit;

import T6.SuspendLambda;

import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;

import kotlin.coroutines.Continuation;

import l7.CoroutineScope;

import a7.Function2;

public final class ApplyChapterSetLambda extends SuspendLambda implements Function2 {
    public final Function2 callback;
    public final Chapter $chapter;
    public final CardSet $cardSet;

    public ApplyChapterSetLambda(Function2 function2, Chapter $chapter, CardSet $cardSet, Continuation<? super ApplyChapterSetLambda> $completion) {
        super(2, $completion);
        this.callback = function2;
        this.$chapter = $chapter;
        this.$cardSet = $cardSet;
    }

    /**
     * Builds a fresh copy bound to the new continuation, so each launch keeps its own state while
     * sharing the same callback, chapter and card set.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ApplyChapterSetLambda(this.callback, this.$chapter, this.$cardSet, continuation);
    }

    /**
     * Starts one run: creates a copy for this continuation and drives it straight to invokeSuspend
     * with Unit as the first result.
     */
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ApplyChapterSetLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        android.support.v4.media.session.b_2.a0($result);
        this.callback.invoke(this.$chapter, this.$cardSet);
        return Unit.INSTANCE;
    }
}
