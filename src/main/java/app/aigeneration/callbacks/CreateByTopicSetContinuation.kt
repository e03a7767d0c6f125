/*
 * Runs the card-set display step for the topic screen when invoked as a coroutine body. invoke
 * builds a new CreateByTopicCardSetContinuation from the fragment, set and chapter and runs its
 * body directly, ignoring the scope.
 */
package app.aigeneration.callbacks

import com.brinetix.easyhefz.aigeneration.CreateByTopicFragment
import com.brinetix.easyhefz.data.flashcard.entity.CardSet
import com.brinetix.easyhefz.data.flashcard.entity.Chapter
import kotlinx.coroutines.CoroutineScope

/**
 * Main-thread step of TopicFragmentSetLoader: shows the loaded card set and chapter on the
 * chapter button, without a card count, like the text screen's CreatedTextSetContinuation.
 */
class CreateByTopicSetContinuation(
    private val fragment: CreateByTopicFragment,
    private val cardSet: CardSet?,
    private val chapter: Chapter?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The result of invokeSuspend is discarded.
        CreateByTopicCardSetContinuation(fragment, cardSet, chapter, 0, null).invokeSuspend(Unit)
    }
}
