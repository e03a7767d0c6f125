/*
 * Applies a chapter choice to the CreatedBySpeach fragment: invokeSuspend reads the chapter held
 * in chapterRef, stores its id as the fragment's selectedChapterId and refreshes the set button
 * text from the card set's category, the chapter's name and position. create copies all four
 * captured values into each new instance, so chapterRef is read when the body runs rather than
 * when the coroutine is built.
 */
package app.aigeneration.callbacks;

import com.brinetix.easyhefz.aigeneration.CreatedBySpeach;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;

import kotlin.coroutines.Continuation;

public final class ChapterSelectionCoroutine extends T6.m_2 implements a7.e_2 {

    public final b7.t_2 chapterRef;

    public final CardSet cardSet;

    public final int position;

    public final CreatedBySpeach speech;

    public ChapterSelectionCoroutine(CreatedBySpeach speech, b7.t_2 chapterRef, CardSet cardSet, int position, Continuation continuation) {
        super(2, continuation);
        this.speech = speech;
        this.chapterRef = chapterRef;
        this.cardSet = cardSet;
        this.position = position;

    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        CardSet cardSet = this.cardSet;
        int categoryId = this.position;
        return new ChapterSelectionCoroutine(this.speech, this.chapterRef, cardSet, categoryId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ChapterSelectionCoroutine) this.create((l7.y_2) scope, (Continuation) completion)).invokeSuspend(N6.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        android.support.v4.media.session.b_2.a0(result);

        Chapter chapter = (Chapter) this.chapterRef.m;
        // With no chapter in chapterRef the id falls back to 1; a chapter whose id is 7 stores 7.
        int selectedChapterId = chapter != null ? chapter.getChapterId() : 1;
        this.speech.selectedChapterId = selectedChapterId;
        CardSet cardSet = this.cardSet;
        // A null cardSet gives a null category, and a missing chapter gives a null name; both
        // reach updateSetButtonText unchanged.
        String categoryName = cardSet != null ? cardSet.getCategory() : null;
        Chapter selectedChapter = (Chapter) this.chapterRef.m;
        String chapterName = selectedChapter != null ? selectedChapter.getName() : null;
        // Called through the static form, with the fragment passed as the first argument.
        CreatedBySpeach.updateSetButtonText(this.speech, categoryName, chapterName, position);
        return N6.p_2.a;
    }

}
