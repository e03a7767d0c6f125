/*
 * Reports completion by passing 100 to the progress callback once.
 */
package com.brinetix.easyhefz.data.flashcard.repository

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.awaitDownloadReportComplete(onProgress: (Int) -> Unit) {
    onProgress(100)
}
