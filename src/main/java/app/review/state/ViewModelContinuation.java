/*
 * Continuation frame that stores the value it is resumed with, then hands control back to
 * ReviewViewModel.resume, passing itself as the frame.
 */
package app.review.state;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ReviewViewModel this$0;

    public ViewModelContinuation(ReviewViewModel reviewViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = reviewViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The result is stored before resume is called, so it is already in place when resume
        // runs.
        this.result = $result;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        ReviewViewModel.resume(this.this$0, 0, this);
        return Unit.INSTANCE;
    }
}
