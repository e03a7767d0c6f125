/*
 * Implements FlashcardDao the way the other DAOs do: DBUtil.performSuspending takes the read flags
 * true, false or the write flags false, true, plus a selector-numbered action. The one blocking
 * read uses performBlocking with the same action as its suspend twin. List writes copy the
 * caller's list first. The chapter-id queries build their own SQL with one ? per id and bind a
 * copy of the ids. Writes that return nothing map a finished result to Unit and pass the
 * suspension marker up unchanged.
 */
package app.flashcard.dao;

import androidx.room.util.DBUtil;
import kotlin.coroutines.Continuation;
import app.aianalysis.FlashcardQueryBlocks;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.brinetix.easyhefz.data.AppDatabase;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Flashcard data access. It also holds a second flashcard insert adapter that skips duplicates,
 * used by the list action in mode 0.
 */
public final class FlashcardDao_Impl implements FlashcardDao {
    /**
     * Also read through the FlashcardDao.database extension, which casts the DAO to this class.
     */
    public final AppDatabase __db;
    public final EntityDeleteOrUpdateAdapter __deleteAdapterOfFlashcard;
    public final EntityInsertAdapter __insertAdapterOfFlashcard_1;
    /**
     * The two insert adapters differ only in kind, 2 and 3; which one a write uses is decided
     * inside the write actions, not here.
     */
    public final EntityInsertAdapter __insertAdapterOfFlashcard;
    public final EntityDeleteOrUpdateAdapter __updateAdapterOfFlashcard;

    public FlashcardDao_Impl(AppDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfFlashcard_1 = new EntityInsertAdapter(2);
        this.__insertAdapterOfFlashcard = new EntityInsertAdapter(3);
        this.__deleteAdapterOfFlashcard = new EntityDeleteOrUpdateAdapter(4);
        this.__updateAdapterOfFlashcard = new EntityDeleteOrUpdateAdapter(5);
    }

    public final Object getAllFlashcards(Continuation continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new FlashcardQueryBlocks(10), continuation);
    }

    /**
     * This is a blocking call with no continuation. It runs on the caller's thread, so it must
     * stay off the main thread.
     */
    public final List getFlashcardsByChapter(int chapterId) {
        // performBlocking takes no continuation and returns the action's result straight away; the
        // cast expects that result to be a List.
        return (List) DBUtil.performBlocking(this.__db, true, false, new DaoQueryAction(chapterId, 10));
    }

    public final Object getFlashcardsByChapterId(int chapterId, Continuation continuation) {
        // Uses the same DaoQueryAction(chapterId, 10) as the blocking call, so both return the
        // same rows; a change to selector 10 affects both.
        return DBUtil.performSuspending(this.__db, true, false, new DaoQueryAction(chapterId, 10), continuation);
    }

    public final Object getFlashcardsByChapter(String categoryName, String chapterName, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new FlashcardQuery2(2, categoryName, chapterName), continuation);
    }

    public final Object insertFlashcard(Flashcard flashcard, Continuation continuation) {
        // Mode 2 reaches the insert branch of FlashcardWriteAction, and the result is the new row
        // id.
        return DBUtil.performSuspending(this.__db, false, true, new FlashcardWriteAction(this, flashcard, 2), continuation);
    }

    public final Object updateFlashcard(Flashcard flashcard, Continuation continuation) {
        Object result = DBUtil.performSuspending(this.__db, false, true, new FlashcardWriteAction(this, flashcard, 0), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object updateFlashcards(List arrayList, Continuation continuation) {
        // Mode 1 chooses the batch flashcard update. Mode 0 would insert the list as new cards.
        Object result = DBUtil.performSuspending(this.__db, false, true, new FlashcardListWriteAction(this, new ArrayList(arrayList), 1), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object getFlashcardById(int id, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new DaoQueryAction(id, 4), continuation);
    }

    public final Object deleteFlashcard(Flashcard flashcard, Continuation continuation) {
        Object result = DBUtil.performSuspending(this.__db, false, true, new FlashcardWriteAction(this, flashcard, 1), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object insertFlashcards(List flashcards, Continuation continuation) {
        // Mode 0 of the list action inserts the copied cards; an empty list reaches the action as
        // an empty copy.
        Object result = DBUtil.performSuspending(this.__db, false, true, new FlashcardListWriteAction(this, new ArrayList(flashcards), 0), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Number of cards whose addedDate is the given yyyy-MM-dd day.
     */
    public final Object getFlashcardCountForDate(String date, Continuation continuation) {
        // The date string is handed to the query unchanged; nothing here parses or checks it.
        return DBUtil.performSuspending(this.__db, true, false, new FlashcardQuery(date, 6), continuation);
    }

    public final Object getFlashcardsByChapterIds(List chapterIds, Continuation continuation) {
        // For ids [4, 9, 12] the SQL reads SELECT * FROM flashcards WHERE chapterId IN (?,?,?),
        // and the copied ids fill the three places; selector 0 reads.
        return DBUtil.performSuspending(this.__db, true, false, new FlashcardQueryAction("SELECT * FROM flashcards WHERE chapterId IN (" + placeholders(chapterIds.size()) + ")", new ArrayList(chapterIds), 0), continuation);
    }

    public final Object deleteFlashcardsByChapterIds(List chapterIds, Continuation continuation) {
        // Same SQL shape with DELETE; selector 1 and the write flags run it in a transaction.
        return DBUtil.performSuspending(this.__db, false, true, new FlashcardQueryAction("DELETE FROM flashcards WHERE chapterId IN (" + placeholders(chapterIds.size()) + ")", new ArrayList(chapterIds), 1), continuation);
    }

    /**
     * Lowest orderIndex in the chapter, or null for an empty chapter.
     */
    public final Object getMinSortOrder(int chapterId, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new DaoQueryAction(chapterId, 5), continuation);
    }

    public final Object deleteAll(Continuation continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new FlashcardQueryBlocks(11), continuation);
    }

    /**
     * For count 3 the loop adds "?", ",?" and ",?" to give "?,?,?"; a zero or negative count gives
     * an empty string.
     */
    private static String placeholders(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
        return builder.toString();
    }
}
