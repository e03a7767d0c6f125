/*
 * A single suspending action, so a lambda or a class can be passed wherever the work runs later.
 */
package actions

/** The work the AI studio starts once the user has read the naming notice. */
fun interface AnalyticsTracker {
    suspend fun invoke()
}
