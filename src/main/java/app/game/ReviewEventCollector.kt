/*
 * Turns each value of one review flow into changes on the review fragment's views. The selector
 * fixed at construction decides how the value is cast and where it goes, and pairs of selectors
 * share a branch, so two flows can drive the same views.
 */
package app.game

import android.view.View
import app.review.state.AnswerChecked
import app.review.state.CardState
import app.review.state.CategoryCounts
import app.review.state.ResetStreak
import app.review.state.UiState
import app.review.state.UpdateStreak
import com.brinetix.easyhefz.review.view.ReviewFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Puts what one review flow sends on the review screen; selector names the flow: 0 and 2 the UI
 * state, 1 and 3 the review effects, 4 the game to start, 5 the card state, 6 the message, 7 the answers of a daily
 * review, 8 the stage counts.
 */
class ReviewEventCollector(private val fragment: ReviewFragment, private val selector: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A value that arrives after the fragment's view is gone is dropped, since the binding is
        // only read while a view exists.
        val binding = if (fragment.view != null) fragment.binding() else return
        when (selector) {
            0, 2 -> {
                val state = value as UiState
                // The setup panel needs both flags: a visible setup with a finished session still
                // hides it, leaving the celebration.
                binding.setupPanel.visibility = if (state.isSetupVisible && !state.isSessionFinished) View.VISIBLE else View.GONE
                binding.reviewPanel.visibility = if (state.isReviewActive) View.VISIBLE else View.GONE
                // The end of a session shows the celebration with the session's tallies.
                binding.celebrationText.visibility = if (state.isSessionFinished) View.VISIBLE else View.GONE
                if (state.isSessionFinished) {
                    // The celebration text is rewritten only on a finished session, so while
                    // hidden it keeps the last tallies.
                    binding.celebrationText.text = "🎉 آفرین! مرور تمام شد\n✅ ${state.sessionCorrectCount}   ❌ ${state.sessionIncorrectCount}"
                }
            }
            1, 3 -> when (value) {
                is UpdateStreak -> binding.streakText.text = "🔥 ${value.streak}"
                is ResetStreak -> binding.streakText.text = ""
            }
            5 -> {
                val state = value as CardState
                val card = state.card
                binding.wordText.text = card?.englishWord ?: ""
                binding.translationText.text = card?.translation ?: ""
                // currentIndex is zero-based, so index 0 of 20 cards shows 1 and 20; a null card
                // empties all three texts.
                binding.progressText.text = if (card == null) "" else "کلمه ${state.currentIndex + 1} از ${state.totalCards}"
                fragment.showFace(true)
            }
            4 -> fragment.startGame(value as String)
            6 -> binding.messageText.text = value as String
            7 -> fragment.showDifficultySelector(value as AnswerChecked)
            // Only selector 8 checks the type and skips other values; the other branches cast and
            // throw on a value of the wrong type, and an unknown selector does nothing.
            8 -> if (value is CategoryCounts) fragment.showStageCounts(value)
        }
    }
}
