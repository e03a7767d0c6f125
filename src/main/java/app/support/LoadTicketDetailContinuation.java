/*
 * Runs loadTicketDetail for one ticket screen and user id as a coroutine body with a single
 * suspension point. create copies the fragment and user id into a fresh instance bound to the
 * given continuation. invoke builds that instance and starts it with Unit. invokeSuspend then
 * moves through the label states until loadTicketDetail has finished.
 */
package app.support;

import com.brinetix.easyhefz.drawer.aboutus.TicketDetailFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine TicketDetailFragment.loadMessages launches: it loads the conversation for the signed-in user.
 */
public final class LoadTicketDetailContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TicketDetailFragment fragment;
    public final String userId;
    /**
     * 0 before the first run and 1 once loadTicketDetail has been called; any other value means
     * resume arrived without invoke.
     */
    public int label;

    public LoadTicketDetailContinuation(TicketDetailFragment fragment, String userId, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.userId = userId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadTicketDetailContinuation(this.fragment, this.userId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadTicketDetailContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            // Set before the call so that, if loadTicketDetail suspends, the resume lands in the
            // label 1 branch instead of loading again.
            this.label = 1;
            if (LoadTicketDetailContinuationKt.loadTicketDetail(this.fragment, this.userId, this) == suspended) {
                return suspended;
            }
        } else if (this.label == 1) {
            // Resumed after suspension: a failed load is rethrown here, and a successful one falls
            // through to return Unit.
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
