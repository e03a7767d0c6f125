/*
 * A coroutine body that hands the chosen chapter id and the selected cards to
 * FlashcardRepository.deleteFlashcards and waits for it to finish. Label 0 checks the incoming
 * result, moves to 1 and calls the repository, returning the suspend marker if the call suspends.
 * On resumption, label 1 only rethrows a failure of the delete. A label past 1 means resume came
 * before invoke and is refused with IllegalStateException.
 */
package app.review;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

import java.util.List;

import app.ui.FlashcardRepository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The confirmed delete of the home list's selected cards (ChoiceClickListener mode 0): the cards
 * and their media rows go, then the list of the chosen chapter is loaded again.
 */
public final class ProcessSelectedFlashcardsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int chapterId;
    public final FlashcardRepository repository;
    public final List<Flashcard> cards;
    /**
     * 0 before the delete is started, 1 once it has been; this decides where a resume continues.
     */
    public int label;

    public ProcessSelectedFlashcardsTask(int chapterId, FlashcardRepository repository, List cards, Continuation continuation) {
        super(2, continuation);
        this.chapterId = chapterId;
        this.repository = repository;
        this.cards = cards;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance shares the same List object, not a copy, so changes the caller makes to
        // it before the delete reads it are seen.
        return new ProcessSelectedFlashcardsTask(this.chapterId, this.repository, this.cards, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ProcessSelectedFlashcardsTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so a suspended delete resumes into case 1 and is not
                // started twice.
                this.label = 1;
                if (this.repository.deleteFlashcards(this.chapterId, this.cards, this) == suspended) {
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
