package com.brinetix.easyhefz.data.flashcard.repository

import android.util.Log
import com.google.gson.reflect.TypeToken
import com.brinetix.easyhefz.dic.data.DictionaryEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Finds and reads the dictionary JSON file from an already extracted directory.
 * It searches for any .json file within the directory.
 *
 * @param extractionDir The directory where the dictionary archive contents have been extracted.
 * @return A list of [DictionaryEntry] objects if a valid file is found and parsed, otherwise an empty list.
 */
suspend fun StoreRepository.readDictionaryJsonFromExtraction(extractionDir: File): List<DictionaryEntry> = withContext(Dispatchers.IO) {
    val entries = mutableListOf<DictionaryEntry>()

    try {
        // walk() also descends into subfolders, and the first .json found in traversal order wins.
        // Sibling order is not sorted, so an archive should hold only one JSON file.
        val jsonFile = extractionDir.walk().filter { it.isJsonFile }.firstOrNull()
        if (jsonFile == null) {
            Log.w("StoreRepository", "No .json file found in extraction directory: ${extractionDir.absolutePath}")
            // Callers get an empty list both here and on any parse error, so they cannot tell "no
            // file" from "bad file".
            return@withContext entries
        }

        Log.d("StoreRepository", "Found dictionary JSON: ${jsonFile.name}")

        jsonFile.inputStream().reader(Charsets.UTF_8).use { reader ->
            val listType = object : TypeToken<List<DictionaryEntry>>() {}.type
            // Gson returns null for an empty file, which makes addAll throw and yields an empty
            // list. Entries are added only after the whole file has parsed, so no partial list is
            // returned.
            entries.addAll(gson.fromJson(reader, listType))
        }
    } catch (e: Exception) {
        Log.e("StoreRepository", "Error reading dictionary JSON", e)
    }

    return@withContext entries
}

/**
 * A helper extension property to identify files ending with '.json'.
 */
private val File.isJsonFile: Boolean
    get() = this.isFile && this.name.endsWith(".json", ignoreCase = true)
