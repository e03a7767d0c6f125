/*
 * Holds the subscription screen's state and runs two network flows: loading plans as soon as the
 * view model is built, and paying for a plan. Both first check connectivity and, when offline,
 * write a fixed error message into the state without sending any request. Loading is handed to
 * SubscriptionPlansLoader along with this view model. A successful payment activates the
 * subscription on the stored profile through container.profileDao, records the payment in
 * db.serviceHolder, and then publishes the server's message. Every result goes through the one
 * MutableStateFlow, which is exposed under several names.
 */
package app.subscription

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.helpers.AlarmHelper
import com.brinetix.easyhefz.api.ApiService
import com.brinetix.easyhefz.api.models.ProcessPaymentRequest
import com.brinetix.easyhefz.api.models.ApiModelsKt.toSubscriptionPayment
import com.brinetix.easyhefz.data.AppDatabase
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PaymentViewModel(
    application: Application,
    private val container: AlarmHelper,
    internal val apiService: ApiService,
    internal val db: AppDatabase,
) : AndroidViewModel(application) {

    /**
     * The single state holder; uiStateFlow, state and uiState all point at this same object, so an
     * update made through any of them is seen by every collector.
     */
    val _uiState =
        MutableStateFlow(SubscriptionUiState(true, emptyList<Any>(), null, null))
    val uiStateFlow = _uiState.asStateFlow()
    /** The same state under the names its collectors read (ViewModelStateCollector, SubscriptionStateCollector). */
    val state: StateFlow<SubscriptionUiState> get() = uiStateFlow
    @JvmField
    val uiState: MutableStateFlow<SubscriptionUiState> = _uiState
    /**
     * The plan whose details the screen shows (PurchaseSubscriptionFragment's card3); nothing in the
     * app picks one, so it stays null and the details stay hidden.
     */
    val planChosen: StateFlow<ChosenPlan?> = MutableStateFlow(null)
    /**
     * Locale.ENGLISH keeps the digits Latin whatever the device locale is; the pattern gives a
     * 19-character local-time stamp such as "yyyy-MM-dd HH:mm:ss" filled in.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

    /**
     * Called from init and callable again later, for example to retry; when offline, copy keeps
     * the rest of the current state and only the first flag and the message change.
     */
    fun checkConnectionAndLoad() {
        if (!isNetworkAvailable()) {
            _uiState.update {
                SubscriptionUiState.copy(
                    it, false, null,
                    "اتصال اینترنت برقرار نیست. لطفاً اینترنت خود را بررسی کنید.", null, 10
                )
            }
        } else {
            // viewModelScope cancels the load when the view model is cleared.
            viewModelScope.launch {
                SubscriptionPlansLoader(this@PaymentViewModel).load()
            }
        }
    }

    /**
     * On M and later, only an active network whose transport is Wi-Fi, cellular or Ethernet
     * counts; any other transport returns false. Both paths need the ACCESS_NETWORK_STATE
     * permission.
     */
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            getApplication<Application>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } else {
            @Suppress("DEPRECATION")
            val networkInfo = connectivityManager.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnected
        }
    }


    /**
     * The connectivity check runs synchronously before any coroutine starts, so when offline the
     * first flag is never set to true.
     */
    fun processPayment(planId: Int) {
        if (!isNetworkAvailable()) {
            _uiState.update {
                SubscriptionUiState.copy(
                    it, false, null,
                    "برای پرداخت به اینترنت نیاز دارید. لطفاً اتصال خود را بررسی کنید.", null, 10
                )
            }
            return
        }
        viewModelScope.launch {
            _uiState.update { SubscriptionUiState.copy(it, true, null, null, null, 14) }

            try {
                val paymentResponse = apiService.processPayment(ProcessPaymentRequest(planId))
                // A success code with an empty body falls through to the else branch.
                if (paymentResponse.isSuccessful && paymentResponse.body() != null) {
                    val response = paymentResponse.body()!!
                    // The server has already accepted the payment by this point; with no profile,
                    // neither the activation nor the payment record is written and only an error
                    // is shown.
                    val profile = container.profileDao.getProfile()
                    if (profile == null) {
                        _uiState.update {
                            SubscriptionUiState.copy(
                                it, false, null,
                                "پروفایلی برای فعال\u200cسازی اشتراک یافت نشد.", null, 10
                            )
                        }
                        // Ends only this coroutine, not processPayment's caller.
                        return@launch
                    }
                    val profileId = profile.profileId
                    val expirationDateString = response.expirationDate
                    val currentDateString = dateFormat.format(Date())
                    // The expiration string from the server is stored unchanged, next to the local
                    // time of activation. Activation happens before the insert, so if the insert
                    // throws, the activation stays and the catch below shows the generic error.
                    container.profileDao.activateSubscription(
                        planId,
                        profileId,
                        expirationDateString,
                        currentDateString
                    )
                    db.serviceHolder.insertPayment(
                        toSubscriptionPayment(
                            response, profile.profileId,
                            planId
                        )
                    )
                    _uiState.update {
                        SubscriptionUiState.copy(
                            it, false, null,
                            null, response.message, 6
                        )
                    }
                } else {
                    // When there is no error body, the fixed fallback text is used; an IOException
                    // thrown by string() is handled by the catch below.
                    val errorBody =
                        paymentResponse.errorBody()?.string() ?: "خطای نامشخص از سرور"
                    _uiState.update { SubscriptionUiState.copy(it, false, null, errorBody, null, 10) }
                }
            } catch (e: Exception) {
                // Unknown-host and refused-connection failures get the connectivity message; any
                // other exception shows its own message inside the payment-failed text.
                if (e is UnknownHostException || e is ConnectException) {
                    _uiState.update {
                        SubscriptionUiState.copy(
                            it, false, null,
                            "خطا در ارتباط با سرور. لطفاً اتصال اینترنت خود را بررسی کنید.", null, 10
                        )
                    }
                } else {
                    _uiState.update {
                        SubscriptionUiState.copy(
                            it, false, null,
                            "پرداخت با خطا مواجه شد: ${e.message}", null, 10
                        )
                    }
                }
            }
        }
    }

    /**
     * Initializers run in declaration order, so this block must stay after _uiState and
     * dateFormat, which it uses.
     */
    init {
        checkConnectionAndLoad()
    }

}
