/*
 * Coroutine body that counts the cards stored for one chapter: invokeSuspend takes the database
 * from the CreatedBySpeach fragment, loads the cards of chapterId through cardDao and returns the
 * list size passed through T6.b_2.c.
 */
package app.aigeneration.callbacks;

import com.brinetix.easyhefz.aigeneration.CreatedBySpeach;
import com.brinetix.easyhefz.data.AppDatabase;

import kotlin.coroutines.Continuation;

public final class CardCountCoroutine extends T6.m_2 implements a7.e_2 {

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
        return ((CardCountCoroutine) this.create((l7.y_2) scope, (Continuation) continuation)).invokeSuspend(N6.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        android.support.v4.media.session.b_2.a0(result);

        AppDatabase database = speech.database;
        // A null database field is reported under the name "database" through b7.j_2.m, and throw
        // null then ends the method without a count.
        if (database == null) {
            b7.j_2.m("database");
            throw null;
        }
        // The full card list is loaded only to take its size, so a chapter with no cards gives 0.
        return T6.b_2.c(database.cardDao().getCardsByChapter(this.chapterId).size());
    }

}
