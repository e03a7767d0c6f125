/*
 * Exercises the home screen's card and chapter operations through the real activity, with a seeded
 * Room database and a locally built sign-in token. openHome seeds one set holding one chapter of
 * three cards, saves that chapter as the last one selected, and starts the activity; every test
 * begins from that state. The helpers share the database, the fragment and the chapter dialog as
 * fields, and they poll with await, which advances the main looper until a condition holds,
 * because Room work finishes off the main thread. Rows are found by laying out the RecyclerView
 * and matching text, and dialog choices go through the latest shown dialog. Some tests then
 * restart the activity to check what the app reads at launch.
 */
package com.brinetix.easyhefz.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brinetix.easyhefz.JobSteps;
import com.brinetix.easyhefz.MainActivity;
import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.data.flashcard.entity.Profile;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screen's card and chapter jobs, from the app's start, logged in, on the home route.
 * HomeMediaJobsTest opens the same screen through openHome and uses its helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCardJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Opened in openHome and closed in close; the tests also read it directly to check what the UI
     * wrote.
     */
    AppDatabase db;
    /**
     * The seeded chapter, which is also the one saved as last selected, so the home list starts on
     * it.
     */
    int chapterId;
    /**
     * The fragment currently shown at the home route; startHome reassigns it on every start.
     */
    HomeFragment home;
    /**
     * The latest chapter or set dialog, kept so that tests can wait for it to close after a
     * choice, a rename or a delete.
     */
    private AlertDialog chapterDialog;

    /**
     * Bridges a suspending DAO call by running it under runBlocking with the raw continuation;
     * InterruptedException is rethrown unchecked so that the lambdas need no throws clause.
     */
    static Object run(Function1<Continuation<Object>, Object> call) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke((Continuation<Object>) cont));
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each of at most 300 rounds advances the main looper 60 ms and sleeps 10 ms of real time, so
     * background database threads can deliver results. That is about 18 s of looper time and 3 s
     * of wall time before a final idle and assertion.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Reads the chapter's cards straight from the DAO; the unchecked cast comes from run returning
     * Object.
     */
    private List<Flashcard> cards(int chapter) {
        return (List<Flashcard>) run(c -> db.getFlashcardDao().getFlashcardsByChapterIds(List.of(chapter), c));
    }

    private int rows() {
        RecyclerView list = home.requireView().findViewById(R.id.home_card_list);
        // Returns -1 while no adapter is attached, so it differs from an empty list (0) and a wait
        // for 0 rows cannot pass before loading.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The row of list whose textId view reads text, or null (the list is laid out first). */
    private static View rowIn(RecyclerView list, int textId, String text) {
        // Forces a 1000 by 4000 px layout so that the RecyclerView creates its child views; only
        // laid-out children are searched, so a row below 4000 px returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        // Compares with contentEquals because the TextView text is a CharSequence; the first match
        // wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.contentEquals(((TextView) list.getChildAt(i).findViewById(textId)).getText())) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Matches a card row by the text in its back_text view against the given front word.
     */
    View row(String front) {
        return rowIn(home.requireView().findViewById(R.id.home_card_list), R.id.back_text, front);
    }

    private static View dialogRow(RecyclerView list, String title) {
        return rowIn(list, R.id.set_card_title, title);
    }

    /**
     * Depth-first search of a view tree for the first ListView; returns null when there is none,
     * for example in a custom dialog layout.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Waits for the most recent dialog to be a showing AlertDialog; each confirm or choose below
     * acts on whichever dialog that is.
     */
    static AlertDialog shownDialog() throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Picks the list item at position which in the latest dialog, then idles so that the next
     * dialog or action is posted.
     */
    static void choose(int which) throws InterruptedException {
        shownDialog().getListView().performItemClick(null, which, which);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Presses the positive button of the latest dialog.
     */
    static void confirm() throws InterruptedException {
        shownDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Finds the chapter's card whose English word equals front; null when the card was renamed,
     * moved or deleted.
     */
    Flashcard card(String front) {
        return cards(chapterId).stream().filter(f -> f.getEnglishWord().equals(front)).findFirst().orElse(null);
    }

    /**
     * A long click on the first row starts selection mode, and the later rows are added with plain
     * clicks, so at least one front is required.
     */
    void select(String... fronts) {
        row(fronts[0]).performLongClick();
        for (int i = 1; i < fronts.length; i++) row(fronts[i]).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Builds the starting state before launch: profile, set, chapter and three cards with orders 0
     * to 2, all dated in the past so they do not count toward today's adding limit.
     */
    @Before
    public void openHome() throws Exception {
        JobSteps.freshApp(app);
        db = AppDatabase.getDatabase(app);
        run(c -> db.getProfileDao().insertProfile(new Profile(1, "u", "u@x", "0912", 0, false, null, null, 0, 0, 0, 0, 0, null, null, "fa", "light", null, "2024-01-01", "2024-01-01"), c));
        int setId = (int) (long) (Long) run(c -> db.getCardSetDao().saveSet(new CardSet(0, 1, "English", null, null, "2024-01-01", "2024-01-01"), c));
        chapterId = (int) (long) (Long) run(c -> db.getChapterDao().insertChapter(new Chapter(0, setId, "Lesson 1", null, 0, "2024-01-01", "2024-01-01"), c));
        for (int i = 0; i < 3; i++) {
            Flashcard card = new Flashcard(0, chapterId, "word " + i, "t" + i, "2024-01-01", i, false, true, null, null, null, null, null, null, null, false, false, false, false, false, 0, 0, 2);
            run(c -> db.getFlashcardDao().insertFlashcard(card, c));
        }
        // Saved as the last selected chapter, so the home screen opens on these three cards.
        app.getSharedPreferences("FlashcardAppPrefs", Context.MODE_PRIVATE).edit().putInt("lastSelectedChapterId", chapterId).commit();
        // The token's payload is URL-safe Base64 of a JSON object whose exp is now in seconds plus
        // 3600, one hour ahead, unpadded so it fits a three-part token.
        String payload = Base64.encodeToString(("{\"sub\":\"1\",\"exp\":" + (System.currentTimeMillis() / 1000 + 3600) + "}")
                .getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        app.getSharedPreferences("auth_prefs", Context.MODE_PRIVATE).edit().putString("jwt_token", "e30." + payload + ".sig").commit();
        startHome();
    }

    /** Starts the app (logged in): the home screen lists the start's chapter, three cards. */
    private void startHome() throws InterruptedException {
        startHome(3);
    }

    /**
     * Builds a fresh activity, reads the home fragment as the nav host's primary child, and waits
     * until the list shows exactly listed rows.
     */
    private void startHome(int listed) throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The nav host is the activity's primary navigation fragment, and the shown destination is
        // the host's own primary child.
        home = (HomeFragment) ((NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment())
                .getChildFragmentManager().getPrimaryNavigationFragment();
        await(() -> rows() == listed);
    }

    @After
    public void close() {
        db.close();
        // Resetting the singleton lets the next test's getDatabase open a new database.
        AppDatabase.INSTANCE = null;
    }

    @Test
    public void addsATextCardAndRefusesAnEmptyFront() throws Exception {
        home.requireView().findViewById(R.id.home_add_button).performClick();
        AlertDialog dialog = shownDialog();
        // Saving with an empty front shows the refusal toast, and the dialog stays open for
        // correction.
        dialog.findViewById(R.id.add_card_save).performClick();
        await(() -> "لطفاً متن روی کارت را وارد کنید.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.add_card_front_input)).setText("apple");
        ((EditText) dialog.findViewById(R.id.add_card_back_input)).setText("sib");
        dialog.findViewById(R.id.add_card_save).performClick();
        // Waiting for both the fourth row and the closed dialog shows that the save went through
        // and the form was dismissed.
        await(() -> rows() == 4 && !dialog.isShowing());
        assertEquals("sib", card("apple").getTranslation());
    }

    @Test
    public void theFreePlansEleventhCardOfADayIsRefusedFromTheAddDialog() throws Exception {
        // Ten cards dated today with orders 10 to 19 fill the free plan's daily quota; the
        // eleventh, apple, must be refused.
        for (int i = 0; i < 10; i++) {
            Flashcard today = new Flashcard(0, chapterId, "today " + i, "t", Flashcard.Companion.getCurrentDate(), 10 + i, false, true, null, null, null, null, null, null, null, false, false, false, false, false, 0, 0, 2);
            run(c -> db.getFlashcardDao().insertFlashcard(today, c));
        }
        home.requireView().findViewById(R.id.home_add_button).performClick();
        AlertDialog form = shownDialog();
        ((EditText) form.findViewById(R.id.add_card_front_input)).setText("apple");
        form.findViewById(R.id.add_card_save).performClick();
        // The refusal opens a new dialog, so the wait is for a showing dialog other than the form.
        await(() -> ShadowDialog.getLatestDialog() != form && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((TextView) shownDialog().findViewById(android.R.id.message)).getText().toString().startsWith("شما به سقف مجاز ساخت فلش‌کارت در پلن رایگان"));
        // Nothing is inserted for the refused card.
        assertNull(card("apple"));
    }

    @Test
    public void editsACardFromTheSelectionToolbar() throws Exception {
        select("word 1");
        home.requireView().findViewById(R.id.btnEditSelected).performClick();
        // Option 0 of the selection toolbar's edit menu opens the edit form for the selected card.
        choose(0);
        // The form is a custom view, so its fields are found through the window's decor view.
        View form = shownDialog().getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.et_front)).setText("pear");
        ((EditText) form.findViewById(R.id.et_back)).setText("golabi");
        confirm();
        await(() -> row("pear") != null);
        assertEquals("golabi", card("pear").getTranslation());
        // The card is changed in place: the new front exists and the old front is gone, so no
        // second row was added.
        assertNull(card("word 1"));
    }

    @Test
    public void deletesACardAfterConfirming() throws Exception {
        // Clicking this part of the row asks for a delete confirmation; the question text is
        // checked before confirming.
        row("word 2").findViewById(R.id.rating_buttons).performClick();
        assertEquals("آیا از حذف این کارت مطمئن هستید؟", ((TextView) shownDialog().findViewById(android.R.id.message)).getText().toString());
        confirm();
        await(() -> rows() == 2);
        assertNull(card("word 2"));
    }

    @Test
    public void deletesOrMovesTheSelectedCards() throws Exception {
        // The second chapter is created in the same set, so the move picker lists both chapters.
        int setId = ((Chapter) run(c -> db.getChapterDao().getChapterById(chapterId, c))).getSetId();
        int second = (int) (long) (Long) run(c -> db.getChapterDao().insertChapter(new Chapter(0, setId, "Lesson 2", null, 0, "2024-01-01", "2024-01-01"), c));
        select("word 0", "word 2");
        assertEquals("2 انتخاب شده", ((TextView) home.requireView().findViewById(R.id.tv_selected_count)).getText().toString());
        home.requireView().findViewById(R.id.btnMoveToTop).performClick();
        // Option 0 of the move menu opens a chapter picker, a plain ListView that listIn finds
        // inside the dialog.
        choose(0);
        ListView chapters = listIn(shownDialog().getWindow().getDecorView());
        await(() -> chapters.getAdapter() != null && chapters.getAdapter().getCount() == 2);
        // The picker labels read "set - chapter" and their order is not fixed, so the index of
        // Lesson 2 is found first.
        int lesson2 = "English - Lesson 2".equals(chapters.getAdapter().getItem(0)) ? 0 : 1;
        // performItemClick needs a real item view here, so one is built from the adapter for that
        // position.
        chapters.performItemClick(chapters.getAdapter().getView(lesson2, null, chapters), lesson2, lesson2);
        // Both selected cards leave the home list, which keeps only word 1, and arrive in Lesson
        // 2.
        await(() -> rows() == 1 && cards(second).size() == 2);

        select("word 1");
        // The selection leaves the chapter empty, which must leave 0 rows and not -1.
        home.requireView().findViewById(R.id.btnDeleteSelected).performClick();
        confirm();
        await(() -> rows() == 0);
        assertTrue(cards(chapterId).isEmpty());
    }

    @Test
    public void movesACardToATypedPosition() throws Exception {
        select("word 0");
        // word 0 starts as card 1 of 3 at the top, given its order 0.
        home.requireView().findViewById(R.id.btnMoveToTop).performClick();
        // Option 3 of the move menu asks for a typed position in an edit field.
        choose(3);
        ((EditText) shownDialog().findViewById(R.id.targetSetOrderEditText)).setText("2");
        confirm();
        // Rows count down from the top: card number 2 is the middle row.
        await(() -> "2/3".contentEquals(((TextView) row("word 0").findViewById(R.id.tv_counter)).getText()));
    }

    @Test
    public void togglesAReminderAndTheReviewSchedule() throws Exception {
        ((CheckBox) row("word 0").findViewById(R.id.front_check_box)).setChecked(true);
        // Checking the reminder box opens a confirmation; the reminder is saved only after it is
        // accepted.
        confirm();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The row is saved off the main thread, then the alarm is set on it.
        await(() -> card("word 0").isReminderActive() && !shadowOf(alarms).getScheduledAlarms().isEmpty());
        await(() -> "یادآور برای این کارت فعال شد.".equals(ShadowToast.getTextOfLatestToast()));
        ((CheckBox) row("word 1").findViewById(R.id.back_check_box)).setChecked(false);
        // Clearing the review box takes the card out of review, with its own toast.
        await(() -> !card("word 1").isForReview());
        await(() -> "فلش‌کارت از چرخه مرور خارج شد.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theChapterDialogCreatesRenamesAndDeletesAChapter() throws Exception {
        // A new chapter is chosen at once: the dialog closes on its empty list; a rename closes it too.
        openChapters();
        // The create button creates a chapter when the dialog is showing a set's chapters.
        chapterDialog.findViewById(R.id.select_dialog_create).performClick();
        ((EditText) shownDialog().findViewById(R.id.chapter_name_input)).setText("Lesson 2");
        confirm();
        await(() -> rows() == 0 && !chapterDialog.isShowing());
        // The view model's chapter id is used to find the new chapter's row, which proves the new
        // chapter became the home chapter.
        Chapter created = (Chapter) run(c -> db.getChapterDao().getChapterById(home.homeViewModel.chapterId, c));
        assertEquals("Lesson 2", created.getName());

        // The long-click menu's option 0 renames the chapter; openChapters first reopens the
        // dialog on the English set.
        dialogRow(openChapters(), "Lesson 2").performLongClick();
        choose(0);
        ((EditText) shownDialog().findViewById(R.id.chapter_name_input)).setText("Lesson 3");
        confirm();
        await(() -> !chapterDialog.isShowing());
        assertEquals("Lesson 3", ((Chapter) run(c -> db.getChapterDao().getChapterById(created.getChapterId(), c))).getName());
        assertEquals("نام فصل با موفقیت بروزرسانی شد.", ShadowToast.getTextOfLatestToast());

        RecyclerView chapters = openChapters();
        // The delete icon on the row asks for a single confirmation, after which the row
        // disappears from the still-open list.
        dialogRow(chapters, "Lesson 3").findViewById(R.id.set_card_delete).performClick();
        confirm();  // asked once, by the chapter dialog
        await(() -> dialogRow(chapters, "Lesson 3") == null);
        assertNull(run(c -> db.getChapterDao().getChapterById(created.getChapterId(), c)));
    }

    @Test
    public void theChapterDialogCreatesRenamesAndDeletesCardSets() throws Exception {
        // Opened without tapping the set, so the list shows sets and the create button makes a
        // set.
        home.requireView().findViewById(R.id.home_card_set_button).performClick();
        chapterDialog = shownDialog();
        RecyclerView list = chapterDialog.findViewById(R.id.select_dialog_list);
        await(() -> dialogRow(list, "English") != null);
        chapterDialog.findViewById(R.id.select_dialog_create).performClick();
        ((EditText) shownDialog().findViewById(R.id.category_name_input)).setText("German");
        confirm();
        // The new set opens on its (empty) chapter list.
        await(() -> "دسته‌بندی 'German' با موفقیت ایجاد شد.".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getItemCount() == 0);
        // The DAO method with this name returns the set row found by its category name; it is used
        // here to learn the new set's id.
        CardSet german = (CardSet) run(c -> db.getCardSetDao().getChapterByName("German", c));

        // Back returns the dialog from the new set's chapters to the list of sets.
        chapterDialog.findViewById(R.id.select_dialog_back).performClick();
        await(() -> dialogRow(list, "German") != null);
        // A long click on a set offers option 0, which renames it through the category field.
        dialogRow(list, "German").performLongClick();
        choose(0);
        ((EditText) shownDialog().findViewById(R.id.category_name_input)).setText("Deutsch");
        confirm();
        await(() -> !chapterDialog.isShowing());
        // The set is read back by its id, which shows the category was renamed and not recreated.
        assertEquals("Deutsch", ((CardSet) run(c -> db.getCardSetDao().getFlashcardById(german.getSetId(), c))).getCategory());

        home.requireView().findViewById(R.id.home_card_set_button).performClick();
        chapterDialog = shownDialog();
        RecyclerView sets = chapterDialog.findViewById(R.id.select_dialog_list);
        await(() -> dialogRow(sets, "English") != null);
        // Deleting the starting set removes its chapter and cards, which empties the home list.
        dialogRow(sets, "English").findViewById(R.id.set_card_delete).performClick();
        confirm();
        // The set goes with its chapter and cards; the home list empties.
        await(() -> rows() == 0 && !chapterDialog.isShowing());
        assertEquals("مجموعه 'English' و تمام اطلاعات آن با موفقیت حذف شد.", ShadowToast.getTextOfLatestToast());
        assertNull(run(c -> db.getChapterDao().getChapterById(chapterId, c)));
        assertTrue(cards(chapterId).isEmpty());
    }

    @Test
    public void theChapterDialogMovesAChapterToAnotherSet() throws Exception {
        // A second set to move into; saveSet returns its id, which is compared with the chapter's
        // set after the move.
        int german = (int) (long) (Long) run(c -> db.getCardSetDao().saveSet(new CardSet(0, 1, "German", null, null, "2024-01-01", "2024-01-01"), c));
        RecyclerView chapters = openChapters();
        dialogRow(chapters, "Lesson 1").performLongClick();
        // Option 1 of the chapter's long-click menu moves the chapter to another set.
        choose(1);
        // The target list has only one entry, German, so the chapter's current set is left out.
        assertEquals(1, shownDialog().getListView().getCount());
        choose(0);
        await(() -> dialogRow(chapters, "Lesson 1") == null);
        // The chapter keeps its id and only its set changes.
        assertEquals(german, ((Chapter) run(c -> db.getChapterDao().getChapterById(chapterId, c))).getSetId());
        assertEquals("فصل 'Lesson 1' با موفقیت منتقل شد.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChapterChosenInTheDialogIsListedAndRemembered() throws Exception {
        int setId = ((Chapter) run(c -> db.getChapterDao().getChapterById(chapterId, c))).getSetId();
        // A second chapter holding one card, so choosing it must replace the three home rows with
        // one.
        int second = (int) (long) (Long) run(c -> db.getChapterDao().insertChapter(new Chapter(0, setId, "Lesson 2", null, 0, "2024-01-01", "2024-01-01"), c));
        Flashcard only = new Flashcard(0, second, "hallo", "salam", "2024-01-01", 0, false, true, null, null, null, null, null, null, null, false, false, false, false, false, 0, 0, 2);
        run(c -> db.getFlashcardDao().insertFlashcard(only, c));
        RecyclerView chapters = openChapters();
        await(() -> dialogRow(chapters, "Lesson 2") != null);
        dialogRow(chapters, "Lesson 2").performClick();
        // Tapping a chapter offers a choice; option 0 lists its cards on the home screen.
        choose(0);  // view the chapter's card list
        await(() -> rows() == 1 && row("hallo") != null);
        // The choice is saved under the same key that openHome seeded, so the next launch opens on
        // Lesson 2.
        assertEquals(second, app.getSharedPreferences("FlashcardAppPrefs", Context.MODE_PRIVATE).getInt("lastSelectedChapterId", 0));
    }

    @Test
    public void theFloatingMenuShowsOnceALongListScrollsAndOpens() throws Exception {
        // Eleven more cards make fourteen; they were inserted after the home screen loaded, so the
        // chapter is chosen again below to reload the list.
        for (int i = 3; i < 14; i++) {
            Flashcard more = new Flashcard(0, chapterId, "word " + i, "t" + i, "2024-01-01", i, false, true, null, null, null, null, null, null, null, false, false, false, false, false, 0, 0, 2);
            run(c -> db.getFlashcardDao().insertFlashcard(more, c));
        }
        View fab = home.requireView().findViewById(R.id.home_fab_menu);
        assertEquals(View.GONE, fab.getVisibility());
        // Reselecting the chapter through the dialog makes the list load all fourteen cards.
        dialogRow(openChapters(), "Lesson 1").performClick();
        choose(0);
        await(() -> rows() == 14);
        RecyclerView list = home.requireView().findViewById(R.id.home_card_list);
        // A short window, so the fourteen rows scroll past the 300 px the menu waits for.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 300);
        // scrollBy stops at the end of the content, so the large value only has to exceed the 300
        // px threshold.
        list.scrollBy(0, 3000);
        ShadowLooper.idleMainLooper();
        // The offset is put in the failure message so that a scroll that fell short is visible
        // when the check fails.
        assertEquals("offset " + list.computeVerticalScrollOffset(), View.VISIBLE, fab.getVisibility());
        View first = home.requireView().findViewById(R.id.home_fab_first);
        fab.performClick();
        assertEquals(View.VISIBLE, first.getVisibility());
        // Back closes the open menu and stays on the home screen.
        home.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, first.getVisibility());
        assertEquals(R.id.home_menu, NavHostFragment.findNavController(home).getCurrentDestination().getId());
    }

    @Test
    public void theWelcomeTutorialShowsWhileNoCardSetExists() throws Exception {
        // This start has a card set: no welcome.
        assertNull(ShadowDialog.getLatestDialog());
        // Removes the English set by its name, leaving no set at all, which is the state in which
        // the welcome is shown.
        run(c -> db.getCardSetDao().deleteChaptersByKey("English", c));
        // A new activity is started so that the check runs at launch against the now empty
        // database.
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog welcome = shownDialog();
        assertEquals("برای ساخت فلش\u200cکارت، اول باید دسته بسازی، بعد داخلش فصل بسازی.\n\nاز دکمه «انتخاب دسته» بالا صفحه شروع کن.",
                ((TextView) welcome.findViewById(android.R.id.message)).getText().toString());
        // Accepting the welcome stores the tut_welcome flag.
        welcome.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(app.getSharedPreferences("FlashcardAppPrefs", Context.MODE_PRIVATE).getBoolean("tut_welcome", false));
    }

    @Test
    public void aNewUsersFirstCardsAreListedWithoutARestart() throws Exception {
        // With no set left, the start waits for 0 rows; the welcome has to be dismissed before the
        // dialogs below are used.
        run(c -> db.getCardSetDao().deleteChaptersByKey("English", c));
        startHome(0);
        shownDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();  // the welcome hint
        View list = home.requireView().findViewById(R.id.home_card_list);
        // The list stays hidden while no cards exist.
        assertEquals(View.GONE, list.getVisibility());
        home.requireView().findViewById(R.id.home_card_set_button).performClick();
        chapterDialog = shownDialog();
        chapterDialog.findViewById(R.id.select_dialog_create).performClick();
        ((EditText) shownDialog().findViewById(R.id.category_name_input)).setText("German");
        confirm();
        await(() -> "دسته‌بندی 'German' با موفقیت ایجاد شد.".equals(ShadowToast.getTextOfLatestToast()));
        // Creating a set opens its empty chapter list, so the same create button now makes a
        // chapter, which is chosen at once and closes the dialog.
        chapterDialog.findViewById(R.id.select_dialog_create).performClick();
        ((EditText) shownDialog().findViewById(R.id.chapter_name_input)).setText("Lektion 1");
        confirm();
        await(() -> !chapterDialog.isShowing());
        // Each card is saved with a front only, and the form closing confirms the save before the
        // next card is added.
        for (String front : new String[]{"eins", "zwei"}) {
            home.requireView().findViewById(R.id.home_add_button).performClick();
            AlertDialog form = shownDialog();
            ((EditText) form.findViewById(R.id.add_card_front_input)).setText(front);
            form.findViewById(R.id.add_card_save).performClick();
            await(() -> !form.isShowing());
        }
        TextView title = home.requireView().findViewById(R.id.home_title);
        // The list and the title's count of cards added today both reach 2 in the same session,
        // without a restart.
        await(() -> rows() == 2 && "تعداد کارت‌های اضافه شده امروز: 2".contentEquals(title.getText()));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, home.requireView().findViewById(R.id.home_empty_view).getVisibility());
    }

    @Test
    public void aSavedChapterThatIsGoneFallsBackToAnotherChaptersCards() throws Exception {
        int setId = ((Chapter) run(c -> db.getChapterDao().getChapterById(chapterId, c))).getSetId();
        // A chapter is saved as last selected and then deleted, leaving the preference pointing at
        // a chapter that no longer exists.
        int gone = (int) (long) (Long) run(c -> db.getChapterDao().insertChapter(new Chapter(0, setId, "Lesson 2", null, 0, "2024-01-01", "2024-01-01"), c));
        app.getSharedPreferences("FlashcardAppPrefs", Context.MODE_PRIVATE).edit().putInt("lastSelectedChapterId", gone).commit();
        Chapter lesson2 = (Chapter) run(c -> db.getChapterDao().getChapterById(gone, c));
        run(c -> db.getChapterDao().deleteChapter(lesson2, c));
        startHome();
        // The start falls back to the seeded chapter; startHome already waited for its three rows.
        assertEquals(chapterId, home.homeViewModel.chapterId);
        assertTrue(row("word 0") != null);
    }

    @Test
    public void aChapterFromTheDialogOpensItsReview() throws Exception {
        dialogRow(openChapters(), "Lesson 1").performClick();
        // Option 1 of the chapter's choice opens its review and passes the chapter id as a
        // navigation argument.
        choose(1);
        NavController nav = NavHostFragment.findNavController(home);
        await(() -> nav.getCurrentDestination().getId() == R.id.learningFragment);
        assertEquals(chapterId, nav.getCurrentBackStackEntry().getArguments().getInt("chapterId"));
    }

    /** Opens the chapter dialog from the header's set button and taps the set: its chapters list. */
    private RecyclerView openChapters() throws InterruptedException {
        // Assigns chapterDialog as it opens, so callers can later wait for that dialog to close.
        home.requireView().findViewById(R.id.home_card_set_button).performClick();
        chapterDialog = shownDialog();
        RecyclerView list = chapterDialog.findViewById(R.id.select_dialog_list);
        await(() -> dialogRow(list, "English") != null);
        // Tapping the set swaps the list to its chapters; the wait for Lesson 1 confirms the swap
        // before the list is returned.
        dialogRow(list, "English").performClick();
        await(() -> dialogRow(list, "Lesson 1") != null);
        return list;
    }
}
