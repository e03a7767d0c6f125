/*
 * Shows a review card in a dialog that the user cannot cancel, with its front and back views, a
 * flip button, a font size button and a media bubble presenter. show() builds the binding,
 * presenter, dialog and flip animators, and hands the dialog window and binding to the full screen
 * holder. flip() swaps sides through the two animators, so it needs show() to have run first. The
 * shown side lives in the view model's frontSide, and the presenter gets each options value from
 * collectState. dispose() stops the presenter's job, releases its player, dismisses the dialog and
 * drops the binding, presenter and listener.
 */
package app.review.card

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.GestureDetector
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import app.media.MediaBubbleController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brinetix.easyhefz.R
import com.brinetix.easyhefz.review.view.ReviewFragment
import app.ui.ReviewCardBinding
import app.card.FlipEndListener
import fullscreen.ContextHolder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import playback.PlayerHolder
import app.review.state.ReviewViewModel

class ReviewCardController {
    /**
     * These fields are typed Any and are cast back to their real types at each use; the
     * constructor is what fixes those types.
     */
    @JvmField val fragment: Any
    @JvmField val viewModel: Any
    @JvmField val fullScreenManager: Any?
    @JvmField val gestureDetector: Any?

    @JvmField var dialog: Any? = null
    /**
     * Both animators are assigned only in show(), so calling flip() earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var frontAnimation: Any
    lateinit var backAnimation: Any
    /**
     * Set in show() from the root view's ColorDrawable colour, or white when the background is not
     * a ColorDrawable.
     */
    @JvmField var cardBackgroundColor = 0
    @JvmField var binding: Any? = null
    @JvmField var presenter: Any? = null
    @JvmField var listener: Any? = null
    /** Id of the card the binding shows, so a repeated emission of the same card is not rebound. */
    @JvmField var currentCardId: Int? = null

    constructor(
        fragment: ReviewFragment,
        viewModel: ReviewViewModel,
        fullScreenManager: ContextHolder,
        gestureDetector: GestureDetector,
    ) {
        this.fragment = fragment
        this.viewModel = viewModel
        this.fullScreenManager = fullScreenManager
        this.gestureDetector = gestureDetector
    }

    /**
     * The player is released and then nulled on its holder so the holder does not keep a released
     * ExoPlayer; a second call finds presenter and dialog null and only clears fields again.
     */
    fun dispose() {
        val bubble = presenter as MediaBubbleController?
        if (bubble != null) {
            (bubble.job as Job).cancel(null)
            val holder = bubble.playerHolder as PlayerHolder
            (holder.player as ExoPlayer?)?.release()
            holder.player = null
        }
        presenter = null
        (dialog as AlertDialog?)?.dismiss()
        dialog = null
        binding = null
        listener = null
    }

