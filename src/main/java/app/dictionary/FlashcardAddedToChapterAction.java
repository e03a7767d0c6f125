/*
 * A coroutine body that reports a flashcard added to a chapter: on resume it shows a success
 * message on the WordDetailFragment with the card's English word and the chapter's name. create
 * copies the three captured values into a new instance for each continuation, and invoke builds
 * that instance and runs it at once with Unit.
 */
package app.dictionary;

import kotlin.ResultKt;

import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.dic.WordDetailFragment;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class FlashcardAddedToChapterAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WordDetailFragment this$0;
    public final Flashcard $flashcard;
    public final Chapter $chapter;

    public FlashcardAddedToChapterAction(WordDetailFragment fragment, Flashcard flashcard, Chapter chapter, Continuation continuation) {
        // Arity 2 matches the Function2 shape of a coroutine body, which takes a scope and a
        // continuation.
        super(2, continuation);
        this.this$0 = fragment;
        this.$flashcard = flashcard;
        this.$chapter = chapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlashcardAddedToChapterAction(this.this$0, this.$flashcard, this.$chapter, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FlashcardAddedToChapterAction) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before any message is shown.
        ResultKt.throwOnFailure(obj);
        Chapter chapter = this.$chapter;
        // A null chapter is joined into the text as "null" by string concatenation, not skipped.
        this.this$0.showSuccessMessage("کلمه '" + this.$flashcard.getEnglishWord() + "' با تمام جزئیات به فصل '" + (chapter != null ? chapter.getName() : null) + "' اضافه شد.");
        return Unit.INSTANCE;
    }
}
