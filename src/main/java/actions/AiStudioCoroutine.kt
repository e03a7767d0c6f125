/*
 * Runs the AI studio's card generation as one suspending task. It builds an AiStudioSubmitAction
 * over the fragment's chapter handler. It then gives the view model's chapterCardSetContinuation a
 * callback that forwards each chapter and card set it receives to that action.
 */
package actions

import aistudio.view.AiStudioSubmitAction
import app.flashcard.chapterCardSetContinuation
import com.brinetix.easyhefz.aigeneration.aistudio.view.AiStudioFragment

/**
 * Card generation as the AI studio starts it after the naming notice: the selected chapter and its
 * card set are looked up and handed to the generate path, which asks for a chapter when none is
 * chosen.
 */
class AiStudioCoroutine(private val fragment: AiStudioFragment) : AnalyticsTracker {
    override suspend fun invoke() {
        val generate = AiStudioSubmitAction(fragment.chapterActionHandler, 0)
        fragment.aiStudioViewModel.chapterCardSetContinuation { chapter, cardSet -> generate.invoke(chapter, cardSet) }
    }
}
