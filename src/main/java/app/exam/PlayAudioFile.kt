/*
 * Builds a MediaPlayer for the file held in the ref, stores it on the fragment and starts
 * playback. A PlaybackCompletionListener gets the same fragment and ref for when playback ends. If
 * setup throws, the error is logged and toasted, and fallbackAudio runs on the IO dispatcher.
 */
package app.exam

import android.media.MediaPlayer
import android.util.Log
import android.widget.Toast
import com.brinetix.easyhefz.exam.ExamFragment
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// ✅ پخش فایل صوتی
suspend fun playAudioFile(fragment: ExamFragment, audioFile: Ref.ObjectRef<File>): Any? =
    try {
        fragment.mediaPlayer = MediaPlayer().apply {
            setDataSource(audioFile.element.absolutePath)
            // prepare() blocks until the source is ready, so calling start() right after it is
            // valid.
            prepare()
            start()
            setOnCompletionListener(PlaybackCompletionListener(fragment, audioFile, 0))
        }
        Log.d("DatabaseFragment", "پخش فایل صوتی آغاز شد.")

    } catch (e: Exception) {
        Log.e("DatabaseFragment", "خطا در آماده‌سازی یا پخش MediaPlayer: ${e.message}", e)
        Toast.makeText(fragment.requireContext(), "خطا در آماده‌سازی پخش صدا: ${e.message}", Toast.LENGTH_SHORT).show()
        withContext(Dispatchers.IO) { audioFile.fallbackAudio() }
    }
