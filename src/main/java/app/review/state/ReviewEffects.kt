/*
 * Events and value types of the review flow. ResetStreak is an object, so every reset is the same
 * instance. WrongAnswer is a plain class whose instances carry no data. AnswerChecked compares by
 * value. CategoryCounts are sent during setup, and ReviewFeatures bundles the inputs for one rated
 * card.
 */
package app.review.state

/** The streak is back at zero. */
object ResetStreak : ReviewEvent()

/** A card was answered wrong. */
class WrongAnswer : ReviewEvent()

/** The answer of a general review, right or wrong, for the screen to rate. */
data class AnswerChecked(val isCorrect: Boolean) : ReviewEvent()

/** How many review cards stand in each stage: new, then done up to day 1, 3, 7, 15 and 30. */
data class CategoryCounts(
    val newCount: Int,
    val day1Count: Int,
    val day3Count: Int,
    val day7Count: Int,
    val day15Count: Int,
    val day30Count: Int
) : SetupEvent()

/** The model's inputs for one rated card, in the order of the model's weights. */
class ReviewFeatures(
    val daysSinceLastSeen: Float,
    val mistakes: Float,
    val seen: Float,
    val rating: Int,
    val timeSpent: Float,
    val mistakesPerSeen: Float
) {
    /**
     * rating is the only integer input and is converted to Float. The array always has six
     * entries, in this order.
     */
    fun toArray(): FloatArray = floatArrayOf(daysSinceLastSeen, mistakes, seen, rating.toFloat(), timeSpent, mistakesPerSeen)
}
