/*
 * Suspend lambda of arity three that pairs a card state with a boolean flag. invoke makes a fresh
 * instance for each call, stores both arguments in its fields and runs invokeSuspend at once.
 * invokeSuspend returns a Kotlin Pair of the state and the boxed flag without ever suspending.
 */
package app.card;

import app.review.state.CardState;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class FlashcardFlagMapper extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public CardState flashcard;
    public boolean flag;
    public FlashcardFlagMapper(int arity, final Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object state, Object flagArg, Object completion) {
        final CardState bubbleController = (CardState) state;
        final boolean flagValue = (Boolean) flagArg;
        final Continuation activity = (Continuation) completion;

        // A new instance per call keeps the fields of separate calls apart; the receiving
        // instance's fields are not written here.
        final FlashcardFlagMapper given = new FlashcardFlagMapper(3, activity);

        given.flashcard = bubbleController;
        given.flag = flagValue;

        return given.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows if the resume value carries a failure; otherwise the value is ignored.
        ResultKt.throwOnFailure(value);

        final CardState payload = this.flashcard;
        final boolean flagged = this.flag;

        return new Pair(payload, Boxing.boxBoolean(flagged));
    }
}
