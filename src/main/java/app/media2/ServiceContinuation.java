/*
 * Suspension frame for SummaryPlaybackService.prepareSummary. It holds the resumed value, a state
 * label and two locals kept across suspension points, a String and a TtsRepository.
 */
package app.media2;

import com.brinetix.easyhefz.utils.SummaryPlaybackService;

import app.helpers.TtsRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuation extends ContinuationImpl {
    public String L$0;
    public TtsRepository L$1;
    public final SummaryPlaybackService service;
    public Object result;
    public int state;

    public ServiceContinuation(SummaryPlaybackService summaryPlaybackService, ContinuationImpl continuation) {
        super(continuation);
        this.service = summaryPlaybackService;
    }

    // Stores the resumed result and re-enters the suspended call.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as a resumption, so prepareSummary continues from the
        // saved state.
        this.state |= Integer.MIN_VALUE;
        return SummaryPlaybackService.prepareSummary(this.service, this);
    }
}
