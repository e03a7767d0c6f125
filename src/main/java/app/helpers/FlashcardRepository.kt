/*
 * Wraps the database and a coroutine scope supplied by the caller. addCategory and addChapter
 * launch on Dispatchers.IO in that scope. Each hands its arguments, this repository and the
 * callback to a new CardSetLoader or ChapterInserter, and does not keep the object it builds.
 * getOrCreateProfile reads the single profile and inserts a default one the first time.
 */
package app.helpers

import app.flashcard.ui.CardSetCreatedHandler
import app.flashcard.ui.CardSetLoader
import app.flashcard.ui.ChapterInserter
import app.flashcard.ui.ItemActionHandler
import com.brinetix.easyhefz.data.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.brinetix.easyhefz.data.flashcard.entity.Profile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Card sets and chapters as the chapter-selection dialog creates them: each write runs on IO in
 * the dialog owner's scope and reports back through its callback on the main thread.
 */
class FlashcardRepository(
    @JvmField val database: AppDatabase,
    @JvmField val scope: CoroutineScope
) {
    fun addCategory(name: String, callback: CardSetCreatedHandler) {
        // Cancelling scope can cancel this write before it finishes.
        scope.launch(Dispatchers.IO) { CardSetLoader(this@FlashcardRepository, name, callback) }
    }

    fun addChapter(setId: Int, name: String, callback: ItemActionHandler) {
        scope.launch(Dispatchers.IO) { ChapterInserter(setId, name, this@FlashcardRepository, callback) }
    }

    /** The profile's id, made as the default profile when the database holds none yet. */
    suspend fun getOrCreateProfile(): Int {
        // It switches no dispatcher itself, so the database calls run on whatever context the
        // caller's coroutine uses.
        val existingProfile = database.profileDao.getProfile()
        if (existingProfile != null) {
            return existingProfile.profileId
        }
        // The date uses the device locale, and createdAt and updatedAt get the same string.
        val currentDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        database.profileDao.insertProfile(
            Profile(
                username = "default_user",
                email = "default@example.com",
                phoneNumber = "0911",
                currentSubscriptionPlanId = 0,
                isPremium = false,
                subscriptionPurchaseDate = null,
                subscriptionExpiryDate = null,
                AITxtFlashcardsUsed = 0,
                AITtsUsed = 0,
                AISttUsed = 0,
                dictionaryMediaDownloadsUsed = 0,
                totalImagesUploaded = 0,
                lastResetDate = null,
                lastSyncDate = null,
                language = "fa",
                theme = "system",
                lastLoginDate = null,
                createdAt = currentDate,
                updatedAt = currentDate
            )
        )
        // The profile is read back to get the id the insert assigned. If that read still finds
        // none, 1 is returned.
        return database.profileDao.getProfile()?.profileId ?: 1
    }
}
