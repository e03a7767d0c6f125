/*
 * Passes context and download id straight to removeActiveDownload on the repository; its result is
 * returned unchanged.
 */
package com.brinetix.easyhefz.data.flashcard.repository

import android.content.Context
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.awaitDownloadRemove4(repository: StoreRepository, context: Context, downloadId: Long) =
    repository.removeActiveDownload(context, downloadId)
