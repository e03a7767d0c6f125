/*
 * Reacts to a tap on a category entry: only when the tapped key differs from the view model's
 * current value does it pass the key to k and reload the items.
 */
package app.store

import android.view.View
import android.widget.AdapterView

class CategoryClickListener(
    private val fragment: CategoriesFragment
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val categoryKey = parent?.getItemAtPosition(position) as String
        var isChanged = false
        fragment.viewModel.selectedKeyLiveData.apply {
            // Tapping the category that is already selected changes nothing and reloads nothing.
            if (value != categoryKey) {
                k(categoryKey)
                isChanged = true
            }
        }
        if (isChanged) {
            fragment.viewModel.loadItems()
        }
    }
}
