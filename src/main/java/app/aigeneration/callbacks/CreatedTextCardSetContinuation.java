package app.aigeneration.callbacks;

import com.brinetix.easyhefz.aigeneration.CreatedByTextFragment;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;

import kotlin.coroutines.Continuation;

/**
 * Coroutine body that only updates the button label of the text fragment. Unlike the chapter
 * version, it leaves selectedChapterId unchanged.
 */
public final class CreatedTextCardSetContinuation extends T6.m_2 implements a7.e_2 {
    public final CreatedByTextFragment fragment;
    public final CardSet cardSet;
    public final Chapter chapter;
    public final int position;

    public CreatedTextCardSetContinuation(CreatedByTextFragment fragment, CardSet cardSet, Chapter chapter, int position, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.cardSet = cardSet;
        this.chapter = chapter;
        this.position = position;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CreatedTextCardSetContinuation(this.fragment, this.cardSet, this.chapter, this.position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CreatedTextCardSetContinuation continuation = (CreatedTextCardSetContinuation) create((l7.y_2) obj, (Continuation) obj2);
        N6.p_2 unit = N6.p_2.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        android.support.v4.media.session.b_2.a0(result);
        // A null card set or chapter passes a null category or name to the label builder, which
        // must handle it.
        CardSet cardSet = this.cardSet;
        String cat = cardSet != null ? cardSet.getCategory() : null;
        Chapter chapter = this.chapter;
        String name = chapter != null ? chapter.getName() : null;
        CreatedByTextFragment.setChapterButtonText(this.fragment, cat, name, this.position);
        return N6.p_2.a;
    }
}
