/*
 * Turns the given cards into review-ready cards off the main thread and refreshes the home screen
 * from that result: it stores whether any cards exist, toggles the header controls and the empty
 * state, submits the list, and updates the count and title.
 */
package app.home.tasks

import android.content.Context
import app.aigeneration.callbacks.AnimationEndTask
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import com.brinetix.easyhefz.home.view.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun homeCardsRefreshCoroutine(fragment: HomeFragment, cards: List<Flashcard>) {
    // Processing runs on the IO dispatcher; the view updates below run only after withContext
    // returns to the caller's context.
    val readyCards = withContext(Dispatchers.IO) { fragment.homeViewModel.repository.processReviewCards(cards) }
    delay(150)
    val hasReal = readyCards.isNotEmpty()
    (fragment.initializationManager.context as Context).getSharedPreferences("FlashcardAppPrefs", Context.MODE_PRIVATE)
        .edit().putBoolean("lastKnownHasCards", hasReal).apply()

    fragment.headerSection.setControlsVisible(hasReal)
    fragment.emptyStateSection.updateVisibility(readyCards.size)

    fragment.listSection.adapter.differ.submitList(ArrayList(readyCards), AnimationEndTask(10, fragment, readyCards))
    if (fragment.shouldScrollToTopAndReveal && readyCards.isNotEmpty()) {
        // Cleared first so the collapse and scroll-to-top happen once per request, not on every
        // refresh.
        fragment.shouldScrollToTopAndReveal = false
        fragment.headerSection.appBar.setExpanded(false, true)
        if (fragment.listSection.adapter.itemCount > 0)
            fragment.listSection.recyclerView.scrollToPosition(0)
    }

    fragment.uiManager.updateCardCount(readyCards.size)
    val header = fragment.headerSection
    val addedToday = withContext(Dispatchers.IO) { fragment.homeViewModel.reminderController.countDueReminders() }
    val newTitle   = "تعداد کارت‌های اضافه شده امروز: $addedToday"
    header.titleView?.let { if (it.text != newTitle) it.text = newTitle }
}
