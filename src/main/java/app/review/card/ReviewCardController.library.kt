// Decompiled library code that the first commit merged into ReviewCardController (Room's MultiInstanceInvalidationClient constructor); the build takes the real library, ReviewCardController calls its public API.
package app.review.card

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * One constructor fills the listed fields from the name, the tracker and the context, building the
 * collaborators last.
 */
class ReviewCardController {
    // fields: those of ReviewCardController.kt, which this constructor fills too

    // The same fields hold the state of an invalidation client: name, tracker, app context and event flow.
    constructor(
        context: Context,
        name: String,
        tracker: InvalidationTracker,
    ) {
        // This constructor stores the name, tracker and contexts in the same fields the card
        // constructor uses for its collaborators.
        this.fragment = name
        // The tracker is kept whole. Its database supplies the query context below, and its table
        // names go to FlowObserver.
        this.viewModel = tracker
        // The application context is kept, not the caller's context.
        this.fullScreenManager = context.applicationContext
        // Read through the tracker's database, so that database must already be set on the tracker
        // when this constructor runs.
        this.gestureDetector = tracker.database.getQueryContext()
        // An AtomicBoolean lets threads read and change the flag without a lock; it starts as
        // true.
        this.dialog = AtomicBoolean(true)
        // With no replay and no buffer, emit suspends until every current collector has taken the
        // value. A value emitted while nobody collects is lost.
        this.presenter = MutableSharedFlow<Set<String>>(
            replay = 0,
            extraBufferCapacity = 0,
            onBufferOverflow = BufferOverflow.SUSPEND,
        )
        // These three receive this instance, so they are created only after every field above is
        // set and can read them.
        this.frontAnimation = FlowObserver(this, tracker.tableNames)
        this.backAnimation = GestureTouchListener(this)
        this.listener = CardDismissCallback(this)
    }
}
