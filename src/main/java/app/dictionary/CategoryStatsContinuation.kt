/*
 * Builds per-chapter learned-word progress for one category on a background worker and publishes
 * it on the main thread as a list of suggestion items. chapStats keeps the chapterCounts entries
 * in the category, collects their distinct chapter names, and counts how many of each chapter's
 * entry keys are in the learned set. CategoryStatsContinuation's invoke returns as soon as that
 * work has been launched.
 */
package app.dictionary

import app.dictionary.rows.SuggestionItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun SuggestedWordsViewModel.chapStats(category: String) {
    backgroundWorker.launch {
        val learned = getLearnedWords()

        val categoryEntries = chapterCounts.entries.filter { it.value.category == category }

        val chapterNames = categoryEntries.map { it.value.chapters }
            .flatten()
            .distinct()

        // Every chapter name comes from at least one entry in the category, so each chapter's
        // entry list is non-empty.
        val mappedItems = chapterNames.map { chapter ->
            val chapterWords = categoryEntries.filter { chapter in it.value.chapters }
            var learnedCount = 0
            for (entry in chapterWords) {
                if (entry.key in learned) {
                    learnedCount = learnedCount + 1
                }
            }
            val totalCount = chapterWords.size

            // With 3 entries in a chapter and 2 of their keys learned, the label is "2 / 3" and
            // isPerfect is false; chapters without an emoji entry fall back to the tag emoji.
            SuggestionItem(
                name = chapter,
                categoryName = "$learnedCount / $totalCount",
                emoji = categoryEmojis[chapter] ?: "🏷️",
                isPerfect = totalCount > 0 && totalCount == learnedCount
            )
        }

        // The LiveData value is assigned directly, which must happen on the main thread, hence the
        // switch back from the worker.
        withContext(Dispatchers.Main) {
            sharedWordsLiveData.value = WordsState(mappedItems)
        }
    }
}

/** Picking a level runs its topic stats (chapStats) as a coroutine body. */
class CategoryStatsContinuation(
    private val viewModel: SuggestedWordsViewModel,
    private val category: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.chapStats(category)
}
