package anki

import com.brinetix.easyhefz.data.flashcard.entity.ChapterWithCount
import com.brinetix.easyhefz.drawer.ChapterListFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The chapter is found by exact category and chapter name; database work runs on the caller's
 * dispatcher, UI calls on Main.
 */
suspend fun deleteChapter(fragment: ChapterListFragment, chapterWithCount: ChapterWithCount) {
    val db = fragment.database
    val selectedCategoryName = fragment.categoryName

    // 1. پیدا کردن فصل با استفاده از نام آن و دسته بندی
    val chapterToDelete = db.getChapterDao().getChapterByName(
        selectedCategoryName,
        chapterWithCount.chapter
    )

    if (chapterToDelete == null) {
        // اگر فصل پیدا نشد
        withContext(Dispatchers.Main) {
            ChapterNotFoundToast(fragment, null).invokeSuspend(Unit)
        }
        return
    }

    val chapterId = chapterToDelete.chapterId

    // 2. حذف هشدارها (Alarms) برای تمام کارت‌های فلش کارت این فصل
    val flashcardsToCancel = db.getFlashcardDao().getFlashcardsByChapter(chapterId)
    // Alarms are cancelled before the delete, while flashcards can still be listed by chapter id.
    for (flashcard in flashcardsToCancel) {
        fragment.helper!!.cancel(flashcard)
    }

    // 3. حذف فصل از پایگاه داده
    db.getChapterDao().deleteChapter(chapterToDelete)

    // 4. نمایش پیام موفقیت در رشته UI (Main Thread)
    withContext(Dispatchers.Main) {
        ChapterDeletedToast(fragment, chapterWithCount, null).invokeSuspend(Unit)
    }
}
