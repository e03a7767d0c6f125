package app.dictionary

import N6.p_2
import android.util.Log
import com.google.gson.Gson
import com.brinetix.easyhefz.dic.`SuggestedWordsViewModel$loadDictionaryJson$1$mapType$1`
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlin.coroutines.Continuation

class LoadDictionaryJson(val repository: SuggestedWordsViewModel, continuation: Continuation<*>?) :
    T6.m_2(2, continuation), a7.e_2 {
    var label = 0

    override fun create(value: Any?, continuation: Continuation<*>?): Continuation<*> {
        return LoadDictionaryJson(repository, continuation)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (this.create(p1 as l7.y_2, p2 as Continuation<*>) as LoadDictionaryJson).invokeSuspend(p_2.a)
    }

    /**
     * Label 0 reads and parses the dictionary and publishes counts, label 1 then publishes the
     * loaded signal, and label 2 finishes.
     */
    override fun invokeSuspend(p0: Any): Any {
        try {
            when (label) {
                0 -> {
                    android.support.v4.media.session.b_2.a0(p0)
                    val reader = BufferedReader(InputStreamReader(repository.assets.open("normalized_dictionary.json"), Charsets.UTF_8))
                    // use closes the asset stream even if reading fails.
                    val json = reader.use { it.readText() }

                    val type = `SuggestedWordsViewModel$loadDictionaryJson$1$mapType$1`().type
                    // Gson needs the anonymous subclass to keep the generic map type; a raw Map
                    // class would lose the value type information.
                    val dictionary: Map<String, Any?> = Gson().fromJson(json, type)

                    // The dictionary is stored before any count is published, so code run by
                    // either publish step sees the new map.
                    repository.dictionary = dictionary

                    // Process dictionary stats
                    val totalItems = dictionary.size
                    // Learned words are counted on their own, so learned entries that are not in
                    // the dictionary still count.
                    val learnedItems = repository.getLearnedWords().size

                    label = 1
                    if (l7.A_2.B(q7.n_2.a, PublishDictionaryCounts(repository, learnedItems, totalItems, null), this) === S6.a_2.COROUTINE_SUSPENDED) {
                        return S6.a_2.COROUTINE_SUSPENDED
                    }
                }
                1 -> android.support.v4.media.session.b_2.a0(p0)
                2 -> {
                    android.support.v4.media.session.b_2.a0(p0)
                    return p_2.a
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            label = 2
            if (l7.A_2.B(q7.n_2.a, PublishDictionaryLoaded(repository, null), this) === S6.a_2.COROUTINE_SUSPENDED) {
                return S6.a_2.COROUTINE_SUSPENDED
            }
        } catch (e: IOException) {
            Log.e("SuggestedWordsVM", "Error reading dictionary JSON", e)
        }
        return p_2.a

    }

}
