package app.flashcard

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.brinetix.easyhefz.data.flashcard.entity.Chapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// This method handles the logic of finding which chapter the user was looking at last.
suspend fun AiStudioViewModel.lastSelectedChapterContinuation() {
    val db = database
    val prefs = this.getApplication<Application>().getSharedPreferences("FlashcardAppPrefs", Context.MODE_PRIVATE)
    // -1 marks "nothing stored" and skips the lookup below.
    val lastChapterId = prefs.getInt("lastSelectedChapterId", -1)
    // Try to load the chapter matching the lastChapterId.
    var chapter: Chapter? = if (lastChapterId != -1) db.chapterDao.getChapterById(lastChapterId) else null
    // Fallback: if not found, take the chapter that the DAO's fallback query returns.
    if (chapter == null) {
        // Whatever this DAO call returns becomes the fallback chapter; null falls through to id 1.
        chapter = db.chapterDao.queryChapters()
    }
    // If a valid chapter is found, update the ViewModel with its id.
    // Default to chapter id 1 if no chapter is found
    val targetChapterId = chapter?.chapterId ?: 1
    // Direct assignment requires the caller to be on the main thread.
    withContext(Dispatchers.Main) {
        selectedChapterId.value = targetChapterId
    }
    // Loading is launched separately, so this function returns before the chapter and set are
    // loaded.
    viewModelScope.launch(Dispatchers.IO) {
        ChapterSetLoader(this@lastSelectedChapterContinuation, targetChapterId)()
    }
}
