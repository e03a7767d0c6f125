package app.aigeneration.callbacks

import com.brinetix.easyhefz.aigeneration.CreatedBySpeach
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each database read runs on the IO dispatcher; the card count is read even when the chapter is
 * missing.
 */
internal suspend fun CreatedBySpeach.runSpeechGeneration(chapterId: Int) {
    // 1. خواندن داده‌ها از دیتابیس در یک ترد جداگانه
    val chapter = withContext(Dispatchers.IO) {
        fetchChapterById(chapterId)
    }
    // Without a chapter there is no setId, so the card set stays null.
    val cardSet = if (chapter != null) {
        withContext(Dispatchers.IO) {
            fetchCardSetForChapterAlt(chapter)
        }
    } else {
        null
    }

    // 2. شمارش کارت‌ها در یک ترد جداگانه
    val count = withContext(Dispatchers.IO) {
        database.flashcardDao.getFlashcardsByChapter(chapterId).size
    }

    // 3. فراخوانی تابع آپدیت UI
    CreatedBySpeach.updateSetButtonText(this, cardSet?.category, chapter?.name, count)
}
