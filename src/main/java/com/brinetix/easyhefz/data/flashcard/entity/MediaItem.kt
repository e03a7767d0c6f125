/*
 * Describes media for one side of a card: audio, image and video paths default to null, and only
 * recordedAudioPath is reassignable.
 */
package com.brinetix.easyhefz.data.flashcard.entity

data class MediaItem(
    val mediaId: Int = 0,
    val cardId: Int,
    val side: String,
    val description: String?,
    val audioPath: String? = null,
    var recordedAudioPath: String? = null,
    val imagePath: String? = null,
    val capturedImagePath: String? = null,
    val videoPath: String? = null,
    val capturedVideoPath: String? = null,
    val createdAt: String = Flashcard.getCurrentDate()
)
