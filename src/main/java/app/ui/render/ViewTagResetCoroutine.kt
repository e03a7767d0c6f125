package app.ui.render

import android.view.View

suspend fun resetViewTagCoroutine(
    state: S.s0_2,
    view: View
) {
    // The finally block runs even when the call throws or the coroutine is cancelled.
    try {
        o7.F_2.j(state.r, S.n0_2(2, null))
    } finally {
        // Clear the tag only while it still refers to this state.
        if (E0.g1_2.b(view) === state) {
            view.setTag(2131361919, null)
        }
    }
}
