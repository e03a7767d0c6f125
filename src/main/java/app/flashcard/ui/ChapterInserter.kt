package app.flashcard.ui

import app.helpers.MixedHolder
import com.brinetix.easyhefz.data.flashcard.entity.Chapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChapterInserter(
    chapterIndex: Int,
    chapterTitle: String,
    repository: MixedHolder,
    callback: StoreRepository
) {
    val chapter = Chapter(
        number = chapterIndex,
        name = chapterTitle,
        createdAt = System.currentTimeMillis()
    )
    // The Long from insertChapter is narrowed to Int, so values beyond Int range would wrap.
    val chapterId = repository.first.flashcardDao.insertChapter(chapter).toInt()
    // Callback receives the id on the main thread.
    withContext(Dispatchers.Main) {
        indexCallback(callback, chapterId)
    }
}
