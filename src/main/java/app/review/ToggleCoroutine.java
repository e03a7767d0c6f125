/*
 * Lets Java code launch the Kotlin suspend function toggleCoroutine as a coroutine block. It holds
 * the controller, the card and whether to mark or unmark it, and invoke forwards them with the
 * launcher's continuation. The argument orders differ: the constructor takes the continuation
 * before the flag, while toggleCoroutine takes the flag before it.
 */
package app.review;

import app.ui.ReminderController;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** The coroutine block that marks or unmarks a card for review (toggleCoroutine), as Java callers launch it. */
public final class ToggleCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ReminderController database;
    public final Flashcard flashcard;
    public final boolean markForReview;

    public ToggleCoroutine(ReminderController database, Flashcard flashcard, Continuation continuation, boolean markForReview) {
        this.database = database;
        this.flashcard = flashcard;
        this.markForReview = markForReview;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ToggleCoroutineKt.toggleCoroutine(database, flashcard, markForReview, continuation);
    }
}
