/*
 * Wraps one object in value under a numeric kind chosen by the constructor, and each method casts
 * value to the type it needs. A method therefore only works on an instance from the matching
 * constructor: the restamp methods need the AppDatabase one, and hideKeyboard needs a View or
 * null.
 */
package app.holder

import android.app.Application
import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager

import app.review.state.ReviewViewModel

import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import com.brinetix.easyhefz.review.view.ReviewFragment

class RemoteStore {

    @JvmField
    val kind: Int

    @JvmField
    var value: Any? = null

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    /**
     * The flag is not stored and value stays null, so hideKeyboard does nothing on such an
     * instance.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(application: Application) {
        kind = 20
        value = application.getSharedPreferences("ReviewPreferences", Context.MODE_PRIVATE)
    }

    constructor(database: AppDatabase) {
        kind = 1
        value = database
    }

    constructor(fragment: ReviewFragment, viewModel: ReviewViewModel) {
        kind = 13
        value = fragment
    }

    companion object {
        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): RemoteStore {
            // Hierarchical is always passed as false, and the info is wrapped under kind 28.
            return RemoteStore(28, AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode))
        }
    }

    // Gives each card the current time plus its index, so the list order is kept
    suspend fun restampFlashcards(flashcards: ArrayList<Flashcard>) {
        val now = System.currentTimeMillis()
        // With now at 5000 and three cards, their orderIndex values become 5000, 5001 and 5002,
        // and the whole list goes to one update call.
        val updated = flashcards.mapIndexed { index, flashcard -> flashcard.copy(orderIndex = now + index) }
        (value as AppDatabase).flashcardDao.updateFlashcards(updated)
    }

    suspend fun restampFlashcardsFor(id: Int) {
        val database = value as AppDatabase
        // The DAO's list for this id is restamped the same way, and an empty list still reaches
        // updateFlashcards.
        val flashcards = database.flashcardDao.getFlashcardsByChapter(id)
        val now = System.currentTimeMillis()
        val updated = flashcards.mapIndexed { index, flashcard -> flashcard.copy(orderIndex = now + index) }
        database.flashcardDao.updateFlashcards(updated)
    }

    fun hideKeyboard() {
        if (value != null) {
            val view = value as View
            (view.context.getSystemService("input_method") as InputMethodManager)
                    .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}

