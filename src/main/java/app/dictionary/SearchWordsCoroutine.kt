/*
 * Runs one dictionary search and publishes its progress through the view model's isLoading,
 * hasError and results values. Local storage is queried first, and the server is contacted only
 * when nothing matches locally. Server results are converted to entries, shown, and inserted into
 * the local store, so a repeated query can be answered without the server. Failures and empty
 * server answers set hasError. A cancellation is rethrown unchanged.
 */
package app.dictionary

import android.util.Log
import app.mapping.toEntryList
import kotlinx.coroutines.CancellationException

class SearchWordsCoroutine(private val viewModel: SearchViewModel, private val query: String) {
    suspend operator fun invoke() {
        // The state is reset before each search, so results from an earlier query never remain
        // while this one runs.
        viewModel.isLoading.value = true
        viewModel.hasError.value = false
        viewModel.results.value = emptyList()

        // A blank query returns before the try block, so the finally below does not run. Loading
        // is therefore cleared here by hand, and results stay empty with no error.
        if (query.isBlank()) {
            viewModel.hasError.value = false
            viewModel.isLoading.value = false
            return
        }

        try {
            // The query is wrapped as a substring pattern: "cat" becomes "%cat%", which matches
            // any word containing cat.
            val localResults = viewModel.dictionaryDao.searchWords("%$query%")

            if (!localResults.isNullOrEmpty()) {
                viewModel.results.value = localResults
                // This return still runs the finally block, so loading is cleared.
                return
            }

            Log.d("DictionaryListVM", "Searching server for: $query")
            val response = viewModel.apiService.search(query)

            if (response.isSuccessful) {
                val serverResults = response.body()
                // A successful response with a null or empty body is treated as "not found" and
                // flagged through hasError.
                if (serverResults.isNullOrEmpty()) {
                    Log.d("DictionaryListVM", "Search successful, but no results found.")
                    viewModel.hasError.value = true
                } else {
                    Log.d("DictionaryListVM", "Search successful: ${serverResults.size} words found.")
                    val entries = toEntryList(serverResults)
                    viewModel.results.value = entries
                    // Results are shown before they are cached, so the UI update does not wait on
                    // the insert.
                    viewModel.dictionaryDao.insertAll(entries)
                }
            } else {
                Log.w("DictionaryListVM", "Server error: ${response.code()}")
                viewModel.hasError.value = true
            }
        } catch (e: CancellationException) {
            // Cancelled by a newer search, which sets the flags itself: no error is flagged.
            throw e
        } catch (e: Exception) {
            // Network, conversion and database errors all end here and are flagged the same way.
            Log.e("DictionaryListVM", "Search failed", e)
            viewModel.hasError.value = true
        } finally {
            viewModel.isLoading.value = false
        }
    }
}
