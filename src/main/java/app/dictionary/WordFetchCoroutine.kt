/*
 * Looks up a word through the dictionary API for the word detail screen. A successful response
 * body is passed to WordDetailFragment.checkEntries, and any other outcome is logged under the
 * WordDetail tag. Whatever happens, the fragment's request flags are reset and ReloadWhenReadyTask
 * runs on the main dispatcher. An unresolved host also runs NoInternetNotice first.
 * WordFetchCoroutine wraps the lookup so it can be launched as a coroutine body.
 */
package app.dictionary

import android.util.Log
import com.brinetix.easyhefz.dic.WordDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.UnknownHostException

suspend fun WordDetailFragment.fetchWordFromDictionary(word: String, fragment: WordDetailFragment) {
    try {
        Log.d("WordDetail", "\u0634\u0631\u0648\u0639 \u0648\u0627\u06a9\u0634\u06cc \u062a\u0644\u0641\u0638 \u0628\u0631\u0627\u06cc: $word")
        val response = fragment.dictionaryApi.lookup(word)

        // A non-success status is only logged and throws nothing, so the catch blocks never see
        // it.
        if (response.isSuccessful) {
            WordDetailFragment.checkEntries(fragment, response.body())
            Log.w("WordDetail", "\u26a0 \u067e\u0627\u0633\u062e \u0645\u0648\u0641\u0642 \u0627\u0645\u0627 URL \u0635\u0648\u062a\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f")
        } else {
            Log.e("WordDetail", "\u2717 \u062e\u0637\u0627\u06cc API: ${response.code()} - ${response.message()}")
        }
    } catch (e: HttpException) {
        Log.e("WordDetail", "\u2717 \u062e\u0637\u0627\u06cc HTTP: ${e.code()} - ${e.message()}", e)
    } catch (e: UnknownHostException) {
        Log.e("WordDetail", "\u2717 \u062e\u0637\u0627\u06cc \u0634\u0628\u06a9\u0647: \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f", e)
        withContext(Dispatchers.Main) {
            app.dictionary.NoInternetNotice(fragment, null).invoke(this, null)
        }
    } catch (e: Exception) {
        Log.e("WordDetail", "\u2717 \u062e\u0637\u0627\u06cc \u063a\u06cc\u0631\u0645\u0646\u062a\u0638\u0631\u0647: ${e.message}", e)
    } finally {
        // These flags are set on every path, success or failure, before the reload runs, so the
        // reload sees the finished request state.
        fragment.usedFallback = true
        fragment.requestStarted = false
        withContext(Dispatchers.Main) {
            app.dictionary.ReloadWhenReadyTask(fragment, null).invoke(this, null)
        }
    }
}

/** The word-detail screen launches the lookup as a coroutine body. */
class WordFetchCoroutine(private val fragment: WordDetailFragment, private val word: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.fetchWordFromDictionary(word, fragment)
}
