/*
 * A Single whose subscribeActual picks one of four wirings by kind. Each wiring wraps the
 * downstream observer in a helper object and subscribes that helper upstream. In kinds 1 to 3,
 * source is the upstream and function goes to the wrapper. Kind 0 reverses the roles: it
 * subscribes to function and passes source to the wrapper.
 */
package rx.operators;

import app.handlers.ValueDraft;
import app.helpers.MixedHolder;
import app.helpers.TtsRepository;

import com.microsoft.signalr.ResultMapper;

import rx.core.Single;
import rx.core.SingleObserver;
import rx.core.SingleSource;
import rx.core.SubscribeSource;
import rx.observers.ObserverWrapper;

public final class OperatorSubscriber extends Single {
    public final int kind;
    public final SingleSource source;
    public final Object function;

    public OperatorSubscriber(SingleSource singleSource, Object obj, int i) {
        this.kind = i;
        this.source = singleSource;
        this.function = obj;
    }

    @Override
    public final void subscribeActual(SingleObserver singleObserver) {
        switch (this.kind) {
            case 0:
                // Here source must be a DeferredSingle and function a SubscribeSource, or the
                // casts throw ClassCastException.
                ObserverWrapper observerWrapper = new ObserverWrapper(3, singleObserver, (DeferredSingle) this.source);
                ((SubscribeSource) this.function).subscribe(observerWrapper);
                return;
            case 1:
                // Passes this operator itself to the holder, not function. The trailing false is a
                // fixed argument.
                MixedHolder mixedHolder = new MixedHolder(5, this, singleObserver, false);
                ((Single) this.source).subscribe(mixedHolder);
                return;
            case 2:
                ObserverWrapper observerWrapper2 = new ObserverWrapper(4, singleObserver, (ResultMapper) this.function);
                ((Single) this.source).subscribe(observerWrapper2);
                return;
            default:
                TtsRepository ttsRepository = new TtsRepository(5, singleObserver, (ValueDraft) this.function);
                ((Single) this.source).subscribe(ttsRepository);
                return;
        }
    }
}
