/*
 * Holds the profile screen's observable state and keeps the usage counts in step with the stored
 * profile. One AlarmHelper is built from the app database's profile DAO and an API service. The
 * init block then collects change signals for the profiles table for as long as the view model's
 * scope lives. On each signal the stored profile is read again, and LoadUsageCoroutine runs on it
 * to refill usageState.
 */
package app.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.helpers.AlarmHelper
import com.brinetix.easyhefz.api.ApiClient
import com.brinetix.easyhefz.data.AppDatabase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The profile screen's model: the stored profile through its repository (profile table and
 * backend), the server refresh state and messages, and the usage counts worked out from the
 * stored profile.
 */
class ProfileViewModel(application: Application) : AndroidViewModel(application) {
    val alarmHelper = AlarmHelper(
        AppDatabase.getDatabase(application).profileDao,
        ApiClient.createApiService(application)
    )
    /**
     * A second name for the same helper; both return one instance.
     */
    val repository: AlarmHelper get() = alarmHelper

    val message = MutableLiveData<String>()
    val operationResult = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>()
    val isRefreshing = MutableStateFlow(false)
    val errorMessage = MutableStateFlow<String?>(null)
    val usageState = MutableStateFlow<UsageState?>(null)

    init {
        // Worked out again each time the stored profile changes (a refresh brings the server's plan and counts).
        viewModelScope.launch {
            AppDatabase.getDatabase(application).invalidationTracker.createFlow("profiles").collect {
                // With no stored profile the signal is ignored, and usageState keeps its last
                // value, null at first.
                alarmHelper.profileDao.getProfile()?.let { LoadUsageCoroutine(this@ProfileViewModel, it)() }
            }
        }
    }
}
