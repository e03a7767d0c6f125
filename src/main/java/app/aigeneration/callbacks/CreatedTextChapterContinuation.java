/*
 * Coroutine body that saves the selected chapter id on a CreatedByTextFragment, then updates its
 * chapter button text from the card set's category and the chapter name. The chapter is read from
 * a Ref.ObjectRef shared by every instance create makes, so it reflects the holder's content at
 * the moment the body runs. invoke creates a fresh instance for the given continuation and runs
 * its body once with Unit.
 */
package app.aigeneration.callbacks;

import com.brinetix.easyhefz.aigeneration.CreatedByTextFragment;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;

import kotlin.coroutines.Continuation;

public final class CreatedTextChapterContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CreatedByTextFragment fragment;
    public final kotlin.jvm.internal.Ref.ObjectRef chapterRef;
    public final CardSet cardSet;
    public final int position;

    public CreatedTextChapterContinuation(CreatedByTextFragment fragment, kotlin.jvm.internal.Ref.ObjectRef chapterRef, CardSet cardSet, int position, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.chapterRef = chapterRef;
        this.cardSet = cardSet;
        this.position = position;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CreatedTextChapterContinuation(this.fragment, this.chapterRef, this.cardSet, this.position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CreatedTextChapterContinuation continuation = (CreatedTextChapterContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume value, leaving selectedChapterId unchanged.
        kotlin.ResultKt.throwOnFailure(result);
        // If no chapter was chosen, the id falls back to 1. chapterRef.element is read twice, so a
        // change between the two reads would put the id and the label out of step.
        kotlin.jvm.internal.Ref.ObjectRef chapterRef = this.chapterRef;
        Chapter c = (Chapter) chapterRef.element;
        int chapter = c != null ? c.getChapterId() : 1;
        CreatedByTextFragment fragment = this.fragment;
        // E.g. a holder with a chapter whose id is 7 sets selectedChapterId to 7; an empty holder
        // sets it to 1 and passes a null name to the label.
        fragment.selectedChapterId = chapter;
        CardSet cardSet = this.cardSet;
        String cat = cardSet != null ? cardSet.getCategory() : null;
        Chapter current = (Chapter) chapterRef.element;
        String name = current != null ? current.getName() : null;
        CreatedByTextFragment.setChapterButtonText(fragment, cat, name, this.position);
        return kotlin.Unit.INSTANCE;
    }
}
