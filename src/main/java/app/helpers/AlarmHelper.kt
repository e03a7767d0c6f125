package app.helpers

import app.flashcard.dao.ProfileDao
import com.brinetix.easyhefz.api.ApiService

/**
 * Repository form: the local profile table together with the backend client, handed to the view
 * models that read or write the signed-in user's profile (login saves it through profileDao).
 */
class AlarmHelper(val profileDao: ProfileDao, val apiService: ApiService)
