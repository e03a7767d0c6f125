/*
 * Imports an Anki package from a content Uri in a fixed order of stages, each using the result of
 * the one before: copy the package into a fresh cache directory, unzip it, pick the database file,
 * read the optional media mapping, copy media, insert the database contents, then map files to
 * chapters. On success it returns the card count and deck name. Any exception along the way is
 * logged and turns into a null result. The cache directory is deleted in both cases.
 */
package anki

import android.net.Uri
import android.util.Log
import java.io.File

suspend fun importAnkiPackage(importer: AnkiImporter, uri: Uri): Pair<Int, String>? {
    // The millisecond timestamp in the name keeps imports started at different moments in separate
    // directories.
    val cacheDir = File(importer.context.cacheDir, "anki_import_${System.currentTimeMillis()}")
    Log.d(importer.TAG, "Starting import process. Cache directory: ${cacheDir.absolutePath}")

    return try {
        // 1. Setup
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
            Log.d(importer.TAG, "Cache directory created.")
        }

        // 2. Decompression
        Log.d(importer.TAG, "Step 1: Copying and unzipping file.")
        val apkgFile = importer.copyUriToCache(uri, cacheDir)
        importer.unzipFile(apkgFile, cacheDir)
        Log.d(importer.TAG, "Successfully unzipped .apkg to ${cacheDir.absolutePath}")

        // 3. File Identification
        Log.d(importer.TAG, "Step 2: Locating database and media files.")
        // Sorting on a Boolean puts true first, so if both collection.anki2 and collection.anki21
        // exist, the .anki21 file wins. A null listing or no match throws, which the catch below
        // turns into null.
        val dbFile = cacheDir.listFiles { _, name -> name.endsWith(".anki2") || name.endsWith(".anki21") }
            ?.sortedByDescending { it.name.endsWith(".anki21") }
            ?.firstOrNull() ?: throw Exception("Anki database file (.anki2 or .anki21) not found.")
        Log.d(importer.TAG, "Database file found: ${dbFile.name}")

        val mediaMappingFile = File(cacheDir, "media")
        if (!mediaMappingFile.exists()) {
            Log.w(importer.TAG, "media mapping file not found. Proceeding without media.")
        } else {
            Log.d(importer.TAG, "Media mapping file found.")
        }

        // 4. Media Handling
        Log.d(importer.TAG, "Step 3: Processing media files.")
        // Without a mapping file an empty map goes to copyMediaFiles, so the import continues
        // without media.
        val fileNameMap = if (mediaMappingFile.exists()) importer.parseMediaMapping(mediaMappingFile) else emptyMap()
        val mediaPathMap = importer.copyMediaFiles(cacheDir, fileNameMap)
        Log.d(importer.TAG, "Copied ${mediaPathMap.size} media files.")

        // 5. Data Parsing & Insertion
        Log.d(importer.TAG, "Step 4: Importing data from SQLite database.")
        // chapterCount is not returned to the caller; it is only used by the mapping step.
        val (cardCount, deckName, chapterCount) = importer.importAnkiDatabase(dbFile, mediaPathMap)

        // 6. Smart Mapping
        Log.d(importer.TAG, "Step 5: Smart mapping of files to chapters.")
        importer.mapFilesToChapters(cacheDir, chapterCount, mediaPathMap)

        Log.d(importer.TAG, "Successfully imported $cardCount cards from deck '$deckName'.")

        Pair(cardCount, deckName)

    } catch (e: Exception) {
        Log.e(importer.TAG, "Import failed", e)
        null
    } finally {
        // 7. Cleanup
        cacheDir.deleteRecursively()
        Log.d(importer.TAG, "Cleaned up cache directory.")
    }
}
