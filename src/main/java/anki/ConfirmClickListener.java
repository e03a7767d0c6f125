/*
 * Reacts to a dialog confirmation by starting work on the IO dispatcher that carries a boolean
 * captured when the dialog was built. Kind 0 treats owner as a ChapterListFragment and item as a
 * ChapterWithCount, and runs FlashcardChapterLoader in the fragment's lifecycle scope. Any other
 * kind treats owner as a DictionaryBinding whose viewModel is a HomeViewModel, and runs
 * FlashcardUpdater for a Flashcard in the ReminderController's scope.
 */
package anki;

import android.content.DialogInterface;

import com.brinetix.easyhefz.data.flashcard.entity.ChapterWithCount;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.drawer.ChapterListFragment;

import androidx.lifecycle.LifecycleOwnerKt;
import editing.DictionaryBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import flashcards.limit.HomeViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.review.FlashcardUpdater;
import kotlinx.coroutines.CoroutineScope;
import app.ui.ReminderController;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    /**
     * item and owner are untyped, so the casts in onClick throw ClassCastException if they don't
     * match the kind.
     */
    public final Object item;
    public final boolean confirmed;
    public final int kind;

    public final Object owner;

    public ConfirmClickListener(int kind, Object owner, Object item, boolean confirmed) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.confirmed = confirmed;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                ChapterListFragment chapterListFragment = (ChapterListFragment) this.owner;
                // The button index which is ignored; the decision travels in confirmed instead.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(chapterListFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new FlashcardChapterLoader(chapterListFragment, (ChapterWithCount) this.item, this.confirmed).load(continuation));
                break;
            default:
                HomeViewModel homeViewModel = (HomeViewModel) ((DictionaryBinding) this.owner).viewModel;
                Flashcard flashcard = (Flashcard) this.item;
                boolean confirmed = this.confirmed;
                homeViewModel.getClass();
                Intrinsics.checkNotNullParameter(flashcard, "flashcard");
                ReminderController reminderController = homeViewModel.reminderController;
                reminderController.getClass();
                // The controller's scope is used instead of a fragment lifecycle scope, so
                // cancellation follows whatever owns that scope.
                Object scope = reminderController.scope;
                BuildersKt.launch((CoroutineScope) scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (launchScope, continuation) -> new FlashcardUpdater(reminderController, flashcard, confirmed).update(continuation));
                break;
        }
    }
}
