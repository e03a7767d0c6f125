/*
 * Turns a long press on a flashcard into a selectCard call, but only when the adapter shows its
 * counter and is not already in selection mode; both kinds behave the same.
 */
package app.flashcard.ui2;

import android.view.View;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

public final class FlashcardLongClickListener implements View.OnLongClickListener {
    public final FlashcardAdapter host;
    public final Flashcard flashcard;
    public final int kind;

    public FlashcardLongClickListener(FlashcardAdapter flashcardAdapter, Flashcard flashcard, int kind) {
        this.kind = kind;
        this.host = flashcardAdapter;
        this.flashcard = flashcard;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                FlashcardAdapter flashcardAdapter = this.host;
                if (flashcardAdapter.showCounter && !flashcardAdapter.selectionMode) {
                    flashcardAdapter.selectCard(this.flashcard);
                }
                // Returning true even when nothing was selected consumes the long press, so the
                // view does not also deliver a click afterwards.
                return true;
            default:
                FlashcardAdapter flashcardAdapter2 = this.host;
                if (flashcardAdapter2.showCounter && !flashcardAdapter2.selectionMode) {
                    flashcardAdapter2.selectCard(this.flashcard);
                }
                return true;
        }
    }
}
