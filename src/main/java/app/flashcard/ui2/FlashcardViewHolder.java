/*
 * Resolves every child view of a flashcard row once, when the holder is created, so listeners such
 * as AnswerToggleListener can switch the row between question and answer without further lookups.
 * Each lookup throws NullPointerException if the layout lacks that ID, so all fourteen views must
 * be present. c exposes the live position that the row listeners read at click time.
 */
package app.flashcard.ui2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.brinetix.easyhefz.R;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class FlashcardViewHolder extends RecyclerView.ViewHolder {

    public final ImageView cardImage;
    /**
     * While the answer is open, this button is visible only when the card has front media; closing
     * hides it.
     */
    public final MaterialButton frontMediaButton;
    /**
     * When the answer opens, this button is shown only if the card has back media.
     */
    public final MaterialButton backMediaButton;
    /**
     * Visible only while the answer is open.
     */
    public final MaterialButton ratingButtons;
    /**
     * Its label switches between the show text and the hide text as the answer toggles.
     */
    public final Button toggleAnswerButton;
    /**
     * frontText and backText are visible while the answer is closed and gone while it is open.
     */
    public final TextView frontText;
    public final TextView backText;
    /**
     * Emptied and refilled from the card's translation each time the answer opens.
     */
    public final LinearLayout mediaLayout;
    /**
     * Its visibility is the toggle state: VISIBLE means the answer is open.
     */
    public final LinearLayout answerLayout;
    public final View answerContainer;
    /**
     * Shown and hidden together with the answer layout.
     */
    public final View frontMediaContainer;
    public final CheckBox frontCheckBox;
    public final CheckBox backCheckBox;
    /** The row's "n/total" counter. */
    public final TextView counter;
    /** The row view, under the name the row listeners read. */
    public final View a;

    public FlashcardViewHolder(View view) {
        super(view);
        // Lookups and casts run in field order; a view of the wrong type throws ClassCastException
        // at its cast.
        View findViewById = view.findViewById(R.id.front_text);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.frontText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.back_text);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.backText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.btnToggleAnswerButton);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.toggleAnswerButton = (Button) findViewById3;
        View findViewById4 = view.findViewById(R.id.front_media_container);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.frontMediaContainer = findViewById4;
        View findViewById5 = view.findViewById(R.id.front_media_button);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.frontMediaButton = (MaterialButton) findViewById5;
        View findViewById6 = view.findViewById(R.id.back_media_button);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.backMediaButton = (MaterialButton) findViewById6;
        View findViewById7 = view.findViewById(R.id.rating_buttons);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.ratingButtons = (MaterialButton) findViewById7;
        View findViewById8 = view.findViewById(R.id.front_check_box);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.frontCheckBox = (CheckBox) findViewById8;
        View findViewById9 = view.findViewById(R.id.back_check_box);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        this.backCheckBox = (CheckBox) findViewById9;
        View findViewById10 = view.findViewById(R.id.answer_container);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(...)");
        this.answerContainer = findViewById10;
        View findViewById11 = view.findViewById(R.id.card_image);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(...)");
        this.cardImage = (ImageView) findViewById11;
        View findViewById12 = view.findViewById(R.id.answer_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(...)");
        this.answerLayout = (LinearLayout) findViewById12;
        View findViewById13 = view.findViewById(R.id.mediaLayout);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "findViewById(...)");
        this.mediaLayout = (LinearLayout) findViewById13;
        View findViewById14 = view.findViewById(R.id.tv_counter);
        Intrinsics.checkNotNullExpressionValue(findViewById14, "findViewById(...)");
        this.counter = (TextView) findViewById14;
        this.a = view;
    }

    /** The row's position in the adapter, as the row listeners call it. */
    public final int c() {
        return getBindingAdapterPosition();
    }
}
