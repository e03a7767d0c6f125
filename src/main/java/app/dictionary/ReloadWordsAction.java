/*
 * Coroutine step that calls showLevels on a captured VocabViewModel once it is resumed without
 * failure.
 */
package app.dictionary;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ReloadWordsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VocabViewModel viewModel;

    public ReloadWordsAction(VocabViewModel vocabViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = vocabViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invocation gets its own instance with the same view model and the new continuation;
        // obj is not used.
        return new ReloadWordsAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReloadWordsAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, so showLevels is skipped in that case.
        kotlin.ResultKt.throwOnFailure(obj);

        this.viewModel.showLevels();
        return Unit.INSTANCE;
    }
}
