/*
 * Exercises the media dialog of a card side. It covers text notes, recordings, picked files and
 * camera captures from the add-card dialog; playback, image viewing and deletion from a saved
 * card's row; and replacement and notes through the edit dialog. Screen setup, database access,
 * waiting and dialog lookup come from a HomeCardJobsTest instance and its static helpers. Started
 * activities (picker, camera, viewer) are answered by hand through the activity's shadow. Checks
 * read the MediaItem row stored for the card and side, and the files its paths name.
 */
package com.brinetix.easyhefz.home.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import anki.PlayerEventListener;
import app.chapters.VideoPlayerController;

import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;
import com.brinetix.easyhefz.utils.ImageViewerActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The media of a card's sides, from the home screen's add-card dialog (logged in, from the app's
 * start, as HomeCardJobsTest opens it), and the saved media from a card row's side button.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMediaJobsTest {
    /**
     * Used only as a helper: its openHome and close frame each test here, and its home, db,
     * chapterId, card and row give access to the opened screen.
     */
    private final HomeCardJobsTest screen = new HomeCardJobsTest();
    private HomeFragment home;
    private Activity activity;
    /**
     * The add-card dialog opened by mediaDialog; save reads it, so mediaDialog must run first in
     * any test that calls save.
     */
    private AlertDialog form;

    @Before
    public void openHome() throws Exception {
        // Granted before the screen opens, so the record, photo and video buttons run with both
        // permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        screen.openHome();
        home = screen.home;
        activity = home.requireActivity();
    }

    @After
    public void close() {
        screen.close();
    }

    /** Opens the add-card dialog and a side's media dialog from its media button. */
    private android.app.AlertDialog mediaDialog(int sideButton) throws InterruptedException {
        home.requireView().findViewById(R.id.home_add_button).performClick();
        form = HomeCardJobsTest.shownDialog();
        // The side's media button opens a framework AlertDialog, while the form is the appcompat
        // type; the instanceof check therefore tells the media dialog apart from the form.
        form.findViewById(sideButton).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        return (android.app.AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Saves the side's media, then the card with that front text; returns the side's row. */
    private MediaItem save(android.app.AlertDialog media, String front, String side) throws InterruptedException {
        // The positive button closes the media dialog and leaves its choices with the form; only
        // then is the front text set and the card saved.
        media.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) form.findViewById(R.id.add_card_front_input)).setText(front);
        form.findViewById(R.id.add_card_save).performClick();
        // Waits for both the stored card and its list row, since the media row is read right
        // after.
        HomeCardJobsTest.await(() -> screen.card(front) != null && screen.row(front) != null);
        int cardId = screen.card(front).getId();
        // The lookup yields one item or null for the card and side, where side is "front" or
        // "back".
        return (MediaItem) HomeCardJobsTest.run(c -> screen.db.getMediaItemDao().getMediaItemsForCard(cardId, side, c));
    }

    /** Answers the activity the dialog started (picker or camera) with result OK. */
    private Intent answer(String action, Intent data) {
        // Taking the request removes it from the shadow's queue, so each started activity is
        // answered once.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(action, request.intent.getAction());
        // receiveResult delivers RESULT_OK and the data to the activity as if the started activity
        // had finished; the idle runs what that posts.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
        ShadowLooper.idleMainLooper();
        // Returned so the caller can check fields of the request, such as the picker's MIME type.
        return request.intent;
    }

    private static void assertShown(Dialog dialog, int id) {
        assertEquals(View.VISIBLE, dialog.findViewById(id).getVisibility());
    }

    @Test
    public void aTextNoteOnASideIsSavedWithTheCard() throws Exception {
        android.app.AlertDialog media = mediaDialog(R.id.add_card_back_media);
        ((EditText) media.findViewById(R.id.text_input)).setText("a note");

        MediaItem saved = save(media, "apple", "back");
        assertEquals("a note", saved.getDescription());
        assertNull(saved.getAudioPath());
    }

    @Test
    public void aRecordingFromTheDialogBecomesTheSidesAudio() throws Exception {
        android.app.AlertDialog media = mediaDialog(R.id.add_card_front_media);
        media.findViewById(R.id.record_button).performClick();
        Dialog recording = ShadowDialog.getLatestDialog();
        assertTrue(recording.isShowing());
        // Advances the looper 1.5 s so work posted by the recording runs before the timer text is
        // read.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // The timer counts wall-clock time, which the looper's clock doesn't drive: only its form is checked.
        assertTrue(((TextView) recording.findViewById(R.id.recording_timer)).getText().toString().matches("\\d\\d:\\d\\d"));
        // Stopping closes the recording dialog and shows the recording's preview in the media
        // dialog.
        recording.findViewById(R.id.stop_recording_button).performClick();
        assertFalse(recording.isShowing());
        assertShown(media, R.id.recorded_audio_preview_container);

        MediaItem saved = save(media, "voice", "front");
        File recorded = new File(saved.getRecordedAudioPath());
        assertTrue(recorded.exists());
        // Recordings are stored in the app's external Music folder, not in its internal files
        // folder.
        assertEquals(activity.getExternalFilesDir(Environment.DIRECTORY_MUSIC), recorded.getParentFile());
    }

    @Test
    public void pickedAudioImageAndVideoAreCopiedIntoAppStorage() throws Exception {
        android.app.AlertDialog media = mediaDialog(R.id.add_card_front_media);
        String[][] picks = {
                {"audio", "clip.mp3"}, {"image", "photo.png"}, {"video", "movie.mp4"}};
        int[] buttons = {R.id.select_audio_button, R.id.select_image_button, R.id.select_video_button};
        int[] previews = {R.id.selected_audio_preview_container, R.id.selected_image_preview_container, R.id.selected_video_preview_container};
        for (int i = 0; i < picks.length; i++) {
            // Each pick gets its own document URI ending in its file name.
            Uri document = Uri.parse("content://com.android.externalstorage.documents/document/primary%3A" + picks[i][1]);
            byte[] bytes = picks[i][1].getBytes();
            // The supplier yields the file name's own bytes, so a copy's contents show which pick
            // it came from: the copy of photo.png must read back as the bytes of "photo.png".
            shadowOf(activity.getContentResolver()).registerInputStreamSupplier(document, () -> new ByteArrayInputStream(bytes));
            media.findViewById(buttons[i]).performClick();
            // The picker is answered with the document URI as the result's data.
            Intent picker = answer(Intent.ACTION_GET_CONTENT, new Intent().setData(document));
            assertEquals(picks[i][0] + "/*", picker.getType());
            assertShown(media, previews[i]);
        }

        MediaItem saved = save(media, "picked", "front");
        String[] paths = {saved.getAudioPath(), saved.getImagePath(), saved.getVideoPath()};
        for (int i = 0; i < picks.length; i++) {
            File copy = new File(paths[i]);
            // Picked files are copied into the internal files folder rather than kept as content
            // URIs.
            assertEquals(activity.getFilesDir(), copy.getParentFile());
            assertArrayEquals(picks[i][1].getBytes(), Files.readAllBytes(copy.toPath()));
        }
    }

    @Test
    public void aPhotoAndAVideoFromTheCameraBecomeTheSidesCapturedMedia() throws Exception {
        android.app.AlertDialog media = mediaDialog(R.id.add_card_back_media);
        media.findViewById(R.id.take_photo_button).performClick();
        // camera runs after the click because it reads the request that the click started.
        camera(MediaStore.ACTION_IMAGE_CAPTURE, Environment.DIRECTORY_PICTURES, new byte[] {1, 2});
        assertShown(media, R.id.captured_image_preview_container);
        media.findViewById(R.id.record_video_button).performClick();
        camera(MediaStore.ACTION_VIDEO_CAPTURE, Environment.DIRECTORY_MOVIES, new byte[] {3, 4});
        assertShown(media, R.id.captured_video_preview_container);

        MediaItem saved = save(media, "camera", "back");
        File photo = new File(saved.getCapturedImagePath());
        File video = new File(saved.getCapturedVideoPath());
        // Captures land in the external Pictures and Movies folders, each holding exactly the
        // bytes written for it.
        assertEquals(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), photo.getParentFile());
        assertEquals(activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES), video.getParentFile());
        assertArrayEquals(new byte[] {1, 2}, Files.readAllBytes(photo.toPath()));
        assertArrayEquals(new byte[] {3, 4}, Files.readAllBytes(video.toPath()));
    }

    /**
     * The camera app: writes its capture to the output the intent names (the app's file provider
     * maps it onto a file in the app's own folder dir), then answers OK.
     */
    private void camera(String action, String dir, byte[] capture) throws Exception {
        // peek leaves the request queued, so answer can still take it and check its action.
        Uri output = shadowOf(activity).peekNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output must be a content URI of the app's own file provider.
        assertEquals(activity.getPackageName() + ".fileprovider", output.getAuthority());
        // Writes the capture into dir under the URI's last path segment, where the provider maps
        // that URI, as a camera writing through it would.
        Files.write(new File(activity.getExternalFilesDir(dir), output.getLastPathSegment()).toPath(), capture);
        answer(action, null);
    }

    /** Stores a card "saved" with audio, image and video on its front, and reloads the list. */
    private File[] saveCardWithMedia() throws Exception {
        // One-byte files in the internal files folder, so their deletion can later be checked by
        // existence.
        File[] files = {new File(activity.getFilesDir(), "a.mp3"), new File(activity.getFilesDir(), "b.png"), new File(activity.getFilesDir(), "c.mp4")};
        for (File f : files) Files.write(f.toPath(), new byte[] {7});
        Flashcard card = new Flashcard(0, screen.chapterId, "saved", "t", "2024-01-01", 3, false, true, null, null, null, null, null, null, null, false, false, false, false, false, 0, 0, 2);
        int cardId = (int) (long) (Long) HomeCardJobsTest.run(c -> screen.db.getFlashcardDao().insertFlashcard(card, c));
        // Stores audio, image and video paths for the front, with the description "note" that the
        // edit dialog shows later.
        HomeCardJobsTest.run(c -> screen.db.getMediaItemDao().insertMediaItem(new MediaItem(0, cardId, "front", "note",
                files[0].getPath(), null, files[1].getPath(), null, files[2].getPath(), null, "2024-01-01"), c));
        // Selecting the chapter again reloads the list, which then shows the card inserted
        // straight into the database.
        home.homeViewModel.selectChapter(screen.chapterId);
        HomeCardJobsTest.await(() -> screen.row("saved") != null);
        return files;
    }

    /** A saved card's row: its front's media button opens the card's media dialog. */
    private File[] openSavedMedia() throws Exception {
        File[] files = saveCardWithMedia();
        View row = screen.row("saved");
        // The front media button sits in the answer area, so the answer is toggled open before it
        // is checked.
        row.findViewById(R.id.btnToggleAnswerButton).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.front_media_button).getVisibility());
        row.findViewById(R.id.front_media_button).performClick();
        // The dialog counts as ready once the controller's container holds its single content
        // view.
        HomeCardJobsTest.await(() -> controller().container != null && controller().container.getChildCount() == 1);
        return files;
    }

    private VideoPlayerController controller() {
        // Reaches into the fragment's dialog manager; container, player, playerView and dialog are
        // all read from this controller.
        return home.dialogManager.videoPlayerController;
    }

    private void assertPlaying(File file) {
        // The current item's URI must equal the file URI of the stored path, so playback reads the
        // saved file itself.
        assertEquals(Uri.fromFile(file), controller().player.getCurrentMediaItem().localConfiguration.uri);
        assertEquals(View.VISIBLE, controller().playerView.getVisibility());
    }

    @Test
    public void aSavedAudioAndVideoPlayInTheCardsMediaDialog() throws Exception {
        File[] files = openSavedMedia();
        // The same player switches from the audio file to the video file.
        controller().container.findViewById(R.id.btn_play_audio).performClick();
        assertPlaying(files[0]);
        controller().container.findViewById(R.id.btn_play_video).performClick();
        assertPlaying(files[2]);
    }

    @Test
    public void theCardsMediaPlayerTakesItsStateChangesAndErrors() throws Exception {
        openSavedMedia();
        // The listener that the dialog's player reports to (kind 5): its owner is no video activity.
        PlayerEventListener listener = new PlayerEventListener(controller(), 0);
        listener.onPlaybackStateChanged(Player.STATE_READY);
        listener.onPlayerError(new PlaybackException("unreadable", null, PlaybackException.ERROR_CODE_DECODING_FAILED));
        // After a ready state and a decoding error the dialog is still showing, so an error does
        // not close it.
        assertTrue(controller().dialog.isShowing());
    }

    @Test
    public void aSavedImageOpensInTheImageViewer() throws Exception {
        File[] files = openSavedMedia();
        controller().container.findViewById(R.id.btn_view_image).performClick();
        // The viewer gets the stored image path as its "image_path" extra, as a plain path rather
        // than a URI.
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(files[1].getPath(), viewer.getStringExtra("image_path"));
    }

    @Test
    public void deletingASavedMediaItemDeletesItsFiles() throws Exception {
        File[] files = openSavedMedia();
        int cardId = screen.card("saved").getId();
        controller().container.findViewById(R.id.btn_delete).performClick();
        // confirm accepts the confirmation dialog that the delete button brings up.
        HomeCardJobsTest.confirm();
        // The files go first, then the row.
        HomeCardJobsTest.await(() -> HomeCardJobsTest.run(c -> screen.db.getMediaItemDao().getMediaItemsForCard(cardId, "front", c)) == null);
        // All three files of the deleted item are removed, not only one of them.
        assertFalse(files[0].exists() || files[1].exists() || files[2].exists());
        // The list is read again: the row is drawn anew (answer hidden) and, shown, has no front media button.
        HomeCardJobsTest.await(() -> screen.row("saved").findViewById(R.id.answer_layout).getVisibility() != View.VISIBLE);
        screen.row("saved").findViewById(R.id.btnToggleAnswerButton).performClick();
        // With no media row left for the front, its media button stays hidden.
        assertEquals(View.GONE, screen.row("saved").findViewById(R.id.front_media_button).getVisibility());
    }

    /** Opens a card's edit dialog from the selection toolbar, then a side's media dialog from its media button. */
    private android.app.AlertDialog editDialogMedia(String front, int sideButton) throws InterruptedException {
        screen.select(front);
        home.requireView().findViewById(R.id.btnEditSelected).performClick();
        // choose(0) takes the first entry of the dialog that the edit button shows.
        HomeCardJobsTest.choose(0);
        HomeCardJobsTest.shownDialog().findViewById(sideButton).performClick();
        // Awaited rather than idled once, since the side's media dialog may only show after
        // background work.
        HomeCardJobsTest.await(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        return (android.app.AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void theEditDialogReplacesASavedImageAndDeletesTheOldFile() throws Exception {
        File[] files = saveCardWithMedia();
        int cardId = screen.card("saved").getId();
        android.app.AlertDialog media = editDialogMedia("saved", R.id.tv_front_tts);
        // The media dialog opens filled from the stored item's description.
        assertEquals("note", ((EditText) media.findViewById(R.id.text_input)).getText().toString());

        // The stored image is cleared before a new one is picked in its place.
        media.findViewById(R.id.clear_selected_image_button).performClick();
        Uri document = Uri.parse("content://com.android.externalstorage.documents/document/primary%3Anew.png");
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(document, () -> new ByteArrayInputStream(new byte[] {9}));
        media.findViewById(R.id.select_image_button).performClick();
        answer(Intent.ACTION_GET_CONTENT, new Intent().setData(document));
        assertShown(media, R.id.selected_image_preview_container);
        media.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The old file goes first, then the row is written.
        HomeCardJobsTest.await(() -> !files[1].getPath().equals(((MediaItem) HomeCardJobsTest.run(c -> screen.db.getMediaItemDao().getMediaItemsForCard(cardId, "front", c))).getImagePath()));
        MediaItem edited = (MediaItem) HomeCardJobsTest.run(c -> screen.db.getMediaItemDao().getMediaItemsForCard(cardId, "front", c));
        assertFalse(files[1].exists());
        assertArrayEquals(new byte[] {9}, Files.readAllBytes(new File(edited.getImagePath()).toPath()));
        // The audio is untouched, with the same path and its file kept; only the replaced image's
        // file is deleted.
        assertEquals(files[0].getPath(), edited.getAudioPath());
        assertTrue(files[0].exists());
    }

    @Test
    public void theEditDialogShowsASideWithoutANoteAsAnEmptyField() throws Exception {
        int cardId = screen.card("word 1").getId();
        String recording = new File(activity.getFilesDir(), "r.m4a").getPath();
        // A back side that has a media path but a null description.
        HomeCardJobsTest.run(c -> screen.db.getMediaItemDao().insertMediaItem(new MediaItem(0, cardId, "back", null,
                null, recording, null, null, null, null, "2024-01-01"), c));
        android.app.AlertDialog media = editDialogMedia("word 1", R.id.tv_back_tts);
        // A null description shows as an empty field, not as the text "null".
        assertEquals("", ((EditText) media.findViewById(R.id.text_input)).getText().toString());
    }

    @Test
    public void theEditDialogAddsANoteToASideWithoutMedia() throws Exception {
        // "word 1" comes from the screen's setup with no media row for its back side.
        android.app.AlertDialog media = editDialogMedia("word 1", R.id.tv_back_tts);
        ((EditText) media.findViewById(R.id.text_input)).setText("a note");
        media.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        int cardId = screen.card("word 1").getId();
        // The save creates the missing back row; the wait ends once it exists.
        HomeCardJobsTest.await(() -> HomeCardJobsTest.run(c -> screen.db.getMediaItemDao().getMediaItemsForCard(cardId, "back", c)) != null);
        assertEquals("a note", ((MediaItem) HomeCardJobsTest.run(c -> screen.db.getMediaItemDao().getMediaItemsForCard(cardId, "back", c))).getDescription());
    }
}
