/*
 * Coroutine step that posts a progress summary, the learned count set against the total unique
 * count, as a text message through the view model's mutableError LiveData.
 */
package app.dictionary;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShowLevelCountAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VocabViewModel viewModel;
    public final int learnedCount;
    public final int totalUniqueCount;

    public ShowLevelCountAction(VocabViewModel vocabViewModel, int i, int i2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = vocabViewModel;
        this.learnedCount = i;
        this.totalUniqueCount = i2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.learnedCount;
        int i2 = this.totalUniqueCount;
        return new ShowLevelCountAction(this.viewModel, i, i2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowLevelCountAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);

        // The numbers go into the text in the order learnedCount, then totalUniqueCount, so 12 and
        // 500 read as 12 first and 500 second. The message goes out through mutableError, not
        // through a separate field.
        this.viewModel.mutableError.setValue("\u0622\u0645\u0627\u0631 \u06a9\u0644\u06cc: " + this.learnedCount + " \u0644\u063a\u062a \u0627\u0632 " + this.totalUniqueCount + " \u0644\u063a\u062a \u06cc\u0627\u062f \u06af\u0631\u0641\u062a\u0647 \u0634\u062f\u0647");

        return Unit.INSTANCE;
    }
}
