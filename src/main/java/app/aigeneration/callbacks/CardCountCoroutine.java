package app.aigeneration.callbacks;

import com.brinetix.easyhefz.aigeneration.CreatedBySpeach;
import com.brinetix.easyhefz.data.AppDatabase;

import kotlin.coroutines.Continuation;

/**
 * Counts the cards stored for one chapter and returns the total as a boxed Int.
 */
public final class CardCountCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final int chapterId;

    public final CreatedBySpeach speech;

    public CardCountCoroutine(CreatedBySpeach mlSpeechFragment, int chapterId, Continuation continuation) {
        super(2, continuation);
        this.speech = mlSpeechFragment;
        this.chapterId = chapterId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CardCountCoroutine(this.speech, this.chapterId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CardCountCoroutine) this.create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure carried in result is rethrown before the database is touched.
        kotlin.ResultKt.throwOnFailure(result);

        AppDatabase database = speech.database;
        // An unset database is reported through kotlin.jvm.internal.Intrinsics.m; the throw only ends the branch.
        if (database == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("database");
            throw null;
        }
        // Loads the whole card list just to take its size, so the cost grows with the chapter's
        // card count.
        return kotlin.coroutines.jvm.internal.Boxing.boxInt(database.cardDao().getCardsByChapter(this.chapterId).size());
    }

}