    fun show() {
        // Returns while the dialog is showing, so a repeated call does not inflate a second
        // binding or open a second dialog.
        if ((dialog as AlertDialog?)?.isShowing == true) return
        val fragment = fragment as ReviewFragment
        val it = ReviewCardBinding.inflate(fragment.layoutInflater)
        binding = it
        com.bumptech.glide.ViewStyler.apply(fragment.requireContext(), it.root)

        val manager = fullScreenManager as ContextHolder
        presenter = MediaBubbleController(fragment.requireContext(), it, viewModel as ReviewViewModel, manager)

        // The dialog cannot be cancelled, so back presses and outside touches do not close it.
        val dialog = MaterialAlertDialogBuilder(fragment.requireContext())
            .setView(it.root)
            .setCancelable(false)
            .create()
        this.dialog = dialog
        dialog.show()

        val background = it.root.background
        cardBackgroundColor = (background as? ColorDrawable)?.color
            ?: ContextCompat.getColor(fragment.requireContext(), android.R.color.white)

        val context = fragment.requireContext()
        // The camera distance scales with density, e.g. density 2.75 gives 22000, which keeps the
        // 90-degree rotations from distorting.
        val density = context.resources.displayMetrics.density
        (binding as ReviewCardBinding?)?.cardFront?.cameraDistance = 8000 * density
        (binding as ReviewCardBinding?)?.cardBack?.cameraDistance = 8000 * density

        frontAnimation = AnimatorInflater.loadAnimator(context, R.animator.front_animator) as AnimatorSet
        backAnimation = AnimatorInflater.loadAnimator(context, R.animator.back_animator) as AnimatorSet

        (binding as ReviewCardBinding?)?.apply {
            // The side shown is the view model's (as the card's flip click and side collector
            // have it): turning it flips the card, and the media bubble, which follows the side,
            // shows that side's media in the display mode chosen for it and plays audio or video.
            flipButton.setOnClickListener {
                // When the new value is true, cardBack is the view rotated out and cardFront the
                // one brought in at -90 degrees; when it is false, the roles swap.
                val side = (viewModel as ReviewViewModel).frontSide
                side.value = !side.value
                if (side.value) flip(cardBack, cardFront, true) else flip(cardFront, cardBack, false)
            }
            showAnswer.setOnClickListener { toolbar.visibility = View.VISIBLE }
            // The listener returns false after feeding the detector, so the touch still reaches
            // the views underneath.
            touchArea.setOnTouchListener { _, event -> false.also { (gestureDetector as GestureDetector).onTouchEvent(event) } }
        }

        (binding as ReviewCardBinding?)?.let { b ->
            val prefsContext = fragment.requireContext()
            val prefs = prefsContext.getSharedPreferences("review_card_prefs", Context.MODE_PRIVATE)
            applyFontScale()
            b.fontSizeButton.setOnClickListener {
                val current = prefs.getFloat("key_font_size_scale", 1f)
                // The scale cycles upward by 0.25 and wraps to 0.8 once it is at least 1.5: 1 →
                // 1.25 → 1.5 → 0.8 → 1.05 → 1.3 → 1.55 → 0.8.
                val newScale = if (current >= 1.5f) 0.8f else (current + 0.25f)
                prefs.edit().putFloat("key_font_size_scale", newScale).apply()
                applyFontScale()
            }
        }

        // The collection runs in the fragment view's lifecycle scope and reads presenter on each
        // emission, so updates after dispose() are dropped.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            (viewModel as ReviewViewModel).collectState.collect { options ->
                (presenter as MediaBubbleController?)?.updateOptions(options)
            }
        }

        (this.dialog as AlertDialog?)?.window?.let { window ->
            val cardBinding = (binding as ReviewCardBinding?)!!
            // The holder gets the window and binding only when the dialog has a window.
            manager.window = window
            manager.binding = cardBinding
        }
    }

    /**
     * The first view is rotated out by frontAnimation while the second is made visible at -90
     * degrees and rotated in by backAnimation.
     */
    fun flip(front: View, back: View, isFront: Boolean) {
        (frontAnimation as AnimatorSet).setTarget(front)
        (backAnimation as AnimatorSet).setTarget(back)
        (frontAnimation as AnimatorSet).addListener(FlipEndListener(front, this, back))
        back.visibility = View.VISIBLE
        back.rotationY = -90f
        (binding as ReviewCardBinding?)?.flipButton?.text = if (isFront) {
            "\u0646\u0645\u0627\u06cc\u0634 \u067e\u0627\u0633\u062e"
        } else {
            "\u0646\u0645\u0627\u06cc\u0634 \u0633\u0648\u0627\u0644"
        }
        (frontAnimation as AnimatorSet).start()
        (backAnimation as AnimatorSet).start()
    }

    /**
     * Does nothing without a binding; base sizes are 22 sp and 18 sp, so a scale of 1.25 gives
     * 27.5 sp and 22.5 sp.
     */
    fun applyFontScale() {
        val b = binding as ReviewCardBinding? ?: return
        val prefs = (fragment as ReviewFragment).requireContext()
            .getSharedPreferences("review_card_prefs", Context.MODE_PRIVATE)
        val scale = prefs.getFloat("key_font_size_scale", 1f)
        b.wordText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f * scale)
        b.translationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f * scale)
    }
}
