/*
 * Hosts two overlay mini-games inside a parent ReviewFragment, and the "game_type" argument picks
 * one: "bomb" or "sword". onAttach checks the parent, onCreate reads the type, onCreateView
 * returns an empty layout, and onViewCreated loads the sounds and builds the chosen game's overlay
 * on top of that layout. It also wires the touch listeners and posts the start-up tasks, and each
 * of those helper objects receives this fragment. Most game state sits in public @JvmField fields.
 * A bomb round ends in endBombRound and a sword round in checkGameOver; each removes its overlay
 * and reports a result, and onDestroyView stops the handlers, animators and players that are still
 * live.
 */
package app.game

import aistudio.actions.BackPressCallback
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.aigeneration.callbacks.AnimationEndTask
import callbacks.GameCallback
import com.brinetix.easyhefz.R
import com.brinetix.easyhefz.review.view.ReviewFragment
import gestures.GameGestureListener
import kotlin.jvm.internal.Ref
import results.GameEndRunnable
import suggestions.SuggestedWordsViewModel
import timers.TickTask

/**
 * SetTextI18n covers the labels built by string templates, and ClickableViewAccessibility covers
 * the overlays' touch listeners.
 */
@SuppressLint("SetTextI18n", "ClickableViewAccessibility")
class GameFragment : Fragment() { // Inherits from Fragment, child of ReviewFragment

    // Sword & Heart overlay state
    @JvmField var overlayLayout: RelativeLayout? = null
    /**
     * Shows the player's lives as "❤️ n" at the bottom-left; refreshLifeLabels rewrites it.
     */
    @JvmField var bottomLeftText: TextView? = null
    /**
     * Shows the opponent's lives at the top-left in the same format.
     */
    @JvmField var topLeftText: TextView? = null
    /**
     * Shows the remaining sword count as "⚔️ n" at the bottom-right.
     */
    @JvmField var bottomRightText: TextView? = null
    @JvmField var bottomHeart: TextView? = null
    @JvmField var topHeart: TextView? = null
    /**
     * Set when a sword round is built and cleared when it ends. It blocks a second setup, and it
     * makes checkGameOver act only once.
     */
    @JvmField var swordActive = false
    /**
     * The two animators are cancelled, if set, both at sword game over and in onDestroyView.
     */
    @JvmField var heartAnimator: ObjectAnimator? = null
    @JvmField var alphaAnimator: ObjectAnimator? = null
    /**
     * Built with a GameGestureListener when a sword round starts.
     */
    @JvmField var gestureDetector: GestureDetector? = null
    /**
     * Exists only while a sword round runs; it is removed at game over and in onDestroyView.
     */
    @JvmField var lifecycleObserver: BackPressCallback? = null
    @JvmField var scale: Float = 0f
    /**
     * Added with addView to the sword overlay, so it is used as a View there; checkGameOver drops
     * the reference.
     */
    @JvmField var heartView: SuggestedWordsViewModel? = null
    
    /**
     * Set in onAttach and cleared in onDetach, so it is null outside that window.
     */
    @JvmField var reviewFragment: ReviewFragment? = null // Reference to parent
    /**
     * Read from the arguments. Any value other than "bomb" or "sword", including null, takes the
     * failure branch in onViewCreated.
     */
    @JvmField var gameType: String? = null
    /**
     * The five players are created with fixed volumes in onViewCreated, then released and nulled
     * in onDestroyView. A player that fails to load stays null, so it should be called through ?.
     * as here.
     */
    @JvmField var soundFirst: MediaPlayer? = null
    @JvmField var soundSecond: MediaPlayer? = null
    @JvmField var soundThird: MediaPlayer? = null
    @JvmField var soundFourth: MediaPlayer? = null
    @JvmField var soundFifth: MediaPlayer? = null

