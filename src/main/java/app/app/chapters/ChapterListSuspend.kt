package app.chapters

import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.widget.SearchView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.home.tasks.ChapterSelectionCallback
import androidx.appcompat.app.AlertDialog

internal class ChapterListSuspend(
    private val repository: HomeDependencies,
    private val listView: ListView,
    private val searchView: SearchView,
    private val callbacks: ChapterSelectionCallback,
    private val dialog: AlertDialog,
) {

    // Loads chapters asynchronously and binds them to the list view.
    suspend fun load() {
        // Load chapter metadata from the database
        val chapters = withContext(Dispatchers.IO) { repository.fetchChapters() }
        // Load set details to build display labels
        val sets = withContext(Dispatchers.IO) { repository.fetchSets() }

        // Indexing sets by id avoids a linear search for every chapter label.
        val setsById = sets.associateBy { it.setId }
        // Chapters whose set is missing still appear, labelled with the category "Unknown".
        val labels = chapters.map { chapter ->
            val category = setsById[chapter.setId]?.category ?: "Unknown"
            "$category - ${chapter.name}"
        }

        // Populate the list view with the chapter labels
        val adapter = ArrayAdapter(repository.context, android.R.layout.simple_list_item_1, labels)
        // The adapter and the chapter list share one order, so the click listener can map a
        // position back to its chapter.
        listView.adapter = adapter
        // When a chapter is tapped, it tells us which one was picked
        listView.setOnItemClickListener(ChapterPickerClickListener(adapter, chapters, setsById, callbacks, dialog))

        // Enable filtering as the user types in the search field
        searchView.setOnQueryTextListener(DelegatingCallback(0, adapter))
    }
}
