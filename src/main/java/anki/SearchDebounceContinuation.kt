/*
 * Applies a search query typed into the library screen after a 300 ms pause. An empty query clears
 * any highlight. It then either reloads the selected word or shows the empty state, and resets the
 * query in uiState. A non-empty query shows the subtitle and pushes the query, with the current
 * level and filter, into uiState.
 */
package anki

import android.text.Editable
import android.view.View
import app.wellevex.WordUiState
import app.aigeneration.callbacks.ObserverWrapper
import com.brinetix.easyhefz.drawer.LibraryFragment
import kotlinx.coroutines.delay

suspend fun debounceSearch(libraryFragment: LibraryFragment, s: Editable){
    // Debounce: wait before applying the typed query
    delay(300L)
    // The Editable is read after the delay, so the query is the text as it stands then, not when
    // the call started.
    val query = s.toString()
    libraryFragment.searchQuery = query
    if (query.isEmpty()) {
        val currentList = libraryFragment.adapter.highlightQuery
        // The adapter is only told to redraw when a highlight was actually set.
        if (currentList != "") {
            libraryFragment.adapter.highlightQuery = ""
            libraryFragment.adapter.notifyDataSetChanged()
        }
        val wordId = libraryFragment.selectedWordId
        // A selectedWordId of -1 means no word is selected. Otherwise that word is observed again
        // for the fragment's view lifecycle.
        if (wordId != -1) {
            libraryFragment.wordViewModel.getWordById(wordId)
                .observe(libraryFragment.viewLifecycleOwner, ObserverWrapper(LibraryCallback(libraryFragment, 4), 7))
        } else {
            libraryFragment.adapter.submitList(emptyList())
            // The screenViews!! accesses throw if the views are already gone.
            libraryFragment.screenViews!!.listContainer.visibility = View.GONE
            libraryFragment.screenViews!!.hintLayout.visibility = View.GONE
            libraryFragment.screenViews!!.titleText.visibility = View.VISIBLE
            libraryFragment.screenViews!!.emptyState.visibility = View.VISIBLE
            libraryFragment.screenViews!!.subtitleText.visibility = View.GONE
        }
        // The query is reset to empty while the current level and filter are kept.
        libraryFragment.wordViewModel.uiState.value =
            WordUiState("", libraryFragment.wordLevel, libraryFragment.wordFilter)
    } else {
        libraryFragment.screenViews!!.titleText.visibility = View.GONE
        libraryFragment.screenViews!!.emptyState.visibility = View.GONE
        libraryFragment.screenViews!!.subtitleText.visibility = View.VISIBLE
        libraryFragment.wordViewModel.uiState.value =
            WordUiState(query, libraryFragment.wordLevel, libraryFragment.wordFilter)
    }
}
