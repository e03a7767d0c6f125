/*
 * Handles a failed answer on the current card. It flashes red, plays the fail sound, clears the
 * streak and emits the streak and wrong-answer effects. In a chapter session it then logs the
 * miss, moves the card to the back and shows the next one; otherwise it only emits
 * AnswerChecked(false).
 */
package app.review.state

import android.media.MediaPlayer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ReviewViewModel.failCard() {
    viewModelScope.launch {
        val queue = cardQueue
        // With no current card, nothing is flashed, played or emitted.
        val card = queue.current() ?: return@launch
        colorEvents.emit(android.R.color.holo_red_light)
        val player = soundPlayers.failSound as MediaPlayer?
        if (player != null) {
            // Rewinding a sound that is still playing makes it start again from the beginning
            // rather than carry on.
            if (player.isPlaying) {
                player.seekTo(0)
            }
            player.start()
        }
        streak = 0
        advanceEvents.emit(ResetStreak)
        advanceEvents.emit(WrongAnswer())
        // selectedLevel is non-null only after loadDeck, so this branch is the chapter path.
        if (selectedLevel != null) {
            sessionStats.recordWrong(card.id, "\u0645\u0631\u0648\u0631 \u0641\u0635\u0644")
            showMessage("\u06a9\u0627\u0631\u062a \u0628\u0647 \u0627\u0646\u062a\u0647\u0627\u06cc \u0635\u0641 \u0645\u0646\u062a\u0642\u0644 \u0634\u062f \u062a\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0645\u0631\u06cc\u0646 \u06a9\u0646\u06cc\u062f.")
            queue.requeueCurrent()
            showNextCard()
            return@launch
        }
        finishEvents.emit(AnswerChecked(false))
    }
}
