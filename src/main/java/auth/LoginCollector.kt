/*
 * Suspends until the view model's state flow completes or the collector throws, handing each state
 * to UiStateCollector kind 1 with the fragment as its target.
 */
package auth

import app.ui.render.UiStateCollector
import com.brinetix.easyhefz.auth.LoginFragment

/** Renders every login state of the fragment's view model while the view exists. */
class LoginCollector(private val fragment: LoginFragment) {
    suspend fun collect() {
        fragment.viewModel.uiStateFlow.collect(UiStateCollector(1, fragment))
    }
}
