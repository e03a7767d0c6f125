/*
 * Runs a dialog that attaches text, audio, image and video to one side of a card, either as a new
 * entry or by editing an existing MediaItem. showDialog builds a TemporaryMediaData draft,
 * inflates the layout, binds every view to a field and wires the buttons. The MediaCallback host
 * launches pickers, the camera and the recorder, and results come back through onMediaPicked and
 * setRecordedAudio, which replace the draft and refresh that media's row. One ExoPlayer built per
 * dialog is shared by every audio and video preview, and hidePreviews keeps only one preview open
 * at a time. Saving hands the draft to the callback; save, cancel and dismiss all clear the
 * editing item and draft, and dismiss also releases the player.
 */
package app.media2;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;

import java.io.File;

/**
 * A helper class to manage the add-media dialog.
 */
public final class AddMediaDialogHelper {
    /**
     * Used for inflating the layout, building the player, Glide loads and toasts.
     */
    public final Context context;
    /**
     * Supplies display names for picked Uris, and is given a back-reference to this helper in the
     * constructor.
     */
    public final MediaManager mediaManager;
    /**
     * Host that launches pickers, camera and recorder and receives the saved draft; the helper
     * never stores media itself.
     */
    public final MediaCallback mediaView;
    /**
     * The draft being edited. Several methods replace it with a new copy instead of mutating it,
     * and the click lambdas read this field when they run, so they always see the latest copy.
     */
    public TemporaryMediaData temporaryData;
    /**
     * Built anew in each showDialog and released and nulled on dismiss, so it is null whenever no
     * dialog is open; every use checks for null.
     */
    public ExoPlayer player;

    /**
     * Non-null only while an edit dialog is open; it decides between the edit and add paths on
     * save.
     */
    public MediaItem currentEditingItem;
    /** Work started for the dialog; the dismiss handler (anki.DialogDismissListener) cancels it. */
    public kotlinx.coroutines.Job job;

    /**
     * This and every view field below stay null until showDialog runs, so hidePreviews,
     * setRecordedAudio and onMediaPicked must only be called while a dialog built by showDialog
     * exists.
     */
    public EditText textInput;
    public MaterialButton recordButton;
    public TextView recordedAudioFileNameTextView;
    public MaterialButton selectAudioButton;
    public TextView selectedAudioFileNameTextView;
    public MaterialButton selectImageButton;
    public TextView selectedImageFileNameTextView;
    public MaterialButton takePhotoButton;
    public TextView capturedImageFileNameTextView;
    public MaterialButton selectVideoButton;
    public TextView selectedVideoFileNameTextView;
    public MaterialButton recordVideoButton;
    public TextView capturedVideoFileNameTextView;

    public MaterialButton clearSelectedImageButton, clearCapturedImageButton;
    public MaterialButton clearSelectedVideoButton, clearCapturedVideoButton;
    public MaterialButton clearRecordedAudioButton, clearSelectedAudioButton;
    public MaterialButton viewSelectedImageButton, viewCapturedImageButton;
    public MaterialButton playSelectedAudioButton, playRecordedAudioButton;
    public MaterialButton playSelectedVideoButton, playCapturedVideoButton;

    public LinearLayout recordedAudioPreviewContainer;
    public PlayerView recordedAudioPlayerView;

    public LinearLayout selectedAudioPreviewContainer;
    public PlayerView selectedAudioPlayerView;

    public LinearLayout selectedImagePreviewContainer;
    public ImageView selectedImageView;

    public LinearLayout capturedImagePreviewContainer;
    public ImageView capturedImageView;

    public LinearLayout selectedVideoPreviewContainer;
    public PlayerView selectedVideoPlayerView;

    public LinearLayout capturedVideoPreviewContainer;
    public PlayerView capturedVideoPlayerView;

