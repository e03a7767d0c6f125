package app.chapters

import android.app.Application
import android.widget.ArrayAdapter

// Shared callback implementation: `kind` selects the behaviour and `target` holds the wrapped object.
@Suppress("UNCHECKED_CAST")
open class DelegatingCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) {

    constructor(context: Application) : this(10, context)

    fun p(newText: String) {
        (target as ArrayAdapter<*>).getFilter().filter(newText)
    }

    fun y(name: String): Boolean = false
}
