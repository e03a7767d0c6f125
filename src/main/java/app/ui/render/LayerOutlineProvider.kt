/*
 * Fills a view's outline by variant: 0 copies the ViewLayer's q.b() result and throws if it is
 * null, 1 gives a bounds-sized rectangle with zero alpha, and others copy q from an o0.o_2 view,
 * if any.
 */
package app.ui.render

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.compose.ui.platform.ViewLayer

class LayerOutlineProvider(val variant: Int) : ViewOutlineProvider() {
    override fun getOutline(
        view: View,
        outline: Outline
    ) {
        when (this.variant) {
            0 -> {
                val viewLayer = view as ViewLayer
                outline.set(viewLayer.q.b()!!)
            }
            1 -> {
                outline.setRect(0, 0, view.width, view.height)
                outline.alpha = 0f
            }
            else -> (view as? o0.o_2)?.q?.let(outline::set)
        }
    }
}
