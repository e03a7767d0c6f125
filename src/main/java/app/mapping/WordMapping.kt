/*
 * Maps each server word field by field into one dictionary row, keeping the list's order and size.
 */
package app.mapping

import com.brinetix.easyhefz.dic.data.DictionaryEntry
import com.google.gson.Gson
import remote.ServerWord

/**
 * Server words as dictionary rows; the examples are kept as the JSON list the word-detail screen
 * reads back (objects with "en" and "fa").
 */
fun toEntryList(words: List<ServerWord>): List<DictionaryEntry> {
    // One Gson instance serves every word in the list.
    val gson = Gson()
    // A word with null examples gets a null examples column, not an empty JSON list.
    return words.map {
        DictionaryEntry(
            it.english,
            it.translate,
            it.descriptions,
            it.pronunciation,
            it.pronunciationAudioUrl,
            it.mediaUrl,
            it.examples?.let { examples -> gson.toJson(examples) }
        )
    }
}
