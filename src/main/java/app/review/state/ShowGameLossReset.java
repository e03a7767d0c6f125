/*
 * Dialog event holding a single flashcard. Two events are equal when their cards are equal under a
 * null-safe comparison, and the card's text appears in toString.
 */
package app.review.state;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

import kotlin.jvm.internal.Intrinsics;

public final class ShowGameLossReset extends DialogEvent {
    public final Flashcard card;

    public ShowGameLossReset(Flashcard card) {
        this.card = card;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        return obj instanceof ShowGameLossReset && Intrinsics.areEqual(this.card, ((ShowGameLossReset) obj).card);
    }

    @Override
    public final int hashCode() {
        // The card's own hash is returned unchanged, matching equals, which looks only at the
        // card.
        return this.card.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowGameLossReset(card=" + this.card + ")";
    }
}
