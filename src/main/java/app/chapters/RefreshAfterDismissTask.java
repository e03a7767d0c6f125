/*
 * A suspend body with no suspension point, so it needs no label. create copies the dependencies
 * into a new instance, invoke starts it, and invokeSuspend runs straight through once. It asks the
 * home view model to select the chapter id it already holds.
 */
package app.chapters;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import flashcards.limit.HomeViewModel;

/**
 * Runs after a chapter dialog closed (ActionLambda mode 0): reloads the chapter the home list
 * shows, so the dialog's changes appear.
 */
public final class RefreshAfterDismissTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeDependencies dependencies;

    public RefreshAfterDismissTask(HomeDependencies homeDependencies, Continuation continuation) {
        super(2, continuation);
        this.dependencies = homeDependencies;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshAfterDismissTask(this.dependencies, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RefreshAfterDismissTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in at start, before the view model is touched.
        ResultKt.throwOnFailure(result);
        HomeViewModel homeViewModel = this.dependencies.homeViewModel;
        // The view model's own current chapterId goes back in, so the selection stays on the same
        // chapter.
        homeViewModel.selectChapter(homeViewModel.chapterId);
        return Unit.INSTANCE;
    }
}
