/*
 * Saves the edited texts first, on the click thread through QuickEdit.save. It then launches an IO
 * coroutine in the fragment's lifecycle scope that speaks each side with TtsRepository and stores
 * the audio path as that side's MediaItem. Because the coroutine lives in that scope, it is
 * cancelled when the fragment is destroyed.
 */
package app.cardedit

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import app.chapters.HomeDependencies
import app.chapters.QuickEdit
import app.helpers.TtsRepository
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The quick-edit dialog's save-with-voice button: the card takes the edited texts, then each side
 * is spoken in the voice chosen in the dropdown and the audio becomes that side's media.
 */
class ChapterEditListener(
    private val front: EditText,
    private val back: EditText,
    private val voiceDropdown: AutoCompleteTextView,
    private val dependencies: HomeDependencies,
    private val flashcard: Flashcard,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A null result from save ends the click before any voice lookup or audio work.
        val edited = QuickEdit.save(front, back, dependencies, flashcard) ?: return
        @Suppress("UNCHECKED_CAST")
        val voices = dependencies.voiceOptions as Map<String, String>
        // The dropdown's visible text is the map key; text that names no voice returns here after
        // the card is already saved, so the texts change but no audio is made.
        val voice = voices[voiceDropdown.text.toString()] ?: return
        val context = dependencies.context
        dependencies.fragment.lifecycleScope.launch(Dispatchers.IO) {
            val tts = TtsRepository(context)
            // The front is spoken from englishWord and the back from translation; a side whose
            // generateAudio returns null is skipped while the other still runs.
            for ((side, text) in listOf("front" to edited.englishWord, "back" to edited.translation)) {
                val path = tts.generateAudio(text, context, voice, 1.0) ?: continue
                val dao = dependencies.database.mediaItemDao
                val existing = dao.getMediaItemsForCard(edited.id, side)
                // One item is kept per card and side: an existing one keeps its other fields and
                // gets only the new audioPath via copy; otherwise a new one is inserted with no
                // description.
                if (existing == null) {
                    dao.insertMediaItem(MediaItem(cardId = edited.id, side = side, description = null, audioPath = path))
                } else {
                    dao.updateMediaItem(existing.copy(audioPath = path))
                }
            }
        }
    }
}
