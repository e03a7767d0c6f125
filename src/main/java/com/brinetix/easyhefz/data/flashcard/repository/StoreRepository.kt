/*
 * Fetches store data from the API and turns store and personal packs into local card sets,
 * chapters and flashcards. It also handles zip packs that arrive through the platform
 * DownloadManager. A zip pack moves through four steps. enqueueDownload starts the job, and
 * downloadPack stores its id in the DownloadPrefs preferences under the pack id.
 * awaitDownloadCompletion then polls until a local URI is ready. Finally importDownloadedPack or
 * importDownloadedDictionary unpacks it into a temporary folder, reads its JSON, writes to
 * per-chapter folders or the database, records the pack id as imported and deletes the temporary
 * files. DownloadPrefs is state shared by these steps: Long values are active downloads keyed by
 * pack id, and the string set under imported_pack_ids lists finished imports.
 */
package com.brinetix.easyhefz.data.flashcard.repository

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.room.withTransaction
import app.flashcard.dao.CardSetDao
import app.flashcard.dao.ChapterDao
import app.flashcard.dao.FlashcardDao
import app.flashcard.dao.MediaItemDao
import app.flashcard.dao.ProfileDao
import com.google.gson.Gson
import com.brinetix.easyhefz.api.ApiService
import com.brinetix.easyhefz.api.models.StoreItemDto
import com.brinetix.easyhefz.api.models.UserFlashcardPackDto
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.CardSet
import com.brinetix.easyhefz.data.flashcard.entity.Chapter
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import com.brinetix.easyhefz.dic.data.DictionaryDao
import com.brinetix.easyhefz.dic.data.DictionaryEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Every dependency is passed in. The database is used only for the dictionary transaction, and
 * Gson only for parsing the JSON files inside a downloaded zip.
 */
