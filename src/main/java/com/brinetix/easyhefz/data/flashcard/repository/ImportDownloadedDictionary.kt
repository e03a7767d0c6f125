/*
 * Imports a downloaded dictionary zip into the database on the IO dispatcher and returns a Result
 * holding a Persian success message or the caught exception. It finds the zip in the app's
 * external Downloads folder and unpacks it into a new cache folder. It then reads the valid
 * dictionary JSON from that folder, imports it, records the item id, and passes both the zip and
 * the folder to cleanupDownloadFiles.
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

suspend fun StoreRepository.importDownloadedDictionary(packName: String, context: Context, itemId: Int): Result<String> {
    return withContext(Dispatchers.IO) {
        // Example: a pack named "Basic Words" is looked up as "Basic_Words.zip".
        val downloadedZipFileName = packName.replace(" ", "_") + ".zip"
        // If this returns null, java.io.File treats the name alone as a relative path.
        val downloadsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val zipFile = File(downloadsDir, downloadedZipFileName)

        // A missing zip fails before any cache folder is created, so there is nothing to clean up.
        if (!zipFile.exists()) {
            Log.e("StoreRepository", "Import failed: File not found at ${zipFile.absolutePath}")
            return@withContext Result.failure(IOException("فایل دانلود شده یافت نشد. لطفاً ابتدا بسته را دانلود کنید."))
        }

        var extractionDir: File? = null
        try {
            // The millisecond timestamp gives each run its own folder, so leftovers from an
            // earlier run are not read.
            val timeStamp = System.currentTimeMillis()
            extractionDir = File(context.cacheDir, "pack_extraction_$timeStamp")
            if (!extractionDir.exists()) extractionDir.mkdirs()

            extractZip(zipFile, extractionDir)

            val validJsonContents = readDictionaryJsonFromExtraction(extractionDir)
            // An empty result is turned into an exception so it goes through the same catch and
            // folder removal as other errors.
            if (validJsonContents.isNotEmpty()) {
                importDictionaryToDatabase(validJsonContents)
            } else {
                throw IOException("هیچ فایل JSON معتبری در بسته دیکشنری یافت نشد.")
            }

            // The id is saved only after the database import returned without throwing.
            saveImportedDictionaryId(context, itemId)

            cleanupDownloadFiles(zipFile, extractionDir)
            Log.d("StoreRepository", "Dictionary Import successful, cleanup done.")
            return@withContext Result.success("دیکشنری '$packName' با موفقیت ایمپورت شد!")
        } catch (e: Exception) {
            Log.e("StoreRepository", "Error during dictionary import", e)
            // Only the extraction directory is removed; the downloaded zip is kept
            if (extractionDir != null && extractionDir.exists()) {
                extractionDir.deleteRecursively()
            }
            return@withContext Result.failure(e)
        }
    }
}
