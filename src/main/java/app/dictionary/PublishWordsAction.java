/*
 * Coroutine step that pushes a list of vocabulary items into the view model's mutableChapters, the
 * same target PublishSuggestionsAction writes, so whichever of the two runs last sets what
 * observers see.
 */
package app.dictionary;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PublishWordsAction extends SuspendLambda implements Function2 {
    public final VocabViewModel viewModel;
    public final ArrayList vocabItems;

    public PublishWordsAction(VocabViewModel vocabViewModel, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.viewModel = vocabViewModel;
        this.vocabItems = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // obj is ignored; the view model and the item list are copied into the new instance
        // together with the new continuation.
        return new PublishWordsAction(this.viewModel, this.vocabItems, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PublishWordsAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.a0(obj);
        this.viewModel.mutableChapters.k(this.vocabItems);
        return Unit.INSTANCE;
    }
}
