/*
 * Builds a ComposeNodeOwner from six captured values each time it is invoked and returns that
 * owner's layoutNode. The lambda keeps no state of its own, so every call creates a new owner.
 */
package app.ui6

import android.content.Context
import android.view.View
import androidx.compose.ui.node.Owner

class CreateLayoutNodeLambda(
    private val density: Context,
    private val owner: Function1<*, *>,
    private val layoutDirection: PlayerViewModel,
    private val autoSkipJob: Coroutine,
    private val ignoreMeasures: Int,
    private val slotReusePolicy: View
) : () -> Any {
    override operator fun invoke(): Any {
        // The hosting view is expected to be the compose Owner.
        val currentValue2 = this.slotReusePolicy
        val ownerValue = ComposeNodeOwner(
            context = this.density,
            data = this.owner,
            context2 = this.layoutDirection,
            scope = this.autoSkipJob,
            state = this.ignoreMeasures,
            autoSkipJob = (currentValue2 as Owner)
        )
        return ownerValue.layoutNode
    }
}
