/*
 * Builds the MediaManager adapter on its own with four callbacks, of which only the third records
 * what it receives. It binds one chapter into a holder under a plain FrameLayout, long-presses the
 * row and picks the second entry of the menu that opens. The test passes when that callback has
 * received exactly the bound chapter, once.
 */
package app.flashcard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** In the chapter dialog's list, a long press on a chapter offers edit and move; move hands the chapter on. */
@RunWith(RobolectricTestRunner.class)
public class ChapterListLongPressTest {

    @Test
    public void moveFromTheLongPressMenuHandsTheChapterToTheMoveAction() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.Theme_App);
        AppCompatActivity activity = controller.setup().get();
        List<Object> moved = new ArrayList<>();
        // The third callback takes the item and a done callback; it records the item and never
        // calls done.
        MediaManager adapter = new MediaManager((item, pos) -> Unit.INSTANCE, item -> Unit.INSTANCE,
                (item, done) -> { moved.add(item); return Unit.INSTANCE; }, item -> Unit.INSTANCE);
        Chapter chapter = new Chapter(7, 1, "Lesson 1", null, 0, "2024-01-01", "2024-01-01");
        // The items are set directly, with one chapter at position 0.
        adapter.items = Collections.singletonList(chapter);
        FrameLayout parent = new FrameLayout(activity);
        ItemHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("Lesson 1", holder.title.getText().toString());

        // performLongClick returns true only when a long-click listener handled the press.
        assertTrue(holder.root.performLongClick());
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView options = menu.getListView();
        assertEquals(2, options.getAdapter().getCount());
        // The menu has two entries, and the second carries the move label.
        assertEquals("انتقال", options.getAdapter().getItem(1).toString());
        options.performItemClick(options.getChildAt(1), 1, 1);
        // Idling runs the work that the item click posts, so the callback has run before the
        // checks.
        ShadowLooper.idleMainLooper();

        assertEquals(1, moved.size());
        // assertSame checks that it is the very Chapter object that was bound, not an equal copy.
        assertSame(chapter, moved.get(0));
    }
}
