package app.media2

import androidx.lifecycle.ViewModel

/** How long a kept suggestion stays fresh; an entry older than [maxAge] is stale. */
class SuggestedWordsViewModel(@JvmField val maxAge: Long) : ViewModel()
