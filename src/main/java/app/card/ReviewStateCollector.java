/*
 * Flow collector that applies review state to the card views of a ReviewCardController, with mode
 * choosing which flow it serves. Mode 0 takes a CardState and binds a newly shown card, resetting
 * flip animations and views and filling the word, translation, review badge and progress. Mode 1
 * takes the front-side flag and flips or switches the card faces. Any other mode takes a colour
 * resource id, paints the card root with it and posts a restore 200 ms later. Each branch leaves
 * the views alone when the binding is null and returns Unit without suspending.
 */
package app.card;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.review.card.ReviewCardController;
import app.review.state.CardState;
import app.ui.ReviewCardBinding;

import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.review.view.ReviewFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

public final class ReviewStateCollector implements FlowCollector {
    public final int mode;
    public final ReviewCardController holder;

    public ReviewStateCollector(ReviewCardController reviewCardController, int mode) {
        this.mode = mode;
        this.holder = reviewCardController;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.mode) {
            case 0: {
                CardState cardState = (CardState) value;
                Flashcard flashcard = cardState.card;
                ReviewCardController controller = this.holder;
                if (flashcard != null) {
                    // currentCardId remembers which card is already bound, so repeated emissions
                    // with the same id skip rebinding and do not reset the flip state or progress
                    // text.
                    Integer num = controller.currentCardId;
                    int id = flashcard.getId();
                    if (num == null || num.intValue() != id) {
                        Flashcard current = cardState.card;
                        // The id is recorded before the binding check; the else branch below
                        // clears it again when there are no views.
                        controller.currentCardId = Boxing.boxInt(current.getId());
                        ReviewCardBinding binding = (ReviewCardBinding) controller.binding;
                        if (binding != null) {
                            AnimatorSet frontAnimation = (AnimatorSet) controller.frontAnimation;
                            // Both animation sets are late-initialised properties and throw if
                            // this runs before they are assigned.
                            if (frontAnimation == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("frontAnimation");
                                throw null;
                            }
                            // Cancelling fires onAnimationEnd listeners such as FlipEndListener,
                            // which hide a face; the resets below run afterwards and override
                            // that.
                            frontAnimation.cancel();
                            AnimatorSet backAnimation = (AnimatorSet) controller.backAnimation;
                            if (backAnimation == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("backAnimation");
                                throw null;
                            }
                            backAnimation.cancel();
                            View cardFront = binding.cardFront;
                            // 0 is VISIBLE and 8 is GONE, so a new card always starts front up,
                            // with rotation and alpha cleared on both faces.
                            cardFront.setVisibility(0);
                            View cardBack = binding.cardBack;
                            cardBack.setVisibility(8);
                            cardFront.setRotationY(0.0f);
                            cardBack.setRotationY(0.0f);
                            cardFront.setAlpha(1.0f);
                            cardBack.setAlpha(1.0f);
                            binding.flipButton.setText("نمایش پاسخ");
                            binding.wordText.setText(current.getEnglishWord());
                            ReviewFragment fragment = (ReviewFragment) controller.fragment;
                            binding.wordText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.snow_white));
                            binding.translationText.setText(current.getTranslation());
                            // Today's date as yyyy-MM-dd in Locale.US is compared as a plain
                            // string with the card's scheduled day fields, so those fields only
                            // match in that exact format.
                            String todayStr = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
                            String badgeText = "نوبت مرور: آزاد/معوقه";
                            // The earliest stage that is due today and not yet done wins. If both
                            // day1 and day3 are today and undone, the first-stage badge shows; if
                            // none match, the free/overdue badge stays.
                            if (Intrinsics.areEqual(current.getDay1(), todayStr) && !current.isDay1ReviewDone()) {
                                badgeText = "نوبت مرور: اول";
                            } else if (Intrinsics.areEqual(current.getDay3(), todayStr) && !current.isDay3ReviewDone()) {
                                badgeText = "نوبت مرور: دوم";
                            } else if (Intrinsics.areEqual(current.getDay7(), todayStr) && !current.isDay7ReviewDone()) {
                                badgeText = "نوبت مرور: سوم";
                            } else if (Intrinsics.areEqual(current.getDay15(), todayStr) && !current.isDay15ReviewDone()) {
                                badgeText = "نوبت مرور: چهارم";
                            } else if (Intrinsics.areEqual(current.getDay30(), todayStr) && !current.isDay30ReviewDone()) {
                                badgeText = "نوبت مرور: پنجم";
                            }
                            binding.reviewBadge.setText(badgeText);
                            StringBuilder sb = new StringBuilder();
                            // Progress is one-based: currentIndex 0 with totalCards 10 shows 1 and
                            // 10.
                            sb.append("کلمه ").append(cardState.currentIndex + 1).append(" از ").append(cardState.totalCards);
                            binding.progressText.setText(sb.toString());
                            Context applicationContext = fragment.requireContext();
                            LinearLayout root = binding.root;
                            com.bumptech.glide.ViewStyler.apply(applicationContext, root);
                            controller.applyFontScale();
                        } else {
                            // Nothing was bound, so the id is cleared and the same card is bound
                            // when it comes again with a view.
                            controller.currentCardId = null;
                        }
                    }
                } else {
                    // A null card clears the remembered id, so the next non-null card is always
                    // rebound, even if it has the same id as before.
                    controller.currentCardId = null;
                    ReviewCardBinding binding = (ReviewCardBinding) controller.binding;
                    if (binding != null) {
                        binding.reviewBadge.setText("");
                        binding.extraText.setText("");
                        binding.wordText.setText("");
                        binding.progressText.setText("");
                        binding.translationText.setText("");
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                boolean isFront = ((Boolean) value).booleanValue();
                ReviewCardController controller = this.holder;
                ReviewCardBinding binding = (ReviewCardBinding) controller.binding;
                if (binding != null) {
                    View cardFront = binding.cardFront;
                    View cardBack = binding.cardBack;
                    // An animated flip runs only when the wanted face is hidden and the other is
                    // visible; the last argument to flip tells whether the front is the target.
                    if (isFront && cardBack.getVisibility() == 0) {
                        controller.flip(cardBack, cardFront, true);
                    } else if (!isFront && cardFront.getVisibility() == 0) {
                        controller.flip(cardFront, cardBack, false);
                    } else {
                        // Otherwise, for example when the visible face already matches the flag,
                        // visibility and button text are set directly without animation.
                        cardFront.setVisibility(isFront ? 0 : 8);
                        cardBack.setVisibility(isFront ? 8 : 0);
                        binding.flipButton.setText(isFront ? "نمایش پاسخ" : "نمایش سوال");
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                int intValue = ((Number) value).intValue();
                ReviewCardController controller = this.holder;
                ReviewCardBinding binding = (ReviewCardBinding) controller.binding;
                if (binding != null) {
                    // value is a colour resource id, resolved against the fragment's context;
                    // requireContext throws if the fragment is detached.
                    int color = ContextCompat.getColor(((ReviewFragment) controller.fragment).requireContext(), intValue);
                    View root = binding.root;
                    root.setBackgroundColor(color);
                    // The mode-0 ReviewRunnable restores cardBackgroundColor after 200 ms, so the
                    // resource colour shows only as a brief flash.
                    root.postDelayed(new ReviewRunnable(0, binding, controller), 200L);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
