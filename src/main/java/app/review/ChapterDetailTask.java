package app.review;

import app.ui.ReminderController;

import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;

import selection.SetSelection;

import kotlin.coroutines.Continuation;

/**
 * Coroutine step that passes a SetSelection of position, category and chapter name to
 * dao.preferences via k. invoke creates a fresh copy and runs it directly.
 */
public final class ChapterDetailTask extends T6.m_2 implements a7.e_2 {
    public final ReminderController dao;
    public final CardSet cardSet;
    public final Chapter chapter;
    public final int position;

    public ChapterDetailTask(ReminderController dao, CardSet cardSet, Chapter chapter, int i, Continuation continuation) {
        super(2, continuation);
        this.dao = dao;
        this.cardSet = cardSet;
        this.chapter = chapter;
        this.position = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChapterDetailTask(this.dao, this.cardSet, this.chapter, this.position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ChapterDetailTask chapterdetailtask = (ChapterDetailTask) create((l7.y_2) obj, (Continuation) obj2);
        N6.p_2 unit = N6.p_2.a;
        chapterdetailtask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.a0(obj);
        androidx.lifecycle.C_2 liveData = (androidx.lifecycle.F_2) this.dao.preferences;
        String category;
        // A null cardSet or a null category falls back to a fixed default label. A null chapter
        // yields a null name.
        if (this.cardSet == null || (category = this.cardSet.getCategory()) == null) {
            category = "پیش\u200cفرض";
        }
        liveData.k(new SetSelection(this.position, category, this.chapter != null ? this.chapter.getName() : null));
        return N6.p_2.a;
    }
}
