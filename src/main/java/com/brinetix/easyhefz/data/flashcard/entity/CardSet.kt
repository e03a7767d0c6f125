/*
 * Room row for the card_sets table, keyed by a generated setId and tied to its profile. Deleting
 * the profile deletes its sets through the cascade.
 */
package com.brinetix.easyhefz.data.flashcard.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A card set (category) owned by a profile; serverPackageId marks a set imported from a store pack.
 * setId 0 marks a set not yet saved, which the insert turns into a generated key.
 */
@Entity(
    tableName = "card_sets",
    foreignKeys = [ForeignKey(entity = Profile::class, parentColumns = ["profileId"], childColumns = ["profileId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index(value = ["profileId"]), Index(value = ["serverPackageId"])]
)
/**
 * createdAt and updatedAt take their defaults on each construction, but copy() keeps the old
 * values unless new ones are passed, so an edit must set updatedAt itself. The profileId index
 * spares the foreign key check a full table scan.
 */
data class CardSet(
    @PrimaryKey(autoGenerate = true)
    val setId: Int = 0,
    val profileId: Int,
    val category: String,
    val description: String? = null,
    val serverPackageId: Int? = null,
    val createdAt: String = Flashcard.getCurrentDate(),
    val updatedAt: String = Flashcard.getCurrentDate()
)
