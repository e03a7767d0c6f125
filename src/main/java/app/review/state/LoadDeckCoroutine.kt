/*
 * Loads one chapter's cards on the IO dispatcher, then switches to Main to fill the queue, show
 * the deck title and restart the session.
 */
package app.review.state

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ReviewViewModel.loadDeck(title: String?, chapterTitle: String?, chapterId: Int) {
    viewModelScope.launch {
        // The title falls back to the chapter title, then to a fixed label.
        val deckTitle = title ?: chapterTitle ?: "\u0627\u0646\u062a\u062e\u0627\u0628\u06cc"
        withContext(Dispatchers.IO) {
            // A non-null selectedLevel is what makes the pass and fail handlers take their chapter
            // path.
            selectedLevel = chapterId
            val cards = database.flashcardDao.getFlashcardsByChapter(chapterId)
            withContext(Dispatchers.Main) {
                cardQueue.load(cards)
                showMessage(deckTitle)
                restartSession()
            }
        }
    }
}
