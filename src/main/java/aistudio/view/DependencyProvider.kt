/*
 * Packs many small, unrelated actions into one callable object. The constructor stores a selector
 * and one captured object. Each invoke call switches on the selector, casts the captured object to
 * the type that branch expects, and then either builds something from it (a clipboard service,
 * view-model factories, preferences, API services) or runs a side effect and returns Unit. No
 * state is kept besides the two fields, so each call repeats its branch's work.
 */
package aistudio.view

import androidx.navigation.fragment.NavHostFragment
import app.dictionary.ViewModelFactory
import app.dictionary.ViewModelFactory2
import app.dictionary.VocabViewModel
import app.helpers.TtsRepository
import remote.RemoteWordSourceFactory
import app.review2.SwipeTutorial
import com.brinetix.easyhefz.R
import com.brinetix.easyhefz.api.ApiClient
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.repository.SpeechRepository
import com.brinetix.easyhefz.dic.DictionaryFragment
import com.brinetix.easyhefz.dic.SuggestedWordsFragment
import com.brinetix.easyhefz.dic.WordDetailFragment
import androidx.fragment.app.Fragment
import com.brinetix.easyhefz.review.view.ReviewFragment
import flashcards.limit.HomeViewModel
import android.content.ClipboardManager
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.concurrent.Callable

/**
 * Selector and captured object must be created as a matching pair. Every branch casts captured
 * with as, so a captured value of another type makes invoke throw.
 */
class DependencyProvider(val _arity: Int, val captured: Any?) : () -> Any? {
    // Runs the body selected by _arity against the captured object.
    override operator fun invoke(): Any? {
        // Values with no branch of their own, such as 1, 2, 13, 15 and 17 here, fall to else,
        // which treats captured as a SwipeTutorial.
        when (_arity) {
            0 -> return ((captured as UiManager).context as Context).getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            3 -> {
                val retrofit = RemoteWordSourceFactory.easyHefzRetrofit
                // requireContext throws if the fragment is not attached. The factory gets the
                // remote word source and the dictionary DAO from the app database.
                val requireContext = (captured as DictionaryFragment).requireContext()
                val retrofitPhoneticTextDto = RemoteWordSourceFactory.createRemoteWordSource(requireContext)
                val requireContext2 = captured.requireContext()
                return ViewModelFactory2(retrofitPhoneticTextDto, AppDatabase.getDatabase(requireContext2).dictionaryDao)
            }
            4 -> {
                val application = (captured as SuggestedWordsFragment).requireActivity().getApplication()
                return ViewModelFactory(application, 0)
            }
            5 -> {
                val application = (captured as VocabViewModel).application
                // Mode 0 is Context.MODE_PRIVATE, so the preferences file is private to the app.
                return application.getSharedPreferences("SuggestedWordsPrefs", 0)
            }
            6 -> {
                val wordDetailFragment = captured as WordDetailFragment
                return auth.ViewModelFactory(wordDetailFragment.appDatabase.dictionaryDao, wordDetailFragment.easyHefzApi, wordDetailFragment.englishWord)
            }
            7 -> {
                val settingsFragment = captured as Fragment
                try {
                    val controllerFor = NavHostFragment.findNavController(settingsFragment)
                    // With inclusive false, popBackStack returns true when settings_fragment is
                    // already on the back stack and pops back to it. A fresh navigation happens
                    // only when it is absent, so repeated calls do not stack duplicate settings
                    // screens.
                    if (!controllerFor.popBackStack(R.id.settings_fragment, false)) {
                        controllerFor.navigate(R.id.settings_fragment, null, null)
                    }
                } catch (e: Exception) {
                    val activity = settingsFragment.requireActivity()
                    val dispatcher = activity.onBackPressedDispatcher
                    dispatcher.onBackPressed()
                }
                return Unit
            }
            8 -> {
                return ApiClient.createApiService((captured as SpeechRepository).context)
            }
            9 -> {
                val context = (captured as TtsRepository).first
                return ApiClient.createApiService(context as Context)
            }
            10 -> {
                val homeViewModel = captured as HomeViewModel
                val i2 = homeViewModel.cardLimit
                homeViewModel.limitChecker.checkCardLimitReached(i2)
                return Unit
            }
            11 -> {
                (captured as Runnable).run()
                return Unit
            }
            12 -> {
                // Anything call throws is not caught and reaches the caller of invoke.
                return (captured as Callable<*>).call()
            }
            14 -> {
                return captured
            }
            16 -> {
                val reviewFragment = captured as ReviewFragment
                // The binding must still be present or !! throws. The touch listener is cleared
                // before the view model is detached.
                val fragmentReviewBinding = reviewFragment.binding!!
                val layout: ConstraintLayout = fragmentReviewBinding.offset.layout
                layout.setOnTouchListener(null)
                reviewFragment.viewModel.detach()
                return Unit
            }
            else -> {
                (captured as SwipeTutorial).showStep(3)
                return Unit
            }
        }
    }
}
