/*
 * Emits the given table names through the owner's presenter as a shared flow, then tells each
 * observer that is not a FlowObserver which of those tables it watches. Observers are copied under
 * the tracker's lock and called after the lock is released.
 */
package app.review.card

import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.MutableSharedFlow

class TableInvalidationJob(
    val elements: Array<String>,
    val owner: ReviewCardController,
) {
    suspend fun run() {
        // Duplicate names collapse here, so each table is emitted and matched only once.
        val tables = elements.toSet()
        (owner.presenter as MutableSharedFlow<Set<String>>).emit(tables)
        val tracker = owner.viewModel as InvalidationTracker
        tracker.lock.withLock {
            // The copy lets onInvalidated run without holding the lock while the observer map
            // changes.
            ArrayList(tracker.observerMap.values)
        }.forEach { chain ->
            val observer = chain.observer
            if (observer !is FlowObserver) {
                val names = chain.tableNames
                val relevant = when (names.size) {
                    0 -> emptySet<String>()
                    // A single watched name that matches without regard to case passes
                    // chain.elements, not the matched name.
                    1 -> if (tables.any { it.equals(names[0], ignoreCase = true) }) chain.elements else emptySet()
                    // keeps the observer's own spelling of each matching table
                    else -> buildSet {
                        // For example, tables {"CARDS", "decks"} and names ["Cards", "Tags"] give
                        // {"Cards"}.
                        for (table in tables) {
                            for (name in names) {
                                if (name.equals(table, ignoreCase = true)) {
                                    add(name)
                                    break
                                }
                            }
                        }
                    }
                }
                // Observers with no matching table, including those watching no tables, are not
                // called.
                if (relevant.isNotEmpty()) {
                    chain.observer.onInvalidated(relevant)
                }
            }
        }
    }
}
