/*
 * Wires ToolbarStateHolder to plain views instead of an inflated layout and calls updateVisibility
 * with item counts 0, 0 and 1. After each call it checks the tip text and which of the list, the
 * empty view and the hint bars show.
 */
package app.flashcard.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home list's empty state: the first-time tip once, then a tip from the list; hint bars for one or two cards. */
@RunWith(RobolectricTestRunner.class)
public class EmptyStateTest {

    @Test
    public void firstEmptyVisitShowsTheStartTipThenTipsFromTheList() {
        Application app = RuntimeEnvironment.getApplication();
        ToolbarStateHolder state = new ToolbarStateHolder();
        state.context = app;
        state.rootLayout = new CoordinatorLayout(app);
        state.wordList = new View(app);
        state.emptyView = new View(app);
        state.leftBar = new View(app);
        state.rightBar = new View(app);
        TextView tip = new TextView(app);
        state.tipText = tip;
        // A single tip, so the tip shown on the second empty visit is known.
        state.emptyTips = Arrays.asList("tip A");

        // The first empty call shows the start tip, hides the list and shows the empty view.
        state.updateVisibility(0);
        assertTrue(tip.getText().toString().startsWith("نکته: برای شروع"));
        assertEquals(View.GONE, ((View) state.wordList).getVisibility());
        assertEquals(View.VISIBLE, ((View) state.emptyView).getVisibility());

        // The second empty call no longer shows the start tip but the one from emptyTips.
        state.updateVisibility(0);
        assertEquals("tip A", tip.getText().toString());

        // With one card, the list shows instead of the empty view, and only the left hint bar is
        // visible.
        state.updateVisibility(1);
        assertEquals(View.VISIBLE, ((View) state.wordList).getVisibility());
        assertEquals(View.GONE, ((View) state.emptyView).getVisibility());
        assertEquals(View.VISIBLE, ((View) state.leftBar).getVisibility());
        assertEquals(View.GONE, ((View) state.rightBar).getVisibility());
    }
}
