/*
 * Seeds a profile, a card set, a chapter and two cards, apple then pear, and then opens the
 * library in the running app. Each test works one row action of the card list: a tap, a drag, a
 * delete, a tap on a side with media, and the back button. JobSteps supplies the blocking suspend
 * runner, the polling await and the lookup of a row by its front text. The rows are seeded through
 * the app's own database instance so the library reads them, and @After closes that instance
 * through JobSteps.
 */
package anki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brinetix.easyhefz.JobSteps;
import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;
import com.brinetix.easyhefz.data.flashcard.entity.Profile;
import com.brinetix.easyhefz.drawer.LibraryFragment;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stub.BackendServer;

/** The library's card list from the app's start, on the library's destination: its rows' actions. */
@RunWith(RobolectricTestRunner.class)
public class LibraryListJobTest {
    private AppDatabase db;
    private LibraryFragment fragment;
    private RecyclerView list;
    private int apple;
    private int pear;

    /**
     * Inserts the card under the given chapter and returns the new row id narrowed to int;
     * orderIndex sets the card's place in the list.
     */
    private int insertCard(int chapterId, String word, long orderIndex) throws Exception {
        Flashcard card = new Flashcard(0, chapterId, word, word + "-fa", "2024-01-01", orderIndex, false, true, null, null, null, null, null, null, null, false, false, false, false, false, 0, 0, 2);
        return (int) (long) (Long) JobSteps.run(c -> db.getFlashcardDao().insertFlashcard(card, c));
    }

    private Flashcard card(int id) throws Exception {
        return (Flashcard) JobSteps.run(c -> db.getFlashcardDao().getFlashcardById(id, c));
    }

    @Before
    public void openLibraryWithTwoCards() throws Exception {
        JobSteps.signedIn(RuntimeEnvironment.getApplication(), BackendServer.start(), "09120000018");
        // This is the same database object the app uses, so the rows inserted here are what the
        // library loads.
        db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication());
        Profile profile = new Profile(1, "u", "u@x", "0912", 0, false, null, null, 0, 0, 0, 0, 0, null, null, "fa", "light", null, "2024-01-01", "2024-01-01");
        JobSteps.run(c -> db.getProfileDao().insertProfile(profile, c));
        int setId = (int) (long) (Long) JobSteps.run(c -> db.getCardSetDao().saveSet(new CardSet(0, 1, "English", null, null, "2024-01-01", "2024-01-01"), c));
        int chapterId = (int) (long) (Long) JobSteps.run(c -> db.getChapterDao().insertChapter(new Chapter(0, setId, "Lesson 1", null, 0, "2024-01-01", "2024-01-01"), c));
        // Order indexes 0 and 1 put apple first and pear second, the starting order that the drag
        // test reverses.
        apple = insertCard(chapterId, "apple", 0);
        pear = insertCard(chapterId, "pear", 1);
        // Opened only after seeding, so its first load already holds both cards.
        fragment = (LibraryFragment) JobSteps.openDestination(R.id.libraryFragment);
        list = fragment.requireView().findViewById(R.id.cardList);
        // The list fills asynchronously; once pear's row exists, both rows are bound and the tests
        // can find them.
        JobSteps.await(() -> JobSteps.row(list, R.id.front_text, "pear") != null);
    }

    @After
    public void closeDatabase() {
        JobSteps.closeDatabase();
    }

    @Test
    public void tappingACardTellsItsCategoryAndChapter() throws Exception {
        JobSteps.row(list, R.id.front_text, "apple").performClick();
        // The toast gives the card's category and chapter on two lines, matching the set and
        // chapter seeded above.
        JobSteps.await(() -> "دسته: English\nفصل: Lesson 1".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void draggingACardSavesTheNewOrder() throws Exception {
        RecyclerView.ViewHolder first = list.getChildViewHolder(JobSteps.row(list, R.id.front_text, "apple"));
        RecyclerView.ViewHolder second = list.getChildViewHolder(JobSteps.row(list, R.id.front_text, "pear"));
        // Moving pear's holder onto apple's mimics dragging pear above apple; clearView ends the
        // drag, and the saved-order toast comes only after it.
        fragment.adapter.getDragCallback().onMove(list, second, first);
        fragment.adapter.getDragCallback().clearView(list, second);
        JobSteps.await(() -> "ترتیب کارت‌ها ذخیره شد.".equals(ShadowToast.getTextOfLatestToast()));
        // The stored indexes are swapped: pear is now 0 and apple 1.
        assertEquals(0, card(pear).getOrderIndex());
        assertEquals(1, card(apple).getOrderIndex());
    }

    @Test
    public void deletingACardAsksFirstThenRemovesItFromTheList() throws Exception {
        JobSteps.row(list, R.id.front_text, "apple").findViewById(R.id.delete_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation dialog is open and the card still exists, so nothing is deleted before
        // the user confirms.
        assertNotNull(card(apple));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only after confirming does the row leave the list; the card is then gone from the
        // database while pear stays.
        JobSteps.await(() -> JobSteps.row(list, R.id.front_text, "apple") == null);
        assertNull(card(apple));
        assertNotNull(JobSteps.row(list, R.id.front_text, "pear"));
    }

    @Test
    public void tappingASideShowsItsImage() throws Exception {
        // An empty file is enough, since only the kind of view shown is checked, not the picture.
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pear.png");
        assertTrue(image.createNewFile());
        // The media item belongs to pear's back side with the path in its image slot, which is why
        // the tap below is on back_text.
        MediaItem item = new MediaItem(0, pear, "back", null, null, null, image.getPath(), null, null, null, "2024-01-01");
        JobSteps.run(c -> db.getMediaItemDao().insertMediaItem(item, c));
        JobSteps.row(list, R.id.front_text, "pear").findViewById(R.id.back_text).performClick();
        // The dialog opens asynchronously, so the test waits until it is showing.
        JobSteps.await(() -> fragment.mediaDialog != null && fragment.mediaDialog.isShowing());
        assertTrue(fragment.mediaDialog.findViewById(android.R.id.content) != null);
        // The dialog's content view holds an ImageView as its first child.
        assertTrue(((android.view.ViewGroup) fragment.mediaDialog.findViewById(android.R.id.content)).getChildAt(0) instanceof ImageView);
    }

    @Test
    public void backClearsATypedSearchFirstThenLeavesForHome() throws Exception {
        fragment.binding.editText.setText("jam");
        // With text typed, the first back press clears the search and stays on the library.
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        assertEquals("", fragment.binding.editText.getText().toString());
        NavController nav = NavHostFragment.findNavController(fragment);
        assertEquals(R.id.libraryFragment, nav.getCurrentDestination().getId());
        // With the search now empty, the next back press navigates to the home destination.
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        JobSteps.await(() -> nav.getCurrentDestination().getId() == R.id.home_menu);
        // The frame settles on home (its bottom bar comes back) before the next test's app starts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
