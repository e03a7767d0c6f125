/*
 * Scans the cards once, with today's date taken once at the start, and for each review card finds
 * the earliest unfinished stage that has a date, parses it as an ISO date and compares it with
 * today. Cards not marked for review, with every dated stage done, or with an unreadable date add
 * to neither count. The first value of the result is the due count, the second the overdue count;
 * an overdue card is always counted as due as well.
 */
package d7

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import java.time.LocalDate
import java.time.format.DateTimeParseException

object ViewUtils {
    /**
     * Counts the review cards whose next review stage (the first stage with a date that is not
     * done) falls today or earlier, and of those the ones whose date has already passed.
     */
    @JvmStatic
    fun countDueAndOverdue(cards: List<Flashcard>): Pair<Int, Int> {
        val today = LocalDate.now()
        var due = 0
        var overdue = 0
        for (card in cards) {
            if (!card.isForReview) continue
            // Stages are tried in the order day1, day3, day7, day15, day30, so a done day1 with an
            // open day3 uses day3's date.
            val next = listOf(
                card.day1 to card.isDay1ReviewDone,
                card.day3 to card.isDay3ReviewDone,
                card.day7 to card.isDay7ReviewDone,
                card.day15 to card.isDay15ReviewDone,
                card.day30 to card.isDay30ReviewDone
            ).firstOrNull { (date, done) -> date != null && !done }?.first ?: continue
            val date = try {
                LocalDate.parse(next)
            } catch (e: DateTimeParseException) {
                continue
            }
            // With today the 10th, a date on the 9th counts as due and overdue, the 10th as due
            // only, the 11th as neither.
            if (!date.isAfter(today)) due++
            if (date.isBefore(today)) overdue++
        }
        return due to overdue
    }
}
