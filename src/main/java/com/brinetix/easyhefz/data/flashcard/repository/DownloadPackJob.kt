/*
 * Enqueues a download of the pack URL, records the returned download ID against the item, then
 * suspends until the repository reports completion, forwarding progress to the callback. Any
 * exception from these steps is logged and returned as a failed Result rather than thrown to the
 * caller.
 */
package com.brinetix.easyhefz.data.flashcard.repository

import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

data class DownloadPackJob(
    private val repo: StoreRepository,
    private val context: Context,
    private val downloadUrl: String,
    private val packName: String,
    private val itemId: Int,
    private val onProgress: (Int) -> Unit
) {
    suspend fun run(): Result<String> {
        return try {
            val downloadId = StoreRepository.enqueueDownload(context, downloadUrl, packName)

            // Save the download ID immediately
            withContext(Dispatchers.IO) {
                repo.saveActiveDownload(context, itemId, downloadId)
            }
            Log.d("StoreRepository", "Started downloadId $downloadId for itemId $itemId. Saved to prefs.")

            repo.awaitDownloadCompletion(context, downloadId, onProgress)
            // Success carries a user-facing message that names the pack.
            Result.success("بسته '$packName' با موفقیت دانلود شد.")
        } catch (e: Exception) {
            Log.e("StoreRepository", "Error during download", e)
            Result.failure(e)
        }
    }
}
