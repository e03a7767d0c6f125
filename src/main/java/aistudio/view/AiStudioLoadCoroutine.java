/*
 * Coroutine body that, when run, launches a second coroutine on the IO dispatcher in the scope of
 * the presenter's AiStudioViewModel. That inner job is built by ChapterCardSetContinuation.body
 * from the view model and a callback. The callback forwards each chapter and card set pair to an
 * AiStudioSubmitAction with variant 1, the single-card save path. The only state kept is the
 * presenter reference, which create copies into every fresh instance.
 */
package aistudio.view;

import kotlin.ResultKt;

import androidx.lifecycle.ViewModelKt;

import app.flashcard.AiStudioViewModel;
import app.flashcard.ChapterCardSetContinuation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

public final class AiStudioLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AiStudioPresenter presenter;

    public AiStudioLoadCoroutine(AiStudioPresenter aiStudioPresenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = aiStudioPresenter;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new AiStudioLoadCoroutine(this.presenter, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs it at once with Unit as
        // the resumed value; because invokeSuspend always returns Unit and never suspends, Unit is
        // returned directly.
        AiStudioLoadCoroutine aiStudioLoadCoroutine = (AiStudioLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        aiStudioLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AiStudioPresenter aiStudioPresenter = this.presenter;
        AiStudioViewModel aiStudioViewModel = aiStudioPresenter.aiStudioViewModel;
        AiStudioSubmitAction aiStudioSubmitAction = new AiStudioSubmitAction(aiStudioPresenter, 1);
        BuildersKt.launch(ViewModelKt.getViewModelScope(aiStudioViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, ChapterCardSetContinuation.body(aiStudioViewModel, (chapter, cardSet) -> { aiStudioSubmitAction.invoke(chapter, cardSet); return Unit.INSTANCE; }));
        return Unit.INSTANCE;
    }
}
