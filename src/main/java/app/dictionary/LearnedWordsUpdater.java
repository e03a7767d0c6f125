/*
 * Coroutine block that captures a VocabViewModel and a list of chapters, and when run hands that
 * list to the model's mutableChapters through k. create and invoke copy the captured values into a
 * fresh instance per run, so every run passes the same list reference.
 */
package app.dictionary;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

public final class LearnedWordsUpdater extends T6.m_2 implements a7.e_2 {
    public final VocabViewModel this$0;
    public final ArrayList $updatedChapters;

    public LearnedWordsUpdater(VocabViewModel vocabViewModel, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.this$0 = vocabViewModel;
        // The list is kept by reference, so changes the caller makes before the block runs are
        // what reaches mutableChapters.
        this.$updatedChapters = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LearnedWordsUpdater(this.this$0, this.$updatedChapters, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LearnedWordsUpdater updater = (LearnedWordsUpdater) create((l7.y_2) obj, (Continuation) obj2);
        N6.p_2 unit = N6.p_2.a;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.a0(obj);
        this.this$0.mutableChapters.k(this.$updatedChapters);
        return N6.p_2.a;
    }
}
