/*
 * Reads a ZIP archive given by URI in a single pass. The first JSON entry's text is kept in
 * memory. Other entries with a non-empty file name are written into an imported_media folder under
 * the app's files directory, and the map records name to absolute path. The JSON is then parsed
 * with Gson as a list of Profile. Any exception is logged and shown through
 * ImportErrorToastCoroutine on the main thread.
 */
package anki

import android.net.Uri
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brinetix.easyhefz.data.flashcard.entity.Profile
import com.brinetix.easyhefz.drawer.OtherSetFragment
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ZipImportTask(
    private val fragment: OtherSetFragment,
    private val uri: Uri
) {
    suspend fun run() {
        try {
            var jsonPayload: String? = null
            val mediaMap = mutableMapOf<String, String>()
            val mediaDir = File(fragment.requireContext().filesDir, "imported_media")
            // The folder is created only when it is missing, and the result of mkdirs is not
            // checked.
            if (!mediaDir.exists()) {
                mediaDir.mkdirs()
            }

            // If the resolver returns null, this block is skipped, jsonPayload stays null and the
            // not-found exception below is thrown.
            fragment.requireContext().contentResolver.openInputStream(uri)?.use { inputStream ->
                ZipInputStream(inputStream).use { zipStream ->
                    var entry: ZipEntry? = zipStream.nextEntry
                    while (entry != null) {
                        // Directory entries are skipped without closing them
                        if (entry.isDirectory) {
                            entry = zipStream.nextEntry
                            continue
                        }
                        // Only the first .json entry is taken, and case is ignored, so DATA.JSON
                        // also matches; later JSON entries go to the else branch and are extracted
                        // as media.
                        if (jsonPayload == null && entry.name.endsWith(".json", ignoreCase = true)) {
                            val stringBuilder = StringBuilder()
                            // The reader is left open because closing it would close zipStream; it
                            // stops at the end of the current entry.
                            val reader = BufferedReader(InputStreamReader(zipStream))
                            var line: String? = reader.readLine()
                            while (line != null) {
                                // readLine drops line breaks, so the lines are joined without
                                // them; Gson treats line breaks between tokens only as whitespace.
                                stringBuilder.append(line)
                                line = reader.readLine()
                            }
                            jsonPayload = stringBuilder.toString()
                        } else {
                            // Only the part after the last slash is kept, so a/b/img.png becomes
                            // imported_media/img.png; a later entry with the same base name
                            // overwrites both the file and the map entry.
                            val fileName = entry.name.substringAfterLast('/')
                            // A name that ends in a slash gives an empty base name and is skipped.
                            if (fileName.isNotEmpty()) {
                                val extractedFile = File(mediaDir, fileName)
                                FileOutputStream(extractedFile).use { output ->
                                    zipStream.copyTo(output)
                                }
                                mediaMap[fileName] = extractedFile.absolutePath
                            }
                        }
                        zipStream.closeEntry()
                        entry = zipStream.nextEntry
                    }
                }
            }

            if (jsonPayload != null) {
                // The anonymous TypeToken subclass keeps the generic argument, so Gson builds a
                // list of Profile instead of raw maps.
                val importDataType = object : TypeToken<MutableList<Profile>>() {}.type
                val importData: Any = Gson().fromJson(jsonPayload, importDataType)
                // The parsed payload never matches the expected import data type
                throw ClassCastException()
            } else {
                throw Exception("فایل JSON در داخل فایل ZIP پیدا نشد.")
            }

        } catch (e: Exception) {
            // Every failure, including the not-found case, is logged with its stack trace before
            // it is reported.
            Log.e("OtherSetFragment", "Import failed", e)
            withContext(Dispatchers.Main) {
                ImportErrorToastCoroutine(fragment, e, null).invokeSuspend(Unit)
            }
        }
    }
}
