/*
 * Coroutine body that stores the chosen chapter's id on a CreateByTopicFragment, then refreshes
 * its chapter button with the card set's category and the chapter name. The chapter sits in a
 * shared Ref.ObjectRef, so the body sees what the holder contains when it runs rather than when it
 * was built. create passes that same holder to each new instance. invoke builds a fresh instance
 * through create and runs invokeSuspend once with Unit.
 */
package app.aigeneration.callbacks;

import com.brinetix.easyhefz.aigeneration.CreateByTopicFragment;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;

import kotlin.coroutines.Continuation;

public final class CreateByTopicChapterContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CreateByTopicFragment fragment;
    public final kotlin.jvm.internal.Ref.ObjectRef chapterRef;
    public final CardSet cardSet;
    public final int position;

    public CreateByTopicChapterContinuation(CreateByTopicFragment fragment, kotlin.jvm.internal.Ref.ObjectRef ref, CardSet cardSet, int position, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.chapterRef = ref;
        this.cardSet = cardSet;
        this.position = position;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CreateByTopicChapterContinuation(this.fragment, this.chapterRef, this.cardSet, this.position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CreateByTopicChapterContinuation continuation = (CreateByTopicChapterContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown before any fragment field is written.
        kotlin.ResultKt.throwOnFailure(result);
        // If no chapter was chosen, the id falls back to 1. The label reads chapterRef.element again, so
        // both reads must see the same chapter.
        kotlin.jvm.internal.Ref.ObjectRef chapterRef = this.chapterRef;
        Chapter c = (Chapter) chapterRef.element;
        int chapterId = c != null ? c.getChapterId() : 1;
        CreateByTopicFragment fragment = this.fragment;
        // Written before the label update; e.g. with an empty holder selectedChapterId becomes 1
        // and the label gets a null chapter name.
        fragment.selectedChapterId = chapterId;
        CardSet cardSet = this.cardSet;
        String catName = cardSet != null ? cardSet.getCategory() : null;
        Chapter current = (Chapter) chapterRef.element;
        String chapterName = current != null ? current.getName() : null;
        CreateByTopicFragment.setChapterButtonText(fragment, catName, chapterName, this.position);
        return kotlin.Unit.INSTANCE;
    }
}
