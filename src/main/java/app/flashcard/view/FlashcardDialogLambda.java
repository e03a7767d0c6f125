/*
 * Two flashcard callbacks in one Function3 that take a card, a Boolean flag and a list position;
 * the branch is chosen by kind, and nothing happens when the owner's binding is null. Kind 0 asks
 * the user in an AlertDialog to confirm enabling or disabling the card's reminder, leaving the
 * action itself to the dialog's button listeners. Any other kind skips the dialog and launches the
 * toggle directly as a coroutine on the IO dispatcher in the reminder controller's scope.
 */
package app.flashcard.view;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;

import editing.DictionaryBinding;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.home.view.HomeFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import anki.ConfirmClickListener;

import kotlin.jvm.functions.Function3;

import helpers.UiManager;

import kotlin.jvm.internal.Intrinsics;

import app.flashcard.multiselect.DeleteClickListener;

import app.ui.ReminderController;

import app.review.ToggleCoroutine;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import text.BuilderAppendHelper;

import flashcards.limit.HomeViewModel;

public final class FlashcardDialogLambda implements Function3 {
    public final int kind;
    public final UiManager manager;

    public FlashcardDialogLambda(UiManager owner, int i) {
        this.kind = i;
        this.manager = owner;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        int i = kind;
        // All three arguments are cast before the switch, so both branches need a Flashcard, a
        // Boolean and an Integer; a null Boolean throws NullPointerException on unboxing.
        Flashcard flashcard = (Flashcard) p0;
        boolean z = (Boolean) p1;
        Integer position = (Integer) p2;
        switch (i) {
            case 0: {
                // Unboxing here, like the getClass call in the other branch, makes a null position
                // throw NullPointerException.
                int intValue = position;
                Intrinsics.checkNotNullParameter(flashcard, "flashcard");
                DictionaryBinding dictionaryBinding = (DictionaryBinding) this.manager.binding;
                if (dictionaryBinding != null) {
                    // The flag chooses between two titles and two action words, and the same flag
                    // is passed on to the confirm listener.
                    String title = z
                            ? "\u0641\u0639\u0627\u0644\u200c\u0633\u0627\u0632\u06cc \u06cc\u0627\u062f\u0622\u0648\u0631"
                            : "\u063a\u06cc\u0631\u0641\u0639\u0627\u0644\u200c\u0633\u0627\u0632\u06cc \u06cc\u0627\u062f\u0622\u0648\u0631";
                    String action = z ? "\u0641\u0639\u0627\u0644" : "\u063a\u06cc\u0631\u0641\u0639\u0627\u0644";
                    String messageText = BuilderAppendHelper.concat("\u0622\u06cc\u0627 \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f \u06a9\u0647 \u0645\u06cc\u200c\u062e\u0648\u0627\u0647\u06cc\u062f \u06cc\u0627\u062f\u0622\u0648\u0631 \u0641\u0631\u062f\u0627 \u0631\u0627 \u0628\u0631\u0627\u06cc '",
                            flashcard.getEnglishWord(), "' ", action, " \u06a9\u0646\u06cc\u062f\u061f");

                    // requireContext throws IllegalStateException if the fragment is not attached;
                    // show returns at once, and the answer arrives later through the listeners.
                    new AlertDialog.Builder(((HomeFragment) dictionaryBinding.fragment).requireContext())
                            .setTitle(title)
                            .setMessage(messageText)
                            .setPositiveButton("\u0628\u0644\u0647", new ConfirmClickListener(1, dictionaryBinding, flashcard, z))
                            .setNegativeButton("\u062e\u06cc\u0631", new DeleteClickListener(dictionaryBinding, intValue))
                            .show();
                }
                return Unit.INSTANCE;
            }
            default: {
                position.getClass();
                Intrinsics.checkNotNullParameter(flashcard, "flashcard");
                DictionaryBinding dictionaryBinding2 = (DictionaryBinding) this.manager.binding;
                if (dictionaryBinding2 != null) {
                    HomeViewModel homeViewModel = (HomeViewModel) dictionaryBinding2.viewModel;
                    homeViewModel.getClass();
                    ReminderController reminderController = homeViewModel.reminderController;
                    reminderController.getClass();
                    CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                    // There is no confirmation in this branch: the flag goes straight to the
                    // toggle coroutine, and the launched Job is not kept.
                    ToggleCoroutine toggleCoroutine = new ToggleCoroutine(reminderController, flashcard, null, z);
                    BuildersKt.launch((CoroutineScope) reminderController.scope, ioDispatcher, CoroutineStart.DEFAULT, toggleCoroutine);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
