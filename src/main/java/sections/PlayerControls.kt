/*
 * Wires the close button found in the controller's view and runs the close steps in order: stop
 * and empty the player, hide the player view and the button, then call back.
 */
package sections

import android.view.View
import app.flashcard.view.FullscreenController
import com.brinetix.easyhefz.R

/**
 * The home screen's inline player close button: stops playback, hides the player and the button,
 * then lets the screen react (onClose).
 */
class PlayerControls(private val controller: FullscreenController, private val onClose: () -> Unit) {

    /**
     * The binding's context is cast to a View to search it. If no view has this id, closeButton is
     * null and each use of it is skipped, while close() still works when called directly.
     */
    private val closeButton: View? = (controller.binding.context as View).findViewById(R.id.home_player_close)

    init {
        closeButton?.setOnClickListener { close() }
    }

    fun close() {
        controller.player.stop()
        controller.player.clearMediaItems()
        controller.playerView.visibility = View.GONE
        closeButton?.visibility = View.GONE
        onClose()
    }
}
