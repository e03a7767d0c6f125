/*
 * Holds the saved state of a suspending subscription call on a SubscriptionDao: a mutable dao
 * slot, the last result, a label word and a Subscription. On resume, invokeSuspend stores the
 * incoming value, flags the label and re-enters DebugLog.runSubscriptionSuspend with the final dao
 * reference, a null second argument and this object.
 */
package app.flashcard.dao;

import app.continuation.ContinuationImpl;
import app.debug.DebugLog;

import com.brinetix.easyhefz.data.flashcard.entity.Subscription;

public final class SubscriptionSuspendContinuation extends ContinuationImpl {
    /**
     * This slot is not assigned in this class; the final subscriptionDaoRef is the one passed on
     * resume.
     */
    public SubscriptionDao dao;
    public final SubscriptionDao subscriptionDaoRef;
    public Object result;
    public int labelBits;
    public Subscription subscription;

    public SubscriptionSuspendContinuation(SubscriptionDao subscriptionDao, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.subscriptionDaoRef = subscriptionDao;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as resumed
        this.labelBits |= Integer.MIN_VALUE;
        return DebugLog.runSubscriptionSuspend(this.subscriptionDaoRef, null, this);
    }
}
