/*
 * Implements ChapterDao on the same runner as the other DAOs: reads pass true, false and writes
 * pass false, true, while the action object and its selector number pick the statement.
 * deleteChapter and updateChapter return Unit once the write finishes. The other calls return
 * whatever their action yields.
 */
package app.flashcard.dao;

import androidx.room.util.DBUtil;
import app.aianalysis.FlashcardQueryBlocks;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.brinetix.easyhefz.data.AppDatabase;

import com.brinetix.easyhefz.data.flashcard.entity.Chapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-style data access for chapters. Every public call hands a one-shot action to the shared
 * runner together with the database and the caller's continuation.
 */
public final class ChapterDao_Impl implements ChapterDao {
    public final AppDatabase __db;
    public final EntityDeleteOrUpdateAdapter __deleteAdapterOfChapter;
    public final EntityInsertAdapter __insertAdapterOfChapter;
    public final EntityDeleteOrUpdateAdapter __updateAdapterOfChapter;

    /**
     * Adapter kinds 1, 2 and 3 appear in no other DAO here, so each of these adapters is the only
     * one taking its variant.
     */
    public ChapterDao_Impl(AppDatabase __db) {
        this.__db = __db;
        // The integers passed to the adapters select a variant inside the shared adapter classes.
        // They must stay matched to the adapters' own switches, not to the field names.
        this.__insertAdapterOfChapter = new EntityInsertAdapter(1);
        this.__deleteAdapterOfChapter = new EntityDeleteOrUpdateAdapter(2);
        this.__updateAdapterOfChapter = new EntityDeleteOrUpdateAdapter(3);
    }

    /**
     * ChapterWriteAction's mode picks the write: 0 here for the insert, 1 in deleteChapter and 2
     * in updateChapter; each action gets this DAO along with the chapter.
     */
    public final Object insertChapter(final Chapter chapter, Continuation continuation) {
        // The last two flags mark a write run inside a transaction. The result is whatever the
        // insert action returns, such as the new row id.
        return DBUtil.performSuspending(this.__db, false, true, new ChapterWriteAction(this, chapter, 0), continuation);
    }

    public final Object getChapterById(final int id, Continuation continuation) {
        // Reads pass true, false, the reverse of writes, so they run without a write transaction.
        return DBUtil.performSuspending(this.__db, true, false, new DaoQueryAction(id, 3), continuation);
    }

    public final Object getAllChapters(Continuation continuation) {
        // Selector 8 yields the full list, while queryChapters' selector 7 yields at most one
        // chapter; FlashcardQueryBlocks serves every DAO, so each selector must stay distinct.
        return DBUtil.performSuspending(this.__db, true, false, new FlashcardQueryBlocks(8), continuation);
    }

    public final Object deleteChapter(Chapter chapter, Continuation continuation) {
        // If the runner suspends, the suspension marker must be passed up unchanged. Otherwise the
        // caller gets Unit, not the action's result.
        Object result = DBUtil.performSuspending(this.__db, false, true, new ChapterWriteAction(this, chapter, 1), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object queryChapters(Continuation continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new FlashcardQueryBlocks(7), continuation);
    }

    public final Object getChaptersForSet(int setId, Continuation continuation) {
        // DaoQueryAction selectors 2 and 3 are the chapter ones; card sets use 0 and 1, flashcards
        // 4, 5 and 10, and media items 11 and 12.
        return DBUtil.performSuspending(this.__db, true, false, new DaoQueryAction(setId, 2), continuation);
    }

    public final Object getChapterByName(String name, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new FlashcardQuery(name, 4), continuation);
    }

    public final Object getChapterByName(String categoryName, String chapterName, Continuation continuation) {
        // FlashcardQuery2 takes its selector first, then the category name and the chapter name in
        // that order; FlashcardDao_Impl passes the same pair with selector 2.
        return DBUtil.performSuspending(this.__db, true, false, new FlashcardQuery2(1, categoryName, chapterName), continuation);
    }

    public final Object getChapterByNameAndSet(String name, int setId, Continuation continuation) {
        // QueryCallable takes the name string before the int set id; MediaItemDao_Impl passes side
        // and card id in that same order with selector 2.
        return DBUtil.performSuspending(this.__db, true, false, new QueryCallable(name, setId, 0), continuation);
    }

    public final Object updateChapter(Chapter chapter, Continuation continuation) {
        Object result = DBUtil.performSuspending(this.__db, false, true, new ChapterWriteAction(this, chapter, 2), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object deleteAll(Continuation continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new FlashcardQueryBlocks(9), continuation);
    }
}
