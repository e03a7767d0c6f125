/*
 * Orders chapters by chapterId ascending through compareValues, so a null id sorts before any
 * non-null id.
 */
package com.brinetix.easyhefz.data.flashcard.repository

import java.util.Comparator

class ChapterIdComparator : Comparator<StoreRepository.ChapterJson> {
    override fun compare(a: StoreRepository.ChapterJson, b: StoreRepository.ChapterJson): Int {
        return kotlin.comparisons.compareValues(a.chapterId, b.chapterId)
    }
}
