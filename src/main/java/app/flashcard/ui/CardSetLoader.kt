/*
 * Creates and saves a CardSet for the profile that getOrCreateProfile returns. It then reloads all
 * card sets and chapters and hands the new set plus both lists to callback on the main thread.
 */
package app.flashcard.ui

import app.helpers.FlashcardRepository
import com.brinetix.easyhefz.data.flashcard.entity.CardSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CardSetLoader(repository: FlashcardRepository, category: String, callback: CardSetCreatedHandler) {
    val cardSet = CardSet(
        profileId = repository.getOrCreateProfile().toInt(),
        category = category
    )
    repository.database.cardSetDao.saveSet(cardSet)
    val cardSets = repository.database.cardSetDao.getProfile()
    val chapters = repository.database.chapterDao.getAllChapters()
    // The saved set is found again by category. If several sets share that category the last one
    // wins, and null is passed if none matches.
    val savedSet = cardSets.lastOrNull { it.category == category }
    withContext(Dispatchers.Main) {
        callback.invoke(savedSet, cardSets, chapters)
    }
}
