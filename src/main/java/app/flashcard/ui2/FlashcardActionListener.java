/*
 * Forwards a click to one of FlashcardAdapter's callbacks with the card captured at construction,
 * chosen by kind. Kind 0 passes the card with "front" to onSelectionChanged, 1 passes it with
 * "back", and any other kind hands the card to onCardLongClicked.
 */
package app.flashcard.ui2;

import android.view.View;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FlashcardActionListener implements View.OnClickListener {
    public final FlashcardAdapter host;
    public final Flashcard flashcard;
    public final int kind;

    public FlashcardActionListener(FlashcardAdapter flashcardAdapter, Flashcard flashcard, int kind) {
        this.kind = kind;
        this.host = flashcardAdapter;
        this.flashcard = flashcard;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Function2 function2 = this.host.onSelectionChanged;
                Flashcard flashcard = this.flashcard;
                // checkNotNull throws if the listener was built with a null card, so none of the
                // callbacks ever receives null.
                Intrinsics.checkNotNull(flashcard);
                function2.invoke(flashcard, "front");
                return;
            case 1:
                Function2 function22 = this.host.onSelectionChanged;
                Flashcard flashcard2 = this.flashcard;
                Intrinsics.checkNotNull(flashcard2);
                function22.invoke(flashcard2, "back");
                return;
            default:
                Function1 function1 = this.host.onCardLongClicked;
                Flashcard flashcard3 = this.flashcard;
                Intrinsics.checkNotNull(flashcard3);
                function1.invoke(flashcard3);
                return;
        }
    }
}
