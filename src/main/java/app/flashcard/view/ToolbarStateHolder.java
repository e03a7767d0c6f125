/*
 * Holds the home screen's list and empty-state views in untyped fields and switches their
 * visibility according to a state value. initialize fills the root, the context, the list, the
 * empty message, the tip line, the two hint bars and the tip strings from a binding.
 * updateVisibility then casts these back to views, skipping any that are null. State 0 shows the
 * empty message with a tip, state 1 shows the first hint bar, state 2 shows the second, and every
 * other state shows the list with all of those hidden.
 */
package app.flashcard.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

/**
 * The home screen's empty state: twelve untyped slots that updateVisibility casts to views.
 */
public final class ToolbarStateHolder {
    /**
     * Must hold a CoordinatorLayout before updateVisibility runs, because that method calls
     * findViewById on it without a null check.
     */
    public Object rootLayout;
    /**
     * A Context, used only to open the SharedPreferences that store the first-time tip flag.
     */
    public Object context;
    /**
     * A List of tip strings from a resource array; one is picked at random on every empty display
     * after the first.
     */
    public Object emptyTips;
    public Object wordList;
    public Object byTag;
    public Object frontView;
    public Object bottomView;
    public Object sideView;
    public Object leftBar;
    public Object rightBar;
    public Object emptyView;
    public Object tipText;

    public ToolbarStateHolder() {
    }

    public void updateVisibility(int state) {
        // Starts as visible and is switched to GONE below unless state is 2.
        int twoItemsVisibility = View.VISIBLE;
        boolean emptyMode = state == 0;
        View wordListView = (View) this.wordList;
        if (wordListView != null) {
            wordListView.setVisibility(emptyMode ? View.GONE : View.VISIBLE);
        }
        // byTag, like sideView, frontView and bottomView, is not filled by initialize and is
        // skipped while it is null.
        View byTagView = (View) this.byTag;
        if (byTagView != null) {
            byTagView.setVisibility(emptyMode ? View.GONE : View.VISIBLE);
        }
        // Looked up by a numeric id on each call rather than kept in a field; a null result is
        // skipped.
        View emptyHint = ((CoordinatorLayout) rootLayout).findViewById(2131362023);
        if (emptyHint != null) {
            emptyHint.setVisibility(emptyMode ? View.VISIBLE : View.GONE);
        }

        View emptyStateView = (View) this.emptyView;
        if (emptyMode) {
            if (emptyStateView != null) {
                emptyStateView.setVisibility(View.VISIBLE);
            }

            // The first empty display shows a fixed tip and clears the flag with apply, which is
            // an asynchronous write; every later display shows a random tip. The flag is cleared
            // even when the tip view is null.
            SharedPreferences preferences = ((Context) context).getSharedPreferences("FlashcardAppPrefs", Context.MODE_PRIVATE);
            boolean isFirst = preferences.getBoolean("is_first_time_empty_tip", true);
            TextView tipTextView = (TextView) this.tipText;
            if (isFirst) {
                if (tipTextView != null) {
                    tipTextView.setText("\u0646\u06a9\u062a\u0647: \u0628\u0631\u0627\u06cc \u0634\u0631\u0648\u0639\u060c \u0631\u0648\u06cc \u062f\u06a9\u0645\u0647 \u0632\u06cc\u0631 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f \u062a\u0627 \u0627\u0648\u0644\u06cc\u0646 \u0641\u0644\u0634\u200c\u06a9\u0627\u0631\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0633\u0627\u0632\u06cc\u062f!");
                }
                preferences.edit().putBoolean("is_first_time_empty_tip", false).apply();
            } else if (tipTextView != null) {
                // The tip comes from the emptyTips list, picked with the shared random source. An
                // empty list throws.
                tipTextView.setText((CharSequence) CollectionsKt.random((List) emptyTips, Random.Default));
            }
        } else if (emptyStateView != null) {
            emptyStateView.setVisibility(View.GONE);
        }

        // Side, front and bottom views follow the empty state, the opposite of the list, and are
        // written only when their visibility differs.
        int emptyVisibility = emptyMode ? View.VISIBLE : View.GONE;
        View sideViewView = (View) this.sideView;
        if ((sideViewView == null || sideViewView.getVisibility() != emptyVisibility) && sideViewView != null) {
            sideViewView.setVisibility(emptyVisibility);
        }
        View frontViewView = (View) this.frontView;
        if ((frontViewView == null || frontViewView.getVisibility() != emptyVisibility) && frontViewView != null) {
            frontViewView.setVisibility(emptyVisibility);
        }

        int targetVisibility = emptyMode ? View.VISIBLE : View.GONE;
        View bottomViewView = (View) this.bottomView;
        if ((bottomViewView == null || bottomViewView.getVisibility() != targetVisibility) && bottomViewView != null) {
            bottomViewView.setVisibility(targetVisibility);
        }

        // State 1 shows only the left bar and state 2 only the right bar; state 0 or any other
        // value hides both.
        int visibility = state == 1 ? View.VISIBLE : View.GONE;
        View leftBarView = (View) this.leftBar;
        if ((leftBarView == null || leftBarView.getVisibility() != visibility) && leftBarView != null) {
            leftBarView.setVisibility(visibility);
        }
        if (state != 2) {
            twoItemsVisibility = View.GONE;
        }
        View rightBarView = (View) this.rightBar;
        if ((rightBarView == null || rightBarView.getVisibility() != twoItemsVisibility) && rightBarView != null) {
            rightBarView.setVisibility(twoItemsVisibility);
        }
    }

    /**
     * Leaves every field null, as the no-argument constructor does.
     */
    public ToolbarStateHolder(int unused) {}

    /**
     * View role: takes the home layout's root, its context, the card list and the empty-state
     * views (the message, its tip line and the two hint bars) from the binding.
     */
    public void initialize(app.ui3.MediaItemBinder binding) {
        // The binding's context field holds the layout root here, and the list view comes from its
        // rect field.
        CoordinatorLayout root = (CoordinatorLayout) binding.context;
        this.rootLayout = root;
        this.context = root.getContext();
        this.wordList = binding.rect;
        this.emptyView = root.findViewById(com.brinetix.easyhefz.R.id.home_empty_view);
        this.tipText = root.findViewById(com.brinetix.easyhefz.R.id.home_empty_tip);
        this.leftBar = root.findViewById(com.brinetix.easyhefz.R.id.home_hint_bar_one);
        this.rightBar = root.findViewById(com.brinetix.easyhefz.R.id.home_hint_bar_two);
        // Arrays.asList gives a fixed-size view of the resource array, which is read once here.
        this.emptyTips = java.util.Arrays.asList(root.getResources().getStringArray(com.brinetix.easyhefz.R.array.home_empty_tips));
    }
}
