/*
 * Holds resume state for MetisClient.generateQuestion. invokeSuspend stores the resumed value,
 * sets the sign bit of label, and calls generateQuestion again with null for its first three
 * arguments and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChatContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MetisClient owner;

    public ChatContinuation(MetisClient metisClient, Continuation<Object> completion) {
        super(completion);
        this.owner = metisClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.generateQuestion(null, null, null, this);
    }
}
