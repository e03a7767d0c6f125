/*
 * Handles clicks in dialogs that act on a list of selected flashcards, with the mode chosen at
 * construction. Mode 0 processes the selected cards in the current set and clears the adapter's
 * selection. Every other mode treats the clicked index as a menu choice: 0 opens a searchable
 * chooser, 1 and 2 start background card moves in the current set, and 3 opens a dialog that asks
 * for a card position. The view models and dialog manager are read from the parent fragment when
 * the click happens, so they must be initialized by then or the click throws.
 */
package app.chapters;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.LifecycleOwnerKt;

import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.home.view.HomeFragment;

import app.review.CardSetReorderer;
import app.review.CardMoveToStart;
import app.review.ProcessSelectedFlashcardsTask;

import app.helpers.DialogManager;
import app.helpers.UiManager;
import app.home.tasks.ChapterSelectionCallback;
import app.ui.FlashcardRepository;
import anki.DialogClickListener;
import aistudio.view.DialogClickHandler;
import flashcards.limit.HomeViewModel;

import java.util.List;

import androidx.appcompat.app.AlertDialog;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog action this listener performs
    public final int mode;
    public final HomeDependencies dependencies;
    /**
     * Ids of the selected flashcards, passed unchanged to whichever task or callback the click
     * starts.
     */
    public final List items;

    public ChoiceClickListener(HomeDependencies homeDependencies, List list, int i) {
        this.mode = i;
        this.dependencies = homeDependencies;
        this.items = list;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                HomeDependencies this$0 = this.dependencies;
                HomeFragment homeFragment = this$0.parentFragment;
                List selectedFlashcardIds = this.items;
                // homeViewModel is a late-initialized property; reading it before it is set throws
                // UninitializedPropertyAccessException instead of continuing with null.
                HomeViewModel homeViewModel = homeFragment.homeViewModel;
                if (homeViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("homeViewModel");
                    throw null;
                }
                // The set id is read when the click happens, so the task works on whichever set is
                // current at that moment.
                int currentSetId = homeViewModel.currentSetId;
                FlashcardRepository repository = homeViewModel.flashcardRepository;
                repository.getClass();
                // The task runs on the IO dispatcher in the repository's own scope, so it is not
                // tied to the fragment's lifecycle.
                BuildersKt.launch(repository.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ProcessSelectedFlashcardsTask(currentSetId, repository, selectedFlashcardIds, null));
                // Selection is cleared right after launching, without waiting for the task to
                // finish or checking that it succeeded.
                this$0.flashcardAdapter.clearSelection();
                return;
            default:
                List selectedFlashcardIds2 = this.items;
                HomeDependencies this$02 = this.dependencies;
                // which is the position of the tapped menu entry; positions other than 0 to 3 fall
                // through and do nothing.
                if (which != 0) {
                    if (which != 1) {
                        if (which != 2) {
                            if (which == 3) {
                                HomeFragment homeFragment2 = this$02.parentFragment;
                                DialogManager dialogManager = homeFragment2.dialogManager;
                                if (dialogManager == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("dialogManager");
                                    throw null;
                                }
                                // The trailing 0 selects the callback's behaviour for this menu
                                // entry, while the chooser built for entry 0 passes 1.
                                ChapterSelectionCallback callback = new ChapterSelectionCallback(homeFragment2, selectedFlashcardIds2, 0);
                                // The dialog is built from the context held by the dialog
                                // manager's HomeDependencies, not from this listener's own
                                // dependencies.
                                HomeDependencies homeDependencies = (HomeDependencies) dialogManager.homeDependencies;
                                homeDependencies.getClass();
                                Context context = homeDependencies.context;
                                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_move, null);
                                // checkNotNullExpressionValue throws if the inflated layout lacks
                                // the order field, so the dialog is never shown without it.
                                View findViewById = dialogView.findViewById(R.id.targetSetOrderEditText);
                                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                                EditText orderInput = (EditText) findViewById;
                                AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("\u0627\u0646\u062a\u0642\u0627\u0644 \u06a9\u0627\u0631\u062a");
                                builder.setMessage("\u0634\u0645\u0627\u0631\u0647 \u06a9\u0627\u0631\u062a\u06cc \u06a9\u0647 \u0645\u06cc\u200c\u062e\u0648\u0627\u0647\u06cc\u062f \u06a9\u0627\u0631\u062a\u200c\u0647\u0627\u06cc \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f\u0647 \u0628\u0639\u062f \u0627\u0632 \u0622\u0646 \u0642\u0631\u0627\u0631 \u0628\u06af\u06cc\u0631\u0646\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f:");
                                AlertDialog.Builder withView = builder.setView(dialogView);
                                // The positive button gets the order field, the callback and the
                                // dependencies, so the entered value can be read only when the
                                // button is pressed.
                                withView.setPositiveButton("\u0627\u0646\u062a\u0642\u0627\u0644", new DialogClickListener(orderInput, callback, homeDependencies, 6));
                                withView.setNegativeButton("\u0644\u063a\u0648", new DialogClickHandler(8, homeDependencies));
                                withView.show();
                            }
                        } else {
                            HomeViewModel homeViewModel2 = this$02.parentFragment.homeViewModel;
                            if (homeViewModel2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("homeViewModel");
                                throw null;
                            }
                            int setId = homeViewModel2.currentSetId;
                            UiManager manager = homeViewModel2.uiManager;
                            manager.getClass();
                            // Reordering runs on the IO dispatcher in the UI manager's scope, with
                            // the set id captured when the click happens.
                            BuildersKt.launch(manager.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new CardSetReorderer(manager, setId, selectedFlashcardIds2).reorder(continuation));
                        }
                    } else {
                        HomeViewModel homeViewModel3 = this$02.parentFragment.homeViewModel;
                        if (homeViewModel3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("homeViewModel");
                            throw null;
                        }
                        int setId2 = homeViewModel3.currentSetId;
                        UiManager manager2 = homeViewModel3.uiManager;
                        manager2.getClass();
                        // Same launch pattern as entry 2, but runs CardMoveToStart on the selected
                        // ids.
                        BuildersKt.launch(manager2.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new CardMoveToStart(manager2, setId2, selectedFlashcardIds2).move(continuation));
                    }
                } else {
                    HomeFragment homeFragment3 = this$02.parentFragment;
                    DialogManager dialogManager2 = homeFragment3.dialogManager;
                    if (dialogManager2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialogManager");
                        throw null;
                    }
                    ChapterSelectionCallback callback2 = new ChapterSelectionCallback(homeFragment3, selectedFlashcardIds2, 1);
                    HomeDependencies homeDependencies2 = (HomeDependencies) dialogManager2.homeDependencies;
                    homeDependencies2.getClass();
                    Context context2 = homeDependencies2.context;
                    LinearLayout layout = new LinearLayout(context2);
                    layout.setOrientation(1);
                    // Converts 16 density-independent pixels to pixels; for example, a density of
                    // 2.0 gives 32 px of side padding.
                    float density = layout.getContext().getResources().getDisplayMetrics().density;
                    int padding = (int) (16 * density);
                    layout.setPadding(padding, 0, padding, 0);
                    SearchView searchView = new SearchView(context2, null);
                    searchView.setQueryHint("\u062c\u0633\u062a\u062c\u0648\u06cc \u062f\u0633\u062a\u0647 \u06cc\u0627 \u0641\u0635\u0644...");
                    // Calling setIconified(false) expands the search field at once, so the user
                    // can type without first tapping the search icon.
                    searchView.setIconified(false);
                    layout.addView(searchView);
                    ListView listView = new ListView(context2);
                    layout.addView(listView);
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(context2).setTitle("\u0627\u0646\u062a\u0642\u0627\u0644 \u0628\u0647...").setView(layout);
                    builder1.setNegativeButton("\u0644\u063a\u0648", null);
                    // Mode 1 of DismissListener clears the adapter's selection on dismiss when
                    // selection mode is still active, whether the user cancels or the dialog
                    // closes after a choice.
                    DismissListener listener = new DismissListener(homeDependencies2, 1);
                    builder1.setOnDismissListener(listener);
                    // The dialog is created before the loader starts so the loading coroutine can
                    // be handed a reference to it.
                    AlertDialog dialog2 = builder1.create();
                    // EmptyCoroutineContext adds nothing, so the loader runs on the lifecycle
                    // scope's own dispatcher and is cancelled with the fragment's lifecycle.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(homeDependencies2.fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ChapterListSuspend(homeDependencies2, listView, searchView, callback2, dialog2).load(continuation));
                    dialog2.show();
                }
                return;
        }
    }
}
