package app.chapters

import android.app.Application
import android.widget.ArrayAdapter
import androidx.appcompat.widget.SearchView

// Shared callback implementation: `kind` selects the behaviour and `target` holds the wrapped object.
@Suppress("UNCHECKED_CAST")
open class DelegatingCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : SearchView.OnQueryTextListener {

    constructor(context: Application) : this(10, context)

    override fun onQueryTextSubmit(name: String): Boolean = false

    override fun onQueryTextChange(newText: String): Boolean {
        (target as ArrayAdapter<*>).getFilter().filter(newText)
        return true
    }
}
