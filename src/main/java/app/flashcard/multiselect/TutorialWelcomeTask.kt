/*
 * Runs after StartupChapterCheck on the main dispatcher, setting tutorial state and control
 * visibility from its results before loading the resolved chapter. Because it suspends briefly
 * before the load, it must be called from a coroutine.
 */
package app.flashcard.multiselect

import android.content.SharedPreferences
import app.flashcard.view.ControlsHolder
import app.flashcard.view.ToolbarStateHolder
import app.media3.UiManager
import app.ui3.MediaItemBinder
import flashcards.limit.HomeViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class TutorialWelcomeTask(
    private val cardCount: Int,
    private val preferences: SharedPreferences,
    private val uiHost: MediaItemBinder,
    private val hasCards: Boolean,
    private val chapterRef: Ref.IntRef
) {
    suspend fun run() {
        // Only an empty count resets tut_welcome to false and calls showHintDialog, which gets the
        // same key.
        if (cardCount == 0) {
            preferences.edit().putBoolean("tut_welcome", false).apply()
            uiHost.showHintDialog(
                "FlashYad\uD83D\uDE80",
                "برای ساخت فلش\u200cکارت، اول باید دسته بسازی، بعد داخلش فصل بسازی.\n\nاز دکمه «انتخاب دسته» بالا صفحه شروع کن.",
                "tut_welcome",
                null
            )
        }
        // Sync controls visibility with the DB result
        (uiHost.rect as ControlsHolder).setControlsVisible(hasCards)
        // Without cards, the toolbar visibility and the scroll flags are also set to 0.
        if (!hasCards) {
            (uiHost.location as ToolbarStateHolder).updateVisibility(0)
            (uiHost.offset as UiManager).setScrollFlags(0)
        }
        delay(50)
        (uiHost.secondaryHolder as HomeViewModel).loadChapter(chapterRef.element)
    }
}
