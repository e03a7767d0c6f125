/*
 * Handles clicks on a flashcard row for two kinds. In selection mode, both kinds toggle the card's
 * selection at the row's current position. Outside it, kind 0 opens the card through
 * onCardClicked, while any other kind ignores the click.
 */
package app.flashcard.ui2;

import android.view.View;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

public final class FlashcardClickListener implements View.OnClickListener {
    public final int kind;
    public final FlashcardAdapter host;
    public final Flashcard flashcard;
    public final FlashcardViewHolder holder;

    public FlashcardClickListener(int kind, Flashcard flashcard, FlashcardViewHolder flashcardViewHolder, FlashcardAdapter flashcardAdapter) {
        this.kind = kind;
        this.host = flashcardAdapter;
        this.flashcard = flashcard;
        this.holder = flashcardViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FlashcardAdapter flashcardAdapter = this.host;
                // selectionMode is read on every click, so entering or leaving it takes effect
                // without rebinding the row.
                if (flashcardAdapter.selectionMode) {
                    // The position is read at click time rather than stored, so the toggle stays
                    // correct after the row has moved.
                    flashcardAdapter.toggleSelection(this.flashcard, this.holder.c());
                    return;
                } else {
                    flashcardAdapter.onCardClicked.invoke(this.flashcard);
                    return;
                }
            default:
                FlashcardAdapter flashcardAdapter2 = this.host;
                if (flashcardAdapter2.selectionMode) {
                    flashcardAdapter2.toggleSelection(this.flashcard, this.holder.c());
                    return;
                }
                return;
        }
    }
}
