/*
 * Loads the chosen chapter and its card set on the IO dispatcher, then checks the entered text,
 * raises the card count to a length-based minimum and passes everything to the view model's
 * generateFlashcards. Each failed check shows a Toast and returns before generation; a missing
 * chapter also reopens the chapter picker.
 */
package app.aigeneration.callbacks

import android.os.Build
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import com.brinetix.easyhefz.aigeneration.CreatedByTextFragment
import java.util.regex.Pattern
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [TextGenerationSubmitter] resolves the selected chapter and its card set, validates the text
 * entered in [CreatedByTextFragment] and starts the flashcard generation, showing a Toast when
 * validation fails.
 */
class TextGenerationSubmitter(
    private val fragment: CreatedByTextFragment
) {

    suspend fun submit() {
        val chapter = withContext(Dispatchers.IO) {
            fragment.database.chapterDao.getChapterById(fragment.selectedChapterId)
        }
        // When no chapter is found for the selected id, the user is asked to pick one before
        // anything else is checked.
        if (chapter == null) {
            fragment.mediaManager.showToast("برای تولید کارت، لطفا ابتدا یک فصل را انتخاب کنید.")
            fragment.chapterSelectionDialogHelper.show()
            return
        }

        val selectedSet = withContext(Dispatchers.IO) {
            fragment.database.cardSetDao.getFlashcardById(chapter.setId)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Everything from here runs only on API 23 and above; on older versions the method
            // ends after the lookups without any message.
            val binding = fragment.binding!!

            val text = binding.input.text.toString()
            if (text.isEmpty()) {
                fragment.mediaManager.showToast("لطفا متنی را برای پردازش وارد کنید.")
                return
            }

            if (text.length > 5000) {
                fragment.mediaManager.showToast("متن ورودی نمی‌تواند بیشتر از 5000 کاراکتر باشد.")
                return
            }

            val textLength = text.length
            // Longer texts require more cards: one per 500 characters, at most 10.
            val minRequiredCards = min(10, (textLength / 500) + 1)
            // Example: 1200 characters give a minimum of 3 (1200/500 + 1), and 5000 characters
            // reach the cap of 10. A blank or non-numeric count field falls back to 1 and is then
            // raised to that minimum.
            var desiredCount = (binding.chunkLayout.editText as? AutoCompleteTextView)?.text.toString().toIntOrNull() ?: 1

            if (desiredCount < minRequiredCards) {
                desiredCount = minRequiredCards
                (binding.chunkLayout.editText as? AutoCompleteTextView)?.setText(desiredCount.toString(), false)
                fragment.mediaManager.showToast(
                    "به دلیل طول متن ($textLength کاراکتر)، حداقل کارت درخواستی $desiredCount در نظر گرفته شد."
                )
            }

            (binding.container as LinearLayout).removeAllViews()

            val currentLanguage = (fragment.sharedViewModel.selectedLanguage.value ?: "فارسی").toString()
            val userChapterName = (binding.inputLayout.editText as? AutoCompleteTextView)?.text.toString()
            val userInstruction = (binding.anchorState.editText as? AutoCompleteTextView)?.text.toString()
            val isContextEnabled = binding.toggle.isChecked

            val setCategory = selectedSet?.category ?: "عمومی"
            var chapterName = chapter.name

            // A category made only of digits, such as 3, becomes a prefixed label; any other
            // category passes unchanged.
            val categoryLabel = if (Pattern.compile("^\\d+$").matcher(setCategory).matches()) {
                "دسته $setCategory"
            } else {
                setCategory
            }

            if (chapterName != null && Pattern.compile("^\\d+$").matcher(chapterName).matches()) {
                chapterName = "فصل $chapterName"
            }

            fragment.aiGenerationViewModel.generateFlashcards(
                text,
                desiredCount,
                userChapterName,
                userInstruction,
                fragment.selectedChapterId,
                currentLanguage,
                isContextEnabled,
                categoryLabel,
                chapterName
            )
        }
    }
}
