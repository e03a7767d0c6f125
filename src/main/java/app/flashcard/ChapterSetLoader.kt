/*
 * Reads a chapter, the set named by its setId and its flashcard count from the database, then
 * passes them to LoadChapterInfoLambda on the main dispatcher.
 */
package app.flashcard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChapterSetLoader(private val owner: AiStudioViewModel, private val chapterId: Int) {
    suspend operator fun invoke() {
        val ch = owner.database.chapterDao.getChapterById(chapterId)
        // A missing chapter leaves both values null, and the lambda still runs with them.
        val flashcard = ch?.let { owner.database.cardSetDao.getFlashcardById(it.setId) }
        val cardsCount = owner.database.flashcardDao.getFlashcardsByChapter(chapterId).size

        withContext(Dispatchers.Main) {
            LoadChapterInfoLambda(owner, flashcard, ch, cardsCount, chapterId, null).invokeSuspend(Unit)
        }
    }
}