    // Bomb game state
    @JvmField var bombOverlay: RelativeLayout? = null
    /**
     * Bomb views on the bomb overlay. checkBombRoundEnd tests whether the list is empty, and
     * endBombRound removes each entry from the overlay.
     */
    @JvmField val bombViews = ArrayList<View>()
    @JvmField val rocketViews = ArrayList<View>()
    /**
     * Reset to 10 at the start of each bomb round and shown as "🚀 n" by animateCounters.
     */
    @JvmField var rocketsLeft = 10
    /**
     * The counter shows 10 minus this value, so 3 bombs used shows "💣 7".
     */
    @JvmField var bombsUsed = 0
    /**
     * Guards bomb setup and makes endBombRound and checkBombRoundEnd return early once a round has
     * ended.
     */
    @JvmField var gameRunning = false
    @JvmField var bombCountText: TextView? = null
    @JvmField var rocketCountText: TextView? = null
    /**
     * Runs bombTimerTask during a bomb round.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    // Sword game state
    @JvmField var playerLives = 3
    @JvmField var opponentLives = 3
    /**
     * Starts at 30, but each sword round resets it to 6 before any label shows it.
     */
    @JvmField var swordCount = 30
    /**
     * Everything posted here is dropped at sword game over and in onDestroyView.
     */
    @JvmField val timerHandler = Handler(Looper.getMainLooper())
    /**
     * checkGameOver counts the swords as run out only when swordCount is 0 or less and this list
     * is also empty.
     */
    @JvmField val swordViews = ArrayList<View>()
    @JvmField val effectViews = ArrayList<View>()
    @JvmField val pendingViews = ArrayList<View>()
    /**
     * Posted to mainHandler when a bomb round starts, and removed from it when the round ends or
     * the view is destroyed.
     */
    @JvmField val bombTimerTask = TickTask(16, this)
    @JvmField val gameCallback = GameCallback(this)

