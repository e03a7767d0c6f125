/*
 * Passes the review fragment's I() result and a new launch coroutine for this controller to W_2.j.
 */
package app.card

import androidx.lifecycle.W_2
import app.review.card.ReviewCardController
import com.brinetix.easyhefz.review.view.ReviewFragment

suspend fun ReviewCardController.collectFragmentState() {
    W_2.j(
        (fragment as ReviewFragment).I(),
        ReviewLaunchCoroutine(this, null)
    )
}
