/*
 * Holds resume state for DailyReviewWorker.doWork. invokeSuspend stores the resumed value in
 * result, sets the sign bit of label, then calls doWork again with this same continuation.
 */
package app.review3;

import T6.d_2;

import com.brinetix.easyhefz.worker.DailyReviewWorker;

public final class WorkerContinuation extends d_2 {
    public Object result;
    public int label;
    public final DailyReviewWorker worker;

    public WorkerContinuation(DailyReviewWorker dailyReviewWorker, d_2 completion) {
        super(completion);
        this.worker = dailyReviewWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
