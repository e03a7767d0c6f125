/*
 * Hands ViewModelProvider a StatisticsViewModel built on the given repository; any other requested
 * class fails.
 */
package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinetix.easyhefz.data.flashcard.repository.FlashcardRepository
import viewmodel.StatisticsViewModel

/**
 * Builds the view models that read the flashcard repository (the statistics screen's).
 */
class FlashcardViewModelFactory(private val repository: FlashcardRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True when the requested class is StatisticsViewModel or one of its supertypes; any other
        // class throws with its name.
        if (modelClass.isAssignableFrom(StatisticsViewModel::class.java)) {
            // A new instance on each call; reuse across configuration changes comes from
            // ViewModelProvider's store.
            return StatisticsViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class ${modelClass.name}")
    }
}
