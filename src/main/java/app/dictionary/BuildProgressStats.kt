/*
 * Builds one progress row for each level name in difficultyLevels_TOEFL and hands the list to
 * PublishCategoryStats on the main dispatcher. The learned-word set is read once, but each level
 * scans the whole dictionary, so the work grows with levels times entries. label is 0 on the first
 * run and 1 after resuming from withContext; any other value throws.
 */
package app.dictionary

import app.dictionary.rows.CategoryProgress
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation

class BuildProgressStats(
    val repository: SuggestedWordsViewModel,
    continuation: Continuation<*>?
) :
    SuspendBody(2, continuation) {
    var label: Int = 0

    override fun create(value: Any?, continuation: Continuation<*>?)
            : Continuation<*> {
        return BuildProgressStats(repository, continuation)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as BuildProgressStats).invokeSuspend(
            Unit
        )
    }

    override fun invokeSuspend(p0: Any): Any {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            throwOnFailure(p0)
            return Unit
        }
        throwOnFailure(p0)
        val learnedWords = repository.getLearnedWords()
        val statsList = ArrayList<CategoryProgress>()
        for (categoryName in repository.difficultyLevels_TOEFL as List<String>) {
            val categoryEntries = ArrayList<Map.Entry<String, Any?>>()
            val entries = repository.dictionary.entries.iterator()
            while (entries.hasNext()) {
                // Keeps the level's words
                val entry = entries.next()
                // Each dictionary value must be a WordEntry, or this cast throws
                // ClassCastException.
                if ((entry.value as WordEntry).category == categoryName) categoryEntries.add(entry)
            }
            val totalInCategory = categoryEntries.size
            // A word counts as learned when its dictionary key is in the learned set read at the
            // start.
            val learnedInCategory = categoryEntries.count { it.key in learnedWords }
            // An empty level is never completed: 0 of 0 gives "0 / 0" and false, 4 of 4 gives
            // true, and 3 of 4 gives "3 / 4" and false.
            val isCompleted = totalInCategory > 0 && learnedInCategory == totalInCategory

            // Levels with no entry in partOfSpeechEmojis fall back to the chart emoji.
            val emoji = (repository.partOfSpeechEmojis as Map<*, *>)[categoryName] as String? ?: "📊"

            statsList.add(CategoryProgress(
                name = categoryName,
                progress = "$learnedInCategory / $totalInCategory",
                emoji = emoji,
                isCompleted = isCompleted
            ))
        }
        // Set before withContext, so a resumed call goes to the label 1 branch and returns Unit
        // without rebuilding the list.
        label = 1
        if (withContext(Dispatchers.Main, PublishCategoryStats(repository, statsList, null), this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }
}