    public AddMediaDialogHelper(Context context, MediaManager mediaManager, MediaCallback mediaView) {
        this.context = context;
        this.mediaManager = mediaManager;
        this.mediaView = mediaView;
        // Registers this helper with the manager before any dialog exists, so the manager can
        // reach the record controls.
        this.mediaManager.recordControls = this;
        this.temporaryData = new TemporaryMediaData();
    }

    /**
     * The draft comes from editingItem when one is given, so its side wins over the side argument;
     * otherwise initialData is copied with nulls in every media slot and side passed, or a fresh
     * draft is made for side. For example, showDialog(null, null, "front") starts from new
     * TemporaryMediaData("front").
     */
    public void showDialog(@Nullable TemporaryMediaData initialData, @Nullable MediaItem editingItem, @NonNull String side) {
        this.currentEditingItem = editingItem;
        
        if (editingItem != null) {
            // Picked audio, image and video are stored on the item as paths and become file Uris
            // here, while recorded and captured media stay as raw paths. String.valueOf turns a
            // null description into the text "null", so a missing one is given as "" instead.
            this.temporaryData = new TemporaryMediaData(
                editingItem.getDescription() != null ? editingItem.getDescription() : "",
                editingItem.getAudioPath() != null ? Uri.fromFile(new File(editingItem.getAudioPath())) : null,
                editingItem.getRecordedAudioPath(),
                editingItem.getImagePath() != null ? Uri.fromFile(new File(editingItem.getImagePath())) : null,
                editingItem.getCapturedImagePath(),
                editingItem.getVideoPath() != null ? Uri.fromFile(new File(editingItem.getVideoPath())) : null,
                editingItem.getCapturedVideoPath(),
                editingItem.getSide()
            );
        } else {
            // copy is called with null for every slot but the last, which carries the requested
            // side.
            this.temporaryData = initialData != null ? initialData.copy(null, null, null, null, null, null, null, side) : new TemporaryMediaData(side);
        }

        // Inflated with no parent because the AlertDialog becomes the container through setView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_media_options, null);

        textInput = view.findViewById(R.id.text_input);
        recordButton = view.findViewById(R.id.record_button);
        recordedAudioFileNameTextView = view.findViewById(R.id.recorded_audio_file_name);
        selectAudioButton = view.findViewById(R.id.select_audio_button);
        selectedAudioFileNameTextView = view.findViewById(R.id.selected_audio_file_name);
        selectImageButton = view.findViewById(R.id.select_image_button);
        selectedImageFileNameTextView = view.findViewById(R.id.selected_image_file_name);
        takePhotoButton = view.findViewById(R.id.take_photo_button);
        capturedImageFileNameTextView = view.findViewById(R.id.captured_image_file_name);
        selectVideoButton = view.findViewById(R.id.select_video_button);
        selectedVideoFileNameTextView = view.findViewById(R.id.selected_video_file_name);
        recordVideoButton = view.findViewById(R.id.record_video_button);
        capturedVideoFileNameTextView = view.findViewById(R.id.captured_video_file_name);

        clearRecordedAudioButton = view.findViewById(R.id.clear_recorded_audio_button);
        clearSelectedAudioButton = view.findViewById(R.id.clear_selected_audio_button);
        clearSelectedImageButton = view.findViewById(R.id.clear_selected_image_button);
        clearCapturedImageButton = view.findViewById(R.id.clear_captured_image_button);
        clearSelectedVideoButton = view.findViewById(R.id.clear_selected_video_button);
        clearCapturedVideoButton = view.findViewById(R.id.clear_captured_video_button);

        playRecordedAudioButton = view.findViewById(R.id.play_recorded_audio_button);
        playSelectedAudioButton = view.findViewById(R.id.play_selected_audio_button);
        viewSelectedImageButton = view.findViewById(R.id.view_selected_image_button);
        viewCapturedImageButton = view.findViewById(R.id.view_captured_image_button);
        playSelectedVideoButton = view.findViewById(R.id.play_selected_video_button);
        playCapturedVideoButton = view.findViewById(R.id.play_captured_video_button);

        recordedAudioPreviewContainer = view.findViewById(R.id.recorded_audio_preview_container);
        recordedAudioPlayerView = view.findViewById(R.id.recorded_audio_player_view);
        selectedAudioPreviewContainer = view.findViewById(R.id.selected_audio_preview_container);
        selectedAudioPlayerView = view.findViewById(R.id.selected_audio_player_view);
        selectedImagePreviewContainer = view.findViewById(R.id.selected_image_preview_container);
        selectedImageView = view.findViewById(R.id.selected_image_view);
        capturedImagePreviewContainer = view.findViewById(R.id.captured_image_preview_container);
        capturedImageView = view.findViewById(R.id.captured_image_view);
        selectedVideoPreviewContainer = view.findViewById(R.id.selected_video_preview_container);
        selectedVideoPlayerView = view.findViewById(R.id.selected_video_player_view);
        capturedVideoPreviewContainer = view.findViewById(R.id.captured_video_preview_container);
        capturedVideoPlayerView = view.findViewById(R.id.captured_video_player_view);

        // A new player per dialog; the dismiss handler releases it, and playPreview shows a toast
        // instead of playing once it is null.
        player = new ExoPlayer.Builder(context).build();

        // In the edit path a null description has already become "", so the field never shows the
        // word null there.
        textInput.setText(temporaryData.description);

        // Each of the six blocks below keeps one rule: the clear and play or view buttons are
        // visible only when that media value is non-null, which keeps the play lambdas from
        // building a File out of a null path. When the value is null the preview container is
        // hidden too.
        if (temporaryData.recordedAudioPath != null) {
            recordedAudioFileNameTextView.setText("فایل صوتی ضبط شده: " + new File(temporaryData.recordedAudioPath).getName());
            clearRecordedAudioButton.setVisibility(View.VISIBLE);
            playRecordedAudioButton.setVisibility(View.VISIBLE);
        } else {
            recordedAudioFileNameTextView.setText("فایل صوتی ضبط شده: انتخاب نشده");
            clearRecordedAudioButton.setVisibility(View.GONE);
            playRecordedAudioButton.setVisibility(View.GONE);
            recordedAudioPreviewContainer.setVisibility(View.GONE);
        }
        if (temporaryData.audioUri != null) {
            // The label shows whatever name the manager derives from the Uri, while the raw-path
            // rows use File.getName, the last path segment.
            String fileName = mediaManager.generateFileName(temporaryData.audioUri);
            selectedAudioFileNameTextView.setText("فایل صوتی انتخاب شده: " + fileName);
            clearSelectedAudioButton.setVisibility(View.VISIBLE);
            playSelectedAudioButton.setVisibility(View.VISIBLE);
        } else {
            selectedAudioFileNameTextView.setText("فایل صوتی انتخاب شده: انتخاب نشده");
            clearSelectedAudioButton.setVisibility(View.GONE);
            playSelectedAudioButton.setVisibility(View.GONE);
            selectedAudioPreviewContainer.setVisibility(View.GONE);
        }
        if (temporaryData.imageUri != null) {
            String fileName = mediaManager.generateFileName(temporaryData.imageUri);
            selectedImageFileNameTextView.setText("فایل تصویر انتخاب شده: " + fileName);
            clearSelectedImageButton.setVisibility(View.VISIBLE);
            viewSelectedImageButton.setVisibility(View.VISIBLE);
        } else {
            selectedImageFileNameTextView.setText("فایل تصویر انتخاب شده: انتخاب نشده");
            clearSelectedImageButton.setVisibility(View.GONE);
            viewSelectedImageButton.setVisibility(View.GONE);
            selectedImagePreviewContainer.setVisibility(View.GONE);
        }
        if (temporaryData.capturedImagePath != null) {
            capturedImageFileNameTextView.setText("عکس گرفته شده: " + new File(temporaryData.capturedImagePath).getName());
            clearCapturedImageButton.setVisibility(View.VISIBLE);
            viewCapturedImageButton.setVisibility(View.VISIBLE);
        } else {
            capturedImageFileNameTextView.setText("عکس گرفته شده: انتخاب نشده");
            clearCapturedImageButton.setVisibility(View.GONE);
            viewCapturedImageButton.setVisibility(View.GONE);
            capturedImagePreviewContainer.setVisibility(View.GONE);
        }
        if (temporaryData.videoUri != null) {
            String fileName = mediaManager.generateFileName(temporaryData.videoUri);
            selectedVideoFileNameTextView.setText("فایل ویدیویی انتخاب شده: " + fileName);
            clearSelectedVideoButton.setVisibility(View.VISIBLE);
            playSelectedVideoButton.setVisibility(View.VISIBLE);
        } else {
            selectedVideoFileNameTextView.setText("فایل ویدیویی انتخاب شده: انتخاب نشده");
            clearSelectedVideoButton.setVisibility(View.GONE);
            playSelectedVideoButton.setVisibility(View.GONE);
            selectedVideoPreviewContainer.setVisibility(View.GONE);
        }
        if (temporaryData.capturedVideoPath != null) {
            capturedVideoFileNameTextView.setText("ویدیوی ضبط شده: " + new File(temporaryData.capturedVideoPath).getName());
            clearCapturedVideoButton.setVisibility(View.VISIBLE);
            playCapturedVideoButton.setVisibility(View.VISIBLE);
        } else {
            capturedVideoFileNameTextView.setText("ویدیوی ضبط شده: انتخاب نشده");
            clearCapturedVideoButton.setVisibility(View.GONE);
            playCapturedVideoButton.setVisibility(View.GONE);
            capturedVideoPreviewContainer.setVisibility(View.GONE);
        }

        // Puts the three capture buttons in their idle look; setRecordedAudio and onMediaPicked
        // cases 4 and 5 restore this same look after a capture.
        recordButton.setIconResource(R.drawable.mic);
        recordButton.setIconTintResource(R.color.app_text);
        recordButton.setText("ضبط صدا");

        takePhotoButton.setIconResource(R.drawable.camera);
        takePhotoButton.setIconTintResource(R.color.app_text);

        recordVideoButton.setIconResource(R.drawable.video_camera);
        recordVideoButton.setIconTintResource(R.color.app_text);

        // Listeners on the inner views are attached after show(); this works because the views
        // already exist from inflation, and no click can reach them before the method returns on
        // the main thread.
        new android.app.AlertDialog.Builder(context)
                .setTitle(editingItem != null ? R.string.title_edit_media : R.string.title_add_media)
                .setView(view)
                .setPositiveButton(editingItem != null ? R.string.title_edit_media : R.string.save, (d, w) -> {
                    // The description is read from the field only at save time, so typing alone
                    // never changes the draft.
                    temporaryData.description = textInput.getText().toString();
                    if (editingItem != null) {
                        // Editing hands temporaryData over with the item it replaces, while adding
                        // hands over the whole temporaryData object alone. Either way, the reset
                        // that follows replaces this helper's temporaryData with a new empty
                        // instance.
                        mediaView.applyMediaItem(temporaryData, editingItem);
                    } else {
                        // Adding passes the draft alone; the host decides where it goes.
                        mediaView.updateTemporaryData(temporaryData);
                    }
                    // Always reset the currentEditingItem after saving
                    resetCurrentEditingItem();
                })
                .setNegativeButton(R.string.lbl_cancel, (d, w) -> {
                    // Reset the currentEditingItem when canceling
                    resetCurrentEditingItem();
                })
                .setOnDismissListener(d -> {
                    // Reset the currentEditingItem when the dialog is dismissed
                    resetCurrentEditingItem();
                    // Clicking either button also dismisses an AlertDialog, so this listener runs
                    // after save and cancel as well; resetting twice only replaces the draft with
                    // another empty one. Releasing here frees the player on every way the dialog
                    // can close.
                    if (player != null) {
                        player.release();
                        player = null;
                    }
                })
                .show();

        // The codes 1, 2 and 3 given to launchPicker are the same ones onMediaPicked switches on
        // for audio, image and video.
        recordButton.setOnClickListener(v -> mediaView.requestRecordAudioPermission());
        selectAudioButton.setOnClickListener(v -> mediaView.launchPicker(1, "audio/*"));
        selectImageButton.setOnClickListener(v -> mediaView.launchPicker(2, "image/*"));
        selectVideoButton.setOnClickListener(v -> mediaView.launchPicker(3, "video/*"));
        takePhotoButton.setOnClickListener(v -> mediaView.takePhoto());
        recordVideoButton.setOnClickListener(v -> mediaView.recordVideo());

        // Each clear handler nulls one draft slot and returns its row to the empty state
        // showDialog uses, including hiding a preview that may be open.
        clearRecordedAudioButton.setOnClickListener(v -> {
            temporaryData.recordedAudioPath = null;
            recordedAudioFileNameTextView.setText("فایل صوتی ضبط شده: انتخاب نشده");
            clearRecordedAudioButton.setVisibility(View.GONE);
            playRecordedAudioButton.setVisibility(View.GONE);
            recordedAudioPreviewContainer.setVisibility(View.GONE);
        });
        clearSelectedAudioButton.setOnClickListener(v -> {
            temporaryData.audioUri = null;
            selectedAudioFileNameTextView.setText("فایل صوتی انتخاب شده: انتخاب نشده");
            clearSelectedAudioButton.setVisibility(View.GONE);
            playSelectedAudioButton.setVisibility(View.GONE);
            selectedAudioPreviewContainer.setVisibility(View.GONE);
        });
        clearSelectedImageButton.setOnClickListener(v -> {
            temporaryData.imageUri = null;
            selectedImageFileNameTextView.setText("فایل تصویر انتخاب شده: انتخاب نشده");
            clearSelectedImageButton.setVisibility(View.GONE);
            viewSelectedImageButton.setVisibility(View.GONE);
            selectedImagePreviewContainer.setVisibility(View.GONE);
        });
        clearCapturedImageButton.setOnClickListener(v -> {
            temporaryData.capturedImagePath = null;
            capturedImageFileNameTextView.setText("عکس گرفته شده: انتخاب نشده");
            clearCapturedImageButton.setVisibility(View.GONE);
            viewCapturedImageButton.setVisibility(View.GONE);
            capturedImagePreviewContainer.setVisibility(View.GONE);
        });
        clearSelectedVideoButton.setOnClickListener(v -> {
            temporaryData.videoUri = null;
            selectedVideoFileNameTextView.setText("فایل ویدیویی انتخاب شده: انتخاب نشده");
            clearSelectedVideoButton.setVisibility(View.GONE);
            playSelectedVideoButton.setVisibility(View.GONE);
            selectedVideoPreviewContainer.setVisibility(View.GONE);
        });
        clearCapturedVideoButton.setOnClickListener(v -> {
            temporaryData.capturedVideoPath = null;
            capturedVideoFileNameTextView.setText("ویدیوی ضبط شده: انتخاب نشده");
            clearCapturedVideoButton.setVisibility(View.GONE);
            playCapturedVideoButton.setVisibility(View.GONE);
            capturedVideoPreviewContainer.setVisibility(View.GONE);
        });

        // Recorded and captured media are kept as raw paths and turned into file Uris here, while
        // picked media are already Uris.
        playRecordedAudioButton.setOnClickListener(v -> playPreview(Uri.fromFile(new File(temporaryData.recordedAudioPath)), recordedAudioPlayerView, recordedAudioPreviewContainer));
        playSelectedAudioButton.setOnClickListener(v -> playPreview(temporaryData.audioUri, selectedAudioPlayerView, selectedAudioPreviewContainer));
        viewSelectedImageButton.setOnClickListener(v -> showImagePreview(temporaryData.imageUri, selectedImageView, selectedImagePreviewContainer));
        viewCapturedImageButton.setOnClickListener(v -> showImagePreview(Uri.fromFile(new File(temporaryData.capturedImagePath)), capturedImageView, capturedImagePreviewContainer));
        playSelectedVideoButton.setOnClickListener(v -> playPreview(temporaryData.videoUri, selectedVideoPlayerView, selectedVideoPreviewContainer));
        playCapturedVideoButton.setOnClickListener(v -> playPreview(Uri.fromFile(new File(temporaryData.capturedVideoPath)), capturedVideoPlayerView, capturedVideoPreviewContainer));
    }

