/*
 * A stateless Completable singleton that completes at once: each subscriber gets
 * EmptyDisposable.INSTANCE through onSubscribe, then onComplete, on the subscribing thread.
 */
package app.rx.operators;

import A6.EmptyDisposable;

import w6.Completable;
import w6.CompletableObserver;

public final class CompletableEmpty extends Completable {
    public static final CompletableEmpty INSTANCE = new CompletableEmpty();

    @Override
    public final void subscribeActual(CompletableObserver completableObserver) {
        completableObserver.onSubscribe(EmptyDisposable.INSTANCE);
        completableObserver.onComplete();
    }
}
