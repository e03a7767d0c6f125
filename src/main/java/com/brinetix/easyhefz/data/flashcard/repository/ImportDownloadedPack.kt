/*
 * Imports a downloaded lesson pack on the IO dispatcher. It unpacks the zip into a timestamped
 * cache folder and parses metadata.json with gson. importMetadataIntoDb receives that metadata and
 * the folder and returns a lesson-name-to-id map, which copyHtmlFilesToFlashMind uses to place the
 * HTML files. The order matters: the HTML copy needs the ids from the database step, and cleanup
 * comes last because both steps read from the extraction folder.
 */
package com.brinetix.easyhefz.data.flashcard.repository

import com.brinetix.easyhefz.data.flashcard.repository.StoreRepository.Companion.cleanupDownloadFiles
import com.brinetix.easyhefz.data.flashcard.repository.StoreRepository.Companion.extractZip
import android.content.Context
import android.os.Environment
import android.util.Log
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StoreRepository.importDownloadedPack(packName: String, context: Context, itemId: Int): Result<String> {
    return withContext(Dispatchers.IO) {
        // Same naming rule as the dictionary import: spaces become underscores, then ".zip" is
        // added.
        val downloadedZipFileName = packName.replace(" ", "_") + ".zip"
        val downloadsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val zipFile = File(downloadsDir, downloadedZipFileName)

        if (!zipFile.exists()) {
            Log.e("StoreRepository", "Import failed: File not found at ${zipFile.absolutePath}")
            return@withContext Result.failure(IOException("فایل دانلود شده یافت نشد. لطفاً ابتدا بسته را دانلود کنید."))
        }

        var extractionDir: File? = null
        try {
            val timeStamp = System.currentTimeMillis()
            extractionDir = File(context.cacheDir, "pack_extraction_$timeStamp")
            if (!extractionDir.exists()) extractionDir.mkdirs()

            extractZip(zipFile, extractionDir)

            val metadataFile = File(extractionDir, "metadata.json")
            // Only a metadata.json at the top level of the archive is found; one inside a
            // subfolder fails the import.
            if (!metadataFile.exists()) throw IOException("metadata.json not found in the downloaded pack.")
            val jsonContents = metadataFile.readText()
            val metadata = gson.fromJson(jsonContents, StoreRepository.MetadataJson::class.java)

            // The explicit label passes the StoreRepository receiver, not the coroutine scope.
            val lessonNameToIdMap = importMetadataIntoDb(this@importDownloadedPack, itemId, metadata, context, extractionDir)

            // A failed HTML copy does not fail the whole import
            try {
                copyHtmlFilesToFlashMind(context, extractionDir, metadata, lessonNameToIdMap)
                Log.d("StoreRepository", "HTML files copied to FlashMind successfully.")
            } catch (e: Exception) {
                Log.e("StoreRepository", "Failed to copy HTML files to FlashMind", e)
            }

            // Reached even when the HTML copy failed, so the pack still counts as imported.
            cleanupDownloadFiles(zipFile, extractionDir)
            Log.d("StoreRepository", "Import successful, cleanup done.")
            return@withContext Result.success("بسته '$packName' با موفقیت ایمپورت شد!")
        } catch (e: Exception) {
            Log.e("StoreRepository", "Error during import", e)
            // Only the folder is removed here, so the zip stays and a later call can find it
            // again.
            if (extractionDir != null && extractionDir.exists()) {
                extractionDir.deleteRecursively()
            }
            return@withContext Result.failure(e)
        }
    }
}
