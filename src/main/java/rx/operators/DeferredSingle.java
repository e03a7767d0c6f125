/*
 * A Single with two behaviours chosen by kind. Kind 0 treats supplier as a ValueSupplier and calls
 * it on every subscription to get the SingleSource that the observer is then subscribed to. Any
 * other kind emits supplier itself as the success value at once.
 */
package rx.operators;

import j$.util.Objects;

import app.common.TextRenderer;
import app.handlers.ValueSupplier;

import rx.core.Single;
import rx.core.SingleObserver;
import rx.core.SingleSource;
import rx.disposables.EmptyDisposable;

public final class DeferredSingle extends Single {
    public final int kind;
    public final Object supplier;

    public DeferredSingle(int i, Object obj) {
        this.kind = i;
        this.supplier = obj;
    }

    @Override
    public final void subscribeActual(SingleObserver singleObserver) {
        switch (this.kind) {
            case 0:
                SingleSource singleSource;
                try {
                    Object obj = ((ValueSupplier) this.supplier).get();
                    // A null result becomes an exception here and takes the same error path as a
                    // throwing supplier or a failed cast.
                    Objects.requireNonNull(obj, "The singleSupplier returned a null SingleSource");
                    singleSource = (SingleSource) obj;
                } catch (Throwable th) {
                    TextRenderer.reportError(th);
                    // The observer gets a disposable before onError, so it sees onSubscribe first
                    // even when no source was produced.
                    singleObserver.onSubscribe(EmptyDisposable.INSTANCE);
                    singleObserver.onError(th);
                    break;
                }
                ((Single) singleSource).subscribe(singleObserver);
                break;
            default:
                singleObserver.onSubscribe(EmptyDisposable.INSTANCE);
                singleObserver.onSuccess(this.supplier);
                break;
        }
    }
}
