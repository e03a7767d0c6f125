/*
 * A Completable operator that runs a consumer on error and an action on completion of its source,
 * through a new CompletableDoOnEachObserver per subscription.
 */
package app.rx.operators;

import w6.Completable;
import w6.CompletableObserver;

import app.handlers.Action;
import app.handlers.Consumer;

public final class CompletableDoOnEach extends Completable {
    public final Completable source;
    public final Action onCompleteAction;
    public final Consumer onErrorConsumer;

    /**
     * The Consumer argument becomes onErrorConsumer despite its parameter name, and the Action
     * becomes onCompleteAction.
     */
    public CompletableDoOnEach(Completable completable, Consumer valueConsumer, Action action) {
        this.source = completable;
        this.onErrorConsumer = valueConsumer;
        this.onCompleteAction = action;
    }

    @Override
    public final void subscribeActual(CompletableObserver completableObserver) {
        CompletableDoOnEachObserver completableDoOnEachObserver = new CompletableDoOnEachObserver(this, completableObserver);
        this.source.subscribe(completableDoOnEachObserver);
    }
}
