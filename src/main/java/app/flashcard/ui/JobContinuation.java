/*
 * Continuation state for MixedHolder.getOrCreateProfile. It records the resumed result and
 * re-enters that function with itself as the continuation.
 */
package app.flashcard.ui;

import app.helpers.MixedHolder;

import coroutines.ContinuationImpl;

public final class JobContinuation extends ContinuationImpl {
    public final MixedHolder owner;
    /**
     * label records which suspension point to resume at; its sign bit marks a resumed call.
     */
    public int label;
    public Object result;

    public JobContinuation(MixedHolder mixedHolder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = mixedHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the suspend function knows it is being resumed
        this.label |= Integer.MIN_VALUE;
        return MixedHolder.getOrCreateProfile(owner, this);
    }
}
