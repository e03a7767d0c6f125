/*
 * Lets Java code launch the Kotlin suspend function UpdateReviewModel as a coroutine block. It
 * keeps the view model, the rating and the correctness and forwards them with the launch's
 * continuation. The class shares its name with the function, which is reached through
 * UpdateReviewModelKt.
 */
package app.review.state;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine block that records the difficulty chosen after an answer (UpdateReviewModel), as
 * Java callers launch it.
 */
public final class UpdateReviewModel implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ReviewViewModel viewModel;
    public final int rating;
    public final boolean isCorrect;

    public UpdateReviewModel(ReviewViewModel viewModel, int rating, boolean isCorrect, Continuation continuation) {
        this.viewModel = viewModel;
        this.rating = rating;
        this.isCorrect = isCorrect;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The function's result, the suspend marker included, is returned unchanged.
        return UpdateReviewModelKt.UpdateReviewModel(viewModel, rating, isCorrect, continuation);
    }
}
