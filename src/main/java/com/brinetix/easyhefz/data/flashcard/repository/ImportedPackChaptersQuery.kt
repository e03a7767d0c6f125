/*
 * Reads the string list stored for one item under a per-item preference key and decodes it with
 * the repository's Gson. It returns an empty list when nothing is stored, when decoding gives
 * null, or when any step throws.
 */
package com.brinetix.easyhefz.data.flashcard.repository

import android.content.Context
import android.util.Log

data class ImportedPackChaptersQuery(
    private val repo: StoreRepository,
    private val context: Context,
    private val itemId: Int
) {
    suspend fun run(): List<String> {
        return try {
            // For example, itemId 7 reads key pack_7_chapters.
            val key = "pack_${itemId}_chapters"
            val json =
                StoreRepository.getDownloadPrefs(context).getString(key, null)

            if (json.isNullOrBlank()) return emptyList()

            // Deserialize safely inside the coroutine
            val type =
                ImportedPackChaptersTypeToken().type
            repo.gson.fromJson<List<String>>(
                    json, type
                )
                    ?: emptyList()
        } catch (e: Exception) {
            Log.e(
                "StoreRepository",
                "Failed to get pack chapters",
                e
            )
            emptyList()
        }
    }
}
