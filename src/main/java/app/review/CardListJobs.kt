/*
 * Kotlin helpers for the card-list jobs. One cast takes the card DAO from an untyped database
 * value and fails unless it is an AppDatabase. A property reads and writes a card's review flag.
 * Two main-thread steps post a fixed confirmation text, wrapped in a ValueHolder, into the
 * controller's settingsStore. That store is cast unchecked to MutableLiveData, and setting value
 * on it must happen on the main thread.
 */
package app.review

import androidx.lifecycle.MutableLiveData
import app.media2.ValueHolder
import app.ui.ReminderController
import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import app.flashcard.dao.FlashcardDao

/*
 * The main-thread steps of the card-list jobs (reorderCoroutine, toggleCoroutine) and the forms
 * their Kotlin renderings call: the card DAO of the controller's database (the shared holder keeps
 * it untyped) and a card's review flag under its short name.
 */

/** The card DAO of a ReminderController's database field (an AppDatabase in the service form). */
fun Any?.getSubscriptionPaymentDao(): FlashcardDao = (this as AppDatabase).flashcardDao

/** Whether the card is in the review cycle (Flashcard.isForReview). */
var Flashcard.forReview: Boolean
    get() = isForReview
    set(value) {
        // Writes straight through to isForReview; no other field of the card changes.
        isForReview = value
    }

/** A reordered list was saved: the list's message store says so (the home list's store reloads it). */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun CardOrderSaveJob(controller: ReminderController) {
    (controller.settingsStore as MutableLiveData<Any>).value = ValueHolder("ترتیب جدید کارت‌ها ذخیره شد.")
}

/** A card joined or left the review cycle: the message says which (joining shows its first review date). */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun CardCycleJob(controller: ReminderController, card: Flashcard, added: Boolean) {
    // The joining text ends with card.day1 as stored on the card; the leaving text carries no
    // date.
    val message = if (added) "فلش‌کارت به چرخه مرور اضافه شد. اولین مرور: " + card.day1 else "فلش‌کارت از چرخه مرور خارج شد."
    (controller.settingsStore as MutableLiveData<Any>).value = ValueHolder(message)
}
