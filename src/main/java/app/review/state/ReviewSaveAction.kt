/*
 * Changes the card in place, then hands it to AlarmHelper.saveReview, the only suspending step.
 * Today comes from LocalDate.toString as yyyy-MM-dd text, and the stage dates are compared with it
 * as strings. If they use the same form, string order is calendar order.
 */
package app.review.state

import android.util.Log
import app.helpers.AlarmHelper
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import java.time.LocalDate

/**
 * Saves one rated review: the card counts one more review and, when wrong, one more mistake; a
 * right answer closes the stage that is due (the first open stage dated today or earlier), so the
 * card moves on to its next stage. The rating becomes the card's difficulty.
 */
suspend fun ReviewSaveAction(card: Flashcard, isCorrect: Boolean, rating: Int, alarmHelper: AlarmHelper, predBefore: Float) {
    card.totalReviews += 1
    card.userDifficulty = rating
    if (!isCorrect) {
        card.mistakesCount += 1
    } else {
        val today = LocalDate.now().toString()
        // when takes only the first matching branch, so one right answer closes at most one stage.
        // With day1 and day3 both open and due, only day1 is closed, and day3 waits for the next
        // right answer. A stage with a null date is skipped.
        when {
            !card.isDay1ReviewDone && card.day1 != null && card.day1!! <= today -> card.isDay1ReviewDone = true
            !card.isDay3ReviewDone && card.day3 != null && card.day3!! <= today -> card.isDay3ReviewDone = true
            !card.isDay7ReviewDone && card.day7 != null && card.day7!! <= today -> card.isDay7ReviewDone = true
            !card.isDay15ReviewDone && card.day15 != null && card.day15!! <= today -> card.isDay15ReviewDone = true
            !card.isDay30ReviewDone && card.day30 != null && card.day30!! <= today -> card.isDay30ReviewDone = true
        }
    }
    // predBefore is only logged here; it does not change the card.
    Log.d("ReviewModel", "card ${card.id} correct=$isCorrect rating=$rating predicted=$predBefore")
    alarmHelper.saveReview(card)
}
