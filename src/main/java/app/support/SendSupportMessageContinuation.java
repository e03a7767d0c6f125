/*
 * Runs sendSupportMessage with one fragment and one message as a single-step coroutine body.
 * create clones the captured fragment and message into an instance bound to the supplied
 * continuation. invoke creates and starts that instance with Unit. invokeSuspend either makes the
 * call, returning the suspension marker if the send is still pending, or on resume checks its
 * result. The message object is held unchanged for the whole run.
 */
package app.support;

import com.brinetix.easyhefz.api.models.UserMessageDto;
import com.brinetix.easyhefz.drawer.aboutus.AboutUsFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine the AboutUs send button launches: it sends the support message through sendSupportMessage.
 */
public final class SendSupportMessageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AboutUsFragment fragment;
    public final UserMessageDto message;
    /**
     * 0 until sendSupportMessage is first called, 1 afterwards; a resume with any other value is
     * rejected by the final branch.
     */
    public int label;

    public SendSupportMessageContinuation(AboutUsFragment fragment, UserMessageDto message, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendSupportMessageContinuation(this.fragment, this.message, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendSupportMessageContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            // Must change before the call: if the send suspends, its later resume has to reach the
            // label 1 branch and not send the message again.
            this.label = 1;
            if (SendSupportMessageContinuationKt.sendSupportMessage(this.fragment, this.message, this) == suspended) {
                return suspended;
            }
        } else if (this.label == 1) {
            // Only reached on resume; a send that ended in failure is rethrown here, otherwise the
            // coroutine completes with Unit.
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
