package com.brinetix.easyhefz.data.flashcard.repository

import android.content.Context
import android.os.Environment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Checks if a specific pack zip file has already been downloaded by looking for its physical file.
 * @param packName The name of the flashcard pack.
 * @param context The application context.
 * @return `true` if the pack's zip file exists on disk, `false` otherwise.
 */
suspend fun StoreRepository.isPackDownloaded(packName: String, context: Context): Boolean = withContext(Dispatchers.IO) {
    // Spaces become underscores, so "Juz Amma" is looked up as "Juz_Amma.zip"; the zip must be
    // saved under a name built the same way.
    val fileName = "${packName.replace(" ", "_")}.zip"
    // getExternalFilesDir returns null when shared storage is unavailable, and the path then
    // resolves relative to the working directory.
    val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName)
    file.exists()
}
