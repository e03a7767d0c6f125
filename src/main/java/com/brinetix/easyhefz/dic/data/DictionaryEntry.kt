/*
 * Immutable record of one dictionary word: English text and translation required, five optional
 * detail strings.
 */
package com.brinetix.easyhefz.dic.data

data class DictionaryEntry(
    val english: String,
    val translate: String,
    val descriptions: String?,
    val pronunciation: String?,
    val pronunciationAudioUrl: String?,
    val mediaUrl: String?,
    val examplesJson: String?
)
