/*
 * Stores an imported pack's chapter names as a JSON array in the download preferences, keyed by
 * item id, on the IO dispatcher.
 */
package com.brinetix.easyhefz.data.flashcard.repository

import com.brinetix.easyhefz.data.flashcard.repository.StoreRepository.Companion.getDownloadPrefs
import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StoreRepository.saveImportedPackChapters(context: Context, itemId: Int, chapterNames: List<String>) {
    withContext(Dispatchers.IO) {
        try {
            val prefs = getDownloadPrefs(context)
            val json = gson.toJson(chapterNames)
            // apply() writes asynchronously. A later save for the same itemId replaces this value,
            // and errors are only logged.
            prefs.edit().putString("pack_${itemId}_chapters", json).apply()
        } catch (e: Exception) {
            Log.e("StoreRepository", "Failed to save pack chapters", e)
        }
    }
}
