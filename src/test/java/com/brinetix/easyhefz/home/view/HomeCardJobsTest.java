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
import androidx.work.Configuration;
import androidx.work.WorkManager;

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
    AppDatabase db;
    int chapterId;
    HomeFragment home;
    private AlertDialog chapterDialog;

    static Object run(Function1<Continuation<Object>, Object> call) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke((Continuation<Object>) cont));
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    private List<Flashcard> cards(int chapter) {
        return (List<Flashcard>) run(c -> db.getFlashcardDao().getFlashcardsByChapterIds(List.of(chapter), c));
    }

    private int rows() {
        RecyclerView list = home.requireView().findViewById(R.id.home_card_list);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The row of list whose textId view reads text, or null (the list is laid out first). */
    private static View rowIn(RecyclerView list, int textId, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.contentEquals(((TextView) list.getChildAt(i).findViewById(textId)).getText())) return list.getChildAt(i);
        }
        return null;
    }

    View row(String front) {
        return rowIn(home.requireView().findViewById(R.id.home_card_list), R.id.back_text, front);
    }

    private static View dialogRow(RecyclerView list, String title) {
        return rowIn(list, R.id.set_card_title, title);
    }

    private static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    static AlertDialog shownDialog() throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void choose(int which) throws InterruptedException {
        shownDialog().getListView().performItemClick(null, which, which);
        ShadowLooper.idleMainLooper();
    }

    static void confirm() throws InterruptedException {
        shownDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    Flashcard card(String front) {
        return cards(chapterId).stream().filter(f -> f.getEnglishWord().equals(front)).findFirst().orElse(null);
    }

    void select(String... fronts) {
        row(fronts[0]).performLongClick();
        for (int i = 1; i < fronts.length; i++) row(fronts[i]).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Before
    public void openHome() throws Exception {
        AppDatabase.INSTANCE = null;
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        factory.setAccessible(true);
        factory.set(null, null);
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, new Configuration.Builder().setExecutor(Runnable::run).build());
        db = AppDatabase.getDatabase(app);
        run(c -> db.getProfileDao().insertProfile(new Profile(1, "u", "u@x", "0912", 0, false, null, null, 0, 0, 0, 0, 0, null, null, "fa", "light", null, "2024-01-01", "2024-01-01"), c));
        int setId = (int) (long) (Long) run(c -> db.getCardSetDao().saveSet(new CardSet(0, 1, "English", null, null, "2024-01-01", "2024-01-01"), c));
        chapterId = (int) (long) (Long) run(c -> db.getChapterDao().insertChapter(new Chapter(0, setId, "Lesson 1", null, 0, "2024-01-01", "2024-01-01"), c));
        for (int i = 0; i < 3; i++) {
            Flashcard card = new Flashcard(0, chapterId, "word " + i, "t" + i, "2024-01-01", i, false, true, null, null, null, null, null, null, null, false, false, false, false, false, 0, 0, 2);
            run(c -> db.getFlashcardDao().insertFlashcard(card, c));
        }
        app.getSharedPreferences("FlashcardAppPrefs", Context.MODE_PRIVATE).edit().putInt("lastSelectedChapterId", chapterId).commit();
        String payload = Base64.encodeToString(("{\"sub\":\"1\",\"exp\":" + (System.currentTimeMillis() / 1000 + 3600) + "}")
                .getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        app.getSharedPreferences("auth_prefs", Context.MODE_PRIVATE).edit().putString("jwt_token", "e30." + payload + ".sig").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        home = (HomeFragment) ((NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment())
                .getChildFragmentManager().getPrimaryNavigationFragment();
        await(() -> rows() == 3);
    }

    @After
    public void close() {
        db.close();
        AppDatabase.INSTANCE = null;
    }

    @Test
    public void addsATextCardAndRefusesAnEmptyFront() throws Exception {
        home.requireView().findViewById(R.id.home_add_button).performClick();
        AlertDialog dialog = shownDialog();
        dialog.findViewById(R.id.add_card_save).performClick();
        assertEquals("لطفاً متن روی کارت را وارد کنید.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.add_card_front_input)).setText("apple");
        ((EditText) dialog.findViewById(R.id.add_card_back_input)).setText("sib");
        dialog.findViewById(R.id.add_card_save).performClick();
        await(() -> rows() == 4 && !dialog.isShowing());
        assertEquals("sib", card("apple").getTranslation());
    }

    @Test
    public void editsACardFromTheSelectionToolbar() throws Exception {
        select("word 1");
        home.requireView().findViewById(R.id.btnEditSelected).performClick();
        choose(0);
        View form = shownDialog().getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.et_front)).setText("pear");
        ((EditText) form.findViewById(R.id.et_back)).setText("golabi");
        confirm();
        await(() -> row("pear") != null);
        assertEquals("golabi", card("pear").getTranslation());
        assertNull(card("word 1"));
    }

    @Test
    public void deletesACardAfterConfirming() throws Exception {
        row("word 2").findViewById(R.id.rating_buttons).performClick();
        assertEquals("آیا از حذف این کارت مطمئن هستید؟", ((TextView) shownDialog().findViewById(android.R.id.message)).getText().toString());
        confirm();
        await(() -> rows() == 2);
        assertNull(card("word 2"));
    }

    @Test
    public void deletesOrMovesTheSelectedCards() throws Exception {
        int setId = ((Chapter) run(c -> db.getChapterDao().getChapterById(chapterId, c))).getSetId();
        int second = (int) (long) (Long) run(c -> db.getChapterDao().insertChapter(new Chapter(0, setId, "Lesson 2", null, 0, "2024-01-01", "2024-01-01"), c));
        select("word 0", "word 2");
        assertEquals("2 انتخاب شده", ((TextView) home.requireView().findViewById(R.id.tv_selected_count)).getText().toString());
        home.requireView().findViewById(R.id.btnMoveToTop).performClick();
        choose(0);
        ListView chapters = listIn(shownDialog().getWindow().getDecorView());
        await(() -> chapters.getAdapter() != null && chapters.getAdapter().getCount() == 2);
        int lesson2 = "English - Lesson 2".equals(chapters.getAdapter().getItem(0)) ? 0 : 1;
        chapters.performItemClick(chapters.getAdapter().getView(lesson2, null, chapters), lesson2, lesson2);
        await(() -> rows() == 1 && cards(second).size() == 2);

        select("word 1");
        home.requireView().findViewById(R.id.btnDeleteSelected).performClick();
        confirm();
        await(() -> rows() == 0);
        assertTrue(cards(chapterId).isEmpty());
    }

    @Test
    public void movesACardToATypedPosition() throws Exception {
        select("word 0");
        home.requireView().findViewById(R.id.btnMoveToTop).performClick();
        choose(3);
        ((EditText) shownDialog().findViewById(R.id.targetSetOrderEditText)).setText("2");
        confirm();
        // Rows count down from the top: card number 2 is the middle row.
        await(() -> "2/3".contentEquals(((TextView) row("word 0").findViewById(R.id.tv_counter)).getText()));
    }

    @Test
    public void togglesAReminderAndTheReviewSchedule() throws Exception {
        ((CheckBox) row("word 0").findViewById(R.id.front_check_box)).setChecked(true);
        confirm();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The row is saved off the main thread, then the alarm is set on it.
        await(() -> card("word 0").isReminderActive() && !shadowOf(alarms).getScheduledAlarms().isEmpty());
        ((CheckBox) row("word 1").findViewById(R.id.back_check_box)).setChecked(false);
        await(() -> !card("word 1").isForReview());
    }

    @Test
    public void theChapterDialogCreatesRenamesAndDeletesAChapter() throws Exception {
        // A new chapter is chosen at once: the dialog closes on its empty list; a rename closes it too.
        openChapters();
        chapterDialog.findViewById(R.id.select_dialog_create).performClick();
        ((EditText) shownDialog().findViewById(R.id.chapter_name_input)).setText("Lesson 2");
        confirm();
        await(() -> rows() == 0 && !chapterDialog.isShowing());
        Chapter created = (Chapter) run(c -> db.getChapterDao().getChapterById(home.homeViewModel.chapterId, c));
        assertEquals("Lesson 2", created.getName());

        dialogRow(openChapters(), "Lesson 2").performLongClick();
        choose(0);
        ((EditText) shownDialog().findViewById(R.id.chapter_name_input)).setText("Lesson 3");
        confirm();
        await(() -> !chapterDialog.isShowing());
        assertEquals("Lesson 3", ((Chapter) run(c -> db.getChapterDao().getChapterById(created.getChapterId(), c))).getName());

        RecyclerView chapters = openChapters();
        dialogRow(chapters, "Lesson 3").findViewById(R.id.set_card_delete).performClick();
        confirm();
        confirm();  // the home screen's own confirmation
        await(() -> dialogRow(chapters, "Lesson 3") == null);
        assertNull(run(c -> db.getChapterDao().getChapterById(created.getChapterId(), c)));
    }

    @Test
    public void aChapterFromTheDialogOpensItsReview() throws Exception {
        dialogRow(openChapters(), "Lesson 1").performClick();
        choose(1);
        NavController nav = NavHostFragment.findNavController(home);
        await(() -> nav.getCurrentDestination().getId() == R.id.learningFragment);
        assertEquals(chapterId, nav.getCurrentBackStackEntry().getArguments().getInt("chapterId"));
    }

    /** Opens the chapter dialog from the header's set button and taps the set: its chapters list. */
    private RecyclerView openChapters() throws InterruptedException {
        home.requireView().findViewById(R.id.home_card_set_button).performClick();
        chapterDialog = shownDialog();
        RecyclerView list = chapterDialog.findViewById(R.id.select_dialog_list);
        await(() -> dialogRow(list, "English") != null);
        dialogRow(list, "English").performClick();
        await(() -> dialogRow(list, "Lesson 1") != null);
        return list;
    }
}
