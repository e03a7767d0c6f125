/*
 * Lets Java code launch the Kotlin suspend function reorderCoroutine as a coroutine block. It
 * keeps the card list and the controller and forwards both with the continuation the launcher
 * supplies.
 */
package app.review;

import app.ui.ReminderController;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** The coroutine block that saves a reordered card list (reorderCoroutine), as Java callers launch it. */
public final class ReorderCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final List flashcards;
    public final ReminderController database;

    public ReorderCoroutine(List flashcards, ReminderController database, Continuation continuation) {
        this.flashcards = flashcards;
        this.database = database;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The function's own result, the suspend marker included, goes back to the coroutine
        // machinery unchanged.
        return ReorderCoroutineKt.reorderCoroutine(flashcards, database, continuation);
    }
}
