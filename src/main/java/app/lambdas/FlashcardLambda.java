/*
 * Orders flashcards ascending by orderIndex. Long.compare returns only the sign, so large index
 * gaps cannot overflow.
 */
package app.lambdas;

import java.util.Comparator;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

/**
 * The ordering the multi-select toolbar sorts its selected cards with (kind 22, the merged
 * comparator's default, as app.ui5.SortingComparator renders it): flashcards by orderIndex,
 * ascending, so the cards act in list order.
 */
public final class FlashcardLambda implements Comparator {
    /**
     * Stored but never read by compare.
     */
    public final int kind;

    public FlashcardLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments are cast to Flashcard, so any other element throws ClassCastException.
        return Long.compare(((Flashcard) obj).getOrderIndex(), ((Flashcard) obj2).getOrderIndex());
    }
}
