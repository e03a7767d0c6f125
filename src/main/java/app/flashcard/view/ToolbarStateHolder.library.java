/*
 * Uses the twelve untyped fields in two ways: as the parts of a ShapeAppearanceModel and as
 * home-screen views whose visibility follows an empty-state value. The no-argument constructor
 * fills them with shape parts, setCornerSize replaces the four sizes, and buildModel copies all
 * twelve references into a new model. updateEmptyState instead casts the same fields to views and
 * a CoordinatorLayout, so it requires the fields to hold those types. State 0 shows the
 * empty-state views and a tip, while states 1 and 2 each show one hint bar.
 */
package app.flashcard.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import collections.CollectionUtils;

import java.util.List;

import random.Defaults;
import random.RandomSource;

import shape.AbsoluteCornerSize;
import shape.CornerSize;
import shape.CutCornerTreatment;
import shape.EdgeTreatment;
import shape.RoundedCornerTreatment;
import shape.ShapeAppearanceModel;

public final class ToolbarStateHolder {
    public Object rootLayout;
    public Object context;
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
        // Every instance gets its own parts: rounded treatments for the four corners, zero
        // absolute sizes, and EdgeTreatment(0) for the four edges.
        rootLayout = new RoundedCornerTreatment();
        context = new RoundedCornerTreatment();
        emptyTips = new RoundedCornerTreatment();
        wordList = new RoundedCornerTreatment();
        byTag = new AbsoluteCornerSize(0.0F);
        frontView = new AbsoluteCornerSize(0.0F);
        bottomView = new AbsoluteCornerSize(0.0F);
        sideView = new AbsoluteCornerSize(0.0F);
        leftBar = new EdgeTreatment(0);
        rightBar = new EdgeTreatment(0);
        emptyView = new EdgeTreatment(0);
        tipText = new EdgeTreatment(0);
    }

    /**
     * Checks the treatment's type only: for a rounded or cut treatment the sole action is a
     * getClass call, and null matches neither branch.
     */
    public static void clearCornerTreatment(android.support.v4.media.session.b_2 treatment) {
        if (treatment instanceof RoundedCornerTreatment) {
            ((RoundedCornerTreatment) treatment).getClass();
            return;
        }
        if (treatment instanceof CutCornerTreatment) {
            ((CutCornerTreatment) treatment).getClass();
        }
    }

    public ShapeAppearanceModel buildModel() {
        // All twelve fields of the fresh model are overwritten; each cast throws
        // ClassCastException if a field holds a different type, such as a view.
        ShapeAppearanceModel model = new ShapeAppearanceModel(0);
        // Corners map clockwise from top left to rootLayout, context, emptyTips and wordList, and
        // the sizes follow the same order with byTag, frontView, bottomView and sideView. The
        // model holds these same objects, not copies.
        model.topLeftCorner = (android.support.v4.media.session.b_2) rootLayout;
        model.topRightCorner = (android.support.v4.media.session.b_2) context;
        model.bottomRightCorner = (android.support.v4.media.session.b_2) emptyTips;
        model.bottomLeftCorner = (android.support.v4.media.session.b_2) wordList;
        model.topLeftCornerSize = (CornerSize) byTag;
        model.topRightCornerSize = (CornerSize) frontView;
        model.bottomRightCornerSize = (CornerSize) bottomView;
        model.bottomLeftCornerSize = (CornerSize) sideView;
        // Edges map top, right, bottom and left to leftBar, rightBar, emptyView and tipText.
        model.topEdge = (EdgeTreatment) leftBar;
        model.rightEdge = (EdgeTreatment) rightBar;
        model.bottomEdge = (EdgeTreatment) emptyView;
        model.leftEdge = (EdgeTreatment) tipText;
        return model;
    }

    public void setCornerSize(float cornerSize) {
        // Each corner gets a new AbsoluteCornerSize of the same value: setCornerSize(8f) followed
        // by buildModel gives all four corners size 8, while the treatments and edges stay
        // unchanged.
        byTag = new AbsoluteCornerSize(cornerSize);
        frontView = new AbsoluteCornerSize(cornerSize);
        bottomView = new AbsoluteCornerSize(cornerSize);
        sideView = new AbsoluteCornerSize(cornerSize);
    }

    public void updateEmptyState(int state) {
        // Starts as visible and switches to GONE below unless state is 2.
        int twoItemsVisibility = View.VISIBLE;
        boolean emptyMode = state == 0;
        View wordListView = (View) this.wordList;
        if (wordListView != null) {
            wordListView.setVisibility(emptyMode ? View.GONE : View.VISIBLE);
        }
        View byTagView = (View) this.byTag;
        if (byTagView != null) {
            byTagView.setVisibility(emptyMode ? View.GONE : View.VISIBLE);
        }
        // Looked up by a numeric id on each call, with a null result skipped; rootLayout must be a
        // CoordinatorLayout at this point.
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
            // an asynchronous write; later displays pick from emptyTips. The flag is cleared even
            // if the tip view is null.
            SharedPreferences preferences = ((Context) context).getSharedPreferences("FlashcardAppPrefs", Context.MODE_PRIVATE);
            boolean isFirst = preferences.getBoolean("is_first_time_empty_tip", true);
            TextView tipTextView = (TextView) this.tipText;
            if (isFirst) {
                if (tipTextView != null) {
                    tipTextView.setText("\u0646\u06a9\u062a\u0647: \u0628\u0631\u0627\u06cc \u0634\u0631\u0648\u0639\u060c \u0631\u0648\u06cc \u062f\u06a9\u0645\u0647 \u0632\u06cc\u0631 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f \u062a\u0627 \u0627\u0648\u0644\u06cc\u0646 \u0641\u0644\u0634\u200c\u06a9\u0627\u0631\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0633\u0627\u0632\u06cc\u062f!");
                }
                preferences.edit().putBoolean("is_first_time_empty_tip", false).apply();
            } else if (tipTextView != null) {
                // loads the shared random source before a tip is picked
                RandomSource random = Defaults.random;
                // emptyTips must be a List here, because the cast is unchecked until it runs.
                tipTextView.setText((CharSequence) CollectionUtils.randomElement((List) emptyTips));
            }
        } else if (emptyStateView != null) {
            emptyStateView.setVisibility(View.GONE);
        }

        // Side, front and bottom views follow the empty state, the opposite of the list, and are
        // written only when their visibility changes.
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

        // State 1 shows only the left bar and state 2 only the right bar; any other value hides
        // both.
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
     * Leaves every field null, unlike the no-argument constructor.
     */
    public ToolbarStateHolder(int unused) {}
}
