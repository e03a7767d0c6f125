/*
 * Finds the active profile, then runs the pack import in one Room transaction and returns the
 * pack-to-database chapter ID map.
 */
package com.brinetix.easyhefz.data.flashcard.repository

import android.content.Context

import androidx.room.withTransaction

import java.io.File

internal suspend fun importMetadataIntoDb(
    repository: StoreRepository,
    itemId: Int,
    metadata: StoreRepository.MetadataJson,
    context: Context,
    extractionDir: File
): Map<Int, Int> {
    // Throws before any transaction starts if no profile exists.
    val currentProfile = repository.profileDao.getProfile()
        ?: throw IllegalStateException("No active profile found for import.")
    val activeProfileId = currentProfile.profileId

    return repository.appDatabase.withTransaction {
        importMetadataTransaction(
            repository, itemId, metadata, context, activeProfileId, extractionDir
        )
    }
}
