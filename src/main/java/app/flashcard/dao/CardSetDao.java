package app.flashcard.dao;

import com.brinetix.easyhefz.data.flashcard.entity.CardSet;

import app.aianalysis.FlashcardQueryBlocks;

import app.storage.Database;
import app.tasks.ContinuationFrame;
import app.tasks.SuspendFrame;

import kotlin.coroutines.Continuation;

/**
 * Data access for card sets; writes go through the shared adapters and reads run query objects on
 * the database.
 */
public final class CardSetDao {
    public final EntityInsertAdapter insertAdapter;
    public final EntityDeleteOrUpdateAdapter deleteAdapter;
    public final EntityDeleteOrUpdateAdapter updateAdapter;
    public final Database database;

    public CardSetDao(Database database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(0);
        // Kinds 0 and 1 are the card-set delete and update in EntityDeleteOrUpdateAdapter.
        this.deleteAdapter = new EntityDeleteOrUpdateAdapter(0);
        this.updateAdapter = new EntityDeleteOrUpdateAdapter(1);
    }

    public final Object getProfile(SuspendFrame continuation) {
        // Both reads and writes pass the database and continuation to the same helper, changing
        // only its two boolean flags: reads use true, false and saveSet uses false, true.
        return com.bumptech.glide.c_2.P(new FlashcardQueryBlocks(1), this.database, continuation, true, false);
    }

    public final Object getFlashcardById(int id, Continuation continuation) {
        return com.bumptech.glide.c_2.P(new DaoQueryAction(id, 1), this.database, continuation, true, false);
    }

    public final Object getChapterByName(String name, ContinuationFrame _continuation) {
        return com.bumptech.glide.c_2.P(new FlashcardQuery(name, 3), this.database, _continuation, true, false);
    }

    public final Object saveSet(CardSet cardSet, ContinuationFrame _continuation) {
        // saveSet is the only call here with the flag pair false, true; the three reads all pass
        // true, false.
        return com.bumptech.glide.c_2.P(new CardSetWriter(this, cardSet, 2), this.database, _continuation, false, true);
    }
}
