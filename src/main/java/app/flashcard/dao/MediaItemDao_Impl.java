/*
 * Implements MediaItemDao on the shared runner: reads pass true, false, writes pass false, true,
 * and the action plus its selector pick the statement. fetchMediaItemsForCardsInChunk is the one
 * call that builds its own action, looping the per-card read inside a single run. Updates and
 * deletes of one item return Unit once done.
 */
package app.flashcard.dao;

import app.aianalysis.FlashcardQueryBlocks;
import androidx.room.util.DBUtil;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.brinetix.easyhefz.data.AppDatabase;

import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

/**
 * Media-item data access. The adapter selector numbers must match the variants in the shared
 * adapter classes.
 */
public final class MediaItemDao_Impl implements MediaItemDao {
    public final AppDatabase __db;
    public final EntityDeleteOrUpdateAdapter __deleteAdapterOfMediaItem;
    public final EntityInsertAdapter __insertAdapterOfMediaItem;
    public final EntityDeleteOrUpdateAdapter __updateAdapterOfMediaItem;

    public MediaItemDao_Impl(AppDatabase __db) {
        this.__db = __db;
        // Insert kind 4 and the delete and update kinds 6 and 7 are used by no other DAO here.
        this.__insertAdapterOfMediaItem = new EntityInsertAdapter(4);
        this.__deleteAdapterOfMediaItem = new EntityDeleteOrUpdateAdapter(6);
        this.__updateAdapterOfMediaItem = new EntityDeleteOrUpdateAdapter(7);
    }

    public final Object insertMediaItem(MediaItem mediaItem, Continuation continuation) {
        // MediaItemWriteAction mode 0 inserts, 1 updates and 2 deletes, following the three
        // methods that pass them; only the insert passes its result through as is.
        return DBUtil.performSuspending(this.__db, false, true, new MediaItemWriteAction(this, mediaItem, 0), continuation);
    }

    public final Object updateMediaItem(MediaItem mediaItem, Continuation continuation) {
        Object result = DBUtil.performSuspending(this.__db, false, true, new MediaItemWriteAction(this, mediaItem, 1), continuation);
        // A suspension passes through unchanged, and a completed update yields Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object getMediaItemsForCard(final int cardId, final String side, Continuation continuation) {
        // Reads media for one card and side, with read flags and no write transaction.
        return DBUtil.performSuspending(this.__db, true, false, new QueryCallable(side, cardId, 2), continuation);
    }

    public final Object deleteMediaItem(MediaItem mediaItem, Continuation continuation) {
        Object result = DBUtil.performSuspending(this.__db, false, true, new MediaItemWriteAction(this, mediaItem, 2), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object deleteMediaItemsForCard(int cardId, Continuation continuation) {
        // Runs DaoQueryAction selector 11 with the write flags; selector 12, the read for the same
        // card id, follows below.
        return DBUtil.performSuspending(this.__db, false, true, new DaoQueryAction(cardId, 11), continuation);
    }

    public final Object getMediaItemsForCard(int cardId, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new DaoQueryAction(cardId, 12), continuation);
    }

    /** One read for the whole chunk: each card's items by the one-card query, on the same connection. */
    public final Object fetchMediaItemsForCardsInChunk(List cardIds, Continuation continuation) {
        // All ids run in one performSuspending call, so the whole chunk uses one connection and
        // one read-only run instead of one call per card.
        return DBUtil.performSuspending(this.__db, true, false, connection -> {
            ArrayList<Object> items = new ArrayList<>();
            // For ids [7, 3] the result holds card 7's items, then card 3's; an empty list gives
            // an empty list, and a repeated id adds its items twice.
            for (Object cardId : cardIds) {
                // Each id is cast to Integer, so a list holding any other type fails with
                // ClassCastException partway through the loop.
                items.addAll((List<?>) new DaoQueryAction((Integer) cardId, 12).invoke(connection));
            }
            return items;
        }, continuation);
    }

    public final Object getAllMediaItems(Continuation continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new FlashcardQueryBlocks(13), continuation);
    }

    public final Object deleteAll(Continuation continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new FlashcardQueryBlocks(14), continuation);
    }
}
