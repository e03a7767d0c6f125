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
import com.brinetix.easyhefz.api.models.toSubscriptionPayment
import com.brinetix.easyhefz.data.AppDatabase
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Loads plans when constructed, and on payment records the subscription and payment row locally.
 */
class PaymentViewModel(
    application: Application,
    private val container: AlarmHelper,
    private val apiService: ApiService,
    private val db: AppDatabase,
) : AndroidViewModel(application) {

    /**
     * Starts as loading so the UI shows progress until checkConnectionAndLoad sets the first real
     * state.
     */
    private val _uiState =
        MutableStateFlow(SubscriptionUiState(isLoading = true))
    val uiStateFlow = _uiState.asStateFlow()
    /**
     * Locale.ENGLISH keeps digits Latin whatever the device locale.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

    /**
     * When offline it only clears loading and sets an error; loadPlans runs only when a network is
     * reported.
     */
    private fun checkConnectionAndLoad() {
        if (!isNetworkAvailable()) {
            _uiState.update {
                it.copy(
                    isLoading = false,
                    errorMessage = "اتصال اینترنت برقرار نیست. لطفاً اینترنت خود را بررسی کنید."
                )
            }
        } else {
            viewModelScope.launch {
                loadPlans()
            }
        }
    }

    /**
     * On API 23 and up, only Wi-Fi, cellular or Ethernet transports count as online.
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
            // Below API 23, activeNetworkInfo is the only available check.
            @Suppress("DEPRECATION")
            val networkInfo = connectivityManager.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnected
        }
    }


    /**
     * Checked before launching, so no request is sent while offline.
     */
    fun processPayment(planId: Int) {
        if (!isNetworkAvailable()) {
            _uiState.update {
                it.copy(
                    isLoading = false,
                    errorMessage = "برای پرداخت به اینترنت نیاز دارید. لطفاً اتصال خود را بررسی کنید."
                )
            }
            return
        }
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            try {
                val paymentResponse = apiService.processPayment(ProcessPaymentRequest(planId))
                // A successful status with a null body falls to the error branch, which then shows
                // the unknown-server-error text.
                if (paymentResponse.isSuccessful && paymentResponse.body() != null) {
                    val response = paymentResponse.body()!!
                    val profile = container.profileDao.getCurrentProfile()
                    // The server has already accepted the payment here, but nothing is written
                    // locally without a profile.
                    if (profile == null) {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = "پروفایلی برای فعال\u200cسازی اشتراک یافت نشد."
                            )
                        }
                        return@launch
                    }
                    val profileId = profile.profileId
                    val expirationDateString = response.expirationDate
                    val currentDateString = dateFormat.format(Date())
                    // Activation runs before the payment insert; if the insert throws, the
                    // activation stays and the generic error is shown.
                    container.profileDao.activateSubscription(
                        planId,
                        profileId,
                        expirationDateString,
                        currentDateString
                    )
                    db.getChapterDao().insertPayment(
                        response.toSubscriptionPayment(
                            profileId = profile.profileId,
                            paidPlanId = planId
                        )
                    )
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            paymentSuccessMessage = response.message,
                        )
                    }
                } else {
                    // string() consumes the error body, so it can be read only once.
                    val errorBody =
                        paymentResponse.errorBody()?.string() ?: "خطای نامشخص از سرور"
                    _uiState.update { it.copy(isLoading = false, errorMessage = errorBody) }
                }
            } catch (e: Exception) {
                // These two mean the server could not be reached; any other exception shows its
                // own message.
                if (e is UnknownHostException || e is ConnectException) {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = "خطا در ارتباط با سرور. لطفاً اتصال اینترنت خود را بررسی کنید."
                        )
                    }
                } else {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = "پرداخت با خطا مواجه شد: ${e.message}"
                        )
                    }
                }
            }
        }
    }

    /**
     * Declared last because Kotlin runs initializers in order, so _uiState and dateFormat already
     * exist when loading starts.
     */
    init {
        checkConnectionAndLoad()
    }

}
