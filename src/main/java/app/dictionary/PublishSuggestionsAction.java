/*
 * Coroutine step that hands a list of suggestions to the view model's mutableChapters LiveData.
 * The view model and the list are captured once, and create carries both into each fresh instance.
 */
package app.dictionary;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PublishSuggestionsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VocabViewModel viewModel;
    public final ArrayList suggestions;

    public PublishSuggestionsAction(VocabViewModel vocabViewModel, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.viewModel = vocabViewModel;
        this.suggestions = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PublishSuggestionsAction(this.viewModel, this.suggestions, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PublishSuggestionsAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);

        // LiveData.setValue throws when called off the main thread, so the dispatcher this step is
        // launched on decides whether it succeeds; observers receive this same list object.
        this.viewModel.mutableChapters.setValue(this.suggestions);
        return Unit.INSTANCE;
    }
}
