/*
 * Posts a confirmation to the WordDetailFragment once a clip has been added to a chapter, packaged
 * as a Kotlin coroutine body. The coroutine runtime calls create to get a fresh copy bound to its
 * continuation, and invoke then runs invokeSuspend straight through, because the body never
 * suspends.
 */
package app.dictionary;

import kotlin.ResultKt;

import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.dic.WordDetailFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ChapterAddedNotice extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WordDetailFragment fragment;
    public final Chapter chapter;

    public ChapterAddedNotice(final WordDetailFragment fragment, final Chapter chapter, final Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.chapter = chapter;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return (Continuation)new ChapterAddedNotice(this.fragment, this.chapter, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The scope argument is not used; only the continuation is carried into the new copy.
        final ChapterAddedNotice notice = (ChapterAddedNotice)this.create((CoroutineScope)o, (Continuation)o2);
        final Unit unit = Unit.INSTANCE;
        notice.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        final Chapter chapter = this.chapter;
        // A null chapter still produces a message, with the literal text null where the chapter
        // name would go.
        final String string = "کلیپ با موفقیت به فصل '" + (chapter != null ? chapter.getName() : null) + "' اضافه شد.";
        this.fragment.showMessage(string);
        return Unit.INSTANCE;
    }
}
