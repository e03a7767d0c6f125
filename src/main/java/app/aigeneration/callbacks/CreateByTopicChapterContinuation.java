package app.aigeneration.callbacks;

import com.brinetix.easyhefz.aigeneration.CreateByTopicFragment;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;

import kotlin.coroutines.Continuation;

/**
 * Coroutine body for the topic fragment: it stores the selected chapter id and updates the chapter
 * button label.
 */
public final class CreateByTopicChapterContinuation extends T6.m_2 implements a7.e_2 {
    public final CreateByTopicFragment fragment;
    public final b7.t_2 chapterRef;
    public final CardSet cardSet;
    public final int position;

    public CreateByTopicChapterContinuation(CreateByTopicFragment fragment, b7.t_2 ref, CardSet cardSet, int position, Continuation continuation) {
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
        CreateByTopicChapterContinuation continuation = (CreateByTopicChapterContinuation) create((l7.y_2) obj, (Continuation) obj2);
        N6.p_2 unit = N6.p_2.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        android.support.v4.media.session.b_2.a0(result);
        // If no chapter was chosen, the id falls back to 1. The label reads chapterRef.m again, so
        // both reads must see the same chapter.
        b7.t_2 chapterRef = this.chapterRef;
        Chapter c = (Chapter) chapterRef.m;
        int chapterId = c != null ? c.getChapterId() : 1;
        CreateByTopicFragment fragment = this.fragment;
        fragment.selectedChapterId = chapterId;
        CardSet cardSet = this.cardSet;
        String catName = cardSet != null ? cardSet.getCategory() : null;
        Chapter current = (Chapter) chapterRef.m;
        String chapterName = current != null ? current.getName() : null;
        CreateByTopicFragment.setChapterButtonText(fragment, catName, chapterName, this.position);
        return N6.p_2.a;
    }
}
