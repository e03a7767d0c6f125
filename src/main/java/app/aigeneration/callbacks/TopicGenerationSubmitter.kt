/*
 * Resolves the selected chapter and its card set on the IO dispatcher, checks a short topic and
 * forwards it with the form's settings to the view model's generateFlashcards. Unlike the text
 * flow, the requested count is used as entered, with no length-based minimum. Earlier output is
 * cleared and the card view is hidden before generation starts.
 */
package app.aigeneration.callbacks

import android.os.Build
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import com.google.android.material.card.MaterialCardView
import com.brinetix.easyhefz.aigeneration.CreateByTopicFragment
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [TopicGenerationSubmitter] resolves the selected chapter and its card set, validates the topic
 * entered in [CreateByTopicFragment] and starts the flashcard generation.
 */
class TopicGenerationSubmitter(
    private val fragment: CreateByTopicFragment
) {

    suspend fun submit() {
        // Below API 23 the method returns before any lookup or message.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }

        val chapter = withContext(Dispatchers.IO) {
            fragment.database.chapterDao.getChapterById(fragment.selectedChapterId)
        }

        // A missing chapter shows a Toast and reopens the chapter picker instead of generating.
        if (chapter == null) {
            fragment.mediaManager.showToast("برای تولید کارت، لطفا ابتدا یک فصل را انتخاب کنید.")
            fragment.chapterSelectionDialogHelper.show()
            return
        }

        val set = withContext(Dispatchers.IO) {
            fragment.database.cardSetDao.getFlashcardById(chapter.setId)
        }

        val binding = fragment.binding
        val text = binding.input.text.toString()
        if (text.isEmpty()) {
            fragment.mediaManager.showToast("لطفا موضوع را وارد کنید.")
            return
        }

        // Topics are limited to 1 through 250 characters; each failure shows its own Toast and
        // stops.
        if (text.length > 250) {
            fragment.mediaManager.showToast("متن موضوع نمی‌تواند بیشتر از 250 کاراکتر باشد.")
            return
        }

        (binding.container as LinearLayout).removeAllViews()
        (binding.card as MaterialCardView).visibility = View.GONE

        val currentLanguage = (fragment.sharedViewModel.selectedLanguage.value ?: "فارسی").toString()
        // An empty or non-numeric count field yields 1; no upper bound is applied here.
        val count = (binding.countLayout.editText as? AutoCompleteTextView)?.text.toString().toIntOrNull() ?: 1
        val userChapterName = (binding.difficultyLayout.editText as? AutoCompleteTextView)?.text.toString()
        val userInstruction = (binding.cardTypeLayout.editText as? AutoCompleteTextView)?.text.toString()
        val isContextEnabled = binding.optionSwitch.isChecked

        val setCategory = set?.category ?: "عمومی"
        var chapterName = chapter.name

        val categoryLabel = if (Pattern.compile("^\\d+$").matcher(setCategory).matches()) {
            "دسته $setCategory"
        } else {
            setCategory
        }

        // A digits-only chapter name, such as 12, gets a prefix; a null name is passed on as null.
        if (chapterName != null && Pattern.compile("^\\d+$").matcher(chapterName).matches()) {
            chapterName = "فصل $chapterName"
        }

        fragment.aiGenerationViewModel.generateFlashcards(
            text,
            count,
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