class StoreRepository(
    internal val apiService: ApiService,
    internal val chapterDao: ChapterDao,
    internal val flashcardDao: FlashcardDao,
    internal val cardSetDao: CardSetDao,
    internal val profileDao: ProfileDao,
    internal val mediaItemDao: MediaItemDao,
    internal val dictionaryDao: DictionaryDao,
    internal val appDatabase: AppDatabase,
    internal val gson: Gson
) {
    /**
     * Shape of metadata.json inside a pack zip, parsed by Gson in importDownloadedPack. The import
     * reads only chapters. Gson fills fields by reflection, so a list declared non-null can still
     * arrive as null when the JSON lacks it.
     */
    data class MetadataJson(
        val profiles: List<ProfileJson>?,
        val cardSets: List<CardSetJson>,
        val chapters: List<ChapterJson>,
        val flashcards: List<FlashcardJson>,
        val mediaItems: List<MediaItemJson>?
    )

    data class ProfileJson(
        val profileId: Int,
        val username: String
    )

    data class CardSetJson(
        val setId: Int,
        val category: String,
        val description: String?
    )

    /**
     * chapterId is the pack's own id, mapped to a local chapter id by matching name in
     * importDownloadedPack. name is also parsed by getChapterNumber to pick the chapter's files.
     */
    data class ChapterJson(
        val chapterId: Int,
        val setId: Int,
        val name: String,
        val description: String?
    )

    data class FlashcardJson(
        val id: Int,
        val chapterId: Int,
        val englishWord: String,
        val translation: String,
        val addedDate: String?
    )

    /**
     * Describes one media attachment of a card side. Every path field is nullable, so an entry may
     * leave any of them out, and recordedAudioPath is the only mutable field.
     */
    data class MediaItemJson(
        val mediaId: Int,
        val cardId: Int,
        val side: String,
        val description: String?,
        val audioPath: String? = null,
        var recordedAudioPath: String? = null,
        val imagePath: String? = null,
        val capturedImagePath: String? = null,
        val videoPath: String? = null,
        val capturedVideoPath: String? = null,
        val createdAt: String
    )


    /**
     * Stateless helpers for the download and zip steps. They take a Context or files as arguments
     * and use no repository field.
     */
    companion object {
        // Helpers for DownloadManager-specific file operations
        internal fun cleanupDownloadFiles(zipFile: File?, extractDir: File?) {
            // Called from the finally blocks of both import methods, so nulls and missing files
            // must be tolerated. A failed ZIP delete is only logged, never thrown.
            if (zipFile != null) {
                try {
                    if (zipFile.exists()) {
                        zipFile.delete()
                        Log.d("StoreRepository", "Deleted downloaded ZIP: ${zipFile.path}")
                    }
                } catch (e: Exception) {
                    Log.w("StoreRepository", "Could not delete downloaded ZIP: ${zipFile.path}", e)
                }
            }
            // Removing the whole extracted_temp tree keeps stale files out of the next import's
            // directory walk.
            if (extractDir != null && extractDir.exists()) {
                extractDir.deleteRecursively()
                Log.d("StoreRepository", "Deleted extraction directory: $extractDir")
            }
        }

        /**
         * One preferences file holds all download bookkeeping. Long entries keyed by pack id are
         * active download ids, and the imported_pack_ids string set records completed imports.
         */
        internal fun getDownloadPrefs(context: Context) =
            context.getSharedPreferences("DownloadPrefs", Context.MODE_PRIVATE)

        // The chapter voice files the pack zips carry.
        private fun isAudioFile(file: File): Boolean =
            file.extension.lowercase() in setOf("m4a", "mp3", "wav", "aac", "ogg")

        /**
         * Pulls a chapter number out of a file name by trying the patterns in order and returning
         * the first capture that parses as Int. For example, 03_intro.html matches the first
         * pattern and gives 3. lesson-12.html misses the first two but the third gives 12. A name
         * with no digits returns null.
         */
        private fun getChapterNumber(htmlFile: File): Int? {
            val patterns = listOf(
                Regex("^(\\d+)[-_]"),
                Regex("[-_](\\d+)[-_]"),
                Regex("[-_](\\d+)\\."),
                Regex("chapter[-_]?(\\d+)"),
                Regex("(\\d+)")
            )
            // Patterns run from most specific to the catch-all last one, so a leading number wins
            // over a later one: 2_part-7.html gives 2. A digit run too long for Int fails
            // toIntOrNull and the next pattern is tried. The chapter pattern is case-sensitive, so
            // Chapter5.html is caught only by the last pattern.
            for (pattern in patterns) {
                pattern.find(htmlFile.name)?.let { match ->
                    match.groupValues[1].toIntOrNull()?.let { num -> return num }
                }
            }
            return null
        }

        /**
         * Streams every entry of the zip into targetDir, creating folders as needed and
         * overwriting existing files. An I/O error or an unsafe entry path throws and leaves
         * whatever was already written. Both callers delete the folder in finally.
         */
        internal fun extractZip(zipFile: File, targetDir: File) {
            FileInputStream(zipFile).use { fis ->
                ZipInputStream(BufferedInputStream(fis, 8192)).use { zis ->
                    var entry: ZipEntry? = zis.nextEntry
                    val buffer = ByteArray(8192)
                    while (entry != null) {
                        val newFile = File(targetDir, entry.name)
                        // Rejects any entry whose resolved path leaves targetDir, such as ../x.
                        // The trailing separator also rejects a sibling like extracted_temp2 and
                        // an entry that resolves to targetDir itself.
                        if (!newFile.canonicalPath.startsWith(targetDir.canonicalPath + File.separator)) {
                            throw SecurityException("Zip Path Traversal attempt detected.")
                        }
                        if (entry.isDirectory) {
                            // mkdirs returns false when the folder already exists, hence the
                            // isDirectory check before it.
                            if (!newFile.isDirectory && !newFile.mkdirs()) throw IOException("Failed to create directory $newFile")
                        } else {
                            // Parents are created here as well, because a zip may list files
                            // without separate directory entries.
                            newFile.parentFile?.let { parent ->
                                if (!parent.isDirectory && !parent.mkdirs()) throw IOException("Failed to create directory $parent")
                            }
                            FileOutputStream(newFile).use { fos ->
                                var len: Int
                                // read returns -1 at the end of the current entry, not the whole
                                // archive, so this loop copies exactly one entry.
                                while (zis.read(buffer).also { len = it } > 0) {
                                    fos.write(buffer, 0, len)
                                }
                            }
                        }
                        zis.closeEntry()
                        // The loop ends when nextEntry returns null after the last entry.
                        entry = zis.nextEntry
                    }
                }
            }
        }

        /**
         * Starts a DownloadManager job and returns its id at once. The file lands in the app's
         * external Downloads folder, named after the title with spaces replaced by underscores
         * plus .zip: "Basic Pack" becomes Basic_Pack.zip. Other characters in the title are kept
         * unchanged.
         */
        internal fun enqueueDownload(
            context: Context,
            downloadUrl: String,
            packTitle: String
        ): Long {
            // Throws when the system service is missing; downloadPack catches this into a failure
            // Result.
            val dm = ContextCompat.getSystemService(context, DownloadManager::class.java)
                ?: throw IllegalStateException("DownloadManager not available")

            // The job may use metered and roaming networks, and its notification stays visible
            // after completion.
            val request = DownloadManager.Request(Uri.parse(downloadUrl))
                .setTitle(packTitle)
                .setDescription("در حال دانلود بسته...")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(
                    context,
                    Environment.DIRECTORY_DOWNLOADS,
                    "${packTitle.replace(" ", "_")}.zip"
                )
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true)

            return dm.enqueue(request)
        }

        /**
         * Returns true only after an import method has finished and added the id. A pack that was
         * enqueued or downloaded but not yet imported reads false.
         */
        suspend fun isPackDownloaded(context: Context, packId: String): Boolean =
            withContext(Dispatchers.IO) {
                getDownloadPrefs(context).getStringSet("imported_pack_ids", emptySet())?.contains(packId) == true
            }
    }

    /**
     * Polls DownloadManager every 500 ms for the given id until it succeeds, fails or disappears.
     * It resumes with the local file URI on success, or with an IOException otherwise. onProgress
     * runs on the main thread only when the whole percent changes, and 100 is sent on success if
     * it was not sent yet. Every terminal outcome drops the id from DownloadPrefs through
     * removeActiveDownload. The loop runs inside the suspendCancellableCoroutine block, so the
     * call returns only after a terminal status or cancellation.
     */
    internal suspend fun awaitDownloadCompletion(
        context: Context,
        downloadId: Long,
        onProgress: (Int) -> Unit
    ): Uri {
        return suspendCancellableCoroutine { cont ->
            val downloadManager =
                ContextCompat.getSystemService(context, DownloadManager::class.java)!!
            // Starting at -1 makes the first poll always report, even 0%.
            var lastProgress = -1
            var isFinished = false

            // Loop until the coroutine is canceled or the download finishes
            while (!isFinished && cont.isActive) {
                // A fresh query is made on each pass, and its cursor is closed at the end of that
                // pass.
                val query = DownloadManager.Query().setFilterById(downloadId)
                val cursor = downloadManager.query(query)
                if (cursor.moveToFirst()) {
                    val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                    // A missing column falls back to -1 for status, which lands in the
                    // unknown-status branch, and to 0 for the byte counts.
                    val status =
                        if (statusIndex >= 0) cursor.getInt(statusIndex) else -1

                    val localUriIndex =
                        cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                    val localUri =
                        if (localUriIndex >= 0) cursor.getString(localUriIndex) else null

                    val bytesIndex =
                        cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                    val totalIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)

                    val bytesDownloaded =
                        if (bytesIndex >= 0) cursor.getLong(bytesIndex) else 0L
                    val totalBytes =
                        if (totalIndex >= 0) cursor.getLong(totalIndex) else 0L

                    when (status) {
                        // Pending and paused both count as in progress, so a paused download keeps
                        // the loop polling with no time limit.
                        DownloadManager.STATUS_RUNNING, DownloadManager.STATUS_PENDING, DownloadManager.STATUS_PAUSED -> {
                            // Report progress
                            val progress =
                                if (totalBytes > 0) (bytesDownloaded * 100 / totalBytes).toInt() else 0
                            // With 2,500,000 of 10,000,000 bytes the percent is 25, and 999 of
                            // 1000 gives 99 by integer division. While the total is unknown (0 or
                            // negative), 0 is reported.
                            if (progress != lastProgress) {
                                lastProgress = progress
                                // runBlocking on Main runs the callback on the UI thread and waits
                                // for it to return before polling continues.
                                runBlocking(Dispatchers.Main) {
                                    onProgress(lastProgress)
                                }
                            }
                        }

                        DownloadManager.STATUS_SUCCESSFUL -> {
                            // The bookkeeping is cleared before resuming, so getActiveDownloads no
                            // longer lists this pack.
                            runBlocking(Dispatchers.IO) {
                                removeActiveDownload(context, downloadId)
                            }
                            // Report 100% if it was not reported yet
                            if (lastProgress != 100) {
                                runBlocking(Dispatchers.Main) {
                                    onProgress(100)
                                }
                            }
                            // This local URI is what importDownloadedPack and
                            // importDownloadedDictionary later take the file path from.
                            if (localUri != null) {
                                cont.resume(Uri.parse(localUri))
                            } else {
                                cont.resumeWithException(IOException("Download successful but URI is null."))
                            }
                            isFinished = true // Exit loop
                        }

                        DownloadManager.STATUS_FAILED -> {
                            runBlocking(Dispatchers.IO) {
                                removeActiveDownload(context, downloadId)
                            }
                            // The reason is a DownloadManager error code, logged and put into the
                            // exception message.
                            val reasonIndex = cursor.getColumnIndex(DownloadManager.COLUMN_REASON)
                            val reason =
                                if (reasonIndex >= 0) cursor.getInt(reasonIndex) else 0
                            Log.e("StoreRepository", "Download failed. Reason: $reason")
                            cont.resumeWithException(IOException("Download failed. Reason code: $reason"))
                            isFinished = true // Exit loop
                        }

                        else -> {
                            // Unexpected state
                            runBlocking(Dispatchers.IO) {
                                removeActiveDownload(context, downloadId)
                            }
                            Log.e(
                                "StoreRepository",
                                "Download ended with unknown status: $status"
                            )
                            cont.resumeWithException(IOException("Download failed with unknown status: $status"))
                            isFinished = true
                        }
                    }
                } else {
                    // Download ID not found
                    runBlocking(Dispatchers.IO) {
                        // The id is absent when the job no longer exists in DownloadManager. That
                        // case is treated as a failure, and its bookkeeping is cleared too.
                        removeActiveDownload(context, downloadId)
                    }
                    Log.e("StoreRepository", "Download ID $downloadId not found.")
                    cont.resumeWithException(IOException("Download ID not found."))
                    isFinished = true // Exit loop
                }
                cursor.close()

                // If not finished, wait and query again
                if (!isFinished) {
                    // delay inside runBlocking blocks this thread for the 500 ms interval. An
                    // interrupt of the thread ends the wait with an IOException.
                    try {
                        runBlocking {
                            delay(500)
                        }
                    } catch (e: InterruptedException) {
                        cont.resumeWithException(IOException("Download interrupted."))
                        isFinished = true
                    }
                }
            }

            // If the loop stopped because the coroutine was cancelled, the handler runs as soon as
            // it is registered and logs the cancellation.
            cont.invokeOnCancellation {
                Log.w("StoreRepository", "Waiting for download $downloadId was cancelled")
            }
        }
    }

    /**
     * Copies each chapter's lesson HTML and voice audio from the extracted pack into
     * FlashMind/<local chapter id>/, as lesson.html and voice.m4a. Files are grouped by the number
     * in their name. If any file has such a number, each metadata chapter (sorted by pack
     * chapterId) takes the group matching the number in its own name, or else the group at its
     * 1-based position. If no file has a number, the i-th chapter takes the i-th HTML and audio
     * file in name order. All errors are logged and swallowed.
     */
    internal fun copyHtmlFilesToFlashMind(
        context: Context,
        extractedDir: File,
        metaData: MetadataJson,
        chapterIdMap: Map<Int, Int>
    ) {
        try {
            Log.d("StoreRepository", "=== Copying HTML & Audio files to FlashMind ===")

            // ۱. جستجوی تمام فایل‌های HTML و Audio
            val htmlFiles =
                extractedDir.walkTopDown().filter { it.isFile && it.extension.lowercase() == "html" }
                    .sortedBy { it.name }.toList()
            Log.d("StoreRepository", "Found ${htmlFiles.size} HTML files:")
            htmlFiles.forEach { Log.d("StoreRepository", "  HTML: ${it.name} (${it.relativeTo(extractedDir).path})") }

            val audioFiles =
                extractedDir.walkTopDown().filter { it.isFile && isAudioFile(it) }.sortedBy { it.name }.toList()
            Log.d("StoreRepository", "Found ${audioFiles.size} Audio files:")
            audioFiles.forEach { Log.d("StoreRepository", "  Audio: ${it.name} (${it.relativeTo(extractedDir).path})") }

            // A pack with neither kind of file leaves every chapter folder untouched.
            if (htmlFiles.isEmpty() && audioFiles.isEmpty()) {
                Log.w("StoreRepository", "No HTML or Audio files found in extraction directory")
                return
            }

            // Map files by chapter number
            data class ChapterFiles(val htmlFile: File?, val audioFile: File?)
            // Keyed by chapter number. When two files of one kind share a number, the later one in
            // name order replaces the earlier.
            val fileMap = mutableMapOf<Int, ChapterFiles>()

            htmlFiles.forEach { html ->
                val num = getChapterNumber(html)
                if (num != null) {
                    val entry = fileMap[num] ?: ChapterFiles(null, null)
                    fileMap[num] = entry.copy(htmlFile = html)
                    Log.d("StoreRepository", "  Grouped HTML: number=$num, file=${html.name}")
                }
            }

            audioFiles.forEach { audio ->
                val num = getChapterNumber(audio)
                if (num != null) {
                    val entry = fileMap[num] ?: ChapterFiles(null, null)
                    fileMap[num] = entry.copy(audioFile = audio)
                    Log.d("StoreRepository", "  Grouped Audio: number=$num, file=${audio.name}")
                }
            }

            // Sorting by the pack's chapterId fixes the position that fallbackIdx refers to.
            val sortedChapters = metaData.chapters.sortedBy { it.chapterId }
            Log.d("StoreRepository", "Found ${sortedChapters.size} chapters in metadata")

            // A single numbered file switches every chapter to number matching. Unnumbered files
            // are then reachable only through the lone-file fallback below.
            val useSmartMapping = fileMap.isNotEmpty()
            sortedChapters.forEachIndexed { index, chapter ->
                val fallbackIdx = index + 1
                val chapterUniqueId = chapter.chapterId
                // A chapter with no local row of the same name gets no files. The folder name is
                // the local database id, not the pack's chapterId.
                val chapterFolderId = chapterIdMap[chapterUniqueId]

                if (chapterFolderId == null) {
                    Log.e("StoreRepository", "❌ Could not find local DB ID for chapter: ${chapter.name}")
                    return@forEachIndexed
                }

                // getExternalFilesDir(null) is the app-specific external folder. The mkdirs result
                // is only logged.
                val targetDir = File(context.getExternalFilesDir(null), "FlashMind/$chapterFolderId")
                if (!targetDir.exists()) {
                    val created = targetDir.mkdirs()
                    Log.d("StoreRepository", "Created directory ($created): ${targetDir.absolutePath}")
                }

                var htmlCopied = false
                var audioCopied = false

                // Try to find files for this chapter number
                if (useSmartMapping) {
                    // For example, a chapter named Chapter 3 gives 3 through the catch-all
                    // pattern. A name with no digits gives null, so the chapter's position is used
                    // instead.
                    val jsonNum = getChapterNumber(File("chapters/${chapter.name}"))
                    // If the name's number has no group, the position is tried next. Two chapters
                    // can therefore end up with the same group.
                    val files = fileMap[jsonNum ?: fallbackIdx] ?: fileMap[fallbackIdx]

                    files?.let { chapterFiles ->
                        // Copy HTML as lesson.html
                        chapterFiles.htmlFile?.let { htmlFile ->
                            val destFile = File(targetDir, "lesson.html")
                            try {
                                htmlFile.copyTo(destFile, overwrite = true)
                                Log.d("StoreRepository", "✅ Chapter DB-ID $chapterFolderId (${chapter.name}): HTML ${htmlFile.name} -> ${destFile.absolutePath}")
                                htmlCopied = true
                            } catch (e: Exception) {
                                Log.e("StoreRepository", "❌ Failed to copy HTML: ${e.message}", e)
                            }
                        }
                        // Copy Audio as voice.m4a
                        chapterFiles.audioFile?.let { audioFile ->
                            val destFile = File(targetDir, "voice.m4a")
                            try {
                                audioFile.copyTo(destFile, overwrite = true)
                                Log.d("StoreRepository", "✅ Chapter DB-ID $chapterFolderId (${chapter.name}): Audio ${audioFile.name} -> ${destFile.absolutePath}")
                                audioCopied = true
                            } catch (e: Exception) {
                                Log.e("StoreRepository", "❌ Failed to copy Audio: ${e.message}", e)
                            }
                        }
                    }
                } else {
                    // حالت ساده: ترتیب فایل‌ها
                    if (fallbackIdx - 1 < htmlFiles.size) {
                        // fallbackIdx - 1 is the zero-based position: the third chapter copies
                        // htmlFiles[2] when at least three HTML files exist.
                        val htmlFile = htmlFiles[fallbackIdx - 1]
                        val destFile = File(targetDir, "lesson.html")
                        try {
                            htmlFile.copyTo(destFile, overwrite = true)
                            Log.d("StoreRepository", "✅ Chapter DB-ID $chapterFolderId: HTML ${htmlFile.name} -> ${destFile.absolutePath}")
                            htmlCopied = true
                        } catch (e: Exception) {
                            Log.e("StoreRepository", "❌ Failed to copy HTML: ${e.message}", e)
                        }
                    }
                    if (fallbackIdx - 1 < audioFiles.size) {
                        // Audio follows the same positional rule, independently of whether an HTML
                        // file was found.
                        val audioFile = audioFiles[fallbackIdx - 1]
                        val destFile = File(targetDir, "voice.m4a")
                        try {
                            audioFile.copyTo(destFile, overwrite = true)
                            Log.d("StoreRepository", "✅ Chapter DB-ID $chapterFolderId: Audio ${audioFile.name} -> ${destFile.absolutePath}")
                            audioCopied = true
                        } catch (e: Exception) {
                            Log.e("StoreRepository", "❌ Failed to copy Audio: ${e.message}", e)
                        }
                    }
                }

                // Fallback: if nothing was copied and only one file exists overall, use it
                if (!htmlCopied && htmlFiles.size == 1) {
                    // A lone HTML file in the pack is copied into every chapter still without one,
                    // so single-lesson packs fill each folder.
                    val destFile = File(targetDir, "lesson.html")
                    try {
                        htmlFiles[0].copyTo(destFile, overwrite = true)
                        Log.d("StoreRepository", "🔄 Fallback HTML: ${htmlFiles[0].name} -> ${destFile.absolutePath}")
                    } catch (e: Exception) {
                        Log.e("StoreRepository", "❌ Fallback HTML failed: ${e.message}", e)
                    }
                }
                // The same rule applies to audio: the only audio file goes to any chapter that got
                // none.
                if (!audioCopied && audioFiles.size == 1) {
                    val destFile = File(targetDir, "voice.m4a")
                    try {
                        audioFiles[0].copyTo(destFile, overwrite = true)
                        Log.d("StoreRepository", "🔄 Fallback Audio: ${audioFiles[0].name} -> ${destFile.absolutePath}")
                    } catch (e: Exception) {
                        Log.e("StoreRepository", "❌ Fallback Audio failed: ${e.message}", e)
                    }
                }
            }
            // Log final structure
            val flashMindDir = File(context.getExternalFilesDir(null), "FlashMind")
            Log.d("StoreRepository", "=== Final FlashMind structure ===")
            // Logs the whole FlashMind tree, including folders from earlier packs. This affects
            // nothing else.
            if (flashMindDir.exists()) {
                flashMindDir.listFiles()?.forEach { chapDir ->
                    Log.d("StoreRepository", "📂 ${chapDir.name}/")
                    chapDir.listFiles()?.forEach { file ->
                        Log.d("StoreRepository", "  📄 ${file.name} (${file.length()} bytes)")
                    }
                }
            }
        } catch (e: Exception) {
            // Catching everything here means file problems never fail importDownloadedPack, which
            // still marks the pack as imported.
            Log.e("StoreRepository", "Error in copyHtmlFilesToFlashMind: ${e.message}", e)
        }
    }
    // --- Store Facade Implementations ---

    suspend fun getStoreCategories(): Result<List<String>> {
        // A success with no body counts as an empty list. HTTP errors and thrown exceptions both
        // become failure Results.
        return try {
            val response = apiService.getStoreCategories()
            if (response.isSuccessful) {
                Result.success(response.body() ?: emptyList())
            } else {
                Log.e("StoreRepository", "Error fetching categories: ${response.code()}")
                Result.failure(Exception("Error fetching categories: ${response.code()}"))
            }
        } catch (e: Exception) {
            Log.e("StoreRepository", "Network error fetching categories", e)
            Result.failure(e)
        }
    }

    suspend fun getStoreItems(category: String): Result<List<StoreItemDto>> {
        // Same pattern as getStoreCategories. The error body is read only for the log, and the
        // failure message carries just the HTTP code.
        return try {
            val response = apiService.getStoreItems(category)
            if (response.isSuccessful) {
                Result.success(response.body() ?: emptyList())
            } else {
                val errorBody = response.errorBody()?.string()
                Log.e("StoreRepository", "Error fetching store items: ${response.code()} - $errorBody")
                Result.failure(Exception("Error fetching store items: ${response.code()}"))
            }
        } catch (e: Exception) {
            Log.e("StoreRepository", "Network error fetching store items", e)
            Result.failure(e)
        }
    }

    suspend fun getMyPurchasedItems(token: String?): Result<List<StoreItemDto>> {
        return try {
            // The token is passed to the API as given, null included.
            val response = apiService.getMyPurchasedItems(token)
            if (response.isSuccessful) {
                Result.success(response.body() ?: emptyList())
            } else {
                Log.e("StoreRepository", "Error fetching purchased items: ${response.code()} - ${response.errorBody()?.string()}")
                Result.failure(Exception("Error fetching purchased items: ${response.code()}"))
            }
        } catch (e: Exception) {
            Log.e("StoreRepository", "Network error fetching purchased items", e)
            Result.failure(e)
        }
    }

    suspend fun getPersonalPacks(): Result<List<UserFlashcardPackDto>> {
        return try {
            // Same pattern as the other fetches, but nothing is logged on failure.
            val response = apiService.getPersonalPacks()
            if (response.isSuccessful) {
                Result.success(response.body() ?: emptyList())
            } else {
                Result.failure(Exception("Error fetching personal packs: ${response.code()}"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Fetches the cards of one personal pack and appends them to a chapter named after the pack,
     * inside one fixed card set. The set or chapter is created when no row of that name exists.
     * Nothing is deduplicated, so importing the same pack twice adds its cards twice to the same
     * chapter.
     */
    suspend fun importPersonalFlashcardPack(dto: UserFlashcardPackDto): Result<String> {
        return try {
            // اطمینان از وجود پروفایل
            val profile = profileDao.getProfile() ?: return Result.failure(Exception("هیچ پروفایل فعالی یافت نشد. لطفاً ابتدا یک پروفایل بسازید."))

            // The profile check runs first, so no network call is made without an owner for a new
            // set. The profile's id is used only as that owner.
            val response = apiService.getPersonalFlashcards(dto.id)
            if (!response.isSuccessful) return Result.failure(Exception("خطا در دانلود محتوای بسته."))

            val flashcardsDto = response.body() ?: return Result.failure(Exception("بسته خالی است."))

            // ۱. مدیریت دسته بندی (CardSet)
            val setTitle = "بسته‌های شخصی AI"
            // The set is looked up by its fixed title through cardSetDao.getChapterByName. After
            // saveSet it is read back to obtain the generated setId. If that read finds nothing,
            // the !! throws, and the catch turns it into a failure.
            var cardSet = cardSetDao.getChapterByName(setTitle)

            if (cardSet == null) {
                val newSet = CardSet(
                    profileId = profile.profileId,
                    category = setTitle,
                    description = "فلش‌کارت‌هایی که توسط هوش مصنوعی ساخته شده‌اند"
                )
                cardSetDao.saveSet(newSet)
                cardSet = cardSetDao.getChapterByName(setTitle)!!
            }

            // ۲. مدیریت درس (Chapter)
            val chapterName = dto.name

            // Lookup is by name alone with no set filter, so an existing chapter of that name in
            // any set receives these cards.
            val dbChapter: Chapter? = chapterDao.getChapterByName(chapterName)

            val chapterId = if (dbChapter != null) {
                dbChapter.chapterId
            } else {
                // درج درس جدید (در صورت عدم وجود)
                val newChapter = Chapter(
                    setId = cardSet.setId,
                    name = chapterName,
                    description = dto.description ?: ""
                )
                // The Long returned by insertChapter is taken as the new chapter id and narrowed
                // to Int.
                chapterDao.insertChapter(newChapter).toInt()
            }

            // ۳. تبدیل فلش‌کارت‌ها و درج آنها
            val now = System.currentTimeMillis()

            // orderIndex counts down from the current time by index, as in importFlashcardPack, so
            // the pack's first card gets the largest value.
            val flashcards = flashcardsDto.mapIndexed { index, cardDto ->
                Flashcard(
                    chapterId = chapterId,
                    englishWord = cardDto.front,
                    translation = cardDto.back,
                    addedDate = Flashcard.getCurrentDate(),
                    orderIndex = now - index
                )
            }

            // An empty card list still leaves the set and chapter in place and reports success.
            if (flashcards.isNotEmpty()) {
                flashcardDao.insertFlashcards(flashcards)
            }

            Result.success("بسته '${dto.name}' با موفقیت ایمپورت شد!")
        } catch (e: Exception) {
            Log.e("StoreRepository", "Personal pack import failed", e)
            Result.failure(e)
        }
    }

    /**
     * Calls purchase API.
     */
    suspend fun purchaseItem(itemId: Int): Result<String> {
        // On an HTTP error, the raw error body becomes the failure message when present, otherwise
        // a message with the code. A success without a message field returns a fixed text.
        return try {
            val response = apiService.purchaseItem(itemId)
            if (response.isSuccessful) {
                Result.success(response.body()?.message ?: "خرید بسته با موفقیت انجام شد.لطفا بسته خود را از بخش بسته های خریداری شده دانلود کنید")
            } else {
                val errorBody = response.errorBody()?.string()
                val errorMessage = errorBody ?: "Purchase failed with code: ${response.code()}"
                Log.e("StoreRepository", "Purchase failed: ${response.code()} - $errorBody")
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Log.e("StoreRepository", "Network error during purchase", e)
            Result.failure(e)
        }
    }

    /**
     * Calls API to increment the media download quota.
     */
    suspend fun incrementMediaDownloadQuota(): Result<Unit> {
        return try {
            val response = apiService.incrementMediaDownload()
            // Every non-success code yields the same fixed user message, whatever the code; only
            // the log keeps the code.
            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                Log.e("StoreRepository", "Error incrementing media quota: ${response.code()}")
                Result.failure(Exception("سهمیه دانلود مدیا شما تمام شده است."))
            }
        } catch (e: Exception) {
            Log.e("StoreRepository", "Network error incrementing media quota", e)
            Result.failure(e)
        }
    }


    // --- Downloaded Store Packs Logic ---

    /**
     * Downloads a purchased zip file using DownloadManager.
     */
    suspend fun downloadPack(
        context: Context,
        downloadUrl: String,
        packTitle: String,
        packId: Int,
        onProgress: (Int) -> Unit
    ): Result<String> {
        // The download id is stored under the pack id before waiting, so getActiveDownloads can
        // return it and monitorDownloadProgress can resume waiting on it. awaitDownloadCompletion
        // removes the entry at any terminal status.
        return withContext(Dispatchers.IO) {
            try {
                val downloadId = enqueueDownload(context, downloadUrl, packTitle)
                getDownloadPrefs(context).edit().putLong(packId.toString(), downloadId).apply()
                val uri = awaitDownloadCompletion(context, downloadId, onProgress)
                // Only the local URI string is returned. Importing is a separate call to
                // importDownloadedPack or importDownloadedDictionary.
                Result.success(uri.toString())
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    /**
     * Inserts all entries in one Room transaction, so an exception part way through writes none of
     * them. An empty list skips the transaction.
     */
    internal suspend fun importDictionaryToDatabase(entries: List<DictionaryEntry>) {
        if (entries.isEmpty()) return
        appDatabase.withTransaction {
            dictionaryDao.insertAll(entries)
        }
        Log.d("StoreRepository", "Imported ${entries.size} dictionary entries into DB.")
    }

    /**
     * Unpacks the downloaded zip beside it, reads metadata.json, copies chapter HTML and audio
     * into FlashMind folders for chapters already present locally, and marks the pack as imported.
     * No cards, sets or chapters are written to the database here. The zip and extracted_temp are
     * deleted in finally, whether the import succeeded or failed.
     */
    suspend fun importDownloadedPack(
        context: Context,
        localUri: String,
        packId: Int
    ): Result<String> {
        return withContext(Dispatchers.IO) {
            // The URI's path is used as a file path, which matches the file URI that
            // awaitDownloadCompletion returns. Both import methods extract to the same
            // extracted_temp folder beside the zip.
            val zipFile = Uri.parse(localUri).path?.let { File(it) }
            val extractDir = zipFile?.parentFile?.let { File(it, "extracted_temp") }
            try {
                if (zipFile == null || extractDir == null) {
                    throw IOException("Invalid downloaded file: $localUri")
                }
                extractZip(zipFile, extractDir)

                val metaDataFile = File(extractDir, "metadata.json")
                if (!metaDataFile.exists()) {
                    throw IOException("Missing metadata.json in zip.")
                }
                // A malformed file makes Gson throw, and the exception ends up in the failure
                // Result.
                val metaData = gson.fromJson(metaDataFile.readText(), MetadataJson::class.java)

                val chapterIdMap = mutableMapOf<Int, Int>()
                // Pack chapters are matched to local chapters by name. Unmatched chapters stay out
                // of the map and get no files.
                metaData.chapters.forEach { chapter ->
                    chapterDao.getChapterByName(chapter.name)?.let { chapterIdMap[chapter.chapterId] = it.chapterId }
                }
                copyHtmlFilesToFlashMind(context, extractDir, metaData, chapterIdMap)

                val prefs = getDownloadPrefs(context)
                // The stored set is copied into a new set with the id added, because a set
                // returned by getStringSet must not be changed in place. Re-importing the same id
                // leaves the set unchanged.
                val importedIds = prefs.getStringSet("imported_pack_ids", emptySet()).orEmpty() + packId.toString()
                prefs.edit().putStringSet("imported_pack_ids", importedIds).apply()

                Result.success("تمام اطلاعات/فایل‌های هوشمند دانلود شد!")
            } catch (e: Exception) {
                Log.e("StoreRepository", "Pack import failed", e)
                Result.failure(e)
            } finally {
                cleanupDownloadFiles(zipFile, extractDir)
            }
        }
    }

    /**
     * Uses the same download and cleanup steps as importDownloadedPack, but reads dictionary.json
     * as an array of DictionaryEntry and inserts all entries in one transaction.
     */
    suspend fun importDownloadedDictionary(
        context: Context,
        localUri: String,
        packId: Int
    ): Result<String> {
        return withContext(Dispatchers.IO) {
            val zipFile = Uri.parse(localUri).path?.let { File(it) }
            val extractDir = zipFile?.parentFile?.let { File(it, "extracted_temp") }
            try {
                if (zipFile == null || extractDir == null) {
                    throw IOException("Invalid downloaded file: $localUri")
                }
                extractZip(zipFile, extractDir)

                val dictionaryFile = File(extractDir, "dictionary.json")
                if (!dictionaryFile.exists()) {
                    throw IOException("Missing dictionary.json in zip.")
                }
                // An empty array imports nothing, yet the pack is still marked as imported. A JSON
                // null makes fromJson return null, and toList then throws into the failure Result.
                val entries = gson.fromJson(dictionaryFile.readText(), Array<DictionaryEntry>::class.java).toList()
                importDictionaryToDatabase(entries)

                val prefs = getDownloadPrefs(context)
                val importedIds = prefs.getStringSet("imported_pack_ids", emptySet()).orEmpty() + packId.toString()
                prefs.edit().putStringSet("imported_pack_ids", importedIds).apply()

                Result.success("Imported ${entries.size} dictionary entries.")
            } catch (e: Exception) {
                Log.e("StoreRepository", "Dictionary import failed", e)
                Result.failure(e)
            } finally {
                cleanupDownloadFiles(zipFile, extractDir)
            }
        }
    }

    /**
     * Resumes waiting on an existing download id, such as one from getActiveDownloads, without
     * enqueueing anything. packId appears only in the log line.
     */
    suspend fun monitorDownloadProgress(
        context: Context,
        downloadId: Long,
        packId: String,
        onProgress: (Int) -> Unit
    ): Result<String> {
        return withContext(Dispatchers.IO) {
            try {
                val uri = awaitDownloadCompletion(context, downloadId, onProgress)
                Result.success(uri.toString())
            } catch (e: Exception) {
                Log.e("StoreRepository", "Download of $packId failed", e)
                Result.failure(e)
            }
        }
    }

    /**
     * Every Long value in DownloadPrefs is treated as an active download, and the imported-id
     * string set is dropped by the cast. Keys are pack ids as strings, for example "17" mapped to
     * 4021.
     */
    suspend fun getActiveDownloads(context: Context): Map<String, Long> {
        return withContext(Dispatchers.IO) {
            getDownloadPrefs(context).all
                .mapNotNull { (key, value) -> (value as? Long)?.let { key to it } }
                .toMap()
        }
    }

    suspend fun getImportedPackIds(context: Context): Set<String> {
        return withContext(Dispatchers.IO) {
            // Returns a copy, so callers never hold the set instance SharedPreferences owns.
            getDownloadPrefs(context).getStringSet("imported_pack_ids", emptySet())?.toSet() ?: emptySet()
        }
    }

    suspend fun removeActiveDownload(context: Context, downloadId: Long) {
        withContext(Dispatchers.IO) {
            val prefs = getDownloadPrefs(context)
            val editor = prefs.edit()
            // Removes every key whose value equals the id. apply writes the change in the
            // background.
            prefs.all.filterValues { it == downloadId }.keys.forEach { editor.remove(it) }
            editor.apply()
        }
    }

    /**
     * Fetches a store pack's cards from the API and appends them to a chapter named after the
     * pack, inside a fixed import card set. The set or chapter is created when no row of that name
     * exists. Like importPersonalFlashcardPack, a repeat import adds the cards again.
     */
    suspend fun importFlashcardPack(dto: StoreItemDto): Result<String> {
        return try {
            // 1. Get current user profile
            val profile = profileDao.getProfile() 
                ?: return Result.failure(Exception("No active profile found. Please create a profile first."))

            // 2. Download the content from our endpoint
            val response = apiService.getFlashcardPackContent(dto.id)
            if (!response.isSuccessful) {
                return Result.failure(Exception("Could not download pack content."))
            }

            val flashcardDtos = response.body() ?: return Result.failure(Exception("Pack is empty."))

            // 3. Create or find a CardSet for Store Items
            val storeSetName = "بسته\u200cهای ایمپورت شده"
            // Same find-or-create as the personal import, keyed by a different fixed set name. The
            // !! below throws a caught exception if the saved set cannot be read back.
            var targetSet = cardSetDao.getChapterByName(storeSetName)
            if (targetSet == null) {
                cardSetDao.saveSet(CardSet(profileId = profile.profileId, category = storeSetName, description = "دسته\u200cبندی برای بسته\u200cهای خریداری شده از فروشگاه"))
                targetSet = cardSetDao.getChapterByName(storeSetName)
            }

            // 4. Create a Chapter with the pack's name
            val newChapter = Chapter(
                setId = targetSet!!.setId,
                name = dto.name,
                description = dto.description
            )
            
            // Reuse an existing chapter with the same name instead of creating a duplicate
            val existingByName = chapterDao.getChapterByName(dto.name)
            // newChapter is built first but inserted only when no chapter of that name exists
            // anywhere. An existing chapter keeps its own set and description.
            val chapterId = existingByName?.chapterId ?: chapterDao.insertChapter(newChapter).toInt()

            // 5. Map DTOs to Entities and Bulk Insert
            val currentTime = System.currentTimeMillis()
            // Each card's orderIndex is set slightly in the past and one millisecond earlier
            // per index, so ordering by due time keeps pack order: with currentTime 1000, cards 0,
            // 1 and 2 get 1000, 999 and 998.
            val flashcards = flashcardDtos.mapIndexed { index, fDto ->
                Flashcard(
                    chapterId = chapterId,
                    englishWord = fDto.front,
                    translation = fDto.back,
                    addedDate = Flashcard.getCurrentDate(),
                    orderIndex = currentTime - index,
                )
            }
            
            // Inserts all cards in one DAO call. An empty pack still creates the set and chapter
            // and reports success.
            if (flashcards.isNotEmpty()) {
                flashcardDao.insertFlashcards(flashcards)
            }

            Result.success("بسته '${dto.name}' با موفقیت ایمپورت شد!")
        } catch (e: Exception) {
            Log.e("StoreRepository", "Import failed", e)
            Result.failure(e)
        }
    }
}
