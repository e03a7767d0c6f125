/*
 * Coroutine body that starts three child coroutines in its own scope, one per review query
 * collector, all bound to the same card controller. create keeps the receiving CoroutineScope in
 * value, and invoke builds that copy and runs invokeSuspend at once. invokeSuspend launches the
 * three collectors without waiting for them, so they run side by side and are cancelled together
 * with the scope.
 */
package app.card;

import app.review.card.ReviewCardController;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ReviewLaunchCoroutine extends SuspendLambda implements Function2 {
    /**
     * Holds the CoroutineScope passed to create; invokeSuspend casts it back, so the body must run
     * on an instance made by create.
     */
    public Object value;
    public final ReviewCardController holder;

    public ReviewLaunchCoroutine(ReviewCardController holder, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ReviewLaunchCoroutine copy = new ReviewLaunchCoroutine(this.holder, continuation);
        copy.value = value;
        return copy;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ReviewLaunchCoroutine coroutine = (ReviewLaunchCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.value;
        ReviewCardController controller = this.holder;
        // EmptyCoroutineContext adds nothing, so each child inherits the scope's dispatcher and
        // job; CoroutineStart.DEFAULT schedules it right away.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReviewFirstQueryCollector(controller, null));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReviewSecondQueryCollector(controller, null));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReviewThirdQueryCollector(controller, null));
        return Unit.INSTANCE;
    }
}
