/*
 * Coroutine block that captures a VocabViewModel and a chapter's learned and total word counts,
 * and when run passes a message with both counts to the model's mutableError. create makes a fresh
 * instance with the same captured values for a new continuation, and invoke builds one and runs
 * invokeSuspend on it at once.
 */
package app.dictionary;

import kotlin.coroutines.Continuation;

public final class ChapterLearnedNotifier extends T6.m_2 implements a7.e_2 {
    public final VocabViewModel this$0;
    public final int $currentLearnedInChapter;
    public final int $totalInChapter;

    public ChapterLearnedNotifier(VocabViewModel vocabViewModel, int learned, int total, Continuation continuation) {
        super(2, continuation);
        this.this$0 = vocabViewModel;
        this.$currentLearnedInChapter = learned;
        this.$totalInChapter = total;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChapterLearnedNotifier(this.this$0, this.$currentLearnedInChapter, this.$totalInChapter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ChapterLearnedNotifier notifier = (ChapterLearnedNotifier) create((l7.y_2) obj, (Continuation) obj2);
        N6.p_2 unit = N6.p_2.a;
        notifier.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.a0(obj);
        // With 12 learned of 40, the text carries 12 and then 40 between fixed phrases.
        this.this$0.mutableError.k("\u0622\u0645\u0627\u0631 \u06a9\u0644\u06cc: " + this.$currentLearnedInChapter + " \u0627\u0632 " + this.$totalInChapter
                + " \u0644\u063a\u062a \u06cc\u0627\u062f \u06af\u0631\u0641\u062a\u0647 \u0634\u062f\u0647");
        return N6.p_2.a;
    }
}
