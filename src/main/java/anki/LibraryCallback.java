/*
 * Routes a one-argument callback to one of six LibraryFragment actions chosen by caseIndex. Cases
 * 0 and 2 launch coroutines on Dispatchers.IO in the fragment's lifecycle scope, to look up a
 * card's set or to save a reordered list. Case 1 opens a delete confirmation, and case 3 stores a
 * list as the fragment's flashcards. Case 4 shows a list titled with the deck name. Any other
 * index refreshes the adapter, but only while the search field is empty.
 */
package anki;

import android.widget.TextView;

import adapters.DictionaryAdapter;
import androidx.lifecycle.LifecycleOwnerKt;
import app.helpers.ConfirmationDialogHelper;
import app.ui.ScreenViews;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.drawer.LibraryFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class LibraryCallback implements Function1 {
    public final int caseIndex;
    public final LibraryFragment libraryFragment;

    public LibraryCallback(LibraryFragment libraryFragment, int i) {
        this.caseIndex = i;
        this.libraryFragment = libraryFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        switch (this.caseIndex) {
            case 0:
                Flashcard card = (Flashcard) p0;
                Intrinsics.checkNotNullParameter(card, "flashcard");
                LibraryFragment libraryFragment = this.libraryFragment;
                // The card is captured by the lambda and the work runs on the IO dispatcher in the
                // fragment's lifecycle scope.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(libraryFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> FlashcardSetLookupContinuationKt.lookupFlashcardSet(libraryFragment, card, continuation));
                return Unit.INSTANCE;
            case 1:
                Flashcard flashcard = (Flashcard) p0;
                Intrinsics.checkNotNullParameter(flashcard, "flashcard");
                ConfirmationDialogHelper confirmationDialogHelper = this.libraryFragment.confirmationDialogHelper;
                // confirmationDialogHelper is late-initialised; reaching this case before it is
                // set throws UninitializedPropertyAccessException.
                if (confirmationDialogHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("confirmationDialogHelper");
                    throw null;
                }
                confirmationDialogHelper.showDeleteConfirm(flashcard);
                return Unit.INSTANCE;
            case 2:
                List reorderedList = (List) p0;
                Intrinsics.checkNotNullParameter(reorderedList, "reorderedList");
                LibraryFragment libraryFragment2 = this.libraryFragment;
                // The reordered list is captured as passed, together with the fragment, for the IO
                // coroutine.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(libraryFragment2), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> FlashcardReorderContinuationKt.reorderFlashcards(reorderedList, libraryFragment2, continuation));
                return Unit.INSTANCE;
            case 3:
                List list = (List) p0;
                Intrinsics.checkNotNull(list);
                // The incoming list replaces the fragment's field as given; checkNotNull rejects a
                // null list first.
                this.libraryFragment.flashcards = list;
                return Unit.INSTANCE;
            case 4:
                List it = (List) p0;
                Intrinsics.checkNotNull(it);
                LibraryFragment libraryFragment3 = this.libraryFragment;
                // The title is a fixed prefix followed by deckName; a null deckName is
                // concatenated as the text "null".
                libraryFragment3.showList("همه موارد در: " + libraryFragment3.deckName, it);
                return Unit.INSTANCE;
            default:
                List list2 = (List) p0;
                LibraryFragment libraryFragment4 = this.libraryFragment;
                ScreenViews screenViews = libraryFragment4.screenViews;
                Intrinsics.checkNotNull(screenViews);
                // String.valueOf turns a null getText result into "null", which has length 4, so
                // only a truly empty field lets the update through; while a query is typed, the
                // incoming list is ignored.
                if (String.valueOf(screenViews.inputField.getText()).length() == 0) {
                    DictionaryAdapter dictionaryAdapter = libraryFragment4.adapter;
                    if (dictionaryAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    dictionaryAdapter.setItems(list2);
                    ScreenViews screenViews2 = libraryFragment4.screenViews;
                    Intrinsics.checkNotNull(screenViews2);
                    ((TextView) screenViews2.hintLayout).setVisibility(list2.isEmpty() ? 0 : 8);
                }
                return Unit.INSTANCE;
        }
    }
}
