/*
 * Runs after a card is saved: it shows a Persian toast saying the card's changes were saved, then
 * selects the view model's default set. invoke builds a fresh copy through create with the same
 * dependencies and runs invokeSuspend right away. The body never suspends, so the whole action
 * finishes inside that one call.
 */
package app.chapters;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CardSavedAction extends SuspendLambda implements Function2 {
    public final HomeDependencies dependencies;

    public CardSavedAction(HomeDependencies homeDependencies, Continuation continuation) {
        super(2, continuation);
        this.dependencies = homeDependencies;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new CardSavedAction(this.dependencies, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        CardSavedAction action = (CardSavedAction) create((CoroutineScope) obj, (Continuation) continuation);
        // Unit stands in as the resumed result because nothing ran before the body. invoke returns
        // Unit whatever invokeSuspend returns.
        action.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.a0(obj);
        this.dependencies.mediaManager.showToast("تغییرات کارت ذخیره شد.");
        // defaultSetIndex is read when the body runs, not when the action is built, so it picks up
        // any change made in between.
        this.dependencies.homeViewModel.selectSet(this.dependencies.homeViewModel.defaultSetIndex);
        return Unit.INSTANCE;
    }
}
