/*
 * Splits items by whether their name is in the learned set, keeping the learned ones when
 * showLearned is true and the rest otherwise. Runs on the background worker and hands the result
 * to mutableChapters on the main thread; FilterWordsContinuation only triggers it.
 */
package app.dictionary

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun SuggestedWordsViewModel.filterWords() {
    backgroundWorker.launch {
        val learned = getLearnedWords()
        val filtered = if (showLearned) {
            items.filter { it.name in learned }
        } else {
            items.filter { it.name !in learned }
        }

        withContext(Dispatchers.Main) {
            mutableChapters.value = filtered
        }
    }
}

/** A topic tap in the vocabulary browser runs the word filter as a coroutine body. */
class FilterWordsContinuation(private val viewModel: SuggestedWordsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.filterWords()
}
