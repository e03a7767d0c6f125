/*
 * Suspends the calling coroutine for 500 milliseconds without blocking its thread.
 */
package com.brinetix.easyhefz.data.flashcard.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.awaitDownloadDelay() {
    delay(500)
}
