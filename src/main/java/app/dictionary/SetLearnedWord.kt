/*
 * Adds or removes one word in the saved learned-word set and writes the set back under
 * "learned_words". It then passes the new learned count and the dictionary size to
 * PublishLearnedCounts through l7.A_2.B. label is 0 on the first run and 1 after resuming.
 */
package app.dictionary

import N6.p_2
import T6.m_2
import android.content.SharedPreferences
import kotlin.coroutines.Continuation

class SetLearnedWord(
    val repository: SuggestedWordsViewModel,
    val isLearned: Boolean,
    val word: String,
    continuation: Continuation<*>?
) :
    m_2(2, continuation), a7.e_2 {

    var label: Int = 0

    override fun create(value: Any?, continuation: Continuation<*>?)
            : Continuation<*> {
        return SetLearnedWord(repository, isLearned, word, continuation)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as l7.y_2, p2 as Continuation<*>) as SetLearnedWord).invokeSuspend(
            p_2.a
        )
    }

    override fun invokeSuspend(p0: Any): Any {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            android.support.v4.media.session.b_2.a0(p0)
            return p_2.a
        }
        android.support.v4.media.session.b_2.a0(p0)
        // toMutableSet makes a copy, so the set returned by getLearnedWords is never changed in
        // place.
        val learnedWords = repository.getLearnedWords().toMutableSet()
        // Adding a word that is already present, or removing one that is absent, leaves the set
        // unchanged, but it is still written back.
        if (isLearned) {
            learnedWords.add(word)
        } else {
            learnedWords.remove(word)
        }
        (repository.preferences.value as SharedPreferences).edit().putStringSet(
            "learned_words",
            (learnedWords)
        ).apply()
        // The total is the current dictionary size, which is 0 if no dictionary has been loaded
        // yet.
        val totalWords = repository.dictionary.size
        label = 1
        if (l7.A_2.B(
                q7.n_2.a,
                PublishLearnedCounts(repository, learnedWords.size, totalWords, null),
                this
            ) === S6.a_2.COROUTINE_SUSPENDED
        ) {
            return S6.a_2.COROUTINE_SUSPENDED
        }
        return p_2.a
    }
}
