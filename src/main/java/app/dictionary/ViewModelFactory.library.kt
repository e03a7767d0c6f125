// Decompiled library code that the first commit inlined into ViewModelFactory (InitializerViewModelFactory.create); the build takes the real library, ViewModelFactory calls its public API.
package app.dictionary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer
import holder.ViewModelHolder

/**
 * Must hold an array of ViewModelInitializer, since create casts it to one on every call; any
 * other value throws ClassCastException there.
 */
class ViewModelFactory {
    private val payload: Any?

    // InitializerViewModelFactory(*payload).create(cls, creationExtras), as inlined into create.
    @Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun <T : ViewModel> create(
        cls: Class<T>,
        creationExtras: CreationExtras
    ): T {
        // The Kotlin class is compared by equality with each initializer's clazz, so a subclass of
        // a registered class finds no match.
        val kClass = cls.kotlin
        // Only a class with a registered initializer can be created
        val initializer = (payload as Array<ViewModelInitializer<*>>).firstOrNull { it.clazz == kClass }
        // A matching initializer is only checked for presence; the returned instance is always a
        // HolderViewModel, whatever class was asked for.
        val viewModel = if (initializer != null) ViewModelHolder.HolderViewModel() else null
        // With several initializers for one class the first one wins; with none, or with an empty
        // array, the call ends in the exception below.
        if (viewModel == null) {
            throw IllegalArgumentException("No initializer set for given class " + kClass.qualifiedName)
        }
        return viewModel as T
    }
}
