/*
 * Tests the AI studio screen reached from MainActivity's real navigation, with BackendServer
 * answering the AI calls. The @Before step signs in and seeds a profile, one set and two chapters
 * whose ids are kept in cell and genes. Each test sets the network through network(), opens the
 * studio and drives it through helpers. ask() types a question and returns the answer-type dialog,
 * choose() walks the chapter dialog, and view() and text() read from whatever fragment is shown at
 * that moment. Results are checked in the views, toasts and clipboard, in the per-path request
 * counts from the server, and in raw card counts per chapter.
 */
package com.brinetix.easyhefz.aigeneration.aistudio.view;

import static com.brinetix.easyhefz.JobSteps.await;
import static com.brinetix.easyhefz.JobSteps.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.brinetix.easyhefz.FrameScreen;
import com.brinetix.easyhefz.JobSteps;
import com.brinetix.easyhefz.MainActivity;
import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.data.flashcard.entity.Profile;

import app.wellevex.CardViewModel;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import stub.BackendData;
import stub.BackendServer;

/**
 * The AI studio from the app's start, signed in: the bottom bar's "ساخت کارت", the hub's button,
 * then the AI mode picker's third button. A question gets its short or comprehensive answer from
 * the backend (over 250 characters refused, a second press cancels), the answer is copied, saved
 * as one card or made into cards in the chosen chapter; offline, the network dialog shows; a card
 * from the card editor fills the fields.
 */
@RunWith(RobolectricTestRunner.class)
public class AiStudioJobTest {
    /**
     * One application object for the whole test; a fresh database and server are set up around it
     * for each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;
    private BackendData.User user;
    private AppDatabase db;
    private MainActivity activity;
    /**
     * Row ids of the two seeded chapters, used to check which chapter received cards.
     */
    private int cell;
    private int genes;

    @Before
    public void signedIn() throws Exception {
        server = BackendServer.start();
        user = JobSteps.signedIn(app, server, "09120000002");
        db = AppDatabase.getDatabase(app);
        run(c -> db.getProfileDao().insertProfile(new Profile(1, "u", "u@x", "09120000002", 0, false, null, null, 0, 0, 0, 0, 0, null, null, "fa", "light", null, "2024-01-01", "2024-01-01"), c));
        // The returned row id comes back as a boxed Long and is narrowed to the int that Chapter
        // takes as its set id.
        int setId = (int) (long) (Long) run(c -> db.getCardSetDao().saveSet(new CardSet(0, 1, "زیست", null, null, "2024-01-01", "2024-01-01"), c));
        cell = (int) (long) (Long) run(c -> db.getChapterDao().insertChapter(new Chapter(0, setId, "سلول", null, 0, "2024-01-01", "2024-01-01"), c));
        genes = (int) (long) (Long) run(c -> db.getChapterDao().insertChapter(new Chapter(0, setId, "ژن", null, 1, "2024-01-01", "2024-01-01"), c));
    }

    @After
    public void close() {
        db.close();
        AppDatabase.INSTANCE = null;
    }

