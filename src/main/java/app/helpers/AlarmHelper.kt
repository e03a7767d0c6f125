package app.helpers

import android.app.Application
import android.content.Context
import app.flashcard.dao.ProfileDao
import com.brinetix.easyhefz.api.ApiService
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard

/**
 * Repository form: the local profile table together with the backend client, handed to the view
 * models that read or write the signed-in user's profile (login saves it through profileDao).
 * Review form: the database and the review's own preferences (the ids marked reviewed today).
 */
class AlarmHelper {
    lateinit var profileDao: ProfileDao
    lateinit var apiService: ApiService
    var database: AppDatabase? = null
    var preferences: Any? = null

    constructor(profileDao: ProfileDao, apiService: ApiService) {
        this.profileDao = profileDao
        this.apiService = apiService
    }

    constructor(application: Application, database: AppDatabase) {
        this.database = database
        preferences = application.getSharedPreferences("review_progress", Context.MODE_PRIVATE)
    }

    /** Writes the card with its review fields as they stand now. */
    suspend fun saveReview(card: Flashcard) {
        database!!.flashcardDao.updateFlashcard(card)
    }
}
