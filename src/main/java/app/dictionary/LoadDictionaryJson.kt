/*
 * Reads the bundled dictionary asset, parses it into the view model's dictionary map, and then
 * publishes on the main dispatcher in two steps: first PublishDictionaryCounts with the learned
 * and total counts, then PublishDictionaryLoaded. label marks the step: 0 loads, 1 resumes after
 * the counts, and 2 resumes after the loaded notice.
 */
package app.dictionary

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import android.util.Log
import com.google.gson.Gson
import com.brinetix.easyhefz.dic.`SuggestedWordsViewModel$loadDictionaryJson$1$mapType$1`
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlin.coroutines.Continuation

class LoadDictionaryJson(val repository: SuggestedWordsViewModel, continuation: Continuation<*>?) :
    SuspendBody(2, continuation) {
    var label = 0

    override fun create(value: Any?, continuation: Continuation<*>?): Continuation<*> {
        return LoadDictionaryJson(repository, continuation)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (this.create(p1 as CoroutineScope, p2 as Continuation<*>) as LoadDictionaryJson).invokeSuspend(Unit)
    }

    override fun invokeSuspend(p0: Any): Any {
        try {
            when (label) {
                0 -> {
                    throwOnFailure(p0)
                    val reader = BufferedReader(InputStreamReader(repository.assets.open("normalized_dictionary.json"), Charsets.UTF_8))
                    // use closes the reader, and with it the asset stream, even when readText
                    // throws.
                    val json = reader.use { it.readText() }

                    val type = `SuggestedWordsViewModel$loadDictionaryJson$1$mapType$1`().type
                    val dictionary: Map<String, Any?> = Gson().fromJson(json, type)

                    // The map is replaced before any publish, so both main-thread steps see the
                    // new data.
                    repository.dictionary = dictionary

                    // Process dictionary stats
                    val totalItems = dictionary.size
                    // This is the size of the stored learned set, so it can include words that are
                    // missing from the loaded dictionary.
                    val learnedItems = repository.getLearnedWords().size

                    label = 1
                    if (withContext(Dispatchers.Main, PublishDictionaryCounts(repository, learnedItems, totalItems, null), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // No return here: execution falls through to the second publish.
                1 -> throwOnFailure(p0)
                2 -> {
                    throwOnFailure(p0)
                    return Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            label = 2
            if (withContext(Dispatchers.Main, PublishDictionaryLoaded(repository, null), this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        } catch (e: IOException) {
            Log.e("SuggestedWordsVM", "Error reading dictionary JSON", e)
        }
        return Unit

    }

}
