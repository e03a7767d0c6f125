/*
 * Shows a blocking dialog, transcribes the recorded audio off the main thread, and then either
 * shows the error text or fills the editor. After a fill, it suggests a flashcard count from the
 * word count and presses generate.
 */
package app.aigeneration.callbacks

import androidx.appcompat.app.AlertDialog
import com.brinetix.easyhefz.aigeneration.CreatedBySpeach
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TranscribeAndGenerate(private val speech: CreatedBySpeach) {
    suspend fun run() {
        // The dialog is built lazily and cleared after dismissal, so each run creates a fresh one.
        if (speech.alertDialog == null) speech.alertDialog = AlertDialog.Builder(speech.requireContext()) .setMessage("در حال تبدیل گفتار به متن...") .setCancelable(false) .create()

        speech.alertDialog?.show()

        val language = speech.sharedViewModel.languageData.value ?: "فارسی"
        // Only the exact Persian-language value, which is also the default, maps to "fa"; any
        // other value maps to "en".
        val lang = if (language == "فارسی") "fa" else "en"

            val resultText = withContext(Dispatchers.IO) {
                TranscribeSpeech(speech,lang).run()
            }

        speech.alertDialog?.dismiss()
        speech.alertDialog = null

        // A result containing this marker string is treated as an error message and shown as a
        // toast, leaving the editor unchanged.
        if (resultText.contains("خطا")) {
            speech.mediaManager.showToast(resultText)
        } else {
            speech.binding.editText.setText(resultText)
            speech.mediaManager.showToast("متن با موفقیت از گفتار استخراج شد.")

            val wordCount = resultText.split("\\s+".toRegex()) .filter { it.isNotEmpty() } .size

            // One card per ten words, rounded up and clamped to 1..50: 95 words gives 10, 0 words
            // gives 1, and 600 words gives 50.
            val suggestedCount = ceil(wordCount.toDouble() / 10.0).toInt() .coerceIn(1, 50)

            (speech.binding.countInputLayout.editText as? android.widget.AutoCompleteTextView) ?.setText(suggestedCount.toString(), false)

            speech.mediaManager.showToast("$suggestedCount فلش\u200cکارت بر اساس طول متن تولید خواهد شد.")

            // Generation starts automatically, using the count that was just set.
            speech.binding.generateButton.performClick()
        }
    }
}
