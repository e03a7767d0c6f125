package app.flashcard.dao;

import app.aianalysis.FlashcardQueryBlocks;
import app.continuation.BlockContinuation;
import app.continuation.ContinuationImpl;
import app.coroutine.CoroutineSingletons;
import app.review.card.AppDatabase;

import com.brinetix.easyhefz.data.flashcard.entity.Chapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-style data access for chapters. Every public call hands a one-shot action to the shared
 * runner together with the database and the caller's continuation.
 */
public final class ChapterDao {
    public final AppDatabase __db;
    public final EntityDeleteOrUpdateAdapter __deleteAdapterOfChapter;
    public final EntityInsertAdapter __insertAdapterOfChapter;
    public final EntityDeleteOrUpdateAdapter __updateAdapterOfChapter;

    public ChapterDao(AppDatabase __db) {
        this.__db = __db;
        // The integers passed to the adapters select a variant inside the shared adapter classes.
        // They must stay matched to the adapters' own switches, not to the field names.
        this.__insertAdapterOfChapter = new EntityInsertAdapter(1);
        this.__deleteAdapterOfChapter = new EntityDeleteOrUpdateAdapter(2);
        this.__updateAdapterOfChapter = new EntityDeleteOrUpdateAdapter(3);
    }

    public final Object insertChapter(final Chapter chapter, ContinuationImpl continuation) {
        // The last two flags mark a write run inside a transaction. The result is whatever the
        // insert action returns, such as the new row id.
        return com.bumptech.glide.c_2.P(new ChapterWriteAction(this, chapter, 0), this.__db, continuation, false, true);
    }

    public final Object getChapterById(final int id, Continuation continuation) {
        // Reads pass true, false, the reverse of writes, so they run without a write transaction.
        return com.bumptech.glide.c_2.P(new DaoQueryAction(id, 3), this.__db, continuation, true, false);
    }

    public final Object getAllChapters(ContinuationImpl continuation) {
        return com.bumptech.glide.c_2.P(new FlashcardQueryBlocks(8), this.__db, continuation, true, false);
    }

    public final Object deleteChapter(Chapter chapter, BlockContinuation continuation) {
        // If the runner suspends, the suspension marker must be passed up unchanged. Otherwise the
        // caller gets Unit, not the action's result.
        Object result = com.bumptech.glide.c_2.P(new ChapterWriteAction(this, chapter, 2), this.__db, continuation, false, true);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object queryChapters(BlockContinuation continuation) {
        return com.bumptech.glide.c_2.P(new FlashcardQueryBlocks(7), this.__db, continuation, true, false);
    }
}
