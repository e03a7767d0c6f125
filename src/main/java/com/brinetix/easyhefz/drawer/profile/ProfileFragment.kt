/*
 * Shows the signed-in user's profile and subscription state, and refreshes it from the network
 * when the fragment resumes online. onViewCreated must run first: it creates the fragment-scoped
 * ProfileViewModel and wires five observers, one of them on a Room invalidation LiveData over the
 * "profiles" table. onResume checks connectivity, then either posts an offline message to the view
 * model or launches RefreshProfileCoroutine in the view model's scope. showProfile turns a Profile
 * into field text, a subscription label, a label colour and a formatted expiry time.
 */
package com.brinetix.easyhefz.drawer.profile

import aistudio.actions.BackPressCallback
import app.aianalysis.FlashcardQueryBlocks
import app.aigeneration.callbacks.DispatchingClickListener
import app.aigeneration.callbacks.ObserverWrapper
import androidx.core.content.ContextCompat
import app.databinding.ProfileFragmentBinding
import app.flashcard.dao.ProfileDao_Impl
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.profile.ProfileObserver
import app.profile.ProfileViewModel
import app.profile.RefreshProfileCoroutine

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.brinetix.easyhefz.data.flashcard.entity.Profile

import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

class ProfileFragment : Fragment() {
    @JvmField var _binding: ProfileFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so showProfile and the click and
     * observer callbacks must only run while the view exists.
     */
    val binding get() = _binding!!

