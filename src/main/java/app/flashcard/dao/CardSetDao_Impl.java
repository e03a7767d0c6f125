/*
 * Implements CardSetDao by passing the database, a one-shot action and the caller's continuation
 * to DBUtil.performSuspending. It returns that call's Object, which is either the result or the
 * suspension marker. The action classes are shared with the other DAOs, and the selector number
 * chosen here picks which query or write each one runs.
 */
package app.flashcard.dao;

import androidx.room.util.DBUtil;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;

import app.aianalysis.FlashcardQueryBlocks;

import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;

/**
 * Data access for card sets; writes go through the shared adapters and reads run query objects on
 * the database.
 */
public final class CardSetDao_Impl implements CardSetDao {
    public final EntityInsertAdapter insertAdapter;
    public final EntityDeleteOrUpdateAdapter deleteAdapter;
    public final EntityDeleteOrUpdateAdapter updateAdapter;
    public final RoomDatabase database;

    public CardSetDao_Impl(RoomDatabase database) {
        this.database = database;
        // Insert kind 0 is used by no other DAO here; the chapter, flashcard, media-item and
        // profile DAOs take kinds 1 to 5.
        this.insertAdapter = new EntityInsertAdapter(0);
        // Kinds 0 and 1 are the card-set delete and update in EntityDeleteOrUpdateAdapter.
        this.deleteAdapter = new EntityDeleteOrUpdateAdapter(0);
        // Across the DAOs the delete and update kinds run from 0 to 8, with each DAO's delete just
        // before its update; profile takes only 8.
        this.updateAdapter = new EntityDeleteOrUpdateAdapter(1);
    }

    public final Object getProfile(Continuation continuation) {
        // Both reads and writes pass the database and continuation to the same helper, changing
        // only its two boolean flags: reads use true, false and saveSet uses false, true.
        return DBUtil.performSuspending(this.database, true, false, new FlashcardQueryBlocks(1), continuation);
    }

    public final Object getFlashcardById(int id, Continuation continuation) {
        // DaoQueryAction's selector decides the statement. deleteSetsByStoreItemId passes 0 with
        // the same kind of int, so turning this 1 into 0 would run a delete in place of the read.
        return DBUtil.performSuspending(this.database, true, false, new DaoQueryAction(id, 1), continuation);
    }

    public final Object getChapterByName(String name, Continuation _continuation) {
        return DBUtil.performSuspending(this.database, true, false, new FlashcardQuery(name, 3), _continuation);
    }

    public final Object saveSet(CardSet cardSet, Continuation _continuation) {
        // saveSet is the only call here with the flag pair false, true; the three reads all pass
        // true, false.
        return DBUtil.performSuspending(this.database, false, true, new CardSetWriter(this, cardSet, 2), _continuation);
    }

    public final Object updateSet(CardSet cardSet, Continuation continuation) {
        // CardSetWriter mode 0 saves an edited set, like every write here with the flags false,
        // true; saveSet's mode 2 is the one whose Long result reaches the caller.
        return DBUtil.performSuspending(this.database, false, true, new CardSetWriter(this, cardSet, 0), continuation);
    }

    public final Object deleteSetsByStoreItemId(int serverPackageId, Continuation continuation) {
        return DBUtil.performSuspending(this.database, false, true, new DaoQueryAction(serverPackageId, 0), continuation);
    }

    public final Object getImportedServerIds(Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, new FlashcardQueryBlocks(4), continuation);
    }

    public final Object deleteChaptersByKey(String category, Continuation continuation) {
        return DBUtil.performSuspending(this.database, false, true, new FlashcardQuery(category, 1), continuation);
    }

    public final Object deleteAll(Continuation continuation) {
        return DBUtil.performSuspending(this.database, false, true, new FlashcardQueryBlocks(2), continuation);
    }
}
