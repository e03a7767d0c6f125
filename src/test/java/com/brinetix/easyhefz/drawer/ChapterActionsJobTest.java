/*
 * Exercises a category's chapter actions through the full MainActivity. Setup seeds a profile, a
 * card set and two chapters through the DAOs. It stores a three-part token with a future expiry in
 * auth_prefs, launches the activity, navigates to the categories destination and taps the first
 * category into ChapterListFragment. The helpers find the fragment on screen through the two
 * levels of primary navigation fragments, lay lists out to reach their rows, and drain the looper
 * before taking the latest dialog. The audio test writes WAV files that each hold a distinct
 * constant sample and links them to Lesson 1's cards. It records which value ShadowAudioTrack
 * receives, and drives AudioPlaybackService by re-delivering the intents of its notification
 * buttons.
 */
package com.brinetix.easyhefz.drawer;

import static com.brinetix.easyhefz.JobSteps.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brinetix.easyhefz.JobSteps;
import com.brinetix.easyhefz.MainActivity;
import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;
import com.brinetix.easyhefz.data.flashcard.entity.Profile;
import com.brinetix.easyhefz.databinding.FragmentReviewBinding;
import com.brinetix.easyhefz.review.view.ReviewFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/**
 * A category's chapter list reached from the app's start (card categories -> the category's row):
 * a duplicate chapter name refused, review turned off and on for all the chapter's cards, "study
 * cards" opening the review with that chapter's cards, and "background audio" playing the cards'
 * audio in order under its notification's controls.
 */
