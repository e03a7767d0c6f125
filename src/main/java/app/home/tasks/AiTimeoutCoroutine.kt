package app.home.tasks

import com.brinetix.easyhefz.home.view.HomeFragment
import kotlinx.coroutines.delay

/**
 * Fires once after 20 seconds; if data is still loading, it closes the dialog and warns, otherwise
 * does nothing.
 */
internal suspend fun aiTimeoutCoroutine(fragment: HomeFragment) {
    delay(20_000L) // 20 seconds

    // اگر هنوز داده لود نشده بود (یعنی شبکه ساکت بود)
    if (fragment.aiGenerationViewModel.isLoadingData.value == true) {

        // 1. دیالوگ لودینگ بسته بشه
        fragment.dialogManager
        .host.dialog
        ?.dismiss()

        // 2. نمایش تست (Toast) طولانی‌تر
        fragment.showThrottledToast("پاسخی از سرور دریافت نشد (تایم‌اوت ۱۰ ثانیه). لطفاً اینترنت خود را بررسی کنید.",
            isShortDuration = false
        )
    }
}
