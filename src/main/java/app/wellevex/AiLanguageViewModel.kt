/*
 * Holds the chosen language in a MutableLiveData that starts empty. languageData is that same
 * object typed as read-only LiveData, so observers of languageData see every value set on
 * selectedLanguage.
 */
package app.wellevex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The output language of the AI screens, shared by them through the activity ("فارسی" when none
 * is chosen, which every reader falls back to); languageData is the read-only view of it.
 */
class AiLanguageViewModel : ViewModel() {
    @JvmField
    val selectedLanguage = MutableLiveData<String>()

    @JvmField
    val languageData: LiveData<String> = selectedLanguage
}
