/*
 * Runs one of two card operations for a position passed in as an Integer, and `index` picks which
 * one. Index 0 builds a CardMoveToPosition, and any other index builds a CardTimestampResetter.
 * Both read the view model's current chapterId and the list captured at construction. Both then
 * start the work through BuildersKt.launch on the UI manager's scope.
 */
package app.home.tasks;

import aistudio.view.DependencyProvider;

import app.review.CardMoveToPosition;

import app.review.CardTimestampResetter;

import app.helpers.UiManager;

import com.brinetix.easyhefz.home.view.HomeFragment;

import flashcards.limit.HomeViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class ChapterSelectionCallback implements kotlin.jvm.functions.Function1 {
    /**
     * Only 0 is handled as its own case; every other value, negatives included, takes the reset
     * path.
     */
    public final int index;
    public final HomeFragment fragment;
    public final java.util.List items;

    public ChapterSelectionCallback(HomeFragment homeFragment, java.util.List list, int i8) {
        this.index = i8;
        this.fragment = homeFragment;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // The argument must be a non-null Integer. Any other type throws
                // ClassCastException, and null fails when it is unboxed.
                int intValue = ((Integer) obj).intValue();
                HomeFragment homeFragment = this.fragment;
                HomeViewModel homeViewModel = homeFragment.homeViewModel;
                // If the fragment has not yet assigned homeViewModel, this throws
                // UninitializedPropertyAccessException before any work starts.
                if (homeViewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("homeViewModel");
                    throw null;
                }
                java.util.List list = this.items;
                // chapterId is read when the callback runs, not when it was built. If the chapter
                // changes in between, the move uses the newer chapter.
                int i8 = homeViewModel.chapterId;
                UiManager uiManager = homeViewModel.uiManager;
                uiManager.getClass();
                // The work is launched on the UI manager's scope with Dispatchers.IO as the context, so the
                // move does not run on the caller's thread.
                BuildersKt.launch(uiManager.scope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new CardMoveToPosition(uiManager, i8, intValue, list).move(continuation));
                return kotlin.Unit.INSTANCE;
            default:
                int intValue2 = ((Integer) obj).intValue();
                HomeFragment homeFragment2 = this.fragment;
                HomeViewModel homeViewModel2 = homeFragment2.homeViewModel;
                if (homeViewModel2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("homeViewModel");
                    throw null;
                }
                java.util.List list2 = this.items;
                int i9 = homeViewModel2.chapterId;
                // The resetter takes the same list, chapter and position as the move, plus a
                // DependencyProvider built around this view model.
                DependencyProvider dependencyProvider = new DependencyProvider(10, homeViewModel2);
                UiManager uiManager2 = homeViewModel2.uiManager;
                uiManager2.getClass();
                BuildersKt.launch(uiManager2.scope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new CardTimestampResetter(list2, uiManager2, i9, intValue2, dependencyProvider).reset(continuation));
                return kotlin.Unit.INSTANCE;
        }
    }
}
