/*
 * A ViewModel that reads categories through Room's invalidation tracker and writes category
 * changes on the IO dispatcher in viewModelScope. categoriesLiveData reruns readCategories
 * whenever card_sets, chapters or flashcards change, so a rename or delete reaches observers
 * without an explicit refresh. The writes are fire-and-forget: each function returns before its
 * work runs and reports no result.
 */
package app.wellevex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.flashcard.dao.FlashcardQuery2
import com.brinetix.easyhefz.data.flashcard.entity.CardSet
import com.brinetix.easyhefz.data.flashcard.entity.CardSetWithCount
import com.brinetix.easyhefz.data.flashcard.entity.ChapterWithCount
import com.brinetix.easyhefz.data.flashcard.repository.FlashcardRepository
import com.brinetix.easyhefz.data.flashcard.repository.deleteCardSetsByKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The category and chapter screens' view model over the flashcard repository: the card sets with
 * their card counts, and the category rename and delete.
 */
class AppRepositories(val flashcardRepository: FlashcardRepository) : ViewModel() {

    /** Every card set with the number of cards in its chapters, by category name. */
    val categoriesLiveData: LiveData<List<CardSetWithCount>> =
        flashcardRepository.database.invalidationTracker.createLiveData(
            arrayOf("card_sets", "chapters", "flashcards"), false
        ) { connection: SQLiteConnection -> readCategories(connection) }

    /** Chapters shown in place of the categories; nothing posts to it yet. */
    val chaptersLiveData = MutableLiveData<List<ChapterWithCount>>()

    /** Moves every set of [oldName] to [newName]. */
    fun updateCategory(oldName: String, newName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The false and true flags ask Room for a writable connection inside a transaction;
            // FlashcardQuery2 gets the new name before the old one.
            performSuspending(flashcardRepository.database, false, true, FlashcardQuery2(0, newName, oldName))
        }
    }

    /** Deletes the sets of [categoryName] with their chapters and cards (the repository's delete). */
    fun deleteCategory(categoryName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs off the main thread because the delete touches the database; categoriesLiveData
            // refreshes once the tables change.
            flashcardRepository.deleteCardSetsByKey(categoryName)
        }
    }

    /**
     * Called on Room's connection each time a tracked table changes. Every column is read by
     * index, so the SELECT list order must match the getters below.
     */
    private fun readCategories(connection: SQLiteConnection): List<CardSetWithCount> {
        // The LEFT JOINs keep sets that have no chapters or no cards, and COUNT(f.id) skips the
        // null rows they add. For example, a set whose two chapters hold 3 and 0 cards gets
        // cardCount 3, and a set with no chapters gets 0.
        val statement = connection.prepare(
            "SELECT cs.setId, cs.profileId, cs.category, cs.description, cs.serverPackageId, cs.createdAt, " +
                "cs.updatedAt, COUNT(f.id) AS cardCount FROM card_sets AS cs " +
                "LEFT JOIN chapters AS c ON c.setId = cs.setId " +
                "LEFT JOIN flashcards AS f ON f.chapterId = c.chapterId " +
                "GROUP BY cs.setId ORDER BY cs.category"
        )
        try {
            val result = ArrayList<CardSetWithCount>()
            while (statement.step()) {
                // Integer columns are read as Long and narrowed to Int; description and
                // serverPackageId are checked with isNull first because they may be NULL.
                val cardSet = CardSet(
                    setId = statement.getLong(0).toInt(),
                    profileId = statement.getLong(1).toInt(),
                    category = statement.getText(2),
                    description = if (statement.isNull(3)) null else statement.getText(3),
                    serverPackageId = if (statement.isNull(4)) null else statement.getLong(4).toInt(),
                    createdAt = statement.getText(5),
                    updatedAt = statement.getText(6)
                )
                // Column 7 is the cardCount alias of the COUNT.
                result.add(CardSetWithCount(cardSet, statement.getLong(7).toInt()))
            }
            return result
        } finally {
            // Closes the statement even when a read throws, so no open statement is left on the
            // connection.
            statement.close()
        }
    }
}
