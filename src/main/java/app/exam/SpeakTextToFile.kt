/*
 * Synthesizes the text to an audio file on the IO dispatcher, then plays it on the main dispatcher
 * through playAudioFile. Any exception is logged and shown through showErrorTask. If a file was
 * already assigned, it is deleted on IO.
 */
package app.exam

import android.util.Log
import com.brinetix.easyhefz.exam.ExamFragment
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// ✅ پردازش و تبدیل متن به گفتار
suspend fun speakTextToFile(fragment: ExamFragment, text: String) {
    // The ref is shared with playAudioFile and its completion listener.
    val audioFile = Ref.ObjectRef<File>()
    try {
        Log.d("DatabaseFragment", "شروع دریافت و ذخیره فایل صوتی...")

        // A null path from synthesis becomes an IOException, so it takes the same catch path as
        // other failures.
        val filePath = withContext(Dispatchers.IO) { synthesizeSpeech(fragment, text) }
            ?: throw IOException("Failed to generate or save audio file.")

        audioFile.element = File(filePath)
        Log.d("DatabaseFragment", "فایل صوتی در مسیر ${audioFile.element.absolutePath} ذخیره شد.")

        withContext(Dispatchers.Main) { playAudioFile(fragment, audioFile) }

    } catch (e: Exception) {
        Log.e("DatabaseFragment", "خطای عمومی در تبدیل متن به گفتار: ${e.message}", e)
        withContext(Dispatchers.Main) { fragment.run { e.showErrorTask() } }
        audioFile.element?.let { withContext(Dispatchers.IO) { it.deleteFileWithResult() } }
    }
}
