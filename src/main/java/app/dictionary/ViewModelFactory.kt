/*
 * Creates the app's view models from one factory whose branch is chosen by an integer kind fixed
 * at construction. The constructor argument is kept as an untyped payload that create casts back.
 * Kind 0 builds VocabViewModel from an Application, and kind 2 builds a store repository and one
 * of three store view models. Kind 1 hands creation to registered initializers through the
 * CreationExtras overload. Any other kind, including the 3 set by the repository constructor,
 * builds AppRepositories.
 */
package app.dictionary

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer
import app.wellevex.AppRepositories
import app.store.CachedStoreViewModel
import app.store.GalbeTraViewModel
import app.viewmodel.StoreViewModel
import com.google.gson.Gson
import com.brinetix.easyhefz.api.ApiClient
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.repository.FlashcardRepository
import com.brinetix.easyhefz.data.flashcard.repository.StoreRepository

class ViewModelFactory : ViewModelProvider.Factory {
    /**
     * This selects the branch in create: only 0, 1 and 2 have their own branches, and every other
     * value goes to AppRepositories.
     */
    private val kind: Int
    /**
     * Holds a FlashcardRepository, an initializer array or a Context, depending on the constructor
     * used. Each branch casts it to the type its kind expects, so a mismatched kind and argument
     * fails with ClassCastException.
     */
    private val payload: Any?

    constructor(repository: FlashcardRepository) {
        kind = 3
        payload = repository
    }

    constructor(initializers: Array<ViewModelInitializer<*>>) {
        kind = 1
        payload = initializers
    }

    /**
     * With kind 0 the context must itself be an Application, because it is cast directly rather
     * than through applicationContext.
     */
    constructor(context: Context?, kind: Int) {
        this.kind = kind
        payload = context
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (kind) {
            0 -> {
                if (!modelClass.isAssignableFrom(VocabViewModel::class.java)) {
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
                VocabViewModel(payload as Application)
            }

            // The initializer kind is only served by the CreationExtras overload below, so
            // reaching the single-argument create throws.
            1 -> throw UnsupportedOperationException(
                "`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error."
            )

            2 -> {
                // Going through applicationContext lets any Context, such as an activity, be
                // passed for kind 2.
                val application = (payload as Context).applicationContext as Application
                val database = AppDatabase.getInstance(application)
                val gson = Gson()
                // One repository is built up front and shared by whichever view model matches
                val storeRepository = StoreRepository(
                    apiService = ApiClient.createApiService(application),
                    database.chapterDao,
                    database.flashcardDao,
                    database.cardSetDao,
                    database.profileDao,
                    database.mediaItemDao,
                    database.dictionaryDao,
                    database,
                    gson
                )
                // The first assignable match wins, checked in the order shown.
                when {
                    (modelClass.isAssignableFrom(CachedStoreViewModel::class.java)) -> {
                        CachedStoreViewModel(storeRepository, application)
                    }
                    (modelClass.isAssignableFrom(GalbeTraViewModel::class.java)) -> {
                        GalbeTraViewModel(storeRepository, application)
                    }
                    (modelClass.isAssignableFrom(StoreViewModel::class.java)) -> {
                        StoreViewModel(storeRepository)
                    }
                    else -> {
                        throw IllegalArgumentException("Unknown ViewModel class ${modelClass.name}")
                    }
                }
            }

            else -> {
                if (!modelClass.isAssignableFrom(AppRepositories::class.java)) {
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
                AppRepositories(payload as FlashcardRepository)
            }
        } as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        cls: Class<T>,
        creationExtras: CreationExtras
    ): T {
        if (kind != 1) {
            // The default implementation forwards to the single-argument create, so every kind
            // other than 1 is handled there.
            return super.create(cls, creationExtras)
        }
        // Only a class with a registered initializer can be created
        return ViewModelProvider.Factory.from(*(payload as Array<ViewModelInitializer<*>>)).create(cls, creationExtras)
    }
}
