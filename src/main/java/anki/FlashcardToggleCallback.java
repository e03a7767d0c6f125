/*
 * Takes a callback carrying a flashcard, a boolean and an integer. It launches a coroutine on the
 * fragment's lifecycle scope with a FlashcardStateUpdater for case 0, or with a
 * FlashcardDateUpdater for any other index. Both updaters receive the card, the fragment and the
 * boolean.
 */
package anki;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.drawer.LibraryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class FlashcardToggleCallback implements Function3 {
    public final int caseIndex;
    public final LibraryFragment libraryFragment;

    public FlashcardToggleCallback(LibraryFragment libraryFragment, int i) {
        this.caseIndex = i;
        this.libraryFragment = libraryFragment;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p0, Object p1, Object p2) {
        Flashcard flashcard = (Flashcard) p0;
        boolean flag = ((Boolean) p1).booleanValue();
        ((Integer) p2).getClass();
        switch (this.caseIndex) {
            case 0:
                // A null card throws here, naming the "flashcard" parameter, before any coroutine
                // is launched.
                Intrinsics.checkNotNullParameter(flashcard, "flashcard");
                LibraryFragment libraryFragment = this.libraryFragment;
                l7.A_2.u(androidx.lifecycle.W_2.g(libraryFragment), l7.H_2.b, null, new FlashcardStateUpdater(flashcard, libraryFragment, null, flag), 2);
                return Unit.INSTANCE;
            default:
                // Same null check as case 0, but the launched work is a FlashcardDateUpdater built
                // from the same three values.
                Intrinsics.checkNotNullParameter(flashcard, "flashcard");
                LibraryFragment libraryFragment2 = this.libraryFragment;
                l7.A_2.u(androidx.lifecycle.W_2.g(libraryFragment2), l7.H_2.b, null, new FlashcardDateUpdater(flashcard, libraryFragment2, null, flag), 2);
                return Unit.INSTANCE;
        }
    }
}