    /**
     * Assigned in onViewCreated, which the fragment lifecycle runs before onResume, so the
     * connectivity check always finds it initialised.
     */
    private lateinit var profileViewModel: ProfileViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProfileFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view tree.
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // چک کردن اینترنت قبل از فراخوانی ViewModel
        val connectivityManager = profileViewModel.getApplication<Application>()
            .getSystemService("connectivity") as ConnectivityManager
        // On API 23 and later a network counts as connected only if it has a Wi-Fi, cellular or
        // Ethernet transport; older devices fall back to NetworkInfo.isConnected.
        val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            } else {
                false
            }
        } else {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            activeNetworkInfo?.isConnected ?: false
        }

        if (!isConnected) {
            profileViewModel.message.setValue("اتصال اینترنت برقرار نیست. در حال نمایش اطلاعات آفلاین.")
            // Returning early skips the network refresh, so only locally stored data is shown.
            return
        }

        // اطلاعات به‌روزرسانی می‌شوند
        profileViewModel.viewModelScope.launch { RefreshProfileCoroutine(profileViewModel)() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // مدیریت کلیک دکمه بازگشت
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(11, this))

        // ۱. ساخت ViewModel به صورت دستی
        val store = viewModelStore
        val factory = defaultViewModelProviderFactory
        val defaultExtras = defaultViewModelCreationExtras
        // The provider uses this fragment's own store, so the view model lives as long as the
        // fragment, not the activity.
        val viewModelProvider = ViewModelProvider(store, factory, defaultExtras)
        val modelClass = ProfileViewModel::class
        val modelName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key follows the default-key format, so it yields the same instance a plain
        // get(ProfileViewModel::class) would.
        profileViewModel = viewModelProvider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$modelName",
            modelClass
        )

        // ۲. تنظیم متدهای Observer
        val profileLiveData = (profileViewModel.repository.profileDao as ProfileDao_Impl).__db.invalidationTracker
            .createLiveData(arrayOf("profiles"), false, FlashcardQueryBlocks(17))
        // Room re-runs the query and emits again whenever the "profiles" table changes, so a
        // completed refresh reaches the screen through this observer.
        profileLiveData.observe(viewLifecycleOwner, ObserverWrapper(ProfileObserver(this, 0), 10))

        profileViewModel.operationResult.observe(viewLifecycleOwner, ObserverWrapper(ProfileObserver(this, 1), 10))

        profileViewModel.isLoading.observe(viewLifecycleOwner, ObserverWrapper(ProfileObserver(this, 2), 10))

        profileViewModel.message.observe(viewLifecycleOwner, ObserverWrapper(ProfileObserver(this, 3), 10))

        // usageState is a Flow; asLiveData collects it only while this observer is active.
        profileViewModel.usageState.asLiveData().observe(viewLifecycleOwner, ObserverWrapper(ProfileObserver(this, 4), 10))

        // ۴. تنظیم رویداد کلیک دکمه
        binding.actionButton.setOnClickListener(DispatchingClickListener(5, this))
    }

    // ۵. متدهای پاسخگویی و کنترل رابط کاربری
    fun showProfile(profile: Profile) {
        binding.run {
            // نمایش نام کاربری و ایمیل
            usernameInput.setText(profile.username)
            emailInput.setText(profile.email)

            // منطق تاریخ انقضا
            val expiryDate = profile.subscriptionExpiryDate
            var expiryDateString = "تعیین نشده"
            var isExpired = false

            // A null or empty expiry keeps the default label and leaves isExpired false.
            if (!expiryDate.isNullOrEmpty()) {
                var date: Date? = null
                // کوتاه کردن کسر ثانیه به سه رقم
                val cleanDate = expiryDate.replace("(\\.\\d{3})\\d+".toRegex(), "$1")
                // Tried in order, and the first that parses wins; trimming the fraction above
                // means ".1234567" becomes ".123" and fits SSS.
                val formats = listOf(
                    java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZ", Locale.ENGLISH),
                    java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ", Locale.ENGLISH),
                    java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH),
                    java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH),
                    java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                )

                for (format in formats) {
                    try {
                        // Patterns with a literal 'Z' carry no offset, so they are read as UTC;
                        // the others use the offset in the text or the default zone.
                        if (format.toPattern().contains("'Z'")) {
                            format.timeZone = java.util.TimeZone.getTimeZone("UTC")
                        }
                        date = format.parse(cleanDate)
                        break
                    } catch (e: java.text.ParseException) {
                        // ادامه دادن حلقه اگر فرمتی پاس نشد
                    }
                }

                if (date != null) {
                    // ۱. تبدیل تاریخ انتخابی به میلی‌ثانیه و استخراج ساعت و دقیقه
                    val selectedTimeInMillis = date.time
                    val calendar = java.util.Calendar.getInstance().apply {
                        timeInMillis = selectedTimeInMillis
                    }

                    // Hour and minute come from the device's default time zone and are
                    // zero-padded, so 7 becomes "07".
                    val hour = calendar.get(java.util.Calendar.HOUR_OF_DAY).toString().padStart(2, '0')
                    val minute = calendar.get(java.util.Calendar.MINUTE).toString().padStart(2, '0')

                    val dateText = app.helpers.PersianDate.format(selectedTimeInMillis)

                    // آماده‌سازی نهایی رشته تاریخ برای نمایش
                    expiryDateString = "$dateText - $hour:$minute"

                    // تنظیم حالت انقضا برای تغییر رنگ متن
                    isExpired = date.before(java.util.Date())
                } else {
                    expiryDateString = "خطا در تاریخ"
                }
            }
            // Unknown plan ids get the same label as plan 1.
            val planName = when (profile.currentSubscriptionPlanId) {
                1 -> "رایگان"
                2 -> "پایه"
                3 -> "پلاس"
                4 -> "پرو"
                else -> "رایگان"
            }
            // A premium profile with plan 1 that has not expired falls through to the free branch,
            // whereas a premium profile with no expiry date and a plan above 1 counts as active.
            val (planStatusText, colorResId) = if (profile.isPremium && !isExpired && profile.currentSubscriptionPlanId > 1) {
                Pair("اشتراک فعال ($planName)", android.R.color.holo_green_dark)
            } else if (profile.isPremium && isExpired) {
                Pair("اشتراک منقضی شده", android.R.color.holo_orange_dark)
            } else {
                // In the free branch any parsed expiry is replaced with a fixed label.
                expiryDateString = "ندارد"
                Pair("حساب کاربری رایگان", android.R.color.darker_gray)
            }
            subscriptionStatusText.setText(planStatusText)
            // The colour resource is resolved through the context, so this needs the fragment to
            // be attached.
            subscriptionStatusText.setTextColor(ContextCompat.getColor(requireContext(), colorResId))
            subscriptionExpiryText.setText(expiryDateString) // نمایش تاریخ و ساعت
        }
    }
}
