package app.media3

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.flashcard.ui2.FlashcardAdapter
import app.media2.MediaManager
import app.ui3.MediaItemBinder
import app.work.ViewsRunnable
import com.google.android.material.appbar.AppBarLayout
import androidx.appcompat.app.AppCompatActivity
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.flashcard.multiselect.ScrollSyncListener
import com.brinetix.easyhefz.R

/**
 * The home list's floating menu: shown once the list scrolls far enough, expanding into three
 * secondary buttons, and the app bar's scroll behaviour.
 */
class UiManager {

    val host: Any?
    val binding: Any
    var expanded = false

    @JvmField var activeTrack: MediaManager? = null
    var keepVisible: Boolean = false
    var adapter: FlashcardAdapter? = null

    constructor(host: AppCompatActivity?, binding: MediaItemBinder, mediaManager: MediaManager) {
        this.host = host
        this.binding = binding
        this.activeTrack = mediaManager
    }

    fun updateVisibility(offset: Int, view: View?, view1: View?, view2: View?, view3: View?) {
        val flashcardAdapterShits = adapter
        val totalCount = flashcardAdapterShits?.itemCount ?: 0

        // Shown when the list is non-empty and either keepVisible is set or the offset is past 300
        // with more than 10 items. At offset 400 with 5 items it hides.
        if (totalCount > 0 && (keepVisible || (offset > 300 && totalCount > 10))) {
            if (view?.visibility != View.VISIBLE) {
                view?.visibility = View.VISIBLE
            }
        } else if (view != null && view.visibility == View.VISIBLE) {
            // An open menu is collapsed before the button is hidden.
            if (expanded) {
                toggleMenu(view, view1, view2, view3)
            }
            view.visibility = View.GONE
        }
    }

    // Expands or collapses the three secondary buttons above the main one.
    fun toggleMenu(fab: View?, fab2: View?, fab3: View?, fab4: View?) {
        this.expanded = !expanded
        val density = (host as AppCompatActivity).resources.displayMetrics.density
        // dp offsets, 47 apart. At density 2 they are -110, -204 and -298 px.
        val fab2Transition = -55f * density
        val fab3Transition = -102f * density
        val fab4Transition = density * -149f
        if (expanded) {
            fab2?.visibility = View.VISIBLE
            fab3?.visibility = View.VISIBLE
            fab4?.visibility = View.VISIBLE

            val fabRotation = 135f

            fab?.animate()?.rotation(fabRotation)?.setDuration(250)?.start()
            setValues0(fab2, fab2Transition)
            setValues0(fab3, fab3Transition)
            setValues0(fab4, fab4Transition)
        } else {
            fab?.animate()?.rotation(0f)?.setDuration(250)?.start()
            setValues1(fab2, 0f)
            setValues1(fab3, 0f)
            // Only this animation gets the end action, which is given all three secondary buttons.
            fab4?.animate()
                ?.translationY(0f)
                ?.alpha(0f)
                ?.setInterpolator(DecelerateInterpolator())
                ?.setDuration(200L)
                ?.withEndAction(
                    ViewsRunnable(
                        fab2,
                        fab3,
                        fab4,
                        10
                    )
                )
                ?.start()
        }
    }

    private fun setValues0(fab: View?, fab2Transition: Float) {
        fab?.let {
            it.animate()
                .translationY(fab2Transition)
                .alpha(1f)
                .setInterpolator(OvershootInterpolator(1.2f))
                .setDuration(250)
                .start()
        }
    }

    private fun setValues1(fab: View?, fabStartTransition: Float) {
        fab?.animate()
            ?.translationY(fabStartTransition)
            ?.alpha(0f)
            ?.setInterpolator(DecelerateInterpolator())
            ?.setDuration(200L)
            ?.start()
    }

    fun setScrollFlags(mode: Int) {
        val p = binding as MediaItemBinder
        val params = (p.location as NestedScrollView).layoutParams as AppBarLayout.LayoutParams
        // Mode 0 clears the flags. Any other mode sets 3, which is scroll plus exitUntilCollapsed.
        val targetFlags = if (mode == 0) 0 else 3
        // Layout params are reassigned only when the flags change.
        if (params.scrollFlags != targetFlags) {
            params.scrollFlags = targetFlags
            (p.location as NestedScrollView).layoutParams = params
            if (mode == 0) {
                (p.database as AppBarLayout).setExpanded(true, false)
            }
        }
        (p.rect as RecyclerView).isNestedScrollingEnabled = true
    }

    private fun root(): CoordinatorLayout = (binding as MediaItemBinder).context as CoordinatorLayout

    /** The main menu button and its three secondary buttons, in the order toggleMenu takes them. */
    private fun fabs(): Array<View?> = root().let {
        arrayOf(it.findViewById(R.id.home_fab_menu), it.findViewById(R.id.home_fab_first), it.findViewById(R.id.home_fab_second), it.findViewById(R.id.home_fab_third))
    }

    /** Shows the menu as the list scrolls (ScrollSyncListener) and opens or closes it on a tap. */
    fun setupFabMenu(recyclerView: RecyclerView) {
        val (fab, fab2, fab3, fab4) = fabs()
        recyclerView.addOnScrollListener(ScrollSyncListener(this, fab, fab2, fab3, fab4))
        fab?.setOnClickListener { toggleMenu(fab, fab2, fab3, fab4) }
    }

    /** Re-checks the menu's visibility after the list changed. */
    fun updateButtonStates() {
        val (fab, fab2, fab3, fab4) = fabs()
        val list = (binding as MediaItemBinder).rect as RecyclerView
        updateVisibility(list.computeVerticalScrollOffset(), fab, fab2, fab3, fab4)
    }

    /** The list was refreshed (count cards): the menu is re-checked against it. */
    fun updateCardCount(count: Int) = updateButtonStates()

    /** Back closes an open menu first; false lets the press go on. */
    fun handleBackPressed(): Boolean {
        if (!expanded) return false
        val (fab, fab2, fab3, fab4) = fabs()
        toggleMenu(fab, fab2, fab3, fab4)
        return true
    }

    /** The AI generation's progress bar shows while a generation runs. */
    fun setGenerating(isGenerating: Boolean) {
        root().findViewById<ProgressBar>(R.id.home_generation_progress)?.visibility = if (isGenerating) View.VISIBLE else View.GONE
    }

    fun showGenerationProgress(progress: Int) {
        root().findViewById<ProgressBar>(R.id.home_generation_progress)?.progress = progress
    }

    /** After the inline player is closed the header is shown in full again. */
    fun onPlayerClosed() {
        ((binding as MediaItemBinder).database as AppBarLayout).setExpanded(true, true)
    }
}
