/*
 * Hands one review fragment to the dialogs. The fields activity, fragment and reviewFragment all
 * refer to that same object, and host is its context.
 */
package reviewdialog

import android.content.Context
import com.brinetix.easyhefz.review.view.ReviewFragment

/**
 * The review screen's dialogs' host: the review fragment they report to (the display-settings
 * dialog, anki.DialogClickListener kind 7, the session dialog's dismiss, anki.DialogDismissListener
 * case 2, and the card-action dialog's buttons, app.review2.CardActionListener) and its context.
 */
class DialogManager(@JvmField val reviewFragment: ReviewFragment) {
    @JvmField
    val activity: Any = reviewFragment

    @JvmField
    val fragment: Any = reviewFragment

    /**
     * requireContext runs when the manager is built, so it must be built while the fragment is
     * attached, or it throws IllegalStateException.
     */
    @JvmField
    val host: Context = reviewFragment.requireContext()
}
