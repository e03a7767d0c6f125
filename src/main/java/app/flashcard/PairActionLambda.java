/*
 * Coroutine body that calls a GenerateCardsAction with the m fields of the two captured t_2
 * objects and then completes.
 */
package app.flashcard;

import N6.Unit;

import T6.SuspendLambda;

import aistudio.view.GenerateCardsAction;

import b7.t_2;

import kotlin.coroutines.Continuation;

import l7.CoroutineScope;

import a7.Function2;

public final class PairActionLambda extends SuspendLambda implements Function2 {
    public final GenerateCardsAction $action;
    public final t_2 $left;
    public final t_2 $right;

    public PairActionLambda(GenerateCardsAction $action, t_2 $left, t_2 $right, Continuation<? super PairActionLambda> $completion) {
        super(2, $completion);
        this.$action = $action;
        this.$left = $left;
        this.$right = $right;
    }

    /**
     * Each continuation gets its own instance; the action and both t_2 objects are passed by
     * reference.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PairActionLambda(this.$action, this.$left, this.$right, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PairActionLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        android.support.v4.media.session.b_2.a0($result);
        // The m fields are read here, at run time, so values set on them after construction but
        // before this runs are what the action receives.
        this.$action.invoke(this.$left.m, this.$right.m);
        return Unit.INSTANCE;
    }
}
