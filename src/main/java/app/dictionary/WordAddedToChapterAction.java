/*
 * A coroutine body that reports a phrase added to a chapter: on resume it shows a success message
 * on the WordDetailFragment with the phrase and the chapter's name. create copies the captured
 * fragment, phrase and chapter into a new instance, and invoke runs that instance right away with
 * Unit.
 */
package app.dictionary;

import kotlin.ResultKt;

import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.dic.WordDetailFragment;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class WordAddedToChapterAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WordDetailFragment this$0;
    public final String $word;
    public final Chapter $chapter;

    public WordAddedToChapterAction(WordDetailFragment fragment, String str, Chapter chapter, Continuation continuation) {
        // Arity 2 matches a coroutine body that receives a scope and a continuation.
        super(2, continuation);
        this.this$0 = fragment;
        this.$word = str;
        this.$chapter = chapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WordAddedToChapterAction(this.this$0, this.$word, this.$chapter, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((WordAddedToChapterAction) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown here, and no message is shown.
        ResultKt.throwOnFailure(obj);
        Chapter chapter = this.$chapter;
        // A null chapter appears as "null" in the message, because concatenation does not skip it.
        this.this$0.showSuccessMessage("عبارت '" + this.$word + "' به فصل '" + (chapter != null ? chapter.getName() : null) + "' اضافه شد.");
        return Unit.INSTANCE;
    }
}
