/*
 * Suspension frame that lets MediaManager.resolveFilePath resume after a suspension point, holding
 * the resumed value and a state label.
 */
package app.media2;

import coroutines.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MediaManager this$0;

    public ResultContinuation(MediaManager mediaManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mediaManager;
    }

    // Stores the resumed result and re-enters the suspended call.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label, so resolveFilePath can tell a resumption from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveFilePath(null, null, this);
    }
}
