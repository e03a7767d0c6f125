package app.flashcard.dao;

import app.aianalysis.FlashcardQueryBlocks;
import app.continuation.BlockContinuation;
import app.continuation.ContinuationImpl;
import app.coroutine.CoroutineSingletons;
import app.review.card.AppDatabase;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Flashcard data access. It also holds a media-item insert adapter, used by the list action in
 * mode 0.
 */
public final class FlashcardDao {
    public final AppDatabase __db;
    public final EntityDeleteOrUpdateAdapter __deleteAdapterOfFlashcard;
    public final EntityInsertAdapter __insertAdapterOfMediaItem;
    public final EntityInsertAdapter __insertAdapterOfFlashcard;
    public final EntityDeleteOrUpdateAdapter __updateAdapterOfFlashcard;

    public FlashcardDao(AppDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfMediaItem = new EntityInsertAdapter(2);
        this.__insertAdapterOfFlashcard = new EntityInsertAdapter(3);
        this.__deleteAdapterOfFlashcard = new EntityDeleteOrUpdateAdapter(4);
        this.__updateAdapterOfFlashcard = new EntityDeleteOrUpdateAdapter(5);
    }

    public final Object getAllFlashcards(ContinuationImpl continuation) {
        return com.bumptech.glide.c_2.P(new FlashcardQueryBlocks(10), this.__db, continuation, true, false);
    }

    /**
     * This is a blocking call with no continuation. It runs on the caller's thread, so it must
     * stay off the main thread.
     */
    public final List getFlashcardsByChapter(int chapterId) {
        return (List) com.bumptech.glide.c_2.N(this.__db, true, false, new DaoQueryAction(chapterId, 10));
    }

    public final Object insertFlashcard(Flashcard flashcard, ContinuationImpl continuation) {
        // Mode 2 reaches the insert branch of FlashcardWriteAction, and the result is the new row
        // id.
        return com.bumptech.glide.c_2.P(new FlashcardWriteAction(this, flashcard, 2), this.__db, continuation, false, true);
    }

    public final Object updateFlashcard(Flashcard flashcard, BlockContinuation continuation) {
        Object result = com.bumptech.glide.c_2.P(new FlashcardWriteAction(this, flashcard, 0), this.__db, continuation, false, true);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object updateFlashcards(ArrayList arrayList, BlockContinuation continuation) {
        // Mode 1 chooses the batch flashcard update. Mode 0 would insert the list as media items.
        Object result = com.bumptech.glide.c_2.P(new FlashcardListWriteAction(this, arrayList, 1), this.__db, continuation, false, true);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
