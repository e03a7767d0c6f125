/*
 * A suspending block that saves one new card with its media into a chapter through
 * CardRepository.addCard, shaped so Java code can launch it as a coroutine body. create copies the
 * captured values into a fresh instance, and invoke starts that instance. invokeSuspend is a
 * two-state machine. At label 0 it makes the call and returns the suspend marker if addCard
 * suspends. At label 1, the resumption, it only rethrows a failure carried in the result. Both
 * paths end with Unit.
 */
package app.review;

import java.util.Map;

import app.data.CardRepository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The add-card form's save: the card with its per-side media goes into the chosen chapter through
 * the home view model's CardRepository.
 */
public final class AddCardTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String front;
    public final String translation;
    public final CardRepository repository;
    public final int chapterId;
    public final Map media;
    /**
     * The resume point: 0 before the call, 1 after it. Any other value means resume was called
     * without invoke.
     */
    public int label;

    public AddCardTask(String front, String translation, CardRepository repository, int chapterId, Map media, Continuation continuation) {
        super(2, continuation);
        this.front = front;
        this.translation = translation;
        this.repository = repository;
        this.chapterId = chapterId;
        this.media = media;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AddCardTask(front, translation, repository, chapterId, media, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AddCardTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label is set before the call, so a resume after suspension lands in case 1 and
                // addCard is not called a second time.
                label = 1;
                if (repository.addCard(front, translation, chapterId, media, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
