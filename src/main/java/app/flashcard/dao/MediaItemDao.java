package app.flashcard.dao;

import app.continuation.BlockContinuation;
import app.continuation.ContinuationImpl;
import app.coroutine.CoroutineSingletons;
import app.review.card.AppDatabase;

import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Media-item data access. The adapter selector numbers must match the variants in the shared
 * adapter classes.
 */
public final class MediaItemDao {
    public final AppDatabase __db;
    public final EntityDeleteOrUpdateAdapter __deleteAdapterOfMediaItem;
    public final EntityInsertAdapter __insertAdapterOfMediaItem;
    public final EntityDeleteOrUpdateAdapter __updateAdapterOfMediaItem;

    public MediaItemDao(AppDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfMediaItem = new EntityInsertAdapter(4);
        this.__deleteAdapterOfMediaItem = new EntityDeleteOrUpdateAdapter(6);
        this.__updateAdapterOfMediaItem = new EntityDeleteOrUpdateAdapter(7);
    }

    public final Object insertMediaItem(MediaItem mediaItem, ContinuationImpl continuation) {
        return com.bumptech.glide.c_2.P(new MediaItemWriteAction(this, mediaItem, 0), this.__db, continuation, false, true);
    }

    public final Object updateMediaItem(MediaItem mediaItem, BlockContinuation continuation) {
        Object result = com.bumptech.glide.c_2.P(new MediaItemWriteAction(this, mediaItem, 1), this.__db, continuation, false, true);
        // A suspension passes through unchanged, and a completed update yields Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object getMediaItemsForCard(final int cardId, final String side, Continuation continuation) {
        // Reads media for one card and side, with read flags and no write transaction.
        return com.bumptech.glide.c_2.P(new QueryCallable(side, cardId, 2), this.__db, continuation, true, false);
    }
}
