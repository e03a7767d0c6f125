package app.flashcard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChapterSetLoader(private val owner: AiStudioViewModel, private val chapterId: Int) {
    suspend operator fun invoke() {
        val ch = owner.repository.chapterDao().getChapterById(chapterId)
        // Stays null when the chapter is missing, so no set lookup runs.
        val flashcard = ch?.let { owner.repository.cardSetDao().getFlashcardById(it.setId) }
        val cardsCount = owner.repository.flashcardDao().getByChapterId(chapterId).size

        withContext(Dispatchers.Main) {
            // Switches to the main dispatcher only after all three queries finish, so the state is
            // built once with complete data.
            ChapterSetState(owner, flashcard, ch, cardsCount, chapterId)()
        }
    }
}
