/*
 * Collects audio paths for a chapter's flashcards. It queries the cards by category and chapter,
 * then reads each card's front and back media and prefers the recorded path. Paths are added in
 * card order, front then back, so the list size is always even.
 */
package anki

import com.brinetix.easyhefz.data.flashcard.entity.ChapterWithCount
import com.brinetix.easyhefz.drawer.ChapterListFragment

class LoadChapterAudioPaths(
    private val fragment: ChapterListFragment,
    private val chapterWithCount: ChapterWithCount,
) {
    suspend fun load(): List<String> {
        val dao = fragment.viewModel.flashcardRepository.flashcardDao
        val flashcards = dao.getFlashcardsByChapter(fragment.categoryName, chapterWithCount.chapter)

        val paths = mutableListOf<String>()
        for (flashcard in flashcards) {
            val mediaDao = fragment.database.mediaItemDao
            val frontMedia = mediaDao.getMediaItemsForCard(flashcard.id, "front")
            val backMedia = mediaDao.getMediaItemsForCard(flashcard.id, "back")

            // An empty but non-null recorded path is kept over audioPath, so that card is then
            // skipped below.
            val frontPath = frontMedia?.recordedAudioPath ?: frontMedia?.audioPath
            val backPath = backMedia?.recordedAudioPath ?: backMedia?.audioPath

            // A card only counts when both of its sides have audio.
            if (frontPath.isNullOrEmpty() || backPath.isNullOrEmpty()) continue

            paths.add(frontPath)
            paths.add(backPath)
        }
        return paths
    }
}
