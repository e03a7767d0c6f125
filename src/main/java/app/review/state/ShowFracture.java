/*
 * Dialog event that carries one flashcard. Equality compares the cards with a null-safe equals,
 * and toString embeds the card's own text.
 */
package app.review.state;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

import kotlin.jvm.internal.Intrinsics;

public final class ShowFracture extends DialogEvent {
    public final Flashcard card;

    public ShowFracture(Flashcard card) {
        this.card = card;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        return obj instanceof ShowFracture && Intrinsics.areEqual(this.card, ((ShowFracture) obj).card);
    }

    @Override
    public final int hashCode() {
        // The hash is exactly the card's hash, which keeps it consistent with equals, since equals
        // compares only the card.
        return this.card.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowFracture(card=" + this.card + ")";
    }
}
