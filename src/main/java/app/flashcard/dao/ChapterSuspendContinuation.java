/*
 * Holds the saved state of a suspending call on a SubscriptionDao: a chapter iterator, a second
 * dao slot, the last result and a label word. On resume, invokeSuspend stores the incoming value,
 * flags the label and re-enters DebugLog.runChapterSuspend with this object.
 */
package app.flashcard.dao;

import app.continuation.ContinuationImpl;
import app.debug.DebugLog;

import java.util.Iterator;

public final class ChapterSuspendContinuation extends ContinuationImpl {
    /**
     * Kept on this object so it survives between suspension and resumption.
     */
    public Iterator chapterIterator;
    public final SubscriptionDao dao;
    public SubscriptionDao subscriptionDaoRef;
    public Object result;
    public int labelBits;

    public ChapterSuspendContinuation(SubscriptionDao subscriptionDao, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.dao = subscriptionDao;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as resumed
        this.labelBits |= Integer.MIN_VALUE;
        return DebugLog.runChapterSuspend(this.dao, null, this);
    }
}
