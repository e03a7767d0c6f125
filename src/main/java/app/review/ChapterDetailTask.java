/*
 * Coroutine body that publishes a SetSelection to the controller's preferences field, cast to
 * MutableLiveData. The selection is built from position, the card set's category and the chapter's
 * name. Null inputs are tolerated: a missing card set or category becomes a default label, and a
 * missing chapter gives a null name.
 */
package app.review;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.ui.ReminderController;

import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;

import selection.SetSelection;

import kotlin.coroutines.Continuation;

public final class ChapterDetailTask extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // Each continuation gets a new instance with the same four captured values, and invoke
        // runs it at once.
        return new ChapterDetailTask(this.dao, this.cardSet, this.chapter, this.position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ChapterDetailTask chapterdetailtask = (ChapterDetailTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        chapterdetailtask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableLiveData liveData = (MutableLiveData) this.dao.preferences;
        String category;
        // Example: a null cardSet and a card set whose getCategory returns null both yield the
        // word for default. A zero-width non-joiner links its two parts.
        if (this.cardSet == null || (category = this.cardSet.getCategory()) == null) {
            category = "پیش\u200cفرض";
        }
        // setValue replaces any earlier selection held by that LiveData.
        liveData.setValue(new SetSelection(this.position, category, this.chapter != null ? this.chapter.getName() : null));
        return Unit.INSTANCE;
    }
}
