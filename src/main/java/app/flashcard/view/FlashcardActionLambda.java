/*
 * Handles four flashcard-list callbacks in one Function1. The branch is chosen by kind, and the
 * owner's binding is read afresh on each call, so a null binding turns every branch into a no-op
 * that still returns Unit. Kind 0 takes a flashcard and shows a throttled toast on the home
 * fragment naming its first pending review stage and due date, or a fallback message. Kind 1 hands
 * the card to a delete-confirmation helper, and kind 2 launches a reorder coroutine for a list on
 * the IO dispatcher. Any other kind takes a Boolean and shows or hides the two hint bars based on
 * the adapter's item count.
 */
package app.flashcard.view;

import app.flashcard.ui2.FlashcardAdapter;

import android.view.View;

import kotlin.Triple;
import kotlin.Pair;
import kotlin.Unit;

import editing.DictionaryBinding;

import kotlin.collections.CollectionsKt;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.home.view.HomeFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function1;

import app.helpers.TtsRepository;
import helpers.UiManager;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;

import java.util.List;

import app.ui.ReminderController;

import app.review.ReorderCoroutine;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import flashcards.limit.HomeViewModel;

public final class FlashcardActionLambda implements Function1 {
    /**
     * Fixed at construction: 0, 1 and 2 select their own branches, and every other value runs the
     * hint-bar branch, whose argument must be a Boolean.
     */
    public final int kind;
    /**
     * Only its binding field is read, and it is read at each invoke rather than once here, so the
     * lambda sees a binding that is set or cleared after construction.
     */
    public final UiManager manager;

    public FlashcardActionLambda(UiManager owner, int i) {
        this.kind = i;
        this.manager = owner;
    }

