/*
 * A Completable that, per kind, wraps the observer together with extra in a b_2 and connects it to
 * source.
 */
package app.rx.operators;

import D6.b_2;

import w6.Completable;
import w6.CompletableObserver;
import w6.i_2;

import app.handlers.c_2;

public final class CompletableDispatch extends Completable {

    public final int kind;
    public final Object source;
    public final Object extra;

    public CompletableDispatch(int kind, Object source, Object extra) {
        super();
        this.kind = kind;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        switch (kind) {
            // Kind 0 needs both source and extra to be Completables; source is subscribed with the
            // wrapper.
            case 0: {
                b_2 observerWrapper = new b_2(2, observer, (Completable) extra);
                ((Completable) source).subscribe(observerWrapper);
                return;
            }
            // For any nonzero kind the observer receives the wrapper through onSubscribe before
            // source.d is called, so onSubscribe precedes any call into source.
            default: {
                b_2 observerWrapper = new b_2(5, observer, (c_2) extra);
                observer.onSubscribe(observerWrapper);
                ((i_2) source).d(observerWrapper);
                return;
            }
        }
    }
}
