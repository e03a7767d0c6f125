package app.dictionary

import N6.p_2
import T6.m_2
import kotlin.coroutines.Continuation

class BuildProgressStats(
    val repository: SuggestedWordsViewModel,
    continuation: Continuation<*>?
) :
    m_2(2, continuation), a7.e_2 {
    var label: Int = 0

    override fun create(value: Any?, continuation: Continuation<*>?)
            : Continuation<*> {
        return BuildProgressStats(repository, continuation)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as l7.y_2, p2 as Continuation<*>) as BuildProgressStats).invokeSuspend(
            p_2.a
        )
    }

    /**
     * Builds one progress row per category name and publishes the list in one step; label 1 only
     * checks the result after resuming.
     */
    override fun invokeSuspend(p0: Any): Any {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            android.support.v4.media.session.b_2.a0(p0)
            return p_2.a
        }
        android.support.v4.media.session.b_2.a0(p0)
        val learnedWords = repository.getLearnedWords()
        val statsList = ArrayList<CategoryProgress>()
        for (categoryName in repository.items) {
            val categoryEntries = ArrayList<Map.Entry<String, Any?>>()
            // A non-empty dictionary never gets past this check, so only an empty dictionary
            // produces rows, each 0 / 0 and not completed.
            val entries = repository.dictionary.entries.iterator()
            if (entries.hasNext()) {
                // Any dictionary entry ends in a failed cast to a category entry
                entries.next().value!!
                throw ClassCastException()
            }
            val totalInCategory = categoryEntries.size
            val learnedInCategory = categoryEntries.count { it.key in learnedWords }
            // An empty category never counts as completed, even though zero learned equals zero
            // total.
            val isCompleted = totalInCategory > 0 && learnedInCategory == totalInCategory

            // Categories without a set emoji fall back to the chart emoji.
            val emoji = repository.categoryEmojis[categoryName] ?: "📊"

            statsList.add(CategoryProgress(
                name = categoryName,
                progress = "$learnedInCategory / $totalInCategory",
                emoji = emoji,
                isCompleted = isCompleted
            ))
        }
        label = 1
        if (l7.A_2.B(q7.n_2.a, PublishCategoryStats(repository, statsList, null), this) === S6.a_2.COROUTINE_SUSPENDED) {
            return S6.a_2.COROUTINE_SUSPENDED
        }
        return p_2.a
    }
}
