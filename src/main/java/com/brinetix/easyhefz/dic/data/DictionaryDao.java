package com.brinetix.easyhefz.dic.data;

import kotlin.Unit;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Reads return LiveData that re-emits when dictionary_table changes; searches and writes are
 * suspending and run through the database.
 */
public interface DictionaryDao {
    LiveData<List<DictionaryEntry>> getAllWords();

    LiveData<DictionaryEntry> getWord(String word);

    Object searchWords(String query, Continuation<? super List<DictionaryEntry>> continuation);

    Object insertOrUpdate(DictionaryEntry dictionaryEntry, Continuation<? super Unit> continuation);

    Object insertAll(List<DictionaryEntry> list, Continuation<? super Unit> continuation);
}