    /** Opens the dialog to edit one media item of a card. */
    public void showForFlashcard(com.brinetix.easyhefz.data.flashcard.entity.Flashcard flashcard, MediaItem mediaItem) {
        // Edit entry point: no initial draft, and the side comes from the item itself.
        showDialog(null, mediaItem, mediaItem.getSide());
    }

    /**
     * Stops and empties the shared player so the previous source stops sounding, then hides all
     * six preview containers. Each preview call runs this first, so at most one preview is
     * visible. The null checks make it a no-op for the player after dismiss.
     */
    public void hidePreviews() {
        if (player != null) {
            player.stop();
        }
        if (player != null) {
            player.clearMediaItems();
        }
        recordedAudioPreviewContainer.setVisibility(View.GONE);
        selectedAudioPreviewContainer.setVisibility(View.GONE);
        selectedImagePreviewContainer.setVisibility(View.GONE);
        capturedImagePreviewContainer.setVisibility(View.GONE);
        selectedVideoPreviewContainer.setVisibility(View.GONE);
        capturedVideoPreviewContainer.setVisibility(View.GONE);
    }

    /**
     * The record button is put back in its idle look even when path is null; a null path leaves
     * the draft and labels unchanged. A non-null path is copied into the recorded-audio slot and
     * played straight away.
     */
    public void setRecordedAudio(@Nullable String path) {
        recordButton.setText("ضبط صدا");
        recordButton.setIconResource(R.drawable.mic);
        recordButton.setIconTintResource(R.color.app_text);
        if (path != null) {
            // Only the third slot, the recorded path, carries a value; the other slots are passed
            // as null.
            temporaryData = temporaryData.copy(null, null, path, null, null, null, null, null);
            recordedAudioFileNameTextView.setText("فایل صوتی ضبط شده: " + new File(path).getName());
            clearRecordedAudioButton.setVisibility(View.VISIBLE);
            playRecordedAudioButton.setVisibility(View.VISIBLE);
            playPreview(Uri.fromFile(new File(path)), recordedAudioPlayerView, recordedAudioPreviewContainer);
        }
    }