@RunWith(RobolectricTestRunner.class)
public class ChapterActionsJobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AppDatabase db;
    private MainActivity activity;
    private int lesson1;
    /**
     * Holds Lesson 1's two card ids in word order; chapter() fills it and card() and the audio
     * test read it.
     */
    private final int[] cards = new int[2];

    /**
     * Up to 600 rounds, each moving the looper on by 50 ms and sleeping 10 ms. That allows 30 s of
     * looper time, enough for the two-second audio files to play through.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private int chapter(int setId, String name, int order, String... words) throws Exception {
        // run returns the inserted row id as a boxed Long; the cast chain unboxes it before
        // narrowing to int. order sets the chapter's position in the list.
        int chapterId = (int) (long) (Long) run(c -> db.getChapterDao().insertChapter(new Chapter(0, setId, name, null, order, "2024-01-01", "2024-01-01"), c));
        for (int i = 0; i < words.length; i++) {
            // Each card's order index is its position in words, and its translation is the word
            // with "-fa" appended.
            Flashcard card = new Flashcard(0, chapterId, words[i], words[i] + "-fa", "2024-01-01", i, false, true, null, null, null, null, null, null, null, false, false, false, false, false, 0, 0, 2);
            int id = (int) (long) (Long) run(c -> db.getFlashcardDao().insertFlashcard(card, c));
            // Only Lesson 1's ids are kept, so that chapter can hold at most two words, the size
            // of cards.
            if (name.equals("Lesson 1")) cards[i] = id;
        }
        return chapterId;
    }

    @Before
    public void openTheCategorysChapters() throws Exception {
        JobSteps.freshApp(app);
        db = AppDatabase.getDatabase(app);
        // The profile id 1 is the owner that the card set inserted below points at.
        run(c -> db.getProfileDao().insertProfile(new Profile(1, "u", "u@x", "0912", 0, false, null, null, 0, 0, 0, 0, 0, null, null, "fa", "light", null, "2024-01-01", "2024-01-01"), c));
        int setId = (int) (long) (Long) run(c -> db.getCardSetDao().saveSet(new CardSet(0, 1, "English", null, null, "2024-01-01", "2024-01-01"), c));
        lesson1 = chapter(setId, "Lesson 1", 0, "apple", "book");
        chapter(setId, "Lesson 2", 1, "cat");

        // The token's middle part is URL-safe, unpadded base64 of JSON with sub 1 and exp one hour
        // ahead in epoch seconds. For example, a clock at 1700000000 s gives exp 1700003600.
        String payload = Base64.encodeToString(("{\"sub\":\"1\",\"exp\":" + (System.currentTimeMillis() / 1000 + 3600) + "}")
                .getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        // commit writes synchronously, so the token is stored before the activity is built on the
        // next line.
        app.getSharedPreferences("auth_prefs", Context.MODE_PRIVATE).edit().putString("jwt_token", "e30." + payload + ".sig").commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // No drawer or bottom-bar entry names the categories screen: it is opened by its destination.
        navHost().getNavController().navigate(R.id.cardCategoriesFragment);
        ShadowLooper.idleMainLooper();
        // The category list fills asynchronously, so the test polls until a laid-out first row
        // exists.
        await(() -> row(R.id.categoryRecyclerView, 0) != null);
        row(R.id.categoryRecyclerView, 0).performClick();
        // The tap navigates asynchronously; the test waits for both the new fragment and its first
        // chapter row.
        await(() -> shown() instanceof ChapterListFragment && row(R.id.chapterRecyclerView, 0) != null);
        assertEquals("Lesson 1", ((TextView) row(R.id.chapterRecyclerView, 0).findViewById(R.id.tvTitle)).getText().toString());
    }

    @After
    public void close() {
        db.close();
        AppDatabase.INSTANCE = null;
    }

    private NavHostFragment navHost() {
        // The activity's primary navigation fragment is taken to be its NavHostFragment; the cast
        // fails if it is anything else.
        return (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
    }

    private Fragment shown() {
        // Inside the host, the primary navigation fragment is the destination currently on screen.
        return navHost().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The list's row at the position, laid out (nothing draws under Robolectric), or null. */
    private View row(int listId, int position) {
        // Returns null while no fragment or view exists yet, so callers can keep polling through
        // await instead of failing.
        View view = shown() == null || shown().getView() == null ? null : shown().requireView().findViewById(listId);
        if (!(view instanceof RecyclerView)) return null;
        RecyclerView list = (RecyclerView) view;
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.getChildCount() > position ? list.getChildAt(position) : null;
    }

    private static AlertDialog dialog() {
        // Draining first lets a dialog that a click posted actually show before the latest one is
        // taken.
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private Flashcard card(int i) throws Exception {
        // The card is read fresh from the database on every call, so each check sees the state
        // left by the last action.
        return (Flashcard) run(c -> db.getFlashcardDao().getFlashcardById(cards[i], c));
    }

    @Test
    public void aDuplicateNameIsRefusedAndReviewIsTurnedOffAndOnForAllTheChaptersCards() throws Exception {
        row(R.id.chapterRecyclerView, 0).findViewById(R.id.btnEdit).performClick();
        AlertDialog rename = dialog();
        // The new name is the other chapter's name in the same set, which the rename must refuse.
        findEditText(rename.getWindow().getDecorView()).setText("Lesson 2");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "فصلی با این نام وجود دارد.".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the stored name stays unchanged.
        assertEquals("Lesson 1", ((Chapter) run(c -> db.getChapterDao().getChapterById(lesson1, c))).getName());

        // Clicking the review checkbox asks for confirmation, and the change applies to every card
        // in the chapter.
        row(R.id.chapterRecyclerView, 0).findViewById(R.id.cbReviewToggle).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "وضعیت مرور 2 کارت تغییر کرد.".equals(ShadowToast.getTextOfLatestToast()));
        for (int i = 0; i < 2; i++) {
            assertFalse(card(i).isForReview());
            // Turning review off clears the first review date along with the review flag.
            assertNull(card(i).getDay1());
        }
        await(() -> !((CheckBox) row(R.id.chapterRecyclerView, 0).findViewById(R.id.cbReviewToggle)).isChecked());

        row(R.id.chapterRecyclerView, 0).findViewById(R.id.cbReviewToggle).performClick();
        // The toast text is the same for both directions, so the old toast is cleared first;
        // otherwise the await below would pass at once.
        ShadowToast.reset();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "وضعیت مرور 2 کارت تغییر کرد.".equals(ShadowToast.getTextOfLatestToast()));
        for (int i = 0; i < 2; i++) {
            assertTrue(card(i).isForReview());
            // Turning review back on schedules the first review for tomorrow, e.g. a test run on
            // the 10th expects the 11th.
            assertEquals(LocalDate.now().plusDays(1).toString(), card(i).getDay1());
        }
        await(() -> ((CheckBox) row(R.id.chapterRecyclerView, 0).findViewById(R.id.cbReviewToggle)).isChecked());
    }

    @Test
    public void studyCardsOpensTheReviewWithTheChaptersCards() throws Exception {
        row(R.id.chapterRecyclerView, 0).findViewById(R.id.btnGoToReview).performClick();
        // The action list's first item, at position 0, is "study cards".
        dialog().getListView().performItemClick(null, 0, 0);
        await(() -> shown() instanceof ReviewFragment && ((ReviewFragment) shown()).getBinding() != null);
        assertEquals(R.id.learningFragment, navHost().getNavController().getCurrentDestination().getId());
        FragmentReviewBinding binding = ((ReviewFragment) shown()).binding();
        // The review panel fills asynchronously; the first word shown must be Lesson 1's first
        // card.
        await(() -> binding.reviewPanel.getVisibility() == View.VISIBLE && "apple".contentEquals(binding.wordText.getText()));
        // Only this chapter's two cards, not Lesson 2's.
        assertEquals("جدید: 2", binding.btnStageNew.getText().toString());
        assertEquals("Lesson 1", binding.messageText.getText().toString());
    }

    /** A mono 16-bit PCM WAV file of two seconds holding one sample value throughout. */
    private File wav(String name, short value) throws Exception {
        // 8000 samples per second for two seconds gives 16000 samples.
        int samples = 8000 * 2;
        // 44 header bytes plus 2 bytes per sample gives 32044 bytes in all.
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own 8-byte header: 36 + 32000 = 32036.
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        // fmt chunk of 16 bytes: format 1 (PCM), one channel, 8000 Hz, 16000 bytes per second
        // (8000 x 2), 2-byte blocks, 16 bits per sample.
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(samples * 2);
        // Every sample has the same value, so any buffer of played audio tells which file it came
        // from.
        for (int i = 0; i < samples; i++) b.putShort(value);
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
        // Robolectric reads no media: the metadata retriever is told the file's length.
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        return file;
    }

    @Test
    public void backgroundAudioPlaysTheChaptersCardAudioInOrderUnderItsNotification() throws Exception {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            for (String side : new String[]{"front", "back"}) {
                // Values run 1000 x (index + 1): card 0's front is 1000, its back 2000, card 1's
                // front 3000 and its back 4000.
                String path = wav(side + i + ".wav", (short) (1000 * (paths.size() + 1))).getAbsolutePath();
                paths.add(path);
                // The front file goes in the fifth constructor argument and the back file in the
                // sixth; the rest stay null.
                MediaItem item = side.equals("front") ? new MediaItem(0, cards[i], side, null, path, null, null, null, null, null, "2024-01-01")
                        : new MediaItem(0, cards[i], side, null, null, path, null, null, null, null, "2024-01-01");
                run(c -> db.getMediaItemDao().insertMediaItem(item, c));
            }
        }
        List<Integer> heard = new ArrayList<>();
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> {
            // Rebuilds the first little-endian 16-bit sample from the buffer. For 1000 (0x03E8),
            // the bytes are E8 then 03, and 0xE8 | 0x300 = 1000.
            int value = data.length < 2 ? 0 : (data[0] & 0xff) | (data[1] << 8);
            synchronized (heard) {
                // Zero values are skipped, and repeats of the last value count once, so each
                // played file adds one entry however many buffers it spans. The lock guards the
                // list because the callback can run on another thread.
                if (value != 0 && (heard.isEmpty() || heard.get(heard.size() - 1) != value)) heard.add(value);
            }
        });

        row(R.id.chapterRecyclerView, 0).findViewById(R.id.btnGoToReview).performClick();
        // The action list's second item, at position 1, is "background audio", which opens the
        // playlist summary dialog.
        dialog().getListView().performItemClick(null, 1, 1);
        AlertDialog playlist = dialog();
        // The play button is enabled only once the summary is ready, so the test waits for it
        // before checking the text.
        await(() -> playlist.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        View info = playlist.getWindow().getDecorView();
        assertTrue(hasText(info, "تعداد کارت‌های صوتی: 2"));
        // Two cards, each with two files of 2 s, give 8 s in all.
        assertTrue(hasText(info, "مجموع زمان پخش: 00:08"));
        playlist.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("پخش در پس‌زمینه شروع شد.", ShadowToast.getTextOfLatestToast());
        // The start request is only recorded, not run, so the test builds the service itself from
        // that intent.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(paths, started.getStringArrayListExtra("PLAYLIST"));

        AudioPlaybackService service = Robolectric.buildService(AudioPlaybackService.class, started).create().startCommand(0, 1).get();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Action 1 toggles playback; while audio plays its title reads "Pause", and the first file
        // heard must be 1000.
        await(() -> heard.contains(1000) && "Pause".contentEquals(action(notifications, 1).title));
        assertEquals("کارت 1 از 2", shadowOf(notifications).getNotification(1).extras.getString(Notification.EXTRA_TITLE));
        // Pausing flips the toggle's title to "Play", and pressing it again resumes playback.
        press(service, action(notifications, 1));
        await(() -> "Play".contentEquals(action(notifications, 1).title));
        press(service, action(notifications, 1));
        await(() -> "Pause".contentEquals(action(notifications, 1).title));
        // Action 2 moves to the next side, card 1's back at 2000, and the notification text
        // changes with it.
        press(service, action(notifications, 2));
        await(() -> heard.contains(2000) && "در حال پخش: سمت پشت".equals(shadowOf(notifications).getNotification(1).extras.getString(Notification.EXTRA_TEXT)));
        // Action 0 goes back to the front, so 1000 is heard again and heard becomes 1000, 2000,
        // 1000.
        press(service, action(notifications, 0));
        await(() -> heard.size() == 3 && "در حال پخش: سمت رو".equals(shadowOf(notifications).getNotification(1).extras.getString(Notification.EXTRA_TEXT)));
        // Left alone it plays on in order: each file's end, a pause, then the next.
        await(() -> heard.size() == 5);
        // Card 2's back, 4000, is not awaited, since the check stops at five entries.
        assertEquals(List.of(1000, 2000, 1000, 2000, 3000), heard);
        assertEquals("کارت 2 از 2", shadowOf(notifications).getNotification(1).extras.getString(Notification.EXTRA_TITLE));
        // Action 3 stops the service and takes it out of the foreground.
        press(service, action(notifications, 3));
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    private static Notification.Action action(NotificationManager notifications, int index) {
        // The service posts its notification under id 1, and each check reads the latest version
        // of it.
        Notification shown = shadowOf(notifications).getNotification(1);
        return shown.actions[index];
    }

    /** The notification button's own intent, delivered to the service as the system would. */
    private static void press(AudioPlaybackService service, Notification.Action action) {
        // The saved intent is the one the PendingIntent wraps; start id 2 follows the first
        // start's 1.
        service.onStartCommand(shadowOf(action.actionIntent).getSavedIntent(), 0, 2);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Only a visible TextView with exactly this text counts; the search is depth-first over the
     * whole tree.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.getVisibility() == View.VISIBLE) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Depth-first search that returns the first EditText in the tree, or null if there is none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
