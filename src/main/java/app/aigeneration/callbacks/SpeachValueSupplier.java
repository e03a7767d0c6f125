/*
 * Returns one state value from a CreatedBySpeach's view model, chosen by kind: 0 gives the
 * transcript state, 1 the language state, and any other value the result state. Each call goes
 * through getViewModel again.
 */
package app.aigeneration.callbacks;

import com.brinetix.easyhefz.aigeneration.CreatedBySpeach;

import functions.Function0;
import runtime.Lambda;

/**
 * Supplies one of the view model's state values of a {@link CreatedBySpeach}, chosen by {@code kind}.
 */
public final class SpeachValueSupplier extends Lambda implements Function0 {
    public final CreatedBySpeach speach;

    public final int kind;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return this.speach.getViewModel().getTranscriptState();
            case 1:
                return this.speach.getViewModel().getLanguageState();
            default:
                return this.speach.getViewModel().getResultState();
        }
    }

    public SpeachValueSupplier(CreatedBySpeach p, int i) {
        // The Lambda constructor takes the arity, which is 0 for Function0.
        super(0);
        this.kind = i;
        this.speach = p;
    }
}
