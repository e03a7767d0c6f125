/*
 * Runs the card-set display step for the text screen when invoked as a coroutine body. invoke
 * builds a new CreatedTextCardSetContinuation from the fragment, set and chapter and runs its body
 * directly, ignoring the scope.
 */
package app.aigeneration.callbacks

import com.brinetix.easyhefz.aigeneration.CreatedByTextFragment
import com.brinetix.easyhefz.data.flashcard.entity.CardSet
import com.brinetix.easyhefz.data.flashcard.entity.Chapter
import kotlinx.coroutines.CoroutineScope

/**
 * Main-thread step of TextFragmentSetLoader: shows the loaded card set and chapter on the
 * chapter button, without a card count, like the fragment's own loadChapter.
 */
class CreatedTextSetContinuation(
    private val fragment: CreatedByTextFragment,
    private val cardSet: CardSet?,
    private val chapter: Chapter?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The result of invokeSuspend is discarded.
        CreatedTextCardSetContinuation(fragment, cardSet, chapter, 0, null).invokeSuspend(Unit)
    }
}
