/*
 * Inserts a Chapter with setId taken from chapterIndex and name taken from chapterTitle. The new
 * row id is then reported to callback on the main thread.
 */
package app.flashcard.ui

import app.helpers.FlashcardRepository
import com.brinetix.easyhefz.data.flashcard.entity.Chapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChapterInserter(
    chapterIndex: Int,
    chapterTitle: String,
    repository: FlashcardRepository,
    callback: ItemActionHandler
) {
    val chapter = Chapter(
        setId = chapterIndex,
        name = chapterTitle
    )
    // The Long id returned by insertChapter is narrowed with toInt.
    val chapterId = repository.database.chapterDao.insertChapter(chapter).toInt()
    withContext(Dispatchers.Main) {
        callback.invoke(chapterId)
    }
}
