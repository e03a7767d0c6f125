/*
 * Coroutine body that publishes a loaded chapter's details to the view model: a label pair of set
 * category and chapter name, the progress value and the chapter id. It runs in a single step,
 * rethrowing a failed start result before writing anything.
 */
package app.flashcard;

import kotlin.Pair;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.Boxing;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class LoadChapterInfoLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CardSet $cardSet;
    public final Chapter $chapter;
    public final int $progress;
    public final int $chapterId;
    public final AiStudioViewModel this$0;

    public LoadChapterInfoLambda(AiStudioViewModel $receiver, CardSet $cardSet, Chapter $chapter, int $progress, int $chapterId, Continuation $completion) {
        super(2, $completion);
        this.this$0 = $receiver;
        this.$cardSet = $cardSet;
        this.$chapter = $chapter;
        this.$progress = $progress;
        this.$chapterId = $chapterId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadChapterInfoLambda(this.this$0, this.$cardSet, this.$chapter, this.$progress, this.$chapterId, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadChapterInfoLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows the exception if the incoming result holds a failure, so no holder is written
        // on that path.
        ResultKt.throwOnFailure($result);
        // Falls back to the default category when the set has none
        String category;
        if (this.$cardSet == null || (category = this.$cardSet.getCategory()) == null) {
            category = "پیش\u200cفرض";
        }
        // Example: a null card set and a chapter named Unit 3 give the pair (default category,
        // Unit 3); a null chapter gives a null second element.
        this.this$0.chapterLabelState.setValue(new Pair(category, this.$chapter != null ? this.$chapter.getName() : null));
        // setValue requires the main thread, so this lambda must be launched on it; the three
        // writes reach observers in this order.
        this.this$0.progressState.setValue(Boxing.boxInt(this.$progress));
        this.this$0.selectedChapterIdState.setValue(Boxing.boxInt(this.$chapterId));
        return Unit.INSTANCE;
    }
}
