/*
 * Loads the chapter, its card set and its flashcard count from the database and writes them into
 * the chapter button label. It then resets the feedback text, the answer input and the ask button.
 */
package app.exam

import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.CardSet
import com.brinetix.easyhefz.data.flashcard.entity.Chapter
import com.brinetix.easyhefz.exam.ExamFragment

// ✅ به‌روزرسانی عنوان فصل
suspend fun updateChapterHeader(fragment: ExamFragment, chapterId: Int) {
    val db = AppDatabase.getDatabase(fragment.requireContext())
    val chapter: Chapter? = db.chapterDao().getChapterById(chapterId)
    // A missing chapter leaves cardSet null, and the label then shows null as the category.
    val cardSet: CardSet? = chapter?.let { db.cardSetDao().getFlashcardById(it.setId) }
    val questionCount = db.flashcardDao().getFlashcardsByChapterId(chapterId).size

    val countText = " ($questionCount)"
    // An empty or null chapter name drops the name part, leaving only the category and a count
    // such as " (5)".
    fragment.binding.chapterButton.text = if (chapter?.name?.isNotEmpty() == true) {
        "فصل: ${cardSet?.category} - ${chapter?.name}$countText"
    } else {
        "فصل: ${cardSet?.category}$countText"
    }

    fragment.binding.feedbackText.text = ""
    fragment.binding.answerInput.text?.clear()
    fragment.binding.askButton.text = "سوال بپرس!"
}