    @Override
    public final Object invoke(Object p0) {
        int i = kind;
        UiManager owner = this.manager;
        switch (i) {
            case 0: {
                Flashcard flashcard = (Flashcard) p0;
                Intrinsics.checkNotNullParameter(flashcard, "flashcard");
                DictionaryBinding dictionaryBinding = (DictionaryBinding) owner.binding;
                if (dictionaryBinding != null) {
                    // Cards outside the review cycle get a single fixed message instead of a stage
                    // lookup.
                    if (flashcard.isForReview()) {
                        LocalDate today = LocalDate.now();
                        // Five stages in schedule order, each holding a label, the stored due-date
                        // string and its done flag; the order matters because the loop below stops
                        // at the first match.
                        Triple[] stages = {
                                new Triple<>("\u0627\u0648\u0644", flashcard.getDay1(), flashcard.isDay1ReviewDone()),
                                new Triple<>("\u062f\u0648\u0645", flashcard.getDay3(), flashcard.isDay3ReviewDone()),
                                new Triple<>("\u0633\u0648\u0645", flashcard.getDay7(), flashcard.isDay7ReviewDone()),
                                new Triple<>("\u0686\u0647\u0627\u0631\u0645", flashcard.getDay15(), flashcard.isDay15ReviewDone()),
                                new Triple<>("\u067e\u0646\u062c\u0645", flashcard.getDay30(), flashcard.isDay30ReviewDone())
                        };
                        Pair<String, String> nextStage = null;
                        // Picks the earliest listed stage that has a date and is not done,
                        // regardless of later dates: with day 1 done and day 3 pending, day 3 is
                        // chosen even if day 7 holds an earlier date.
                        for (Triple stage : (List<Triple>) CollectionsKt.listOf(stages)) {
                            String stageName = (String) stage.getFirst();
                            String dateString = (String) stage.getSecond();
                            boolean isDone = (Boolean) stage.getThird();
                            if (dateString != null && !isDone) {
                                try {
                                    // LocalDate.parse accepts only ISO yyyy-MM-dd text; anything
                                    // else throws DateTimeParseException, which is handled below.
                                    LocalDate localDueDate = LocalDate.parse(dateString);
                                    // The due date becomes epoch milliseconds at midnight in the
                                    // device's default zone, which is the form passed to
                                    // PersianDate.format here.
                                    String persianDate = app.helpers.PersianDate.format(localDueDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
                                    // The comparison is strictly earlier than today: a card due
                                    // today shows the formatted date alone, while an overdue one
                                    // gets that date wrapped in a longer label.
                                    if (localDueDate.isBefore(today)) {
                                        nextStage = new Pair<>("\u0645\u0639\u0648\u0642\u0647 (\u062a\u0627\u0631\u06cc\u062e \u0627\u0635\u0644\u06cc: " + persianDate + ")", stageName);
                                    } else {
                                        nextStage = new Pair<>(persianDate, stageName);
                                    }
                                } catch (DateTimeParseException e) {
                                    // An unparseable date string is shown exactly as stored rather
                                    // than dropping the stage.
                                    nextStage = new Pair<>(dateString, stageName);
                                }
                                // Stopping after the first pending stage keeps later stages from
                                // overwriting nextStage.
                                break;
                            }
                        }
                        // The binding's fragment is cast to HomeFragment; any other fragment type
                        // throws ClassCastException here.
                        HomeFragment homeFragment = (HomeFragment) dictionaryBinding.fragment;
                        // Null means every stage was either done or had no date, which selects the
                        // completion message.
                        if (nextStage != null) {
                            String nextDue = nextStage.getFirst();
                            String stageName = nextStage.getSecond();
                            homeFragment.showThrottledToast("\u0646\u0648\u0628\u062a \u0628\u0639\u062f\u06cc \u0645\u0631\u0648\u0631 (\u0645\u0631\u062d\u0644\u0647 " + stageName + ") \u062f\u0631 \u062a\u0627\u0631\u06cc\u062e: " + nextDue, false);
                        } else {
                            homeFragment.showThrottledToast("\u062a\u0645\u0627\u0645 \u0645\u0631\u0627\u062d\u0644 \u0645\u0631\u0648\u0631 \u0627\u06cc\u0646 \u06a9\u0627\u0631\u062a \u0628\u0647 \u067e\u0627\u06cc\u0627\u0646 \u0631\u0633\u06cc\u062f\u0647 \u0627\u0633\u062a.", false);
                        }
                    } else {
                        ((HomeFragment) dictionaryBinding.fragment).showThrottledToast("\u0627\u06cc\u0646 \u0641\u0644\u0634\u200c\u06a9\u0627\u0631\u062a \u062f\u0631 \u0686\u0631\u062e\u0647 \u0645\u0631\u0648\u0631 \u0642\u0631\u0627\u0631 \u0646\u062f\u0627\u0631\u062f.", false);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Flashcard flashcard2 = (Flashcard) p0;
                Intrinsics.checkNotNullParameter(flashcard2, "flashcard");
                DictionaryBinding dictionaryBinding2 = (DictionaryBinding) owner.binding;
                if (dictionaryBinding2 != null) {
                    // Nothing is deleted here; the card is passed to the helper stored in the
                    // binding's ttsRepository field, which shows the confirmation.
                    app.helpers.ConfirmationDialogHelper ttsRepository = dictionaryBinding2.ttsRepository;
                    ttsRepository.showDeleteConfirm(flashcard2);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                List reorderedList = (List) p0;
                Intrinsics.checkNotNullParameter(reorderedList, "reorderedList");
                DictionaryBinding dictionaryBinding3 = (DictionaryBinding) owner.binding;
                if (dictionaryBinding3 != null) {
                    HomeViewModel homeViewModel = (HomeViewModel) dictionaryBinding3.viewModel;
                    // These getClass calls act only as null checks: a missing view model or
                    // reminder controller throws NullPointerException before anything is launched.
                    homeViewModel.getClass();
                    ReminderController reminderController = homeViewModel.reminderController;
                    reminderController.getClass();
                    // The work runs on the IO dispatcher inside the controller's own scope, so
                    // invoke returns at once and the returned Job is dropped; the list is handed
                    // over without a copy being made here.
                    CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                    ReorderCoroutine reorderCoroutine = new ReorderCoroutine(reorderedList, reminderController, null);
                    BuildersKt.launch((CoroutineScope) reminderController.scope, ioDispatcher, CoroutineStart.DEFAULT, reorderCoroutine);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Unboxing means a null argument throws NullPointerException.
                boolean hideHints = (Boolean) p0;
                DictionaryBinding dictionaryBinding4 = (DictionaryBinding) owner.binding;
                if (dictionaryBinding4 != null) {
                    FlashcardAdapter flashcardAdapter = (FlashcardAdapter) dictionaryBinding4.adapter;
                    // A missing adapter counts as zero items, which leaves both bars hidden in the
                    // else branch.
                    int itemCount = flashcardAdapter != null ? flashcardAdapter.getItemCount() : 0;
                    ToolbarStateHolder toolbarStateHolder = (ToolbarStateHolder) dictionaryBinding4.toolbarState;
                    View rightBar = (View) toolbarStateHolder.rightBar;
                    View leftBar = (View) toolbarStateHolder.leftBar;
                    if (hideHints) {
                        // 8 is View.GONE and 0 is View.VISIBLE; visibility is written only when it
                        // differs, and a null bar is skipped.
                        if (leftBar == null || leftBar.getVisibility() != 8) {
                            if (leftBar != null) {
                                leftBar.setVisibility(8);
                            }
                        }
                        if (rightBar == null || rightBar.getVisibility() != 8) {
                            if (rightBar != null) {
                                rightBar.setVisibility(8);
                            }
                        }
                    } else {
                        // The left bar shows only with exactly one card and the right bar only
                        // with exactly two: itemCount 1 gives left 0 and right 8, itemCount 2
                        // gives the reverse, and 0 or 3 hides both.
                        boolean singleItem = itemCount == 1;
                        int leftVisibility = singleItem ? 0 : 8;
                        if (leftBar == null || leftBar.getVisibility() != leftVisibility) {
                            if (leftBar != null) {
                                leftBar.setVisibility(leftVisibility);
                            }
                        }
                        int rightVisibility = itemCount == 2 ? 0 : 8;
                        if (rightBar == null || rightBar.getVisibility() != rightVisibility) {
                            if (rightBar != null) {
                                rightBar.setVisibility(rightVisibility);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
