/*
 * Supplies view models that need constructor arguments, storing a kind code plus two untyped
 * arguments and casting them back in create. Each public constructor fixes which arguments go with
 * which kind; create checks that the requested class fits the kind before building it, so a
 * mismatched request fails with IllegalArgumentException and a mismatched argument fails with
 * ClassCastException.
 */
package app.dictionary

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.wellevex.WelleVexViewModel
import app.wellevex.ApiRepository
import app.helpers.AlarmHelper
import remote.RemoteWordSource
import app.subscription.PaymentViewModel
import com.brinetix.easyhefz.api.ApiClient
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.dic.data.DictionaryDao

/**
 * Builds one of three view models chosen by kind: 0 gives SearchViewModel, 1 gives
 * PaymentViewModel, any other value gives WelleVexViewModel.
 */
class ViewModelFactory2 private constructor(
    private val kind: Int,
    private val source: Any?,
    private val dependency: Any?
) : ViewModelProvider.Factory {

    /**
     * Word-search form: kind 0, the remote source and the DAO.
     */
    constructor(source: RemoteWordSource, dictionaryDao: DictionaryDao) : this(0, source, dictionaryDao)

    /**
     * Kind is passed through unchanged, so 1 selects the payment model and any other number the
     * WelleVex model; the Context becomes the source.
     */
    constructor(kind: Int, application: Context, alarmHelper: Any?) : this(kind, application as Any, alarmHelper)

    /** The subscription screen's form: kind 1, the payment view model over [profiles]. */
    constructor(context: Context, profiles: AlarmHelper) : this(1, context, profiles)

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (kind) {
            0 -> {
                // isAssignableFrom passes when the requested class is this view model or a
                // supertype of it.
                if (!modelClass.isAssignableFrom(SearchViewModel::class.java)) {
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
                SearchViewModel(source as RemoteWordSource, dependency as DictionaryDao) as T
            }
            1 -> {
                if (!modelClass.isAssignableFrom(PaymentViewModel::class.java)) {
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
                // The application context is used so the view model, API service and database do
                // not hold an Activity.
                val app = (source as Context).applicationContext as Application
                PaymentViewModel(
                    app,
                    dependency as AlarmHelper,
                    ApiClient.createApiService(app),
                    AppDatabase.getInstance(app)
                ) as T
            }
            else -> {
                if (!modelClass.isAssignableFrom(WelleVexViewModel::class.java)) {
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
                // Reached only through the kind-taking constructor with a value other than 0 or 1;
                // the context must itself be an Application and alarmHelper an ApiRepository.
                WelleVexViewModel(source as Application, dependency as ApiRepository) as T
            }
        }
    }
}
