/*
 * Dispatches a card action against the current card and does nothing when there is none. The
 * action's ordinal picks the branch: emit a category, save then requeue, store the id then drop,
 * message then drop, play a sound, finish, or just advance. Ordinals 3 and 4, and any above 8,
 * match no branch and do nothing.
 */
package app.review.state

import android.content.SharedPreferences
import android.media.MediaPlayer
import androidx.lifecycle.viewModelScope
import app.review.CardAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ReviewViewModel.answerCard(rating: CardAction) {
    viewModelScope.launch {
        val queue = cardQueue
        val card = queue.current() ?: return@launch
        // Matching on ordinal ties each branch to CardAction's declaration order, so reordering
        // its constants changes which branch runs.
        when (rating.ordinal) {
            0 -> categoryEvents.emit("sword")
            1 -> {
                // The queue is only requeued after the IO save has finished.
                withContext(Dispatchers.IO) {
                    reviewRepository.saveReview(card)
                }
                queue.requeueCurrent()
                showNextCard()
            }
            2 -> {
                val id = card.id
                val preferences = reviewRepository.preferences as SharedPreferences
                // The returned set is copied before adding, since SharedPreferences does not allow
                // the set from getStringSet to be modified.
                val stored = preferences.getStringSet(ReviewViewModel.KEY_REVIEWED_IDS, LinkedHashSet())
                val reviewed: MutableSet<String> = stored?.toMutableSet() ?: LinkedHashSet()
                reviewed.add(id.toString())
                // finishSession removes this key, so the stored ids last for one session only.
                preferences.edit().putStringSet(ReviewViewModel.KEY_REVIEWED_IDS, reviewed).apply()
                queue.removeCurrent()
                showNextCard()
            }
            5 -> {
                showMessage("\u062f\u0631 \u062d\u0627\u0644 \u062a\u0648\u0644\u06cc\u062f \u06a9\u0627\u0631\u062a\u200c\u0647\u0627\u06cc \u062c\u062f\u06cc\u062f \u062f\u0631 \u067e\u0633\u200c\u0632\u0645\u06cc\u0646\u0647...")
                queue.removeCurrent()
                showNextCard()
            }
            6 -> {
                // Unlike the pass and fail handlers, this branch leaves the queue and the shown
                // card as they are.
                val player = soundPlayers.actionSound as MediaPlayer?
                if (player != null) {
                    if (player.isPlaying) {
                        player.seekTo(0)
                    }
                    player.start()
                }
            }
            7 -> finishSession()
            8 -> showNextCard()
        }
    }
}
