/*
 * Toggles one flashcard row between its question view and an expanded answer view when the row's
 * toggle button is clicked. The only state read is the visibility of the holder's answer layout:
 * visible means close, anything else means open. Opening rebuilds the media layout from the card's
 * translation, runs the adapter's highlight and text-size helpers over it, then flips
 * visibilities; closing only flips visibilities. Both paths end by reporting the new state through
 * the adapter's optional onItemClicked callback, true for open and false for closed.
 */
package app.flashcard.ui2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

import kotlin.jvm.functions.Function1;
import app.text.TextRenderer;

public final class AnswerToggleListener implements View.OnClickListener {
    public final FlashcardViewHolder holder;
    public final FlashcardAdapter host;
    public final Flashcard flashcard;
    /**
     * Captured at construction and never re-read from the holder, so it keeps the value the
     * listener was built with even if the row later moves.
     */
    public final int position;

    public AnswerToggleListener(int position, Flashcard flashcard, FlashcardViewHolder flashcardViewHolder, FlashcardAdapter flashcardAdapter) {
        this.holder = flashcardViewHolder;
        this.host = flashcardAdapter;
        this.flashcard = flashcard;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FlashcardViewHolder flashcardViewHolder = this.holder;
        View view2 = flashcardViewHolder.a;
        LinearLayout answerLayout = flashcardViewHolder.answerLayout;
        int visibility = answerLayout.getVisibility();
        FlashcardAdapter flashcardAdapter = this.host;
        TextView textView = flashcardViewHolder.backText;
        TextView textView2 = flashcardViewHolder.frontText;
        Button button = flashcardViewHolder.toggleAnswerButton;
        MaterialButton materialButton = flashcardViewHolder.ratingButtons;
        MaterialButton materialButton2 = flashcardViewHolder.frontMediaButton;
        View view3 = flashcardViewHolder.frontMediaContainer;
        LinearLayout linearLayout = flashcardViewHolder.mediaLayout;
        // 0 is View.VISIBLE and the 8 used below is View.GONE; any other state, INVISIBLE
        // included, takes the opening path.
        if (visibility == 0) {
            // Closing leaves the media layout's children in place; they are discarded at the next
            // open.
            answerLayout.setVisibility(8);
            view3.setVisibility(8);
            materialButton2.setVisibility(8);
            materialButton.setVisibility(8);
            button.setText("نمایش پاسخ کامل");
            textView2.setVisibility(0);
            textView.setVisibility(0);
            // onItemClicked may be null, in which case the toggle happens without any
            // notification.
            Function1 function1 = flashcardAdapter.onItemClicked;
            if (function1 != null) {
                function1.invoke(Boolean.FALSE);
                return;
            }
            return;
        }
        // Clearing first keeps repeated opens from stacking a second copy of the rendered
        // translation.
        linearLayout.removeAllViews();
        Flashcard flashcard = this.flashcard;
        // A null or empty translation adds nothing, so the highlight and sizing steps below run
        // over an empty layout.
        if (flashcard.getTranslation() != null && flashcard.getTranslation().length() != 0) {
            try {
                // Any exception thrown by the renderer, not only one about this text, switches to
                // the plain TextView below.
                TextRenderer.render(view2.getContext(), linearLayout, flashcard.getTranslation());
            } catch (Exception unused) {
                // fall back to the plain translation text
                TextView textView3 = new TextView(view2.getContext());
                textView3.setText(flashcard.getTranslation());
                // setTextSize(float) uses scaled pixels, while setPadding takes raw pixels and
                // pads only the top and bottom.
                textView3.setTextSize(16.0f);
                textView3.setPadding(0, 16, 0, 16);
                linearLayout.addView(textView3);
            }
        }
        // Highlighting and sizing run after the content is rebuilt, so they reach the freshly
        // added views.
        FlashcardAdapter.highlightMatches(linearLayout, flashcardAdapter.highlightQuery);
        FlashcardAdapter.setTextSizeRecursive(linearLayout, this.position);
        answerLayout.setVisibility(0);
        view3.setVisibility(0);
        button.setText("مخفی کردن پاسخ");
        // Media buttons appear only for sides that have media; a card with front media but none on
        // the back shows just the front button.
        materialButton2.setVisibility(flashcard.getHasFrontMedia() ? 0 : 8);
        flashcardViewHolder.backMediaButton.setVisibility(flashcard.getHasBackMedia() ? 0 : 8);
        materialButton.setVisibility(0);
        textView2.setVisibility(8);
        textView.setVisibility(8);
        Function1 function12 = flashcardAdapter.onItemClicked;
        if (function12 != null) {
            function12.invoke(Boolean.TRUE);
        }
    }
}
