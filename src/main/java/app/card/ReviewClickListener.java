/*
 * Click handler for two review card buttons, chosen by mode. Mode 0 flips which side is showing
 * and loads media for that side. Any other mode leaves fullscreen if it is on and then advances to
 * the next card.
 */
package app.card;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.review.card.ReviewCardController;
import app.review.state.LoadCardMedia;
import app.review.state.ReviewViewModel;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

import common.ContextHolder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ReviewClickListener implements View.OnClickListener {
    public final int mode;
    public final ReviewCardController holder;

    public ReviewClickListener(ReviewCardController reviewCardController, int mode) {
        this.mode = mode;
        this.holder = reviewCardController;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ReviewViewModel viewModel = (ReviewViewModel) this.holder.viewModel;
                MutableStateFlow reviewStateHolder = viewModel.frontSide;
                // The side flag is inverted and then read back from the flow, so the media load
                // below uses the value that was actually stored.
                boolean toggled = !((Boolean) reviewStateHolder.getValue()).booleanValue();
                reviewStateHolder.setValue(toggled);
                boolean frontSide = ((Boolean) reviewStateHolder.getValue()).booleanValue();
                Flashcard flashcard = viewModel.currentCard.getValue();
                // Media for the new side and the current card loads on the IO dispatcher inside
                // the view model's scope, so it is cancelled when that scope ends.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadCardMedia(frontSide, flashcard, viewModel, null));
                return;
            }
            default: {
                ReviewCardController controller = this.holder;
                ContextHolder contextHolder = (ContextHolder) controller.fullScreenManager;
                // Fullscreen is exited only when it is active; the card advances in either case.
                if (contextHolder.isFullScreen) {
                    contextHolder.exitFullScreen();
                }
                ((ReviewViewModel) controller.viewModel).moveToNextCard();
                return;
            }
        }
    }
}
