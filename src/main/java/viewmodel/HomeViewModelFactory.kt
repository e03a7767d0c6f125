/*
 * ViewModelProvider calls create with the class it wants. Only HomeViewModel or a supertype of it
 * is built; any other class throws IllegalArgumentException.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.helpers.AlarmHelper
import app.helpers.TtsRepository
import app.media2.MediaManager
import com.brinetix.easyhefz.data.AppDatabase
import flashcards.limit.HomeViewModel

/**
 * Builds the home screen's view model over the app's database.
 */
class HomeViewModelFactory(
    private val application: Application,
    private val database: AppDatabase,
    private val mediaManager: MediaManager,
    private val alarmHelper: AlarmHelper,
    private val ttsRepository: TtsRepository
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts ViewModel itself, so a request for plain ViewModel returns
        // a HomeViewModel.
        if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
            // The unchecked cast holds because the check above passed.
            return HomeViewModel(application, database, alarmHelper) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
