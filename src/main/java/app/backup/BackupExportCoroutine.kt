/*
 * Builds a zip backup for the given chapter ids. It reads chapters, their card sets, cards, media
 * items and the profile from the fragment's database and serialises them with the fragment's Gson
 * into one metadata.json entry. It then copies each referenced media file into a media/ entry.
 * Progress is shown on the main dispatcher before the work and hidden after it. Any exception
 * outside the per-file copy is logged and passed to the fragment's error display on the main
 * thread.
 */
package app.backup

import android.net.Uri
import android.util.Log
import com.brinetix.easyhefz.drawer.backup.BackupFragment
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Writes the selected chapters with their sets, cards and media into a zip backup at the given uri.
class BackupExportCoroutine(
        private val fragment: BackupFragment,
        private val chapterIds: ArrayList<Int>,
        private val uri: Uri) {

        suspend fun run() {
                val fragment = fragment
                try {
                        withContext(Dispatchers.Main) {
                                fragment.setProgressVisible(true)
                        }

                        val allChapters = fragment.database.chapterDao.getAllChapters()
                        val selectedChapters = allChapters.filter { chapterIds.contains(it.chapterId) }
                        // Set ids are made distinct so a card set shared by several selected
                        // chapters is exported once.
                        val setIds = selectedChapters.map { it.setId }.distinct()

                        val allCardSets = fragment.database.cardSetDao.getProfile()
                        val selectedCardSets = allCardSets.filter { setIds.contains(it.setId) }


                        // Cards are queried by chapter id directly rather than derived from the
                        // selected chapters.
                        val cards = fragment.database.flashcardDao.getFlashcardsByChapterIds(chapterIds)
                        val cardIds = cards.map { it.id }

                        val allItems = fragment.database.mediaItemDao.getAllMediaItems()
                        // Media items are kept only when their cardId belongs to one of the
                        // exported cards.
                        val selectedItems = allItems.filter { cardIds.contains(it.cardId) }
                        // The profile list is empty when the dao returns null, otherwise it holds
                        // one element.
                        val profile = listOfNotNull(fragment.database.profileDao.getProfile())
                        val backupData = BackupMetadata(profile, selectedCardSets, selectedChapters, cards, selectedItems)

                        // If the resolver returns no stream, nothing is written and the method
                        // still hides progress without reporting an error.
                        fragment.requireActivity().contentResolver.openOutputStream(uri)?.use { outputStream ->
                                ZipOutputStream(BufferedOutputStream(outputStream)).use { zos ->
                                        // Add metadata file
                                        zos.putNextEntry(ZipEntry("metadata.json"))
                                        val json = fragment.gson.toJson(backupData)
                                        // Kotlin's toByteArray encodes the JSON as UTF-8.
                                        zos.write(json.toByteArray())
                                        zos.closeEntry()

                                        // Add media files
                                        val allFilePaths = selectedItems.flatMap { item ->
                                                listOfNotNull(item.audioPath, item.recordedAudioPath, item.imagePath, item.capturedImagePath, item.videoPath, item.capturedVideoPath)
                                        }.distinct()

                                        Log.d(fragment.logTag, "Backing up ${allFilePaths.size} media files.")

                                        // Paths were made distinct, so a file referenced by
                                        // several items is stored once; entries are named by file
                                        // name only, so two paths ending in the same name collide
                                        // and the second putNextEntry throws, which the inner
                                        // catch logs.
                                        allFilePaths.forEach { path ->
                                                val file = File(path)
                                                // Missing paths and directories are skipped
                                                // silently.
                                                if (file.exists() && file.isFile) {
                                                        try {
                                                                FileInputStream(file).use { fis ->
                                                                        zos.putNextEntry(ZipEntry("media/${file.name}"))
                                                                        fis.copyTo(zos)
                                                                        zos.closeEntry()
                                                                }
                                                        } catch (e: Exception) {
                                                                // A failed file is only logged, so the export
                                                                // continues with the remaining files.
                                                                Log.e(fragment.logTag, "Could not back up file: $path", e)
                                                        }
                                                }
                                        }
                                }
                        }

                        // Progress is hidden only after both use blocks have closed the zip and
                        // the output stream.
                        withContext(Dispatchers.Main) {
                                fragment.setProgressVisible(false)
                        }
                } catch (e: Exception) {
                        Log.e(fragment.logTag, "خطا در پشتیبان\u200cگیری", e)
                        withContext(Dispatchers.Main) {
                                fragment.showBackupError(e)
                        }
                }
        }
}
