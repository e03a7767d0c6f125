/*
 * Reads the bundled word list asset on a background worker, parses it with the shared Gson
 * instance into dictionary entries and indexes them by word. On success the map replaces
 * localWords and the state becomes Ready; any exception from opening, reading or parsing sets the
 * state to Error instead.
 */
package app.dictionary

import android.util.Log
import com.google.gson.reflect.TypeToken
import com.brinetix.easyhefz.data.WordApplication
import com.brinetix.easyhefz.dic.OfflineDictionary
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun OfflineDictionary.loadDictionary(application: WordApplication) {
    backgroundWorker.launch {
        try {
            application.assets.open("filtered_words.json").use { inputStream ->
                InputStreamReader(inputStream, "UTF-8").use { reader ->
                    val listType = object : TypeToken<List<DictionaryEntry>>() {}.type

                    val entries = OfflineDictionaryHolder.gson.fromJson<List<DictionaryEntry>>(reader, listType)
                    // If two entries share a word, the later one in the file wins.
                    val newMap = entries.associateBy { it.word }

                    // localWords is swapped in on the main thread as one whole map, so readers see
                    // either the old map or the full new one.
                    withContext(Dispatchers.Main) {
                        localWords = newMap
                        mutableState.postValue(OfflineState.Ready)
                        Log.d("OfflineDictionary", "دیکشنری آفلاین با موفقیت لود شد")
                    }
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                mutableState.postValue(OfflineState.Error)
            }
            Log.e("OfflineDictionary", "خطا در بارگیری دیکشنری آفلاین", e)
        }
    }
}
