/*
 * Runs a phone-number OTP login and publishes its progress as one immutable UI state in a
 * StateFlow. requestOtp asks the server to send a code and, on success, starts a two-minute resend
 * countdown; verifyOtp then checks the code, stores the returned JWT in the session preferences
 * and writes a local profile record. Both requests share one error path: parseServerError turns a
 * failed response into a message, and setError publishes it and ends the loading state. When the
 * view model is created it checks the stored token, so an existing session can skip login.
 */
package auth

import android.util.Log
import app.helpers.AlarmHelper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinetix.easyhefz.api.ApiService
import com.brinetix.easyhefz.api.models.AuthResponse
import com.brinetix.easyhefz.api.models.SendOtpRequest
import com.brinetix.easyhefz.api.models.VerifyOtpRequest
import com.brinetix.easyhefz.data.flashcard.entity.Profile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

/**
 * apiService makes both OTP calls, sessionStore holds the token preferences and the login flag,
 * and repository is used only for its profileDao inside saveProfile.
 */
class AuthViewModel(
    private val apiService: ApiService,
    private val sessionStore: SessionStore,
    private val repository: AlarmHelper
) : ViewModel() {

    /**
     * Every change goes through copy inside update, so any field a step does not name keeps its
     * previous value; canResend stays false until a countdown finishes.
     */
    data class AuthUiState(
        val isLoading:      Boolean = false,
        val isOtpSent:      Boolean = false,
        val isLoggedIn:     Boolean = false,
        val successMessage: String? = null,
        val errorMessage:   String? = null,
        val timer:          String  = "02:00",
        val canResend:      Boolean = false
    )

    private val _uiState     = MutableStateFlow(AuthUiState())
    val  uiStateFlow         = _uiState.asStateFlow()

    /**
     * Held so that a new countdown can cancel the one already running.
     */
    private var timerJob: Job? = null

    init {
        checkSession()
    }

    private fun checkSession() {
        // A missing token reads as an empty string; the state becomes logged in only when the
        // token is non-empty, contains exactly two dots and sessionStore.isLoggedIn() also agrees.
        val token = sessionStore.prefs
            .getString("jwt_token", "") ?: ""
        // توکن JWT باید سه بخش جدا شده با نقطه داشته باشد
        if (token.isNotEmpty() && token.count { it == '.' } == 2 && sessionStore.isLoggedIn()) {
            _uiState.update {
                it.copy(isLoggedIn = true)
            }
        }
    }

    /**
     * Clears only the one-shot messages; the loading, OTP-sent, login and timer fields are left as
     * they are.
     */
    fun resetState() {
        _uiState.update {
            it.copy(successMessage = null, errorMessage = null)
        }
    }

    fun requestOtp(phoneNumber: String) {
        // Set synchronously before the coroutine starts, so the UI shows loading and drops any
        // stale message at once.
        _uiState.update { it.copy(isLoading = true, successMessage = null, errorMessage = null) }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = apiService.sendOtp(
                    SendOtpRequest(phoneNumber)
                )

                if (response.isSuccessful) {
                    _uiState.update {
                        it.copy(
                            isOtpSent      = true,
                            isLoading      = false,
                            successMessage = "کد تایید پیامک شد"
                        )
                    }
                    // Runs again on every successful resend, which restarts the countdown at two
                    // minutes.
                    startTimer()
                } else {
                    // These code-based texts are used only when the error body is empty; for
                    // example, a 429 with no body yields the rate-limit message.
                    val msg = parseServerError(response, "خطای نامشخص در ارسال کد") { code ->
                        when (code) {
                            400 -> "درخواست نامعتبر است."
                            429 -> "درخواست بیش از حد مجاز. لطفاً کمی صبر کنید."
                            502 -> "خطا در سامانه پیامکی سرور. بعداً تلاش کنید."
                            else -> "خطا در ارسال کد: $code"
                        }
                    }
                    setError(msg)
                }
            } catch (e: Exception) {
                Log.e("REAL_ERROR", "دلیل اصلی شکست درخواست ارسال پیامک در نسخه ریلیز: ", e)
                // Any thrown exception ends loading with a connection message; the exception
                // itself is only logged.
                setError("خطای اتصال به سرور: لطفاً اینترنت را بررسی کنید")
            }
        }
    }

    fun verifyOtp(phoneNumber: String, otp: String) {
        // Unlike requestOtp, this leaves successMessage as it is.
        _uiState.update { it.copy(isLoading = true, errorMessage = null) }

        viewModelScope.launch(Dispatchers.Main) {
            try {
                val response = apiService.verifyOtp(
                    VerifyOtpRequest(phoneNumber, otp)
                )

                // Both a 2xx status and a non-null body are required before the !! below.
                if (response.isSuccessful && response.body() != null) {
                    val authData = response.body()!!
                    // The token must contain exactly two dots, the same rule checkSession applies,
                    // before anything is stored; otherwise the error is shown and nothing is
                    // written.
                    val tokenValue = authData.token

                    // اعتبارسنجی ساختار توکن قبل از ذخیره
                    if (tokenValue.isNullOrEmpty() || tokenValue.count { it == '.' } != 2) {
                        setError("پاسخ معتبر حاوی توکن از سرور دریافت نشد.")
                        return@launch
                    }

                    // ۱. ذخیره توکن در SharedPreferences
                    sessionStore.prefs.edit()
                        .putString("jwt_token", tokenValue)
                        .apply()

                    // ۲. ذخیره رکورد پروفایل کاربر در دیتابیس محلی Room
                    saveProfile(authData, phoneNumber)

                    // isLoggedIn is set only after both the token and the profile have been
                    // written.
                    _uiState.update {
                        it.copy(
                            isLoading      = false,
                            isLoggedIn     = true,
                            successMessage = "ورود با موفقیت انجام شد"
                        )
                    }
                } else {
                    val msg = parseServerError(response, "خطای نامشخص در تایید کد") { code ->
                        when (code) {
                            400 -> "کد وارد شده اشتباه است یا منقضی شده."
                            423 -> "حساب شما موقتاً مسدود شده است."
                            else -> "خطا در تایید کد: $code"
                        }
                    }
                    setError(msg)
                }
            } catch (e: Exception) {
                Log.e("REAL_ERROR", "دلیل اصلی شکست درخواست تایید کد در نسخه ریلیز: ", e)
                setError("خطای شبکه: لطفاً اینترنت را بررسی کنید")
            }
        }
    }

    /**
     * ذخیره یا به‌روزرسانی اطلاعات پروفایل دریافتی از پاسخ تایید کد در Room
     */
    private suspend fun saveProfile(authData: AuthResponse, requestedPhone: String) {
        val profileDao = repository.profileDao
        // Reads the stored profile, or null on first login; whether it exists decides between
        // update and insert below.
        val existingProfile = profileDao.getProfile() as Profile?
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())

        // تشخیص تغییر شماره تلفن برای ری‌ست کردن مقادیر
        val isPhoneChanged = existingProfile != null && existingProfile.phoneNumber != requestedPhone

        // When there is no profile, or the stored phone differs from requestedPhone, the plan id
        // resets to 1, the purchase and reset dates to null and each usage counter to 0; otherwise
        // those values carry over. Language and theme keep their stored values or default to "fa"
        // and "system".
        val updatedProfile = Profile(
            existingProfile?.profileId ?: 0,
            authData.username ?: "کاربر",
            authData.email ?: "",
            requestedPhone,
            if (isPhoneChanged || existingProfile == null) 1 else existingProfile.currentSubscriptionPlanId,
            authData.isPremium,
            if (isPhoneChanged || existingProfile == null) null else existingProfile.subscriptionPurchaseDate,
            authData.subscriptionExpiryDate?.toString(),
            if (isPhoneChanged || existingProfile == null) 0 else existingProfile.AITxtFlashcardsUsed,
            if (isPhoneChanged || existingProfile == null) 0 else existingProfile.AITtsUsed,
            if (isPhoneChanged || existingProfile == null) 0 else existingProfile.AISttUsed,
            if (isPhoneChanged || existingProfile == null) 0 else existingProfile.dictionaryMediaDownloadsUsed,
            if (isPhoneChanged || existingProfile == null) 0 else existingProfile.totalImagesUploaded,
            if (isPhoneChanged || existingProfile == null) null else existingProfile.lastResetDate,
            now,
            existingProfile?.language ?: "fa",
            existingProfile?.theme ?: "system",
            now,
            authData.createdAt?.toString() ?: now,
            authData.updatedAt?.toString() ?: now
        )

        // Uses the same existingProfile check as above, so the reused profileId points at the
        // existing row.
        if (existingProfile != null) {
            profileDao.updateProfile(updatedProfile)
        } else {
            profileDao.insertProfile(updatedProfile)
        }
    }

    private fun startTimer() {
        // Stops two countdown loops from writing timer at the same time.
        timerJob?.cancel()
        _uiState.update { it.copy(timer = "02:00", canResend = false) }
        // Runs in viewModelScope, so the countdown ends when the view model is cleared.
        timerJob = viewModelScope.launch {
            // شمارش معکوس دو دقیقه‌ای، هر ثانیه یک بار
            var remaining = 120
            while (remaining > 0) {
                delay(1000)
                remaining--
                val min  = "%02d".format(Locale.US, remaining / 60)
                val secs = "%02d".format(Locale.US, remaining % 60)
                // Formatted after each one-second delay; for example, remaining 119 gives "01:59"
                // and 60 gives "01:00".
                _uiState.update { it.copy(timer = "$min:$secs") }
            }
            // Reached only when the loop counts down to zero without being cancelled, and only
            // then is resend allowed.
            _uiState.update { it.copy(canResend = true, timer = "00:00") }
        }
    }

    /**
     * messageForCode is used only when the error body is empty; a non-empty body is parsed as
     * JSON, and its "message" or "Message" field is returned, or else fallback.
     */
    private fun parseServerError(
        response: Response<*>,
        fallback: String,
        messageForCode: (Int) -> String
    ): String {
        return try {
            val bodyStr = response.errorBody()?.string()
            if (bodyStr.isNullOrEmpty()) {
                messageForCode(response.code())
            } else {
                // A body that is not valid JSON throws here and lands in the catch, which returns
                // fallback rather than the code-based message.
                val json = JSONObject(bodyStr)
                when {
                    json.has("message") -> json.getString("message")
                    json.has("Message") -> json.getString("Message")
                    else -> fallback
                }
            }
        } catch (e: Exception) {
            Log.e("AuthViewModel", "خطا در پارس کردن خطای سرور", e)
            fallback
        }
    }

    /**
     * Leaves successMessage untouched and keeps isOtpSent and isLoggedIn as they were.
     */
    private fun setError(msg: String) = _uiState.update {
        it.copy(isLoading = false, errorMessage = msg)
    }
}
