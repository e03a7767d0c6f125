/*
 * Imports an Anki package into the app's own database and file storage. One step copies a content
 * URI to a fixed cache file, another unzips it while skipping entries that would land outside the
 * target folder, and a third parses the package's JSON media list. copyMediaFiles uses that list
 * to copy media into a private media folder, giving a map from media name to absolute path.
 * importAnkiDatabase reads the collection's SQLite file read-only, creates a profile if none
 * exists plus one card set and one chapter, and turns each note into a plain-text flashcard with
 * media rows looked up in that map. mapFilesToChapters pairs HTML and audio files with a set's
 * chapters by sorted position.
 */
package anki

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.text.Html
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.CardSet
import com.brinetix.easyhefz.data.flashcard.entity.Chapter
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem
import com.brinetix.easyhefz.data.flashcard.entity.Profile
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream
import org.json.JSONException
import org.json.JSONObject

/**
 * Context supplies the private files folder, the external files folder and the content resolver;
 * db gives the DAOs for profiles, sets, chapters, flashcards and media items.
 */
class AnkiImporter(
    val context: Context,
    private val db: AppDatabase
) {
    private val gson = Gson()
    val TAG = "AnkiImporter"

    /**
     * Each key names a file inside extractDir and its value names the copy in filesDir/media. The
     * result is keyed by that value and holds the copy's absolute path, which is the form
     * saveMediaReferences looks up when it reads file names out of card text. Entries whose source
     * file is missing are left out of the result, and an existing destination file is overwritten.
     */
    fun copyMediaFiles(extractDir: File, mediaMap: Map<String, String>): LinkedHashMap<String, String> {
        val finalMediaMap = LinkedHashMap<String, String>()
        val finalMediaDir = File(context.filesDir, "media")
        if (!finalMediaDir.exists()) finalMediaDir.mkdirs()

        mediaMap.forEach { (key, value) ->
            val sourceFile = File(extractDir, key)
            val destinationFile = File(finalMediaDir, value)
            // Canonical paths resolve ".." and links, so a key or value such as "../x" cannot read
            // or write outside the two folders; such entries are logged and dropped.
            if (!isInsideDir(extractDir, sourceFile) || !isInsideDir(finalMediaDir, destinationFile)) {
                Log.w(TAG, "Skipping media entry outside its folder: $key -> $value")
            } else if (sourceFile.exists()) {
                sourceFile.copyTo(destinationFile, overwrite = true)
                finalMediaMap[value] = destinationFile.absolutePath
            }
        }
        return finalMediaMap
    }

    /**
     * The added separator keeps a sibling such as "media2" from passing as inside "media", and it
     * also means the folder itself does not count as inside it.
     */
    private fun isInsideDir(baseDir: File, file: File): Boolean =
        file.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)
    @Throws(IOException::class)
    fun copyUriToCache(uri: Uri, destDir: File): File {
        val destinationFile = File(destDir, "import.apkg")
        Log.d(TAG, "Copying URI content to ${destinationFile.absolutePath}")
        try {
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                FileOutputStream(destinationFile).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            Log.d(TAG, "Successfully copied URI to cache.")
            return destinationFile
        } catch (e: Exception) {
            Log.e(TAG, "Failed to copy URI to cache.", e)
            throw e
        }
    }
    /**
     * Chapters of the set are sorted by id and paired by position with HTML files and audio files,
     * each sorted by name. Each chapter gets a FlashYad/<chapterId> folder under the external
     * files dir holding lesson.html and voice.<ext>. Errors are only logged, so callers are not
     * told when a copy fails partway.
     */
    suspend fun mapFilesToChapters(cacheDir: File, cardSetId: Int, mediaMap: Map<String, String>) {
        try {
            Log.d(TAG, "=== Copying HTML & Audio files to FlashYad ===")
            Log.d(TAG, "Cache dir: ${cacheDir.absolutePath}")

            // 1. Collect HTML files
            val htmlFiles = mutableListOf<File>()
            // Only the top level of cacheDir is scanned for HTML, whereas audio below is searched
            // recursively.
            cacheDir.listFiles { f ->
                f.isFile && (f.name.lowercase().endsWith(".html") || f.name.lowercase().endsWith(".htm"))
            }?.let { htmlFiles.addAll(it.toList()) }
            
            // HTML files referenced by the media map
            mediaMap.forEach { (key, value) ->
                if (key.lowercase().let { it.endsWith(".html") || it.endsWith(".htm") }) {
                    // The value is used as a file path, so this expects values that are absolute
                    // paths, such as those returned by copyMediaFiles; the extension check uses
                    // the key.
                    htmlFiles.add(File(value))
                }
            }
            
            // Duplicates are removed by absolute path only, and name order decides which file goes
            // to which chapter.
            val uniqueHtml = htmlFiles.distinctBy { it.absolutePath }.sortedBy { it.name }
            Log.d(TAG, "HTML files found: ${uniqueHtml.size}")
            uniqueHtml.forEach { Log.d(TAG, "  HTML: ${it.name} (${it.length()} bytes)") }

            // 2. Collect audio files
            val audioFiles = mutableListOf<File>()
            val audioExtensions = listOf(".mp3", ".wav", ".ogg", ".m4a", ".aac", ".flac", ".wma")
            
            // Search inside cacheDir
            cacheDir.walkTopDown().forEach { file ->
                if (file.isFile && audioExtensions.any { file.name.lowercase().endsWith(it) }) {
                    audioFiles.add(file)
                }
            }
            
            // Audio files referenced by the media map
            mediaMap.forEach { (key, value) ->
                val isAudio = audioExtensions.any { key.lowercase().endsWith(it) }
                if (isAudio) {
                    audioFiles.add(File(value))
                }
            }
            
            val uniqueAudio = audioFiles.distinctBy { it.absolutePath }.sortedBy { it.name }
            Log.d(TAG, "Audio files found: ${uniqueAudio.size}")
            uniqueAudio.forEach { Log.d(TAG, "  Audio: ${it.name} (${it.length()} bytes)") }

            // 3. Chapters of the set
            val chapters = db.chapterDao.getChaptersForSet(cardSetId).sortedBy { it.chapterId }
            Log.d(TAG, "Chapters: ${chapters.size}")
            chapters.forEach { Log.d(TAG, "  Chapter ${it.chapterId}: ${it.name}") }

            // 4. Copy HTML + audio of each chapter into FlashYad/{chapterId}/
            chapters.forEachIndexed { index, chapter ->
                val chapterId = chapter.chapterId
                val chapterDir = File(context.getExternalFilesDir(null), "FlashYad/$chapterId")
                if (!chapterDir.exists()) {
                    chapterDir.mkdirs()
                    Log.d(TAG, "Created: ${chapterDir.absolutePath}")
                }

                // Copy HTML as lesson.html
                if (index < uniqueHtml.size) {
                    val htmlFile = uniqueHtml[index]
                    val destHtml = File(chapterDir, "lesson.html")
                    htmlFile.copyTo(destHtml, overwrite = true)
                    Log.d(TAG, "\u2705 HTML: ${htmlFile.name} -> Chapter $chapterId (${chapter.name})")
                } else if (uniqueHtml.isNotEmpty()) {
                    val fallbackHtml = uniqueHtml[0]
                    val destHtml = File(chapterDir, "lesson.html")
                    fallbackHtml.copyTo(destHtml, overwrite = true)
                    Log.d(TAG, "\ud83d\udd04 Fallback HTML -> Chapter $chapterId")
                } else {
                    Log.w(TAG, "\u26a0\ufe0f No HTML for Chapter $chapterId")
                }

                // Copy Audio as voice.<extension>
                if (index < uniqueAudio.size) {
                    val audioFile = uniqueAudio[index]
                    // The destination keeps the source extension, so clip.ogg becomes voice.ogg,
                    // while a path without an extension becomes voice.mp3.
                    val destAudio = File(chapterDir, "voice.${audioFile.extension.ifEmpty { "mp3" }}")
                    audioFile.copyTo(destAudio, overwrite = true)
                    Log.d(TAG, "\u2705 Audio: ${audioFile.name} -> Chapter $chapterId (${chapter.name})")
                } else if (uniqueAudio.isNotEmpty()) {
                    val fallbackAudio = uniqueAudio[0]
                    val destAudio = File(chapterDir, "voice.${fallbackAudio.extension.ifEmpty { "mp3" }}")
                    fallbackAudio.copyTo(destAudio, overwrite = true)
                    Log.d(TAG, "\ud83d\udd04 Fallback Audio -> Chapter $chapterId")
                } else {
                    Log.w(TAG, "\u26a0\ufe0f No Audio for Chapter $chapterId")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error in mapFilesToChapters: ${e.message}", e)
        }
    }

    /**
     * Reads the whole file as JSON and lets Gson build a string-to-string map from it.
     */
    @Throws(IOException::class)
    fun parseMediaMapping(mediaFile: File): Map<String, String> {
        val content = mediaFile.readText()
        val type = object : TypeToken<Map<String, String>>() {}.type
        return gson.fromJson(content, type)
    }

    /**
     * Streams entries one at a time. The parent folder is created for every file because an
     * archive may list a file without a separate entry for its folder. Failures are logged and
     * rethrown.
     */
    @Throws(IOException::class)
    fun unzipFile(zipFile: File, destDir: File) {
        try {
            Log.d(TAG, "Unzipping ${zipFile.name} to ${destDir.absolutePath}")
            ZipInputStream(FileInputStream(zipFile)).use { zipIn ->
                var zipEntry = zipIn.nextEntry
                while (zipEntry != null) {
                    val newFile = File(destDir, zipEntry.name)
                    // This is the same canonical-path test as isInsideDir, so names like "../../x"
                    // are skipped instead of being written outside destDir.
                    if (!newFile.canonicalPath.startsWith(destDir.canonicalPath + File.separator)) {
                        // Entry would be written outside destDir
                        Log.w(TAG, "Skipping unsafe zip entry: ${zipEntry.name}")
                    } else if (zipEntry.isDirectory) {
                        newFile.mkdirs()
                    } else {
                        // parent is not null here, since the check above placed newFile strictly
                        // inside destDir.
                        File(newFile.parent!!).mkdirs()
                        FileOutputStream(newFile).use { fos ->
                            zipIn.copyTo(fos)
                        }
                    }
                    zipEntry = zipIn.nextEntry
                }
            }
            Log.d(TAG, "Successfully unzipped file.")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to unzip file.", e)
            throw e
        }
    }


    /**
     * Each [sound:name] and each <img src="name"> found in the HTML adds one media row for the
     * card and side, but only when name is a key of mediaMap. Unknown names are ignored, and a
     * name appearing twice adds two rows.
     */
    private suspend fun saveMediaReferences(flashcardId: Int, content: String, side: String, mediaMap: Map<String, String>) {
        val soundRegex = "\\[sound:(.*?)]".toRegex()
        soundRegex.findAll(content).forEach { match ->
            val ankiFileName = match.groupValues[1]
            mediaMap[ankiFileName]?.let { internalPath ->
                db.mediaItemDao.insertMediaItem(MediaItem(
                    cardId = flashcardId, side = side, description = ankiFileName,
                    audioPath = internalPath
                ))
            }
        }

        // The pattern matches only the exact form <img src="x"> with no other attributes: <img
        // src="cat.jpg"> yields cat.jpg, while <img class="a" src="cat.jpg"> is not matched.
        val imageRegex = "<img src=\"(.*?)\">".toRegex()
        imageRegex.findAll(content).forEach { match ->
            val ankiFileName = match.groupValues[1]
            mediaMap[ankiFileName]?.let { internalPath ->
                db.mediaItemDao.insertMediaItem(MediaItem(
                    cardId = flashcardId, side = side, description = ankiFileName,
                    imagePath = internalPath
                ))
            }
        }
    }
    /**
     * Reuses whatever profileDao.getProfile returns; otherwise it inserts a profile with fixed
     * default values.
     */
    private suspend fun getOrCreateProfile(): Profile {
        val existingProfile = db.profileDao.getProfile()
        if (existingProfile != null) {
            return existingProfile
        }
        
        Log.d(TAG, "No profile found, creating a default one.")
        val defaultProfile = Profile(
            0,
            "Default User",
            "default@example.com",
            "",
            0,
            false,
            null,
            null,
            0,
            0,
            0,
            0,
            0,
            null,
            null,
            "en",
            "system",
            Flashcard.getCurrentDate()
        )
        val profileId = db.profileDao.insertProfile(defaultProfile)
        // The profile was built with id 0, so the id returned by the insert is copied in; the card
        // set created later needs the real id.
        return defaultProfile.copy(profileId = profileId.toInt()) // Return the profile with the correct ID
    }


    @Throws(JSONException::class)
    suspend fun importAnkiDatabase(dbFile: File, mediaMap: LinkedHashMap<String, String>): Triple<Int, String, Int> {
        Log.d(TAG, "Opening Anki database: ${dbFile.path}")
        val ankiDb = SQLiteDatabase.openDatabase(dbFile.path, null, SQLiteDatabase.OPEN_READONLY)

        // Step 1: read the deck name and the note models
        var deckName = "Imported Anki Deck"
        var ankiModelsJson = ""
        // Deck choice example: decks named "Default" and "Spanish" give "Spanish"; only "Default"
        // gives "Default"; no row or no decks keeps "Imported Anki Deck". Names are compared with
        // "default" case-insensitively, and keys are visited in JSONObject iteration order.
        val colCursor = ankiDb.rawQuery("SELECT models, decks FROM col LIMIT 1", null)
        colCursor?.use {
            if (it.moveToFirst()) {
                ankiModelsJson = it.getString(0)
                val decksJson = JSONObject(it.getString(1))
                var deckFound = false
                for (key in decksJson.keys()) {
                    val name = decksJson.getJSONObject(key).getString("name")
                    if (name.lowercase() != "default") {
                        deckName = name
                        deckFound = true
                        break
                    }
                }
                if (!deckFound && decksJson.keys().hasNext()) {
                    deckName = decksJson.getJSONObject(decksJson.keys().next()).getString("name")
                }
                Log.d(TAG, "Using deck name for CardSet: '$deckName'")
            }
        }
        // Returns before any profile, set or chapter is created, closing the database here because
        // the normal close happens at the end.
        if (ankiModelsJson.isEmpty()) {
            Log.e(TAG, "Could not read models from Anki database.")
            ankiDb.close()
            return Triple(0, deckName, -1)
        }
        val models = JSONObject(ankiModelsJson)

        // Step 2: caches per model id
        val modelFields = mutableMapOf<Long, Map<String, Int>>() // field name -> field index
        val modelTemplates = mutableMapOf<Long, Pair<String, String>>() // (question, answer) templates
        val profile = getOrCreateProfile()
        val cardSet = CardSet(
            profileId = profile.profileId,
            category = deckName,
            description = "Imported from Anki."
        )
        val cardSetId = db.cardSetDao.saveSet(cardSet).toInt()

        Log.d(TAG, "Created new CardSet with ID: $cardSetId")
        
        // If creating a new CardSet, we must also create a default Chapter for it.
        val newChapter = Chapter(
            0,
            cardSetId,
            deckName, // Use deck name for initial chapter name
            "Imported from Anki package.",
            System.currentTimeMillis()
        )
        val chapterId = db.chapterDao.insertChapter(newChapter).toInt()
        Log.d(TAG, "Created new Chapter with ID: $chapterId for Set ID: $cardSetId")


        var importedCardCount = 0
        // now is taken once, so orderIndex counts down from it: with now = 5000 the first kept
        // card gets 5000 and the second 4999, and skipped empty notes do not use up a value.
        val now = System.currentTimeMillis()
        var firstImport = 0
        // Strips scripts, cloze markers, type fields, section tags and leftover template tokens
        fun cleanupText(tmpl: String, cloze: String): String {
            var t = tmpl
            t = t.replace(Regex("<script.*?>.*?</script>", RegexOption.DOT_MATCHES_ALL), "")
            t = t.replace(Regex("""\{\{c\d+::(.*?)(::.*?)?\}\}""", RegexOption.DOT_MATCHES_ALL), cloze)
            t = t.replace(Regex("""\{\{type:.*?\}\}""", RegexOption.DOT_MATCHES_ALL), "")
            t = t.replace(Regex("""\{\{(#|\^|/)[^}]+?\}\}"""), "")
            t = t.replace(Regex("""\{\{.*?\}\}"""), "")
            return t
        }
        // Html.fromHtml with flags exists only from API 24, so older versions use the
        // single-argument form. The text of the Spanned result drops the markup and is trimmed.
        fun toPlain(html: String): String = (if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(html)).toString().trim()


        // The join skips notes that have no cards, and DISTINCT turns a note with several cards
        // into one row. Two notes with the same model and identical fields also collapse into one
        // row.
        val cardQuery = "SELECT DISTINCT n.mid, n.flds FROM notes n JOIN cards c ON n.id = c.nid"

        ankiDb.rawQuery(cardQuery, null)?.use { noteCursor ->
            val midIndex = noteCursor.getColumnIndex("mid")
            val fldsIndex = noteCursor.getColumnIndex("flds")

            if (noteCursor.moveToFirst()) {
                do {
                    val mid = noteCursor.getLong(midIndex)
                    val flds = noteCursor.getString(fldsIndex)
                    // A note's fields are stored in one string separated by U+001F, in the order
                    // the model's flds array lists them.
                    val fieldsArray = flds.split("\u001f")

                    // 1. Field indices by name
                    val fieldIndexMap = modelFields.getOrPut(mid) {
                        val modelFldsJson = models.getJSONObject(mid.toString()).getJSONArray("flds")
                        val map = mutableMapOf<String, Int>()
                        for (i in 0 until modelFldsJson.length()) {
                            val fieldName = modelFldsJson.getJSONObject(i).getString("name")
                            map[fieldName] = i
                        }
                        map
                    }

                    // 2. Question and answer templates
                    var front: String
                    var back: String
                    // Only the model's first template is used. A model with none falls back to
                    // {{Front}} and {{Back}}, which resolve only if the model has fields with
                    // those names.
                    val (qfmt, afmt) = modelTemplates.getOrPut(mid) {
                        val modelTmplsJson = models.getJSONObject(mid.toString()).getJSONArray("tmpls")
                        if (modelTmplsJson.length() > 0) {
                            val tmpl = modelTmplsJson.getJSONObject(0)
                            val q = tmpl.optString("qfmt", "")
                            val a = tmpl.optString("afmt", "")
                            Pair(q, a)
                        } else {
                            Pair("{{Front}}", "{{Back}}")
                        }
                    }

                    front = qfmt
                    back = afmt

                    // 3. Substitution
                    // A. Replace Standard Fields
                    fieldIndexMap.forEach { (fieldName, index) ->
                        if (index < fieldsArray.size) {
                            val content = fieldsArray[index]
                            front = front.replace("{{$fieldName}}", content)
                            back = back.replace("{{$fieldName}}", content)
                            
                            // Replace Cloze Fields (e.g. {{cloze:Text}} -> content)
                            val clozeTag = "{{cloze:$fieldName}}"
                            front = front.replace(clozeTag, content)
                            back = back.replace(clozeTag, content)
                        }
                    }

                    // B. Replace Hint Fields (e.g. {{hint:Extra}} -> content)
                    val hintRegex = """\{\{hint:(.*?)\}\}""".toRegex()
                    hintRegex.findAll(front).forEach { match ->
                        val fieldName = match.groupValues[1]
                        val idx = fieldIndexMap[fieldName]
                        if (idx != null && idx < fieldsArray.size) {
                            front = front.replace(match.value, fieldsArray[idx])
                        }
                    }
                    hintRegex.findAll(back).forEach { match ->
                        val fieldName = match.groupValues[1]
                        val idx = fieldIndexMap[fieldName]
                        if (idx != null && idx < fieldsArray.size) {
                            back = back.replace(match.value, fieldsArray[idx])
                        }
                    }

                    front = cleanupText(front, "[...]")
                    back = cleanupText(back, "\$1")

                    // 4. Build the card
                    val frontPlain = toPlain(front)
                    val backPlain = toPlain(back)
                    
                    // Filter out empty cards that have no text AND no media
                    var isFilteredEmpty: Boolean = (frontPlain.isBlank() && backPlain.isBlank() && !(front.contains("<img") || front.contains("[sound:") || back.contains("<img") || back.contains("[sound:")))

                    if (isFilteredEmpty) {
                        continue
                    }

                    val flashcard = Flashcard(
                        chapterId = chapterId,
                        englishWord = frontPlain,
                        translation = backPlain,
                        addedDate = Flashcard.getCurrentDate(),
                        orderIndex = now - firstImport
                    )

                    val flashcardId = db.flashcardDao.insertFlashcard(flashcard).toInt()
                    importedCardCount++
                    firstImport++

                    // Save media
                    saveMediaReferences(flashcardId, front, "front", mediaMap)
                    saveMediaReferences(flashcardId, back, "back", mediaMap)

                } while (noteCursor.moveToNext())
            }
        }

        ankiDb.close()
        Log.d(TAG, "Database import finished. Total cards: $importedCardCount")

        return Triple(importedCardCount, deckName, cardSetId) // Return the metadata on success
    }
}
