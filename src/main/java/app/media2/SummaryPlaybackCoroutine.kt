/*
 * A suspending wrapper that only calls the given service's playSummary.
 */
package app.media2

import com.brinetix.easyhefz.utils.SummaryPlaybackService

suspend fun summaryPlaybackCoroutine(
    instance: SummaryPlaybackService
) {
    instance.playSummary()
}
