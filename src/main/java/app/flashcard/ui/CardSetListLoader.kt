package app.flashcard.ui

import app.helpers.MixedHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CardSetListLoader(repository: MixedHolder, handler: SelectionHandler) {
    val cardSets = repository.first.cardSetDao.getProfile()
    val chapters = repository.first.flashcardDao.getAllChapters()
    // Both lists are read first, then passed to chapterList on the main thread.
    withContext(Dispatchers.Main) {
        chapterList(handler, cardSets, chapters)
    }
}
