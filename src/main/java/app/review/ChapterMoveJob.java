/*
 * Confirms a chapter move. It builds a message naming the chapter, wraps it in a ValueHolder and
 * passes it to the messages field of ChapterViewModelDeps. It then runs the caller's completion
 * callback. invoke makes a copy through create, which carries over the chapter and the callback,
 * and runs the one-step body.
 */
package app.review;

import app.async.LaunchScope;
import app.chapters.ActionLambda;
import app.coroutines.SuspendBlock;
import app.core.NoValue;
import app.functions.TwoArgFunction;
import app.media2.ValueHolder;
import app.text.DebugLog;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;

import kotlin.coroutines.Continuation;

// Posts a confirmation message for the moved chapter, then runs the completion callback.
public final class ChapterMoveJob extends SuspendBlock implements TwoArgFunction {
    public final ChapterViewModelDeps viewModel;
    public final Chapter chapter;
    /**
     * Invoked once per run, after the message is posted, so the message has already gone out when
     * the callback runs.
     */
    public final ActionLambda onComplete;

    public ChapterMoveJob(
            ChapterViewModelDeps viewModel,
            Chapter chapter,
            ActionLambda onComplete,
            Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.chapter = chapter;
        this.onComplete = onComplete;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChapterMoveJob(this.viewModel, this.chapter, this.onComplete, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ChapterMoveJob) create((LaunchScope) coroutineScope, (Continuation) continuation)).invokeSuspend(NoValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.a0(obj);
        ChapterViewModelDeps deps = this.viewModel;
        // DebugLog.formatMessage joins three pieces: a fixed prefix, the chapter name and a fixed
        // suffix, with the name placed between quote marks. Unlike the card jobs, this uses the
        // messages field directly without a cast.
        deps.messages.k(new ValueHolder(DebugLog.formatMessage("فصل '", this.chapter.getName(), "' با موفقیت منتقل شد.")));
        // If onComplete throws, the job fails after the message has already been sent.
        this.onComplete.invoke();
        return NoValue.INSTANCE;
    }
}
