package review

import com.brinetix.easyhefz.data.AppDatabase

/**
 * The two-choice review card's parts that react to an answer (app.ui.render.UiStateCollector kind 4):
 * the dialog holder whose player stops, the card's views, the scope the card update runs in, and the
 * database it is saved to.
 */
class ReviewController(
    @JvmField val dialogHolder: Any?,
    @JvmField val binding: Any?,
    @JvmField val scope: Any?,
    @JvmField val database: AppDatabase
)
