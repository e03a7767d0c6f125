/*
 * Runs the steps after a card set is deleted. It posts a success message naming the set's
 * category, loads the chapter on the IO dispatcher, reports the chapter id, then calls onDone.
 */
package app.review

import app.chapters.ActionLambda
import app.media2.ValueHolder
import com.brinetix.easyhefz.data.flashcard.entity.CardSet
import flashcards.limit.OnChapterUpdated
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteCardSetAction(
    private val viewModel: ChapterViewModelDeps,
    private val cardSet: CardSet,
    private val onDone: ActionLambda,
    private val onChapterDeleted: OnChapterUpdated
) {
    suspend fun delete() {
        viewModel.messages.k(
            ValueHolder("مجموعه '${cardSet.category}' و تمام اطلاعات آن با موفقیت حذف شد.")
        )
        val chapter = withContext(Dispatchers.IO) { ChapterLoader(viewModel).load() }
        // If no chapter loads, onChapterDeleted is skipped, but onDone still runs.
        chapter?.let { ch -> onChapterDeleted.invoke(ch.chapterId) }
        onDone.invoke()
    }
}
