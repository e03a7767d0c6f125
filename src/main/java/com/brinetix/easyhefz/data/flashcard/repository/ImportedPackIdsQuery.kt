/*
 * Merges the IDs decoded from the imported_dict_ids preference with server IDs read from the
 * card-set DAO. Each source fails on its own: a bad preference value or a DAO exception only
 * leaves that source's IDs out of the result.
 */
package com.brinetix.easyhefz.data.flashcard.repository

import android.content.Context
import android.util.Log

data class ImportedPackIdsQuery(
    private val repo: StoreRepository,
    private val context: Context
) {
    suspend fun run(): Set<Int> {
        val allImportedIds = mutableSetOf<Int>()

        // Prefs
        val prefsJson =
            StoreRepository.getDownloadPrefs(context).getString("imported_dict_ids", null)
        var prefIds = emptySet<Int>()
        // Parse errors are ignored silently, while the DAO failure below is logged.
        if (!prefsJson.isNullOrBlank()) {
            try {
                // Deserialize safely inside the coroutine
                val type =
                    ImportedPackIdsTypeToken().type
                prefIds =
                    repo.gson.fromJson<Set<Int>>(prefsJson, type)
                        ?: emptySet()
            } catch (_: Exception) { /* Ignore */
            }
        }
        allImportedIds.addAll(prefIds)

        // Server IDs from DB
        try {
            val serverDictIds =
                repo.cardSetDao.getImportedServerIds()
            allImportedIds.addAll(serverDictIds)
        } catch (e: Exception) {
            Log.e(
                "StoreRepository",
                "Failed to get server IDs from DB",
                e
            )
        }
        // Because this is a set, an ID that appears in both sources is returned once.
        return allImportedIds
    }
}
