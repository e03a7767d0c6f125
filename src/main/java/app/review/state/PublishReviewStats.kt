/*
 * Wraps the six stage counts in one CategoryCounts value and emits it on the view model's
 * feedbackEvents flow, passing each count by name unchanged.
 */
package app.review.state

suspend fun PublishReviewStats(
    viewModel: ReviewViewModel,
    newCount: Int,
    day1Count: Int,
    day3Count: Int,
    day7Count: Int,
    day15Count: Int,
    day30Count: Int
) {
    viewModel.feedbackEvents.emit(
        CategoryCounts(
            newCount = newCount,
            day1Count = day1Count,
            day3Count = day3Count,
            day7Count = day7Count,
            day15Count = day15Count,
            day30Count = day30Count
        )
    )
}
