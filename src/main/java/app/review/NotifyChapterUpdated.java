/*
 * Coroutine body run after a chapter rename. It posts a success message through deps.messages and
 * notifies onUpdated only when the chapter's id equals chapterId. It then calls onDone whether or
 * not the ids match.
 */
package app.review;

import com.brinetix.easyhefz.data.flashcard.entity.Chapter;

import flashcards.limit.OnChapterUpdated;
import app.flashcard.ui.DismissAction;

import kotlin.coroutines.Continuation;

import app.media2.ValueHolder;

public final class NotifyChapterUpdated extends T6.m_2 implements a7.e_2 {
    public final ChapterViewModelDeps deps;
    public final int chapterId;
    public final Chapter chapter;
    public final OnChapterUpdated onUpdated;
    public final DismissAction onDone;

    /**
     * The constructor's parameter order differs from the field order, and create passes the fields
     * back in constructor order.
     */
    public NotifyChapterUpdated(int i, Chapter chapterEntity, OnChapterUpdated onchapterupdated, ChapterViewModelDeps chaptervieweldeps, Continuation continuation, DismissAction onDone) {
        super(2, continuation);
        this.deps = chaptervieweldeps;
        this.chapterId = i;
        this.chapter = chapterEntity;
        this.onUpdated = onchapterupdated;
        this.onDone = onDone;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyChapterUpdated(this.chapterId, this.chapter, this.onUpdated, this.deps, continuation, this.onDone);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NotifyChapterUpdated notifychapterupdated = (NotifyChapterUpdated) create((l7.y_2) obj, (Continuation) obj2);
        N6.p_2 unit = N6.p_2.a;
        notifychapterupdated.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.a0(obj);
        this.deps.messages.k(new ValueHolder("نام فصل با موفقیت بروزرسانی شد."));
        // Example: chapterId 5 with a chapter whose id is 5 calls onUpdated with that id passed
        // through T6.b_2.c. A chapter id of 7 skips the call.
        if (this.chapterId == this.chapter.getChapterId()) {
            this.onUpdated.invoke(T6.b_2.c(this.chapter.getChapterId()));
        }
        this.onDone.invoke();
        return N6.p_2.a;
    }
}