    /**
     * Offline leaves the capabilities empty; online adds Wi-Fi, internet and validated, so the
     * studio treats the connection as usable.
     */
    private void network(boolean online) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * Also used to reopen the studio within a test, replacing the activity field so later view()
     * calls read the new screen.
     */
    private AiStudioFragment openTheStudio() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        FrameScreen.click(FrameScreen.find(activity, "ساخت کارت"));
        // Idles one second of looper time so delayed work from the tab switch runs before the
        // hub's button is looked up.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        JobSteps.shown(activity).requireView().findViewById(R.id.btn_model_menu).performClick();
        ShadowLooper.idleMainLooper();
        JobSteps.shown(activity).requireView().findViewById(R.id.thirdButton).performClick();
        ShadowLooper.idleMainLooper();
        // The third mode button's navigation can finish after the idle, so the test waits until
        // the studio is shown with its view created.
        await(() -> JobSteps.shown(activity) instanceof AiStudioFragment && JobSteps.shown(activity).getView() != null);
        return (AiStudioFragment) JobSteps.shown(activity);
    }

    private AiStudioFragment online() throws Exception {
        network(true);
        return openTheStudio();
    }

    private <T extends View> T view(int id) {
        // Looks up the view on whichever fragment is shown now, so it stays right after
        // openTheStudio() runs again.
        return JobSteps.shown(activity).requireView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Types the question and presses "AI answer"; the answer-type dialog, or null when refused. */
    private AlertDialog ask(String question) {
        ((EditText) view(R.id.ai_studio_input)).setText(question);
        // Remembers the newest dialog before the press; if no new dialog appears, the question was
        // refused, so the method returns null.
        Dialog before = ShadowDialog.getLatestDialog();
        view(R.id.ai_studio_ai_answer).performClick();
        ShadowLooper.idleMainLooper();
        Dialog shown = ShadowDialog.getLatestDialog();
        return shown != before ? (AlertDialog) shown : null;
    }

    private long received(String path) {
        // Counts every request made to one path, so a repeated call would show up as two where a
        // last-request lookup could not.
        return server.received().stream().filter(r -> r.getRequestUrl().encodedPath().equals(path)).count();
    }

    /** Opens the chapter dialog with the chapter button and chooses the set's chapter. */
    private void choose(String chapter) throws Exception {
        view(R.id.ai_studio_chapter).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.select_dialog_list);
        // The list loads off the main thread; the set row must be there and tapped to show its
        // chapters before a chapter can be chosen.
        await(() -> JobSteps.row(list, R.id.set_card_title, "زیست") != null);
        JobSteps.row(list, R.id.set_card_title, "زیست").performClick();
        await(() -> JobSteps.row(list, R.id.set_card_title, chapter) != null);
        JobSteps.row(list, R.id.set_card_title, chapter).performClick();
        // Idles so the choice is applied to the screen and stored before the caller reads it.
        ShadowLooper.idleMainLooper();
    }

    private int cardsIn(int chapter) {
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM flashcards WHERE chapterId = ?", new Object[]{chapter})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void aShortAnswerToTheQuestionIsShownUnderTheLoadingDialog() throws Exception {
        online();
        // In the answer-type dialog, the positive button asks for the short answer.
        ask("فتوسنتز چیست").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog is a plain Dialog, not an AlertDialog, and it closes once the answer
        // is shown.
        assertFalse(loading instanceof AlertDialog);

        await(() -> "پاسخ کوتاه (فارسی): فتوسنتز چیست.".equals(text(R.id.ai_studio_short_answer)));
        assertEquals(1, received("/api/ai/short-answer"));
        await(() -> !loading.isShowing());
    }

    @Test
    public void aComprehensiveAnswerShowsTheLongAnswerAndItsHint() throws Exception {
        online();
        // The negative button asks for the comprehensive answer, which fills the full answer and a
        // hint from the short form, and hides the short answer card.
        ask("فتوسنتز چیست").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        await(() -> text(R.id.ai_studio_full_answer).startsWith("پاسخ جامع (فارسی): فتوسنتز چیست."));
        await(() -> "پاسخ کوتاه (فارسی): فتوسنتز چیست".equals(text(R.id.ai_studio_hint)));
        assertEquals(1, received("/api/ai/long-answer"));
        assertEquals(View.VISIBLE, view(R.id.ai_studio_full_answer_card).getVisibility());
        assertEquals(View.GONE, view(R.id.ai_studio_short_answer_card).getVisibility());
    }

    @Test
    public void anEmptyQuestionOrOneOver250CharactersIsRefusedAndNothingIsSent() throws Exception {
        online();
        // Taken before both refusals, so an equal count afterwards proves neither question was
        // sent.
        int sent = server.received().size();
        assertNull(ask(""));
        assertEquals("لطفاً ابتدا سوال خود را وارد کنید", ShadowToast.getTextOfLatestToast());

        // 251 characters, one over the limit, are refused before any request is made.
        assertNull(ask(new String(new char[251]).replace('\0', 'س')));
        assertEquals("متن سوال برای دریافت پاسخ نمی‌تواند بیشتر از 250 کاراکتر باشد.", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.received().size());
    }

    @Test
    public void pressingAgainWhileTheAnswerLoadsCancelsIt() throws Exception {
        // The backend delays its answer by 1.5 s, leaving time for the second press.
        user.aiAnswerDelayMillis = 1500;
        online();
        ask("فتوسنتز چیست").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // While loading, the answer button reads "Stop", and the request has already reached the
        // server.
        await(() -> "Stop".equals(text(R.id.ai_studio_ai_answer)) && received("/api/ai/short-answer") == 1);
        Dialog loading = ShadowDialog.getLatestDialog();

        // The second press cancels: it closes the loading dialog, shows a toast and gives the
        // button back its normal label.
        view(R.id.ai_studio_ai_answer).performClick();
        await(() -> ShadowToast.showedToast("عملیات AI لغو شد."));
        assertFalse(loading.isShowing());
        assertEquals("دریافت پاسخ هوش مصنوعی", text(R.id.ai_studio_ai_answer));
        // Sleeps past the 1.5 s delay and idles, so the late reply has had its chance and must
        // leave the short answer empty.
        Thread.sleep(2000);
        ShadowLooper.idleMainLooper();
        assertEquals("", text(R.id.ai_studio_short_answer));
    }

    @Test
    public void theAnswerIsCopiedToTheClipboard() throws Exception {
        online();
        ask("فتوسنتز چیست").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> text(R.id.ai_studio_short_answer).length() > 0);

        // Copies the short answer as shown, with its prefix, into the primary clip.
        view(R.id.ai_studio_copy_short).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("پاسخ کوتاه (فارسی): فتوسنتز چیست.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("پاسخ کوتاه کپی شد ✓", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChosenChapterIsNamedOnTheScreenAndRemembered() throws Exception {
        online();
        choose("ژن");

        // The deck line shows the set and chapter names with the chapter's card count, zero here.
        await(() -> text(R.id.ai_studio_deck_info).equals("زیست / ژن (0)"));
        // The chosen chapter's id is stored under the same preference key that the text and speech
        // screens read.
        assertEquals(genes, app.getSharedPreferences("FlashcardAppPrefs", 0).getInt("lastSelectedChapterId", -1));

        // Opened again, the studio starts on the remembered chapter.
        openTheStudio();
        await(() -> text(R.id.ai_studio_deck_info).equals("زیست / ژن (0)"));
    }

    @Test
    public void theQuestionAndAnswerAreSavedAsOneCardInTheChosenChapter() throws Exception {
        online();
        choose("ژن");
        ((EditText) view(R.id.ai_studio_word)).setText("ژن چیست");
        ((EditText) view(R.id.ai_studio_full_answer)).setText("واحد وراثت");

        assertTrue(view(R.id.ai_studio_save_card).isEnabled());
        // Saving writes the question to englishWord and the answer to translation in one row of
        // the chosen chapter.
        view(R.id.ai_studio_save_card).performClick();
        await(() -> cardsIn(genes) == 1);
        try (Cursor card = db.getOpenHelper().getReadableDatabase().query("SELECT englishWord, translation FROM flashcards")) {
            assertTrue(card.moveToFirst());
            assertEquals("ژن چیست", card.getString(0));
            assertEquals("واحد وراثت", card.getString(1));
        }
        assertEquals(0, cardsIn(cell));
    }

    @Test
    public void cardsAreGeneratedFromTheTextIntoTheChosenChapterAfterTheNamingNotice() throws Exception {
        online();
        choose("سلول");
        // Generation runs from its own tab, reading the same input field as the question tab.
        view(R.id.ai_studio_tab_generate).performClick();
        ((EditText) view(R.id.ai_studio_input)).setText("سلول واحد ساختاری جانداران است. هسته اطلاعات وراثتی را نگه می‌دارد.");

        view(R.id.ai_studio_generate).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        // As on the text screen, the naming notice holds back the request until its positive
        // button is pressed.
        assertEquals(0, received("/api/ai/flashcard-generate-mobile"));
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(() -> cardsIn(cell) > 0);
        assertEquals(1, received("/api/ai/flashcard-generate-mobile"));
        // Cards go only into the chosen chapter.
        assertEquals(0, cardsIn(genes));
    }

    @Test
    public void offlineTheNetworkDialogOpensTheConnectivitySettings() throws Exception {
        // Offline is set before the studio opens, so the network dialog appears as the screen
        // starts.
        network(false);
        openTheStudio();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("برای استفاده از ویژگی‌های هوش مصنوعی، لطفاً اتصال اینترنت خود را فعال کنید.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // The screen's permission request went out first.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        // The positive button opens the system internet connectivity panel and closes the dialog.
        assertEquals("android.settings.panel.action.INTERNET_CONNECTIVITY", settings.getAction());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aCardSentFromTheCardEditorFillsTheFields() throws Exception {
        online();
        Flashcard card = new Flashcard(0, cell, "میتوکندری", "نیروگاه سلول", "2024-01-01", 0, false, true, null, null, null, null, null, null, null, false, false, false, false, false, 0, 0, 2);
        // A card is handed over through the activity-scoped CardViewModel, the same instance the
        // studio observes.
        new ViewModelProvider(activity).get(CardViewModel.class).selectedFlashcard.setValue(card);
        ShadowLooper.idleMainLooper();

        assertEquals("میتوکندری", text(R.id.ai_studio_word));
        assertEquals("نیروگاه سلول", text(R.id.ai_studio_full_answer));
        assertEquals("متن کارت انتخاب شده به این صفحه منتقل شد", ShadowToast.getTextOfLatestToast());
        // The studio clears the selection after using it, so the same card does not fill the
        // fields again when the screen observes it anew.
        assertNull(new ViewModelProvider(activity).get(CardViewModel.class).selectedFlashcard.getValue());
    }
}
