/*
 * Writes a debug log naming the download id when invoked as a callback; the throwable argument is
 * ignored.
 */
package com.brinetix.easyhefz.data.flashcard.repository

import android.util.Log

internal class DownloadCancellationLogger(private val downloadId: Long) : Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
        Log.d("StoreRepository", "Coroutine cancelled, but download $downloadId continues.")
    }
}
