/*
 * Declares the suspend media-item calls that MediaItemDao_Impl carries out; the chunked fetch
 * builds its result from the same per-card query as getMediaItemsForCard(cardId).
 */
package app.flashcard.dao

import com.brinetix.easyhefz.data.flashcard.entity.MediaItem

/**
 * Media-item data access as callers see it; MediaItemDao_Impl runs each call on the database.
 */
interface MediaItemDao {
    suspend fun insertMediaItem(mediaItem: MediaItem): Long

    suspend fun updateMediaItem(mediaItem: MediaItem)

    /** The media item of one card and side. */
    suspend fun getMediaItemsForCard(cardId: Int, side: String): MediaItem?

    suspend fun deleteMediaItem(mediaItem: MediaItem)

    /**
     * Deletes by card id rather than by entity, and returns the delete action's Int result.
     */
    suspend fun deleteMediaItemsForCard(cardId: Int): Int

    /** All media items of one card. */
    suspend fun getMediaItemsForCard(cardId: Int): List<MediaItem>

    suspend fun getAllMediaItems(): List<MediaItem>

    /** All media items of the given cards (app.review.CardMediaFlags asks in chunks of at most 900 ids). */
    suspend fun fetchMediaItemsForCardsInChunk(cardIds: List<Int>): List<MediaItem>

    suspend fun deleteAll()
}
