/*
 * Checks the daily flashcard limit on the IO dispatcher behind a loading dialog, then either runs
 * the callback or shows an upgrade dialog.
 */
package app.home.tasks

import aistudio.view.DialogClickHandler
import app.flashcard.view.MediaSourceCallback
import com.brinetix.easyhefz.home.view.HomeFragment
import android.widget.TextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun upgradePromptCoroutine(fragment: HomeFragment, onDone: MediaSourceCallback) {
    fragment.dialogManager.showLoading("در حال بررسی محدودیت‌ها...")
    val allowed = withContext(Dispatchers.IO) { fragment.homeViewModel.flashcardLimitCheck() }
    // Hidden before branching so the loading dialog closes whichever way the check goes.
    fragment.dialogManager.hideLoading()
    // Returning here means the upgrade dialog is only built when the limit check fails.
    if (allowed) { onDone.invoke(); return }
    val title = TextView(fragment.requireContext()).apply {
        text      = "ارتقا اشتراک"; gravity = android.view.Gravity.CENTER
        textSize  = 20f; setTypeface(null, android.graphics.Typeface.BOLD)
        setPadding(0, 60, 0, 20)
    }
    MaterialAlertDialogBuilder(fragment.requireContext()).apply {
        setCustomTitle(title)
        setMessage("شما به سقف مجاز ساخت فلش‌کارت در پلن رایگان (۱۰ کارت در روز) رسیده‌اید.\n\nبا تهیه هر یک از اشتراک‌های ویژه، می‌توانید بی‌نهایت فلش‌کارت معمولی بسازید!")
        setPositiveButton("خرید اشتراک", DialogClickHandler(7, fragment))
        // The negative button has no listener, so tapping it only closes the dialog.
        setNegativeButton("بعدا", null); show()
    }
}
