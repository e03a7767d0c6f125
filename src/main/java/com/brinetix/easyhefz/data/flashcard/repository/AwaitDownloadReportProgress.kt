/*
 * Reports whatever value the shared integer reference holds at call time, so the caller's latest
 * update reaches the callback.
 */
package com.brinetix.easyhefz.data.flashcard.repository

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.awaitDownloadReportProgress(onProgress: (Int) -> Unit, currentProgress: Ref.IntRef) {
    onProgress(currentProgress.element)
}
