package com.brinetix.easyhefz.data.flashcard.repository

import com.brinetix.easyhefz.data.flashcard.repository.StoreRepository.Companion.getDownloadPrefs
import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Helper to remove a download from our SharedPreferences tracking map.
 * @param context The application context.
 * @param downloadId The DownloadManager ID to remove.
 */
suspend fun StoreRepository.removeActiveDownload(context: Context, downloadId: Long) = withContext(Dispatchers.IO) {
    try {
        val activeDownloads = ActiveDownloadsQuery(this@removeActiveDownload, context).run().toMutableMap()
        // Lookup is by value. If several items share this downloadId, only the first match is
        // removed.
        val itemId = activeDownloads.entries.find { it.value == downloadId }?.key
        // Unknown ids leave the stored map untouched.
        if (itemId != null) {
            activeDownloads.remove(itemId)
            val json = gson.toJson(activeDownloads)
            // The whole map is rewritten under the same key saveActiveDownload uses.
            getDownloadPrefs(context).edit().putString("active_downloads", json).apply()
            Log.d("StoreRepository", "Removed downloadId $downloadId (itemId $itemId) from prefs.")
        }
    } catch (e: Exception) {
        Log.e("StoreRepository", "Failed to remove active download pref", e)
    }
}
