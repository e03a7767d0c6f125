package app.helpers

import app.flashcard.ui.CardSetCreatedHandler
import app.flashcard.ui.CardSetLoader
import app.flashcard.ui.ChapterInserter
import app.flashcard.ui.ItemActionHandler
import com.brinetix.easyhefz.data.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Card sets and chapters as the chapter-selection dialog creates them: each write runs on IO in
 * the dialog owner's scope and reports back through its callback on the main thread.
 */
class FlashcardRepository(
    @JvmField val database: AppDatabase,
    @JvmField val scope: CoroutineScope
) {
    fun addCategory(name: String, callback: CardSetCreatedHandler) {
        scope.launch(Dispatchers.IO) { CardSetLoader(this@FlashcardRepository, name, callback) }
    }

    fun addChapter(setId: Int, name: String, callback: ItemActionHandler) {
        scope.launch(Dispatchers.IO) { ChapterInserter(setId, name, this@FlashcardRepository, callback) }
    }
}
