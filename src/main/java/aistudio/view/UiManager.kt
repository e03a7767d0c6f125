/*
 * Keeps the AI studio screen's view access in one place over its binding. applyState shows one of
 * the two sections and records the tab that readState reports. The getters return trimmed field
 * text, and the update methods format the status lines. The loading dialog is only held here.
 */
package aistudio.view

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import app.ui.AiStudioBinding

/**
 * The AI studio screen's views as its helpers use them: the open tab (0 the AI answer, 1 card
 * generation), the typed texts, the progress and deck lines, the clipboard and the loading dialog.
 */
class UiManager(@JvmField val context: Context, @JvmField val binding: AiStudioBinding) {
    /**
     * A plain field for Java callers; dialog reads and writes the same slot.
     */
    @JvmField
    var loadingDialog: Dialog? = null

    /** The loading dialog under the name the screen closes it by. */
    var dialog: Dialog?
        get() = loadingDialog
        set(value) {
            loadingDialog = value
        }

    /**
     * Starts at 0, but the views match it only after applyState runs.
     */
    private var selectedTab = 0

    /** The open tab. */
    fun readState(): Int = selectedTab

    fun currentState(): Int = readState()

    /** Opens the given tab and lets the card be saved only once its question is filled in. */
    fun applyState(tab: Int) {
        selectedTab = tab
        binding.firstTabButton.isSelected = tab == 0
        binding.secondTabButton.isSelected = tab != 0
        binding.answerSection.visibility = if (tab == 0) View.VISIBLE else View.GONE
        binding.generateSection.visibility = if (tab == 0) View.GONE else View.VISIBLE
        // Checked only when the tab switches, so typing a question later does not enable the
        // button through this class.
        binding.extraButton.isEnabled = getEnglishWord().isNotEmpty()
    }

    fun updateState(tab: Int) = applyState(tab)

    /** The question or text typed in the main field, trimmed. */
    fun getInputText(): String = binding.firstInput.text.toString().trim()

    /** The card's question side, trimmed. */
    fun getEnglishWord(): String = binding.wordText.text.toString().trim()

    /** The note for the card's answer side, trimmed. */
    fun getNote(): String = binding.noteText.text.toString().trim()

    fun clearInputs() {
        binding.wordText.text.clear()
        binding.noteText.text.clear()
        binding.shortAnswerText.text.clear()
        binding.fullAnswerText.text.clear()
        // The hint is reset by assigning empty text rather than by clearing an editable buffer.
        binding.hintText.text = ""
    }

    /** Shows the status with the cards made so far out of the total. */
    fun updateProgress(status: String, progress: Int, total: Int) {
        // For example, status Done with progress 3 and total 10 shows Done (3/10).
        binding.progressText.text = "$status ($progress/$total)"
    }

    /** Shows the chosen card set and chapter and how many cards the chapter holds. */
    fun updateDeckInfo(count: Int, cardSet: String?, chapter: String?) {
        // Set Bio with chapter Cells and count 12 shows Bio / Cells (12); with no chapter and no
        // set, an empty name is followed by (12).
        val name = if (chapter == null) cardSet.orEmpty() else "${cardSet.orEmpty()} / $chapter"
        binding.deckInfoText.text = "$name ($count)"
    }

    /** Puts the text on the clipboard and confirms with the given message. */
    fun copyToClipboard(text: String, message: String) {
        // The clip is labelled AI answer; the cast throws if the provider returns anything other
        // than a ClipboardManager.
        val clipboard = DependencyProvider(0, this).invoke() as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("AI answer", text))
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
