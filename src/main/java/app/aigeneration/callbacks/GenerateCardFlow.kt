package app.aigeneration.callbacks

import android.view.View
import android.widget.AutoCompleteTextView
import com.brinetix.easyhefz.aigeneration.CreatedBySpeach
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Validates chapter and input text, clears the shown cards, then sends the settings to generation.
 */
internal suspend fun CreatedBySpeach.generateCardFlow() {
    // بررسی محکم برای انتخاب فصل
    val lastChapter = withContext(Dispatchers.IO) {
        fetchLastSelectedChapter()
    }

    // With no chapter, the selection dialog is reopened and nothing is generated.
    if (lastChapter == null) {
        mediaManager.showToast("برای تولید کارت، لطفا ابتدا یک فصل را انتخاب کنید.")
        // فراخوانی مجدد diaog در صورت نبود فصل
        chapterSelectionDialogHelper.show()
        return
    }

    val selectedSet = withContext(Dispatchers.IO) {
        fetchCardSetForChapter(lastChapter)
    }

    // 1. بررسی ورودی متن
    val text = binding.editText.text.toString().trim()
    // The input is trimmed first, so whitespace-only text counts as empty.
    if (text.isEmpty()) {
        mediaManager.showToast("متنی برای تولید فلش\u200cکارت وجود ندارد. لطفا ابتدا صحبت خود را ضبط کنید.")
        return
    }

    // 2. پاک کردن کارت‌های قبلی
    binding.container.removeAllViews()
    binding.card.visibility = View.GONE

    // 3. دریافت تنظیمات
    val language = sharedViewModel.languageData.value
    val batchSize = binding.countInputLayout.editText as? AutoCompleteTextView
    // Count defaults to 1 when the field is missing or not an integer, e.g. "abc" gives 1.
    val count = batchSize?.text.toString().toIntOrNull() ?: 1

    val levelAutoComplete = binding.difficultyInputLayout.editText as? AutoCompleteTextView
    // A missing level field yields the string "null", since toString on a null receiver returns
    // "null".
    val level = levelAutoComplete?.text.toString()
    val type = "سوال و جواب معمولی"
    val chapterId = selectedChapterId
    val DualCardsCheckBox = binding.optionSwitch.isChecked
    val setCategory = selectedSet?.category ?: "عمومی"
    var chapterName = lastChapter?.name

    // نام‌های تنها عددی با پیشوند «دسته» یا «فصل» ارسال می‌شوند
    val setCategoryLabel = if (Pattern.compile("^\\d+$").matcher(setCategory).matches()) "دسته $setCategory" else setCategory
    // A digits-only name such as "3" is sent as "فصل 3"; any other name is sent unchanged.
    if (chapterName != null && Pattern.compile("^\\d+$").matcher(chapterName).matches()) {
        chapterName = "فصل $chapterName"
    }

    // 4. فراخوانی تولید فلش‌کارت با setCategory و chapterName
    aiGenerationViewModel.generateFlashcards(
        text = text,
        count = count,
        level = level,
        type = type,
        chapterId = chapterId,
        language = language ?: "فارسی",
        DualCardsCheckBox = DualCardsCheckBox,
        setCategory = setCategoryLabel,
        chapterName = chapterName
    )

}

/**
 * The launchable form of generateCardFlow that the naming dialog's "build" button starts in the
 * fragment's lifecycle scope.
 */
class GenerateCardFlow(
    private val speach: CreatedBySpeach,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        speach.generateCardFlow()
    }
}
