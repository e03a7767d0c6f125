/*
 * Immutable snapshot of the card under review: the flashcard, its position in the session, the
 * session size and the media type in use. copy$default always keeps card and currentIndex, and it
 * takes totalCards and currentMediaType from its arguments unless mask bits say to keep the old
 * values. equals, hashCode and toString cover all four fields in declaration order.
 */
package app.review.state;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

import kotlin.jvm.internal.Intrinsics;

public final class CardState {
    public final Flashcard card;
    public final int currentIndex;
    public final int totalCards;
    public final String currentMediaType;

    public CardState(Flashcard card, int currentIndex, int totalCards, String currentMediaType) {
        this.card = card;
        this.currentIndex = currentIndex;
        this.totalCards = totalCards;
        this.currentMediaType = currentMediaType;
    }

    // Mask bit 4 keeps the old totalCards, bit 8 keeps the old currentMediaType
    public static CardState copy$default(CardState state, int totalCards, String currentMediaType, int mask) {
        // Bits 1 and 2 are never tested, so card and currentIndex always come from state. With
        // mask 11 (8|2|1) the passed totalCards is used and the old media type is kept. With mask
        // 7 (4|2|1) it is the other way round.
        Flashcard card = state.card;
        int currentIndex = state.currentIndex;
        if ((mask & 4) != 0) {
            totalCards = state.totalCards;
        }
        if ((mask & 8) != 0) {
            currentMediaType = state.currentMediaType;
        }
        return new CardState(card, currentIndex, totalCards, currentMediaType);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardState)) {
            return false;
        }
        CardState other = (CardState) obj;
        if (!Intrinsics.areEqual(this.card, other.card)) {
            return false;
        }
        if (this.currentIndex != other.currentIndex) {
            return false;
        }
        if (this.totalCards != other.totalCards) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentMediaType, other.currentMediaType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Flashcard card = this.card;
        // This is a 31-multiplier fold over the fields in declaration order, and a null card adds
        // 0. Example: a null card, index 2 and total 5 give ((0*31+2)*31+5)*31 = 2077, before the
        // media type hash is added.
        int result = (((card == null ? 0 : card.hashCode()) * 31 + this.currentIndex) * 31 + this.totalCards) * 31;
        return this.currentMediaType.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "CardState(card=" + this.card + ", currentIndex=" + this.currentIndex + ", totalCards=" + this.totalCards
                + ", currentMediaType=" + this.currentMediaType + ")";
    }
}
