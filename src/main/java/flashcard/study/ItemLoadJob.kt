package flashcard.study

import app.helpers.RunPriority

class ItemLoadJob(private val holder: AnimationHost, private val itemId: Int) {
    suspend operator fun invoke() {
        // Reads the state once so execute and load act on the same instance.
        val state = holder.animator.state
        // Runs the item load on the animator's state at default priority
        state.execute(RunPriority.Default) {
            state.load(itemId)
        }
    }
}
