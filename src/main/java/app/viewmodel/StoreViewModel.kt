package app.viewmodel

import androidx.lifecycle.ViewModel
import com.brinetix.easyhefz.data.flashcard.repository.StoreRepository

/**
 * The store view model that ViewModelFactory kind 2 builds on a StoreRepository when neither the
 * cached store nor the purchased-packs model is asked for (the personal packs screen).
 */
open class StoreViewModel(val repository: StoreRepository) : ViewModel()
