/*
 * Applies the outcome of a bomb or sword round to the review screen, then closes the game
 * fragment. If a review fragment is linked, "bomb" shows a message on success and calls
 * processBomb either way. "sword" shows a message and launches SwordSuccessCoroutine on success,
 * or launches SwordFailureCoroutine on failure, in the view model's scope. After either it shows
 * the card section again.
 */
package app.game;

import androidx.lifecycle.ViewModelKt;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.review.view.ReviewFragment;

import app.review.card.ReviewCardController;
import app.review.state.ReviewViewModel;
import app.review.state.SwordFailureCoroutine;
import app.review.state.SwordSuccessCoroutine;
import androidx.fragment.app.FragmentManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ReviewActionRunnable implements Runnable {
   public final String answer;
   public final boolean correct;
   public final GameFragment fragment;

   public ReviewActionRunnable(GameFragment fragment, String answer, boolean correct) {
      this.fragment = fragment;
      this.answer = answer;
      this.correct = correct;
   }

   @Override
   public final void run() {
      ReviewFragment review = this.fragment.reviewFragment;
      if (review != null) {
         String action = this.answer;
         ReviewViewModel viewModel = review.getViewModel();
         // The card is read once before branching, so a sword coroutine acts on the card current
         // when the round ended; a null card skips only the coroutine, not the success message.
         Flashcard card = viewModel.getCardStateFlow().getValue().card;
         if (action.equals("bomb")) {
            if (this.correct) {
               viewModel.showMessage("\u0634\u0645\u0627 \u0628\u0631\u0646\u062f\u0647 \u06cc\u06a9 \u06a9\u0627\u0631\u062a \u0647\u062f\u06cc\u0647 \u0634\u062f\u06cc\u062f!");
            }

            viewModel.processBomb();
         } else if (action.equals("sword")) {
            if (this.correct) {
               viewModel.showMessage("\u0627\u06cc\u0646 \u06a9\u0627\u0631\u062a \u0627\u0632 \u0645\u0631\u0648\u0631 \u0627\u0645\u0631\u0648\u0632 \u062d\u0630\u0641 \u0645\u06cc\u200c\u0634\u0648\u062f.");
               if (card != null) {
                  BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SwordSuccessCoroutine(card, null, viewModel));
               }
            } else if (card != null) {
               BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SwordFailureCoroutine(card, null, viewModel));
            }
         }

         ReviewCardController cardSection = review.cardSection;
         if (cardSection == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cardSection");
            throw null;
         }

         cardSection.show();
      }

      // Removal runs even with no review fragment, and commitAllowingStateLoss lets it proceed
      // after the activity has saved its state instead of throwing.
      FragmentManager manager = this.fragment.getParentFragmentManager();
      manager.beginTransaction().remove(this.fragment).commitAllowingStateLoss();
   }
}
