/*
 * Restores a backup from a zip archive at a content Uri: media files under the media/ folder are
 * copied into the app's private files directory, and metadata.json is parsed with the fragment's
 * Gson. `run` reads the archive once, in order, and reports each stage to the callback on the main
 * thread. Once reading ends, the parsed metadata and a map from file name to restored path are
 * handed to onFinishRestore.
 */
package app.backup

import android.net.Uri
import android.util.Log
import com.brinetix.easyhefz.drawer.backup.BackupFragment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RestoreBackupJob(
    private val fragment: BackupFragment,
    private val uri: Uri,
    private val callback: BackupCallback
) {
    
    /**
     * Every failure, including an archive without metadata.json, is caught here and reported
     * through onError rather than rethrown.
     */
    suspend fun run() {
        try {
            // Notify scanning archive
            withContext(Dispatchers.Main) { callback.onScanArchive() }
            
            val context = fragment.requireActivity()
            var metadata: BackupMetadata? = null
            val restoredMediaMap = mutableMapOf<String, String>()
            
            // A stream that cannot be opened leaves metadata unset and fails below
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                ZipInputStream(inputStream.buffered()).use { zipIn ->
                    var entry = zipIn.nextEntry
                    // Stays 0 until metadata.json is read, so media entries stored before it are
                    // copied and counted but report no progress.
                    var totalEntryCount = 0
                    var processedCount = 0

                    // Starts at -1 so that the first computed percentage, even 0, is always
                    // reported.
                    var lastProgress = -1
                    
                    while (entry != null) {
                        val name = entry.name
                        
                        if (name == "metadata.json" && !entry.isDirectory) {
                            withContext(Dispatchers.Main) { callback.onReadMetadata() }
                            val json = zipIn.bufferedReader().readText()
                            metadata = fragment.gson.fromJson(json, BackupMetadata::class.java)
                            totalEntryCount = metadata?.entries?.size ?: 0
                        } else if (name.startsWith("media/") && !entry.isDirectory) {
                            // Only the last path segment is kept, so media/a/x.jpg and
                            // media/b/x.jpg both become x.jpg; the later entry overwrites the file
                            // and its map entry.
                            val fileName = File(name).name
                            val outFile = File(context.filesDir, fileName)
                            
                            FileOutputStream(outFile).use { output ->
                                val buffer = ByteArray(8192)
                                var read: Int
                                // read returns -1 at the end of the current entry, so this copies
                                // just one entry.
                                while (zipIn.read(buffer).also { read = it } > 0) {
                                    output.write(buffer, 0, read)
                                }
                            }
                            restoredMediaMap[fileName] = outFile.absolutePath
                            processedCount++

                            if (totalEntryCount > 0) {
                                // Integer division: 3 of 8 entries gives 300 / 8 = 37.
                                val percent = (processedCount * 100) / totalEntryCount
                                // Suppresses repeats: with 200 entries, files 1 and 2 both give 0,
                                // so only one callback is sent.
                                if (percent != lastProgress) {
                                    withContext(Dispatchers.Main) {
                                        callback.onRestoreProgress(processedCount, totalEntryCount, percent)
                                    }
                                    lastProgress = percent
                                }
                            }
                        }
                        
                        entry = zipIn.nextEntry
                    }
                }
            }
            
            // This is also reached when openInputStream returned null, because metadata is then
            // never set.
            if (metadata == null) throw IOException("فایل پشتیبان نامعتبر است: metadata.json یافت نشد.")
            
            // Final finish action
            withContext(Dispatchers.Main) { 
                callback.onFinishRestore(metadata, restoredMediaMap)
            }
            
        } catch (e: Exception) {
            Log.e(fragment.logTag, "خطا در بازیابی", e)
            withContext(Dispatchers.Main) {
                callback.onError(
                    "خطا در بازیابی: ${e.localizedMessage}",
                    "بازیابی انجام نشد. لطفاً فایل‌های جانبی یا حافظه را بررسی کرده و مجدداً تلاش کنید.",
                    e
                )
            }
        }
    }
}
