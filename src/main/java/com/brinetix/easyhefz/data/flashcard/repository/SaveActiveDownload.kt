package com.brinetix.easyhefz.data.flashcard.repository

import com.brinetix.easyhefz.data.flashcard.repository.StoreRepository.Companion.getDownloadPrefs
import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Helper to store the mapping between an app-specific item ID and an Android DownloadManager ID.
 * @param context The application context.
 * @param itemId The app-specific ID of the flashcard pack.
 * @param downloadId The ID provided by the Android DownloadManager.
 */
suspend fun StoreRepository.saveActiveDownload(context: Context, itemId: Int, downloadId: Long) = withContext(Dispatchers.IO) {
    try {
        val activeDownloads = ActiveDownloadsQuery(this@saveActiveDownload, context).run().toMutableMap()
        // Each item tracks one download. Saving the same itemId again replaces its earlier
        // downloadId.
        activeDownloads[itemId] = downloadId
        // Gson writes Int keys as JSON strings, for example {"5":12}.
        val json = gson.toJson(activeDownloads)
        getDownloadPrefs(context).edit().putString("active_downloads", json).apply()
    } catch (e: Exception) {
        // Failures are only logged, so the download is left untracked.
        Log.e("StoreRepository", "Failed to save active download pref", e)
    }
}
