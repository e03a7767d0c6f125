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
}
