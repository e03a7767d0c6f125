package flashcards.limit

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.brinetix.easyhefz.data.AppDatabase

/**
 * View model of the home screen: the cards, chapters and card sets it shows.
 */
class HomeViewModel(
    application: Application,
    @JvmField val database: AppDatabase
) : AndroidViewModel(application) {

    /** Whether today's daily card limit still allows one more card. */
    suspend fun flashcardLimitCheck(): Boolean = FlashcardLimitCheck(this).isBelowLimit()
}
