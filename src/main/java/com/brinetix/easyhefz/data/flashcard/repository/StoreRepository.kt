package com.brinetix.easyhefz.data.flashcard.repository

class StoreRepository() {
    /**
     * Profiles and mediaItems are nullable, so input may omit them; the other three lists are
     * required.
     */
    data class MetadataJson(
        val profiles: List<ProfileJson>?,
        val cardSets: List<CardSetJson>,
        val chapters: List<ChapterJson>,
        val flashcards: List<FlashcardJson>,
        val mediaItems: List<MediaItemJson>?
    )

    data class ProfileJson(
        val profileId: Int,
        val username: String
    )

    data class CardSetJson(
        val setId: Int,
        val category: String,
        val description: String?
    )

    /**
     * setId links each chapter to CardSetJson.setId.
     */
    data class ChapterJson(
        val chapterId: Int,
        val setId: Int,
        val name: String,
        val description: String?
    )

    data class FlashcardJson(
        val id: Int,
        val chapterId: Int,
        val englishWord: String,
        val translation: String,
        val addedDate: String?
    )

    /**
     * One media row per file set for a card; cardId ties it to FlashcardJson.id. Every path
     * defaults to null, so a row may carry any mix of recorded, captured or stored files, and
     * recordedAudioPath alone is var so it can be set after construction.
     */
    data class MediaItemJson(
        val mediaId: Int,
        val cardId: Int,
        val side: String,
        val description: String?,
        val audioPath: String? = null,
        var recordedAudioPath: String? = null,
        val imagePath: String? = null,
        val capturedImagePath: String? = null,
        val videoPath: String? = null,
        val capturedVideoPath: String? = null,
        val createdAt: String
    )

    companion object {


    }

}
