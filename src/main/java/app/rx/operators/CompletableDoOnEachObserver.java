/*
 * Sits between a source Completable and its downstream, taking hooks from its parent
 * CompletableDoOnEach and acting as the Disposable the downstream sees. onError runs the error
 * consumer before forwarding, onComplete runs the completion action before forwarding, and dispose
 * passes through to upstream. Upstream is marked DISPOSED only when the onSubscribe check throws,
 * and after that no signal is forwarded.
 */
package app.rx.operators;

import A6.DisposableHelper;

import A6.EmptyDisposable;

import a.TextRenderer;

import w6.CompletableObserver;

import x6.Disposable;

import app.log.CompositeException;

public final class CompletableDoOnEachObserver implements CompletableObserver, Disposable {
    public final CompletableDoOnEach parent;
    public final CompletableObserver downstream;
    public Disposable upstream;

    public CompletableDoOnEachObserver(CompletableDoOnEach completableDoOnEach, CompletableObserver completableObserver) {
        this.parent = completableDoOnEach;
        this.downstream = completableObserver;
    }

    /**
     * On a thrown check the new upstream is disposed and the error goes downstream via
     * EmptyDisposable.error; otherwise DisposableHelper.validate accepts only the first upstream.
     */
    @Override
    public final void onSubscribe(Disposable disposable) {
        CompletableObserver completableObserver = this.downstream;
        try {
            this.parent.getClass();
        } catch (Throwable th) {
            TextRenderer.reportError(th);
            disposable.dispose();
            this.upstream = DisposableHelper.DISPOSED;
            EmptyDisposable.error(th, completableObserver);
            return;
        }
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            completableObserver.onSubscribe(this);
        }
    }

    /**
     * Example: if upstream fails with an IOException and the consumer throws
     * IllegalStateException, downstream receives a CompositeException holding both.
     */
    @Override
    public final void onError(Throwable th) {
        CompletableDoOnEach completableDoOnEach = this.parent;
        // A DISPOSED upstream means downstream was already handed an error in onSubscribe, so this
        // one is only reported as unhandled.
        if (this.upstream == DisposableHelper.DISPOSED) {
            TextRenderer.reportUnhandled(th);
            return;
        }
        try {
            completableDoOnEach.onErrorConsumer.accept(th);
        } catch (Throwable th2) {
            TextRenderer.reportError(th2);
            th = new CompositeException(th, th2);
        }
        this.downstream.onError(th);
        try {
            completableDoOnEach.getClass();
        } catch (Throwable th3) {
            TextRenderer.reportError(th3);
            TextRenderer.reportUnhandled(th3);
        }
    }

    @Override
    public final void onComplete() {
        CompletableObserver completableObserver = this.downstream;
        CompletableDoOnEach completableDoOnEach = this.parent;
        // When upstream is DISPOSED, completion is dropped without reaching downstream.
        if (this.upstream != DisposableHelper.DISPOSED) {
            try {
                completableDoOnEach.onCompleteAction.run();
            } catch (Throwable th) {
                TextRenderer.reportError(th);
                // A failing action turns completion into an error, so downstream sees onError and
                // never onComplete.
                completableObserver.onError(th);
                return;
            }
            completableObserver.onComplete();
            try {
                completableDoOnEach.getClass();
            } catch (Throwable th2) {
                TextRenderer.reportError(th2);
                TextRenderer.reportUnhandled(th2);
            }
        }
    }

    /**
     * onSubscribe must have run first, since upstream is null until then.
     */
    @Override // x6.Disposable
    public final void dispose() {
        try {
            this.parent.getClass();
        } catch (Throwable th) {
            TextRenderer.reportError(th);
            TextRenderer.reportUnhandled(th);
        }
        this.upstream.dispose();
    }
}
