/*
 * A Completable whose subscribe behaviour is picked by kind, with value holding the matching
 * input: 0 defers to a supplied source, 1 fails with a stored exception, and 2, 3 and any other
 * kind wrap the observer and hand it to value.
 */
package app.rx.operators;

import A6.EmptyDisposable;

import a.TextRenderer;

import a4.ObserverAdapter;

import app.helpers.MixedHolder;

import F6.c_2;

import j$.util.Objects;

import w6.Completable;
import w6.CompletableObserver;
import w6.CompletableSource;
import w6.e_2;
import w6.i_2;

import app.handlers.Supplier;

public final class CompletableBranch extends Completable {

    public final int kind;
    public final Object value;

    public CompletableBranch(int kind, Object value) {
        super();
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        switch (kind) {
            // The supplier is called anew on every subscribe; a null result becomes a
            // NullPointerException with the message below and takes the error path.
            case 0: {
                CompletableSource completableSource;
                try {
                    Object supplied = ((Supplier) value).get();
                    Objects.requireNonNull(supplied, "The completableSupplier returned a null CompletableSource");
                    completableSource = (CompletableSource) supplied;
                } catch (Throwable th) {
                    TextRenderer.reportError(th);
                    EmptyDisposable.error(th, observer);
                    return;
                }
                ((Completable) completableSource).subscribe(observer);
                return;
            }
            case 1: {
                // value must be an Exception here; any other type fails the cast.
                EmptyDisposable.error((Exception) value, observer);
                return;
            }
            case 2: {
                ObserverAdapter observerAdapter = new ObserverAdapter(5, observer);
                ((i_2) value).d(observerAdapter);
                return;
            }
            case 3: {
                MixedHolder mixedHolder = new MixedHolder(4, this, observer, false);
                ((Completable) value).subscribe(mixedHolder);
                return;
            }
            // Every kind outside 0 to 3 lands here, so value must be an e_2.
            default: {
                c_2 emitter = new c_2(observer);
                ((e_2) value).e(emitter);
                return;
            }
        }
    }
}
