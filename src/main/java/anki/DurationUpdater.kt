/*
 * Shows a chapter's total audio length. It loads the chapter's audio paths on the IO dispatcher,
 * then sums their durations on IO, and formats the sum as minutes and seconds. Finally it hands
 * the paths and the text to ChapterListUpdate on the main thread. Each step needs the previous
 * result, so they run in this order.
 */
package anki

import android.widget.ProgressBar
import android.widget.TextView
import com.brinetix.easyhefz.data.flashcard.entity.ChapterWithCount
import com.brinetix.easyhefz.drawer.ChapterListFragment
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.concurrent.TimeUnit

class DurationUpdater(
    private val fragment: ChapterListFragment,
    private val chapterWithCount: ChapterWithCount,
    private val progressBar: ProgressBar,
    private val textView: TextView,
    private val holder: AlertDialog,
    private val durationView: TextView,
) {
    suspend fun update() {
        val paths = withContext(Dispatchers.IO) {
            LoadChapterAudioPaths(fragment, chapterWithCount).load()
        }
        val durationMs = withContext(Dispatchers.IO) {
            DurationCoroutine(paths, null).invokeSuspend(Unit) as Long
        }
        val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMs)
        // Seconds are what is left after whole minutes. For example, 125000 ms gives 2 minutes and
        // 125 − 120 = 5 seconds, shown as "02:05". Minutes are not capped, so 3600000 ms shows
        // "60:00".
        val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMs) - TimeUnit.MINUTES.toSeconds(minutes)
        val text = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        withContext(Dispatchers.Main) {
            val update = ChapterListUpdate(
                progressBar,
                paths,
                textView,
                holder,
                durationView,
                text,
                fragment,
                null,
            )
            update.invokeSuspend(Unit)
        }
    }
}
