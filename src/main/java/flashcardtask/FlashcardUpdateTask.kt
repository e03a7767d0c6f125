/*
 * Is a suspend function object, so it can be passed wherever a block taking a CoroutineScope is
 * expected, such as launch. Only the card given at construction is written.
 */
package flashcardtask

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import flashcardevent.FlashcardEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import review.ReviewController

/**
 * Saves the card an answer changed (UiStateCollector kind 4 starts it on Dispatchers.IO). The
 * completion argument is the coroutine form's and is not used.
 */
class FlashcardUpdateTask(
    private val isOrtho: Boolean,
    private val controller: ReviewController,
    private val flashcard: Flashcard,
    private val event: FlashcardEvent,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not read; a failing update is thrown to the coroutine that runs this.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        controller.database.flashcardDao.updateFlashcard(flashcard)
    }
}
