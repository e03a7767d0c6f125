package app.flashcard;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import aistudio.view.GenerateCardsAction;

import kotlin.jvm.internal.Ref;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * Coroutine body that invokes the action with the m fields of the two captured holders.
 */
public final class PairActionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GenerateCardsAction $action;
    public final Ref.ObjectRef $left;
    public final Ref.ObjectRef $right;

    public PairActionLambda(GenerateCardsAction $action, Ref.ObjectRef $left, Ref.ObjectRef $right, Continuation<? super PairActionLambda> $completion) {
        super(2, $completion);
        this.$action = $action;
        this.$left = $left;
        this.$right = $right;
    }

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
        ResultKt.throwOnFailure($result);
        // m is read when the body runs, not at capture, so later changes to either holder are
        // seen.
        this.$action.invoke(this.$left.element, this.$right.element);
        return Unit.INSTANCE;
    }
}
