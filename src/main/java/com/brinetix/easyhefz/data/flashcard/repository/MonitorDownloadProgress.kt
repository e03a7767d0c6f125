package com.brinetix.easyhefz.data.flashcard.repository

import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This function can be used to re-attach to a download that was started previously.
 * @param context The application context.
 * @param downloadId The ID of the download in the system's DownloadManager.
 * @param packName The user-friendly name of the pack being downloaded.
 * @param onProgress A listener to receive download progress.
 * @return A [Result] indicating the final outcome.
 */
suspend fun StoreRepository.monitorDownloadProgress(
    context: Context,
    downloadId: Long,
    packName: String,
    onProgress: (Int) -> Unit
): Result<String> = withContext(Dispatchers.IO) {
    Log.d("StoreRepository", "Now monitoring existing downloadId $downloadId")
    // Catching Exception also catches coroutine cancellation, so a cancelled wait returns a
    // failure Result instead of rethrowing.
    try {
        awaitDownloadCompletion(context, downloadId, onProgress)
        // The success value is a user-facing message naming the pack, not a file path.
        Result.success("بسته '$packName' با موفقیت دانلود شد.")
    } catch (e: Exception) {
        Log.e("StoreRepository", "Error while monitoring download $downloadId", e)
        Result.failure(e)
    }
}
