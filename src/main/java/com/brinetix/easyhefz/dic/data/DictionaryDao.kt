/*
 * Declares access to dictionary entries: observing all of them or one by its word, searching by a
 * query string, and saving entries one at a time or as a list.
 */
package com.brinetix.easyhefz.dic.data

import androidx.lifecycle.LiveData

/**
 * Reads return LiveData that re-emits when dictionary_table changes; searches and writes are
 * suspending and run through the database.
 */
interface DictionaryDao {
    fun getAllWords(): LiveData<List<DictionaryEntry>>

    fun getWord(word: String): LiveData<DictionaryEntry>

    suspend fun searchWords(query: String): List<DictionaryEntry>

    suspend fun insertOrUpdate(dictionaryEntry: DictionaryEntry)

    suspend fun insertAll(list: List<DictionaryEntry>)
}
