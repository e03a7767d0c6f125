/*
 * Adds one ID to the JSON-encoded set of imported dictionary IDs in the download preferences,
 * rewriting the whole set under the same key.
 */
package com.brinetix.easyhefz.data.flashcard.repository

import com.brinetix.easyhefz.data.flashcard.repository.StoreRepository.Companion.getDownloadPrefs
import android.content.Context
import android.util.Log
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Adds a dictionary ID to the set of imported dictionary IDs kept in preferences.
 */
suspend fun StoreRepository.saveImportedDictionaryId(context: Context, itemId: Int) = withContext(Dispatchers.IO){
    try {
        val prefs = getDownloadPrefs(context)
        // A missing or blank stored value starts an empty set.
        val idSet = prefs.getString("imported_dict_ids", null)?.takeIf { it.isNotBlank() }?.let {
            gson.fromJson<Set<Int>>(it, object : TypeToken<Set<Int>>() {}.type)
        }?.toMutableSet() ?: mutableSetOf()
        // Re-adding an ID that is already present leaves the set unchanged.
        idSet.add(itemId)
        prefs.edit().putString("imported_dict_ids", gson.toJson(idSet)).apply()
    } catch (e: Exception) {
        // Parse errors are only logged, never rethrown.
        Log.e("StoreRepository", "Failed to save dict id", e)
    }
}
