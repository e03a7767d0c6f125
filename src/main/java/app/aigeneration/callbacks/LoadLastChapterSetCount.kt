/*
 * Picks the generation chapter from the saved id, else queryChapters, stores it in
 * selectedChapterId and shows its category, name and card count on the set button.
 */
package app.aigeneration.callbacks

import android.content.Context
import com.brinetix.easyhefz.aigeneration.CreatedBySpeach
import com.brinetix.easyhefz.data.flashcard.entity.Chapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CreatedBySpeach.loadLastChapterSetCount() {
    // -1 marks that no id was saved.
    val lastChapterId =       requireContext()
        .getSharedPreferences("FlashcardAppPrefs", Context.MODE_PRIVATE)
        .getInt("lastSelectedChapterId", -1)

    var lastChapter: Chapter? = null
    if (lastChapterId != -1) {
        lastChapter = database.chapterDao.getChapterById(lastChapterId)
    }

    // اگر lastChapter null بود، از اولین فصل سیستم استفاده کن
    if (lastChapter == null) {
        // Also reached when the saved id finds nothing.
        lastChapter = database.chapterDao.queryChapters()
    }

    // Generation goes to the chapter the button names.
    lastChapter?.let { selectedChapterId = it.chapterId }

    val lastSet = lastChapter?.let {
        database.cardSetDao.getFlashcardById(it.setId)
    }

    // Without a chapter, chapter id 1's cards are counted.
    val flashcards =   database.flashcardDao
        .getFlashcardsByChapter(lastChapter?.chapterId ?: 1)

    // Only this label write switches to Main; the reads above stay on the caller's dispatcher.
    withContext(Dispatchers.Main) {
        binding.selectSetButton.text = "دسته: ${lastSet?.category ?: "عمومی"} | فصل: ${lastChapter?.name ?: "پیش‌فرض"}\nتعداد کارت: ${flashcards.size}"
    }
}
