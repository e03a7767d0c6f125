package aistudio.view;

import kotlin.ResultKt;

import androidx.lifecycle.W_2;

import app.flashcard.AiStudioViewModel;
import app.flashcard.ChapterCardSetContinuation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import l7.A_2;
import l7.H_2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that looks up the current chapter and card set and hands them to the single-card
 * save path.
 */
public final class AiStudioLoadCoroutine extends SuspendLambda implements Function2 {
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
        // Runs the body directly on invocation; the body never suspends, so it finishes in this
        // call.
        AiStudioLoadCoroutine aiStudioLoadCoroutine = (AiStudioLoadCoroutine) create((y_2) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        aiStudioLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure.
        ResultKt.throwOnFailure(obj);
        AiStudioPresenter aiStudioPresenter = this.presenter;
        AiStudioViewModel aiStudioViewModel = aiStudioPresenter.aiStudioViewModel;
        // Variant 1 selects the save-card branch, not generation.
        AiStudioSubmitAction aiStudioSubmitAction = new AiStudioSubmitAction(aiStudioPresenter, 1);
        // The lookup runs in the view model's scope, so it is cancelled along with that view
        // model.
        A_2.u(W_2.i(aiStudioViewModel), H_2.b, null, new ChapterCardSetContinuation(aiStudioViewModel, aiStudioSubmitAction, null), 2);
        return Unit.INSTANCE;
    }
}
