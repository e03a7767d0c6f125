/*
 * Handles a correct answer: it flashes green and plays the pass sound. In a general review it only
 * emits AnswerChecked(true); in a chapter session it raises the streak, logs the hit and drops the
 * card.
 */
package app.review.state

import android.media.MediaPlayer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ReviewViewModel.passCard() {
    viewModelScope.launch {
        val queue = cardQueue
        val card = queue.current() ?: return@launch
        colorEvents.emit(android.R.color.holo_green_light)
        val player = soundPlayers.passSound as MediaPlayer?
        if (player != null) {
            if (player.isPlaying) {
                player.seekTo(0)
            }
            player.start()
        }
        if (selectedLevel == null) {
            finishEvents.emit(AnswerChecked(true))
            return@launch
        }
        // Pre-increment, so the emitted count includes this answer: a streak of 2 becomes 3 and
        // UpdateStreak(3) is sent.
        val count = ++streak
        advanceEvents.emit(UpdateStreak(count))
        sessionStats.recordCorrect(card.id, "\u0645\u0631\u0648\u0631 \u0641\u0635\u0644")
        pauseBriefly(streak)
        // Removing rather than requeueing means a passed card does not come back this session.
        queue.removeCurrent()
        showNextCard()
    }
}