    /**
     * This fragment must be added as a child of a ReviewFragment; any other host makes attach
     * throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        
        // Check parent fragment (ReviewFragment) for the listener
        val parent = parentFragment
        
        if (parent is ReviewFragment) {
            reviewFragment = parent
        } else {
            throw RuntimeException(
                "$context or parentFragment must implement " +
                "GameFragmentListener"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, gameType stays null and onViewCreated reports a failed result.
        arguments?.let {
            gameType = it.getString("game_type")
        }
    }

    /**
     * An empty full-size RelativeLayout. Both game overlays are added to it as children, and the
     * end-of-round code removes them from it again.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Return a blank view that will be replaced by the game overlay
        val blankView = RelativeLayout(requireContext())
        blankView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return blankView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // A load failure is only logged. Players created before the failure stay usable and the
        // later ones stay null.
        try {
            soundFirst = MediaPlayer.create(requireContext(), R.raw.first)
            soundFirst?.setVolume(0.04f, 0.04f)
            soundSecond = MediaPlayer.create(requireContext(), R.raw.second)
            soundSecond?.setVolume(0.03f, 0.03f)
            soundThird = MediaPlayer.create(requireContext(), R.raw.third)
            soundThird?.setVolume(0.2f, 0.2f)
            soundFourth = MediaPlayer.create(requireContext(), R.raw.fourth)
            soundFourth?.setVolume(0.2f, 0.2f)
            soundFifth = MediaPlayer.create(requireContext(), R.raw.fifth)
            soundFifth?.setVolume(0.2f, 0.2f)
        } catch (e: Exception) {
            Log.e("GameFragment", "Error loading game sounds", e)
        }

        when (gameType) {
            "bomb" -> {
                // Resets the counters and lists before a new round, so nothing left over from an
                // earlier round counts.
                if (!gameRunning) {
                    gameRunning = true
                    rocketsLeft = 10
                    bombsUsed = 0
                    bombViews.clear()
                    rocketViews.clear()

                    // The view from onCreateView is a RelativeLayout, so this cast succeeds.
                    val contentView = view as? ViewGroup ?: return
                    
                    // 1. Create Overlay on top of this Fragment's view
                    val ctx = requireContext()
                    val overlay = RelativeLayout(ctx).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        // A semi-transparent dark backdrop. Being clickable, the overlay takes the
                        // touches instead of the views beneath it.
                        setBackgroundColor(Color.argb(170, 10, 20, 40))
                        isClickable = true
                        isFocusable = true
                    }
                    bombOverlay = overlay

                    // 2. Add Labels (LEFT SIDE)
                    bombCountText = TextView(ctx).apply {
                        textSize = 32f
                        setTextColor(Color.WHITE)
                        setTypeface(null, Typeface.BOLD)
                        setShadowLayer(8f, 3f, 3f, Color.BLACK)
                        layoutParams = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            addRule(RelativeLayout.ALIGN_PARENT_TOP)
                            addRule(RelativeLayout.ALIGN_PARENT_START)
                            // Margins here are raw pixels, not scaled by density as in the sword
                            // overlay.
                            topMargin = 60
                            marginStart = 60
                        }
                    }

                    rocketCountText = TextView(ctx).apply {
                        textSize = 32f
                        setTextColor(Color.WHITE)
                        setTypeface(null, Typeface.BOLD)
                        setShadowLayer(8f, 3f, 3f, Color.BLACK)
                        layoutParams = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            addRule(RelativeLayout.ALIGN_PARENT_START)
                            bottomMargin = 60
                            marginStart = 60
                        }
                    }

                    // Sets the counter texts and starts their pop animation before the labels are
                    // added to the overlay.
                    animateCounters()

                    overlay.addView(bombCountText)
                    overlay.addView(rocketCountText)

                    // Adding the overlay last puts it above everything else in the fragment's
                    // layout.
                    contentView.addView(overlay)

                    // 3. Swipe Listener for throwing
                    val fingerDownX = Ref.FloatRef()
                    val fingerDownY = Ref.FloatRef()

                    overlay.setOnTouchListener(SwipeThrowListener(
                        fingerDownX,
                        fingerDownY,
                        this
                    ))

                    // View.post runs this task on a later UI pass, after the overlay has been
                    // added.
                    overlay.post(AnimationEndTask(
                        26,
                        overlay,
                        this
                    ))
                    // Starts the bomb round's repeating task on the main thread.
                    mainHandler.post(bombTimerTask)
                }

            }
            "sword" -> {
                if (!swordActive) {
                    swordActive = true
                    // Registered with viewLifecycleOwner, so the dispatcher also drops it when the
                    // view is destroyed.
                    lifecycleObserver = BackPressCallback(
                        18,
                        this
                    )
                    requireActivity().onBackPressedDispatcher.addCallback(
                        viewLifecycleOwner,
                        lifecycleObserver!!
                    )
                    playerLives = 3
                    opponentLives = 3
                    // Each sword round starts with 3 lives per side and 6 swords.
                    swordCount = 6
                    swordViews.clear()
                    effectViews.clear()

                    val swordContentView = view as? ViewGroup ?: return
                    val swordCtx = requireContext()
                    // Converts dp to pixels; at density 2.0, a 30 dp margin becomes 60 px.
                    val density = resources.displayMetrics.density

                    gestureDetector = GestureDetector(
                        swordCtx,
                        GameGestureListener(
                            1,
                            this
                        )
                    )

                    val swordOverlay = RelativeLayout(swordCtx).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        // More opaque than the bomb backdrop, with alpha 220 against 170.
                        setBackgroundColor(Color.argb(220, 15, 10, 25))
                        isClickable = true
                        isFocusable = true
                    }
                    overlayLayout = swordOverlay

                    // Takes the overlay's touches and receives the density for its own pixel math.
                    swordOverlay.setOnTouchListener(ThrowTouchListener(this, density))

                    heartView = SuggestedWordsViewModel(swordCtx)

                    // Heart at center-bottom
                    bottomHeart = TextView(swordCtx).apply {
                        text = "❤️"
                        textSize = 40f
                        val hp = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply { 
                            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            addRule(RelativeLayout.CENTER_HORIZONTAL)
                            bottomMargin = (30 * density).toInt()
                        }
                        layoutParams = hp
                    }
                    val margin = (30 * density).toInt()
                    topHeart = TextView(swordCtx).apply {
                        text = "❤️"
                        textSize = 40f
                        val hp = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            addRule(RelativeLayout.ALIGN_PARENT_TOP)
                            addRule(RelativeLayout.CENTER_HORIZONTAL)
                            topMargin = margin
                        }
                        layoutParams = hp
                    }

                    // Info labels
                    bottomLeftText = createHeartText(
                        Gravity.BOTTOM or Gravity.START,
                        "❤️ $playerLives"
                    )
                    topLeftText = createHeartText(
                        Gravity.TOP or Gravity.START,
                        "❤️ $opponentLives"
                    )
                    bottomRightText = createHeartText(
                        Gravity.BOTTOM or Gravity.END,
                        "⚔️ $swordCount"
                    )

                    // The add order sets the drawing order, so heartView, added last, draws above
                    // the hearts and labels.
                    swordOverlay.addView(bottomHeart)
                    swordOverlay.addView(topHeart)
                    swordOverlay.addView(bottomLeftText)
                    swordOverlay.addView(topLeftText)
                    swordOverlay.addView(
                        bottomRightText
                    )
                    swordOverlay.addView(heartView)

                    swordContentView.addView(swordOverlay)

                    // Queued to run after the overlay has been added to the layout.
                    swordOverlay.post(ReviewAnimationRunnable(
                        this,
                        3
                    ))
                }
            }
            else -> {
                // With no game to play, a failed result is reported right away.
                Log.e("GameFragment", "Unknown game type: $gameType")
                notifyResult(false)
            }
        }
    }

    /**
     * Stops every source of pending work: the back callback, the bomb tick, the timerHandler queue
     * and the animators. Clearing gameRunning and swordActive makes the later end checks return
     * early.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        lifecycleObserver?.remove()
        mainHandler.removeCallbacks(bombTimerTask)
        gameRunning = false
        timerHandler.removeCallbacksAndMessages(null)
        heartAnimator?.cancel()
        alphaAnimator?.cancel()
        swordActive = false
        
        // Clean up media players
        soundFirst?.release()
        soundSecond?.release()
        soundThird?.release()
        soundFourth?.release()
        soundFifth?.release()
        // Nulling the fields keeps the released players from being used again.
        soundFirst = null
        soundSecond = null
        soundThird = null
        soundFourth = null
        soundFifth = null
    }

    override fun onDetach() {
        super.onDetach()
        reviewFragment = null
    }

    // --- BOMB GAME LOGIC ---

    fun checkBombRoundEnd() {
        if (!gameRunning) return
        if (bombViews.isEmpty() && bombsUsed < 10) {
            endBombRound(false)
        } else if (rocketsLeft <= 0 && rocketViews.isEmpty() && bombViews.isNotEmpty()) {
            endBombRound(false)
        }
    }

    // Effects

    fun spawnSparkles(cx: Float, cy: Float, overlay: RelativeLayout?) {
        if (overlay == null) return
        val set = listOf("💥", "✨", "🔥")
        // One symbol is picked for the whole burst
        val symbol = set.random()
        for (i in 0 until 16) {
            val tv = TextView(requireContext())
            tv.text = symbol
            tv.textSize = ((Math.random() * 25) + 20).toFloat()
            
            tv.x = cx
            tv.y = cy
            overlay.addView(tv)

            val angle = Math.random() * 360
            val dist = ((Math.random() * 100) + 80) * resources.displayMetrics.density
            // For angle 90 and distance 100, tx stays at cx and ty becomes cy+100, which is down
            // the screen because view y grows downward.
            val tx = cx + (Math.cos(Math.toRadians(angle)) * dist).toFloat()
            val ty = cy + (Math.sin(Math.toRadians(angle)) * dist).toFloat()

            tv.animate()
                .x(tx).y(ty)
                .alpha(0f)
                .setDuration(((Math.random() * 500) + 400).toLong())
                .withEndAction(AnimationEndTask(27, overlay, tv))
                .start()
        }
    }

    /**
     * Builds a 24 sp bold white label. Only the alignment rules whose gravity bits are fully
     * present are added, so Gravity.BOTTOM or Gravity.START yields ALIGN_PARENT_BOTTOM plus
     * ALIGN_PARENT_START. Margins on the edges it isn't aligned to have no visible effect.
     */
    fun createHeartText(gravity: Int, text: String): TextView {
        val density = resources.displayMetrics.density
        
        return TextView(requireContext()).apply {
            this.text = text
            textSize = 24f
            setTextColor(Color.WHITE)
            setTypeface(null, Typeface.BOLD)
            setShadowLayer(8f, 2f, 2f, Color.BLACK)
            val margin = (20 * density).toInt()
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Add rules based on Gravity for a RelativeLayout; all margins are always set
                if ((gravity and Gravity.TOP) == Gravity.TOP) {
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                }
                topMargin = margin
                if ((gravity and Gravity.BOTTOM) == Gravity.BOTTOM) {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }
                bottomMargin = margin
                if ((gravity and Gravity.START) == Gravity.START) {
                    addRule(RelativeLayout.ALIGN_PARENT_START)
                }
                marginStart = margin
                if ((gravity and Gravity.END) == Gravity.END) {
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                }
                marginEnd = margin
            }
        }
    }

    /**
     * Builds a 35×105 dp sword: the image fills the container, and a gradient strip 30% as wide
     * sits over it. At density 3.0, that is 105×315 px with a 31 px strip. When big is true, the
     * image is tinted black.
     */
    fun createShineOverlay(big: Boolean): RelativeLayout {
        val density = resources.displayMetrics.density
        val w = (35 * density).toInt()
        val h = (105 * density).toInt()

        val container = RelativeLayout(requireContext()).apply {
            layoutParams = RelativeLayout.LayoutParams(w, h)
        }

        // Sword Base Image
        val swordBase = ImageView(requireContext()).apply {
            setImageResource(R.drawable.sword_final)
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            if (big) setColorFilter(Color.BLACK)
        }

        // Dynamic Lighting Gradient Line
        val shineLine = View(requireContext()).apply {
            layoutParams = RelativeLayout.LayoutParams(
                (w * 0.3).toInt(),
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            background = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(Color.TRANSPARENT, Color.WHITE, Color.TRANSPARENT)
            )
            alpha = 0f
        }

        container.addView(swordBase)
        container.addView(shineLine)

        // Animate the line across the sword
        val slide = ObjectAnimator.ofFloat(
            shineLine,
            "translationX",
            -w.toFloat(),
            w.toFloat()
        )
        slide.duration = 400
        slide.interpolator = DecelerateInterpolator()
        slide.start()

        val flash = ObjectAnimator.ofFloat(
            shineLine,
            "alpha",
            0f,
            0.7f,
            0f
        )
        flash.duration = 400
        flash.start()

        return container
    }

    /**
     * Clearing gameRunning first means only the first call does anything; later calls and pending
     * checks return.
     */
    fun endBombRound(success: Boolean) {
        if (!gameRunning) return
        gameRunning = false
        mainHandler.removeCallbacks(bombTimerTask)

        if (!success) {
            Toast.makeText(requireContext(), "بازی تمام شد! دوباره تلاش کن.", Toast.LENGTH_LONG).show()
        }

        // Cleanup
        val contentView = view as? ViewGroup ?: return
        if (bombOverlay != null) {
            for (i in bombViews) bombOverlay!!.removeView(i)
            for (i in rocketViews) bombOverlay!!.removeView(i)
            contentView.removeView(bombOverlay)
        }
        bombViews.clear()
        rocketViews.clear()
        bombOverlay = null
        bombCountText = null
        rocketCountText = null

        // Reports the outcome after cleanup.
        notifyResult(success)
    }

    /**
     * Posting to the main looper delivers the result after the current call stack finishes, and a
     * null gameType is sent as "unknown".
     */
    fun notifyResult(success: Boolean) {
        val type = gameType ?: "unknown"
        // ReviewActionRunnable is built with this fragment, the game type and the outcome.
        Handler(Looper.getMainLooper()).post(ReviewActionRunnable(
            this,
            type,
            success
        ))
    }

    /**
     * Cancels any running pop and resets the scale to 1.0 first, so quick repeated updates restart
     * from normal size instead of compounding. Each label then grows to 1.3 over 150 ms and runs
     * its own ReviewAnimationRunnable end action.
     */
    fun animateCounters() {
        // Update text
        bombCountText?.text = "💣 ${10 - bombsUsed}"
        rocketCountText?.text = "🚀 $rocketsLeft"

        // Simple 'pop' animation for both
        bombCountText?.animate()?.cancel()
        bombCountText?.scaleX = 1.0f
        bombCountText?.scaleY = 1.0f
        bombCountText?.animate()?.scaleX(1.3f)?.scaleY(1.3f)?.setDuration(150)
            ?.withEndAction(ReviewAnimationRunnable(
                this,
                1
            ))?.start()

        rocketCountText?.animate()?.cancel()
        rocketCountText?.scaleX = 1.0f
        rocketCountText?.scaleY = 1.0f
        rocketCountText?.animate()?.scaleX(1.3f)?.scaleY(1.3f)?.setDuration(150)
            ?.withEndAction(ReviewAnimationRunnable(
                this,
                2
            ))?.start()
    }

    /**
     * Uses the same formats as the labels' initial texts.
     */
    fun refreshLifeLabels() {
        bottomLeftText?.text = "❤️ $playerLives"
        topLeftText?.text = "❤️ $opponentLives"
        bottomRightText?.text = "⚔️ $swordCount"
    }

    /**
     * Ends the sword round once a side has no lives left or the swords have run out.
     */
    fun checkGameOver() {
        // A round ends when a side reaches 0 lives, or when no swords are left to throw and none
        // are on screen.
        val playerDead = playerLives <= 0
        val opponentDead = opponentLives <= 0

        if (playerDead || opponentDead || (swordCount <= 0 && swordViews.isEmpty())) {
            // Tested only after an end condition holds, so repeated calls once the round is over
            // do nothing.
            if (!swordActive) return

            swordActive = false
            val win = opponentDead && !playerDead // Win if opponent is dead and player is NOT dead

            lifecycleObserver?.remove()
            lifecycleObserver = null
            // Stops the back callback, the timers and the animators before the result is shown.
            timerHandler.removeCallbacksAndMessages(null)
            heartAnimator?.cancel()
            alphaAnimator?.cancel()

            if (win) {
                Toast.makeText(requireContext(), "⚔️ پیروز شدی! ⚔️", Toast.LENGTH_LONG)
                    .show()
            } else {
                Toast.makeText(requireContext(), "باختی! دوباره تلاش کن.", Toast.LENGTH_LONG)
                    .show()
            }

            // Cleanup overlay
            (view as? ViewGroup)?.removeView(overlayLayout)
            // The overlay has just been removed from the layout, so the reference is dropped with
            // it.
            overlayLayout = null
            heartView = null

            // RESULT DELAY
            Handler(Looper.getMainLooper()).postDelayed(GameEndRunnable(
                1,
                this,
                win
            ), 2000)
            // The GameEndRunnable carrying the outcome runs 2000 ms later, which leaves the toast
            // visible for that time.
            return
        }
    }
}
