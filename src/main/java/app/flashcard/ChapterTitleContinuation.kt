/*
 * Reads the selected chapter and its card set, turns their names into display titles with
 * fallbacks, and passes both titles to the action on the main thread; body wraps this for Java
 * callers to launch.
 */
@file:JvmName("ChapterTitleContinuation")

package app.flashcard

import aistudio.view.GenerateCardsAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AiStudioViewModel.chapterTitleContinuation(action: GenerateCardsAction) {
    // With no chapter selected, chapter id 1 is used.
    val chapterId = selectedChapterId.value ?: 1
    val chapter = database.chapterDao.getChapterById(chapterId)
    // A missing chapter leaves cardSet null, so both default titles apply.
    val cardSet = chapter?.setId?.let { database.cardSetDao.getFlashcardById(it) }

    var setTitle = cardSet?.category ?: "پیش\u200cفرض"
    var chapterTitle = chapter?.name ?: "فصل"

    // Bare numbers get a prefix so they read as titles
    if (setTitle.matches(Regex("^\\d+$"))) setTitle = "دسته $setTitle"
    // For example, a chapter named "3" becomes "فصل 3", but "3a" stays unchanged.
    if (chapterTitle.matches(Regex("^\\d+$"))) chapterTitle = "فصل $chapterTitle"

    withContext(Dispatchers.Main) {
        action.invoke(setTitle, chapterTitle)
    }
}

/** The lookup as the coroutine body that Java callers launch. */
fun body(viewModel: AiStudioViewModel, action: GenerateCardsAction): suspend CoroutineScope.() -> Unit = { viewModel.chapterTitleContinuation(action) }