    /**
     * Hides every other preview, then attaches the one shared player to this view, so the player
     * moves between views rather than each view owning one.
     */
    public void playPreview(Uri mediaUri, PlayerView playerView, LinearLayout previewContainer) {
        hidePreviews();
        previewContainer.setVisibility(View.VISIBLE);
        playerView.setVisibility(View.VISIBLE);
        
        // Runs even when player is null, in which case the view is simply left with no player.
        playerView.setPlayer(player);
        
        if (player != null) {
            player.setMediaItem(androidx.media3.common.MediaItem.fromUri(mediaUri));
            player.prepare();
            player.play();
        } else {
            // Reached after dismiss has released the player, or on any call made while no dialog
            // is open.
            Toast.makeText(context, "خطا در آماده‌سازی پخش‌کننده.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Glide loads the image into the view without blocking; hidePreviews first stops any audio or
     * video still playing.
     */
    public void showImagePreview(Uri imageUri, ImageView imageView, LinearLayout previewContainer) {
        hidePreviews();
        previewContainer.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);
        // The image loads through Glide with the helper's Context.
        Glide.with(context).load(imageUri).into(imageView);
    }

    /**
     * requestCode picks the slot: 1 audio, 2 image and 3 video are stored as Uris; 4 captured
     * photo and 5 captured video are stored as uri.getPath() raw paths. Any other code matches no
     * case and changes nothing. Each case shows the fileName given and opens that preview at once.
     */
    public void onMediaPicked(int requestCode, @NonNull String fileName, @NonNull Uri uri) {
        switch (requestCode) {
            case 1:
                temporaryData = temporaryData.copy(null, uri, null, null, null, null, null, null);
                selectedAudioFileNameTextView.setText("فایل صوتی انتخاب شده: " + fileName);
                clearSelectedAudioButton.setVisibility(View.VISIBLE);
                playSelectedAudioButton.setVisibility(View.VISIBLE);
                playPreview(uri, selectedAudioPlayerView, selectedAudioPreviewContainer);
                break;
            case 2:
                temporaryData = temporaryData.copy(null, null, null, uri, null, null, null, null);
                selectedImageFileNameTextView.setText("فایل تصویر انتخاب شده: " + fileName);
                clearSelectedImageButton.setVisibility(View.VISIBLE);
                viewSelectedImageButton.setVisibility(View.VISIBLE);
                showImagePreview(uri, selectedImageView, selectedImagePreviewContainer);
                break;
            case 3:
                temporaryData = temporaryData.copy(null, null, null, null, null, uri, null, null);
                selectedVideoFileNameTextView.setText("فایل ویدیویی انتخاب شده: " + fileName);
                clearSelectedVideoButton.setVisibility(View.VISIBLE);
                playSelectedVideoButton.setVisibility(View.VISIBLE);
                playPreview(uri, selectedVideoPlayerView, selectedVideoPreviewContainer);
                break;
            case 4:
                // Only the path part of the Uri is kept, matching the raw-path form that
                // capturedImagePath uses elsewhere and that the view button turns back into a file
                // Uri.
                temporaryData = temporaryData.copy(null, null, null, null, uri.getPath(), null, null, null);
                capturedImageFileNameTextView.setText("عکس گرفته شده: " + fileName);
                // The photo button is returned to its idle look once a capture result arrives.
                takePhotoButton.setIconResource(R.drawable.camera);
                takePhotoButton.setIconTintResource(R.color.app_text);
                clearCapturedImageButton.setVisibility(View.VISIBLE);
                viewCapturedImageButton.setVisibility(View.VISIBLE);
                showImagePreview(uri, capturedImageView, capturedImagePreviewContainer);
                break;
            case 5:
                // Same raw-path storage as case 4, for the captured video slot.
                temporaryData = temporaryData.copy(null, null, null, null, null, null, uri.getPath(), null);
                capturedVideoFileNameTextView.setText("ویدیوی ضبط شده: " + fileName);
                recordVideoButton.setIconResource(R.drawable.video_camera);
                recordVideoButton.setIconTintResource(R.color.app_text);
                clearCapturedVideoButton.setVisibility(View.VISIBLE);
                playCapturedVideoButton.setVisibility(View.VISIBLE);
                playPreview(uri, capturedVideoPlayerView, capturedVideoPreviewContainer);
                break;
        }
    }
    
    /**
     * Resets the current editing item state and the temporary media data.
     */
    public void resetCurrentEditingItem() {
        // Logs the item's id and card id before clearing, or null for both when no item was being
        // edited.
        Log.d("AddMediaDialogHelper", "=== resetCurrentEditingItem called ===");
        Log.d("AddMediaDialogHelper", "Before reset - currentEditingItem: " + (currentEditingItem != null ? currentEditingItem.getMediaId() : null) + " (cardId: " + (currentEditingItem != null ? currentEditingItem.getCardId() : null) + ")");
        currentEditingItem = null;
        // A new empty draft replaces the old one, so a draft already handed to the callback on
        // save is no longer referenced by this helper.
        temporaryData = new TemporaryMediaData();
        Log.d("AddMediaDialogHelper", "After reset - currentEditingItem: null");
    }

    /** The form DismissListener calls when the quick-edit dialog closes. */
    public void reset() {
        // Same effect as resetCurrentEditingItem; the player is left alone here.
        resetCurrentEditingItem();
    }
}
