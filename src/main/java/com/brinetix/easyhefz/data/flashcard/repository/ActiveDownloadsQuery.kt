/*
 * Loads the Int-to-Long map stored under active_downloads in download preferences and decodes it
 * with the repository's Gson; absent, blank or unparsable data yields an empty map.
 */
package com.brinetix.easyhefz.data.flashcard.repository

import android.content.Context
import android.util.Log

data class ActiveDownloadsQuery(
    private val repo: StoreRepository,
    private val context: Context
) {
    suspend fun run(): Map<Int, Long> {
        val json = StoreRepository.getDownloadPrefs(context).getString("active_downloads", null)
        if (json.isNullOrBlank()) return emptyMap()
        return try {
            // Deserialize safely inside the coroutine.
            val type = ActiveDownloadsTypeToken().type
            repo.gson.fromJson<Map<Int, Long>>(json, type) ?: emptyMap()
        } catch (e: Exception) {
            Log.e("StoreRepository", "Failed to parse active downloads pref", e)
            emptyMap()
        }
    }
}
