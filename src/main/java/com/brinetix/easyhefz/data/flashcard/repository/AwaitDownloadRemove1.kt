/*
 * Forwards the context and download id to the repository's removeActiveDownload and returns its
 * result unchanged.
 */
package com.brinetix.easyhefz.data.flashcard.repository

import android.content.Context
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.awaitDownloadRemove1(repository: StoreRepository, context: Context, downloadId: Long) =
    repository.removeActiveDownload(context, downloadId)
