/*
 * Tallies the review cards of one chapter, or of all cards when chapterId is null, into six stage
 * buckets, then passes the counts to PublishReviewStats on the main dispatcher.
 */
package app.review.state

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CountCardsByStage(viewModel: ReviewViewModel) {
    var newCount = 0
    var day1Count = 0
    var day3Count = 0
    var day7Count = 0
    var day15Count = 0
    var day30Count = 0
    val flashcards = viewModel.chapterId?.let {
        viewModel.database.flashcardDao.getFlashcardsByChapter(it)
    } ?: viewModel.database.flashcardDao.getAllFlashcards()
    // Cards with isForReview false are skipped. Each other card lands in exactly one bucket, its
    // latest finished stage, so a card with day3 and day7 done counts only as day7.
    for (flashcard in flashcards) {
        if (flashcard.isForReview) {
            when {
                flashcard.isDay30ReviewDone -> {
                    day30Count++
                }

                flashcard.isDay15ReviewDone -> {
                    day15Count++
                }

                flashcard.isDay7ReviewDone -> {
                    day7Count++
                }

                flashcard.isDay3ReviewDone -> {
                    day3Count++
                }

                flashcard.isDay1ReviewDone -> {
                    day1Count++
                }

                else -> {
                    newCount++
                }
            }
        }
    }
    withContext(Dispatchers.Main) {
        PublishReviewStats(viewModel, newCount, day1Count, day3Count, day7Count, day15Count, day30Count)
    }
}
