package com.brinetix.easyhefz.data.flashcard.repository

import android.util.Log
import app.flashcard.dao.CardSetDao
import app.flashcard.dao.ChapterDao
import app.flashcard.dao.FlashcardDao
import app.flashcard.dao.ProfileDao
import com.brinetix.easyhefz.api.ApiService
import com.brinetix.easyhefz.api.models.StoreItemDto
import com.brinetix.easyhefz.data.flashcard.entity.CardSet
import com.brinetix.easyhefz.data.flashcard.entity.Chapter
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard

class StoreRepository(
    private val apiService: ApiService,
    private val chapterDao: ChapterDao,
    private val flashcardDao: FlashcardDao,
    private val cardSetDao: CardSetDao,
    private val profileDao: ProfileDao // Required to know which profile the imported set belongs to
) {
    /**
     * Every failure is returned as Result.failure. Exceptions from the DAOs or the network are
     * logged and wrapped, never rethrown.
     */
    suspend fun importFlashcardPack(dto: StoreItemDto): Result<String> {
        return try {
            // 1. Get current user profile
            val profile = profileDao.getProfile() 
                ?: return Result.failure(Exception("No active profile found. Please create a profile first."))

            // 2. Download the content from our endpoint
            val response = apiService.getFlashcardPackContent(dto.id)
            if (!response.isSuccessful) {
                return Result.failure(Exception("Could not download pack content."))
            }

            // A successful response with a null body is a failure. An empty list still succeeds,
            // but no cards are written.
            val flashcardDtos = response.body() ?: return Result.failure(Exception("Pack is empty."))

            // 3. Create or find a CardSet for Store Items
            val storeSetName = "بسته\u200cهای ایمپورت شده"
            // The import set is looked up by its fixed name and created only on first use.
            // Re-reading after saveSet supplies the generated setId that the chapter needs.
            var targetSet = cardSetDao.getChapterByName(storeSetName)
            if (targetSet == null) {
                cardSetDao.saveSet(CardSet(profileId = profile.profileId, name = storeSetName, description = "دسته\u200cبندی برای بسته\u200cهای خریداری شده از فروشگاه"))
                targetSet = cardSetDao.getChapterByName(storeSetName)
            }

            // 4. Create a Chapter with the pack's name
            val newChapter = Chapter(
                setId = targetSet!!.setId,
                name = dto.name,
                description = dto.description,
                createdAt = System.currentTimeMillis()
            )
            
            // Reuse an existing chapter with the same name instead of creating a duplicate
            val existingByName = chapterDao.getChapterByName(dto.name)
            // On a name match the cards are attached to the existing chapter, which may belong to
            // another set. No new chapter row is created and the imported cards are added
            // alongside any cards already there.
            val chapterId = existingByName?.chapterId ?: chapterDao.insertChapter(newChapter).toInt()

            // 5. Map DTOs to Entities and Bulk Insert
            val currentTime = System.currentTimeMillis()
            // Each card's nextReviewTime is set slightly in the past and one millisecond earlier
            // per index, so ordering by due time keeps pack order: with currentTime 1000, cards 0,
            // 1 and 2 get 1000, 999 and 998.
            val flashcards = flashcardDtos.mapIndexed { index, fDto ->
                Flashcard(
                    chapterId = chapterId,
                    front = fDto.front,
                    back = fDto.back,
                    reviewDate = Flashcard.getCurrentDate(),
                    nextReviewTime = currentTime - index,
                    isMastered = false,
                )
            }
            
            if (flashcards.isNotEmpty()) {
                flashcardDao.updateFlashcards(flashcards)
            }

            Result.success("بسته '${dto.name}' با موفقیت ایمپورت شد!")
        } catch (e: Exception) {
            Log.e("StoreRepository", "Import failed", e)
            Result.failure(e)
        }
    }
}
