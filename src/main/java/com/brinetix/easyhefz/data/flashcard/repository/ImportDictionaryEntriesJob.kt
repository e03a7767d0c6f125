/*
 * Inserts the given dictionary entries through the repository's dictionary DAO in a single call.
 */
package com.brinetix.easyhefz.data.flashcard.repository

import com.brinetix.easyhefz.dic.data.DictionaryEntry

data class ImportDictionaryEntriesJob(
    private val repo: StoreRepository,
    private val entries: List<DictionaryEntry>
) {
    suspend fun run() {
        repo.dictionaryDao.insertAll(entries)
    }
}
