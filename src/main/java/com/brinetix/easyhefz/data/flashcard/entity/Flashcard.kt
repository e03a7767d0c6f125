package com.brinetix.easyhefz.data.flashcard.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The chapterId index lets per-chapter queries avoid scanning the whole table.
 */
@Entity(
    tableName = TableConstants.FLASHCARD_TABLE,
    indices = [Index(value = ["chapterId"])]
)
data class Flashcard(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val chapterId: Int,
    val englishWord: String,
    val translation: String,
    val addedDate: String,

    var orderIndex: Long = 0,

    @ColumnInfo(defaultValue = "0")
    var isReminderActive: Boolean = false,

    // Review toggle
    @ColumnInfo(defaultValue = "1")
    var isForReview: Boolean = true,

    // Questions associated with this flashcard (Nullable)
    val questions: String? = null,

    // Spaced repetition review dates (yyyy-MM-dd). Calculated on creation when the card is for review
    // and no dates are given.
    var day1: String? = null,
    var day3: String? = null,
    var day7: String? = null,
    var day15: String? = null,
    var day30: String? = null,

    // Last time the flashcard was updated
    val updatedAt: String? = null,

    // Whether each review has been completed
    var isDay1ReviewDone: Boolean = false,
    var isDay3ReviewDone: Boolean = false,
    var isDay7ReviewDone: Boolean = false,
    var isDay15ReviewDone: Boolean = false,
    var isDay30ReviewDone: Boolean = false,

    // Algorithmic State Tracking
    var mistakesCount: Int = 0,        // Tracks how many times they failed
    var totalReviews: Int = 0,         // Tracks how many reviews were done
    var userDifficulty: Int = 2        // Defaults to 2
) {
    // Whether the card has media attachments on each side; not part of equals/hashCode/copy.
    var hasBackMedia: Boolean = false
    /**
     * These are body properties, so copy() resets them to false and callers must set them again.
     */
    var hasFrontMedia: Boolean = false

    /**
     * Runs on every construction, including Room reads and copy(); a stored row with day1 set
     * keeps its dates, but a review card whose day1 is null gets dates filled in again.
     */
    init {
        // Automatically calculate review dates if not provided and flashcard is for review
        if (isForReview && day1 == null) {
            // An unparseable addedDate falls back to today instead of failing construction, so the
            // dates then count from the load time.
            val date = try {
                LocalDate.parse(addedDate, dateFormatter)
            } catch (e: Exception) {
                LocalDate.now()
            }
            calculateReviewDates(date)
        }
    }

    /**
     * Offsets are whole days, so an addedDate of 2024-01-31 gives day1 2024-02-01 and day30
     * 2024-03-01.
     */
    private fun calculateDate(date: LocalDate, days: Long): String {
        return date.plusDays(days).format(dateFormatter)
    }

    private fun calculateReviewDates(date: LocalDate) {
        day1 = calculateDate(date, 1)
        day3 = calculateDate(date, 3)
        day7 = calculateDate(date, 7)
        day15 = calculateDate(date, 15)
        day30 = calculateDate(date, 30)
    }

    /**
     * Clears all review dates and review done flags.
     */
    fun clearReviewDates() {
        day1 = null
        day3 = null
        day7 = null
        day15 = null
        day30 = null
        resetAllReviewDoneFlags()
    }

    /**
     * Resets all review done flags to false.
     */
    fun resetAllReviewDoneFlags() {
        isDay1ReviewDone = false
        isDay3ReviewDone = false
        isDay7ReviewDone = false
        isDay15ReviewDone = false
        isDay30ReviewDone = false
    }

    /**
     * Recalculates the review dates from the given base date and resets the review done flags.
     */
    fun resetReviewDates(baseDate: LocalDate) {
        // Dates are rebuilt before the flags are cleared, so every done flag refers to the new
        // schedule.
        calculateReviewDates(baseDate)
        resetAllReviewDoneFlags()
    }

    companion object {
        /**
         * ISO_LOCAL_DATE writes yyyy-MM-dd, so the stored dates sort as plain strings in date
         * order.
         */
        private val dateFormatter = DateTimeFormatter.ISO_LOCAL_DATE

        /**
         * Returns the current date formatted as a string (yyyy-MM-dd).
         */
        fun getCurrentDate(): String {
            return LocalDate.now().format(dateFormatter)
        }
    }
}
