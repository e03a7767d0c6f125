/*
 * Runs the subscription DAO's chapter query for the given count on the IO dispatcher.
 */
package com.brinetix.easyhefz.data.flashcard.repository

import data.ApiRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ApiRepository.queryChapters(count: Int): Any = withContext(Dispatchers.IO) {
    subscriptionDao.getChapters(count)
}
