// Decompiled library code that the first commit merged into UiStateCollector (Compose's duration-scale collector, the coroutines first() collector); the build takes the real library, UiStateCollector calls its public API.
package app.ui.render

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class UiStateCollector(val kind: Int, val target: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val ggShader = target

        when (kind) {
            // The value must be a Number; it is converted to Float.
            0 -> (ggShader as E0.w0_2)
                .m.i((value as Number).toFloat())

            else -> {
                // Keeps the received value and stops the flow.
                (ggShader as Ref.ObjectRef<Any?>).element = value
                throw p7.a_2(this)
            }
        }
    }
}
