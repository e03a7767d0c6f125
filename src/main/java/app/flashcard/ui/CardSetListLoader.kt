/*
 * Reads the profile's card sets and all chapters from the repository database on the caller's
 * dispatcher, then passes both lists to handler on the main thread.
 */
package app.flashcard.ui

import app.helpers.FlashcardRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CardSetListLoader(repository: FlashcardRepository, handler: SelectionHandler) {
    val cardSets = repository.database.cardSetDao.getProfile()
    val chapters = repository.database.chapterDao.getAllChapters()
    withContext(Dispatchers.Main) {
        handler.invoke(cardSets, chapters)
    }
}
