/*
 * Loads card sets through the card set DAO's getProfile query.
 */
package app.chapters

import com.brinetix.easyhefz.data.flashcard.entity.CardSet

internal suspend fun HomeDependencies.fetchSets(): List<CardSet> {
    return database.cardSetDao.getProfile()
}
