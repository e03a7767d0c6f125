/*
 * Replaces a store pack's earlier rows with new card sets, chapters, flashcards and media items,
 * and copies the pack's media files into app storage. Each stage fills a map from pack IDs to new
 * row IDs that the next stage reads: sets feed chapters, chapters feed flashcards, and flashcards
 * feed media items, so the stages must run in this order. importMetadataIntoDb calls it inside a
 * Room transaction.
 */
package com.brinetix.easyhefz.data.flashcard.repository

import android.content.Context
import android.util.Log

import com.brinetix.easyhefz.data.flashcard.entity.CardSet
import com.brinetix.easyhefz.data.flashcard.entity.Chapter
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem

import java.io.File
import java.io.IOException

/**
 * Both paths are resolved canonically, so ".." segments cannot pass. For example, /x/ext/../a
 * resolves to /x/a and fails. The separator suffix keeps /x/ext2 from matching /x/ext. Any
 * IOException counts as outside.
 */
private fun isWithinDir(file: File, baseDir: File): Boolean {
    return try {
        val basePath = baseDir.canonicalPath
        val filePath = file.canonicalPath
        filePath == basePath || filePath.startsWith(basePath + File.separator)
    } catch (e: IOException) {
        false
    }
}

internal suspend fun importMetadataTransaction(
    repository: StoreRepository,
    itemId: Int,
    metadata: StoreRepository.MetadataJson,
    context: Context,
    activeProfileId: Int,
    extractionDir: File
): Map<Int, Int> {

    // Remove any previously imported copy of this pack before importing again.
    try {
        // A failure here is only logged, so it does not abort the import.
        repository.cardSetDao.deleteSetsByStoreItemId(itemId)
    } catch (e: Exception) {
        Log.e("StoreRepository", "Failed to delete old pack", e)
    }

    // Keys are pack setIds and values are the row IDs that saveSet returned; chapters find their
    // new set through this map.
    val newSetIdMap = mutableMapOf<Int, Int>()

    metadata.cardSets.forEach { cardSet ->
        val newSet = CardSet(
            profileId = activeProfileId,
            category = cardSet.category,
            description = cardSet.description ?: "",
            serverPackageId = itemId
        )
        val newId = repository.cardSetDao.saveSet(newSet)
        newSetIdMap[cardSet.setId] = newId.toInt()
    }

    val newChapterIdMap = mutableMapOf<Int, Int>()

    metadata.chapters.forEach { chapter ->
        val newSetId = newSetIdMap[chapter.setId]
            ?: throw IllegalStateException("CardSet ID mapping failed for chapter ${chapter.name}")

        // A chapter whose name already exists in the same new set is reused, so two pack chapters
        // with one name map to a single row.
        val existingChapter = repository.chapterDao.getChapterByNameAndSet(chapter.name, newSetId)

        if (existingChapter != null) {
            newChapterIdMap[chapter.chapterId] = existingChapter.chapterId
        } else {
            val newChapter = Chapter(
                setId = newSetId,
                name = chapter.name,
                description = chapter.description ?: ""
            )
            val newId = repository.chapterDao.insertChapter(newChapter)
            newChapterIdMap[chapter.chapterId] = newId.toInt()
        }
    }

    val importTime = System.currentTimeMillis()
    val newCardIdMap = mutableMapOf<Int, Int>()
    // With importTime 1000, the first three cards get orderIndex 1000, 999 and 998; a skipped card
    // still uses up its index.
    metadata.flashcards.forEachIndexed { index, card ->
        val newChapterId = newChapterIdMap[card.chapterId]
        // Unlike an unmapped set, an unmapped chapter only skips this card.
        if (newChapterId == null) {
            Log.e("StoreRepository", "Chapter ID mapping failed for flashcard ${card.id}. Skipping card.")
            return@forEachIndexed
        }

        // Each card gets a slightly earlier timestamp so the pack's order is kept.
        val newCard = Flashcard(
            chapterId = newChapterId,
            englishWord = card.englishWord,
            translation = card.translation,
            addedDate = Flashcard.getCurrentDate(),
            orderIndex = importTime - index
        )

        // A failed insert leaves the card out of newCardIdMap, so its media items are skipped
        // later.
        try {
            val newCardId = repository.flashcardDao.insertFlashcard(newCard)
            newCardIdMap[card.id] = newCardId.toInt()
        } catch (e: Exception) {
            Log.e("StoreRepository", "Failed to insert flashcard: ${card.englishWord}", e)
        }
    }
    Log.d("StoreRepository", "Imported and mapped ${newCardIdMap.size} flashcards.")

    // Every copy lands directly in filesDir under its bare file name, and a later file with the
    // same name replaces the earlier copy.
    val appFilesDir = context.filesDir
    if (!appFilesDir.exists()) {
        appFilesDir.mkdirs()
    }

    // Returns the copy's absolute path, or null for a blank path, a missing source or a failed
    // copy; that null is stored in the MediaItem as is.
    fun copyMediaFile(mediaPath: String?): String? {

        if (mediaPath.isNullOrBlank()) return null
        val fileName = File(mediaPath).name
        val finalDestFile = File(appFilesDir, fileName)

        // Look in the extracted pack under media/, then by file name, then by the original path.
        val primarySource = File(extractionDir, "media/$fileName")
        val secondarySource = File(extractionDir, fileName)
        // Only this candidate can carry directory parts from mediaPath, so it alone is checked
        // with isWithinDir; the first two use only the bare name.
        val legacySource = File(extractionDir, mediaPath)

        val sourceFoundPath =
            if (primarySource.exists()) primarySource
            else if (secondarySource.exists()) secondarySource
            else if (legacySource.exists() && isWithinDir(legacySource, extractionDir)) legacySource
            else null

        if (sourceFoundPath != null) {
            try {
                sourceFoundPath.copyTo(finalDestFile, overwrite = true)
                Log.i("StoreRepository", "Copied media file to: ${finalDestFile.absolutePath}")
                return finalDestFile.absolutePath
            } catch (e: IOException) {
                Log.e("StoreRepository", "Failed to copy media file: ${sourceFoundPath.path}", e)
                return null
            }
        } else {
            Log.w("StoreRepository", "Media file NOT FOUND: $mediaPath")
            return null
        }
    }


    metadata.mediaItems?.forEach { mediaItem ->
        val newCardId = newCardIdMap[mediaItem.cardId]

        if (newCardId != null) {

            val audioPath = copyMediaFile(mediaItem.audioPath)
            val recordedAudioPath = copyMediaFile(mediaItem.recordedAudioPath)
            val imagePath = copyMediaFile(mediaItem.imagePath)
            val capturedImagePath = copyMediaFile(mediaItem.capturedImagePath)
            val videoPath = copyMediaFile(mediaItem.videoPath)
            val capturedVideoPath = copyMediaFile(mediaItem.capturedVideoPath)

            val newMediaItem = MediaItem(
                cardId = newCardId,
                side = mediaItem.side,
                description = mediaItem.description,
                audioPath = audioPath,
                recordedAudioPath = recordedAudioPath,
                imagePath = imagePath,
                capturedImagePath = capturedImagePath,
                videoPath = videoPath,
                capturedVideoPath = capturedVideoPath,
                createdAt = mediaItem.createdAt
            )

            // Files copied above stay on disk even if the transaction later rolls back.
            repository.mediaItemDao.insertMediaItem(newMediaItem)
        } else {
            Log.w("StoreRepository", "Could not find new card ID for old media item cardId: ${mediaItem.cardId}. Skipping media.")
        }
    }
    Log.d("StoreRepository", "Media item import process finished.")

    return newChapterIdMap
}
