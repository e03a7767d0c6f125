/*
 * Dispatches the add-media dialog's buttons through one listener class; the action code given to
 * each instance selects the branch. Play and view actions read a Uri or file path from the owner's
 * temporaryData and pass it, with that slot's player or image view and its container, to the
 * owner's preview methods. Pick, photo, video and audio-permission actions delegate to
 * owner.actions cast to MediaActions. Clear actions null one field of temporaryData through the
 * masked static copy, reset that slot's label, hide its buttons and container, then call
 * refreshState.
 */
package app.media2;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.media3.ui.PlayerView;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

// Top-level listener class for common click handling
public final class MediaClickListener implements View.OnClickListener {

    /**
     * The dialog whose views and temporaryData each branch reads and replaces. All view fields are
     * read at click time, not when the listener is built, so they only need to be bound before the
     * first click.
     */
    public final AddMediaDialogHelper owner;
    /**
     * Selects the branch in onClick: 0 to 16 each name one button, and any other value runs the
     * captured-image viewer.
     */
    public final int action;

    /**
     * One instance is made per button, all sharing the same owner, so a clear in one listener is
     * seen by every later play or view click.
     */
    public MediaClickListener(
        AddMediaDialogHelper owner,
        int action // Use an integer to identify the action
    ) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Each case checks its view fields just before use. A null field means the dialog never
        // bound that view, and the Kotlin intrinsic throws an uninitialized-property exception
        // naming it.
        switch (this.action) {
            case 0: // playSelectedVideoButton (inside selectedVideoPreviewContainer)
                Uri videoUri = owner.temporaryData.videoUri;
                // With no chosen video the click does nothing, so this button only acts after a
                // pick has filled videoUri.
                if (videoUri != null) {
                    PlayerView videoPlayerView = owner.selectedVideoPlayerView;
                    if (videoPlayerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedVideoPlayerView");
                        // Not reached: the intrinsic above always throws. The throw only tells the
                        // compiler that this branch ends here.
                        throw null;
                    } else {
                        LinearLayout bubbleContainer = owner.selectedVideoPreviewContainer;
                        if (bubbleContainer == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectedVideoPreviewContainer");
                            throw null;
                        } else {
                            // The container that holds the play button also hosts the player, so
                            // the preview appears inside the chosen video's own bubble.
                            owner.showPlayerPreview(videoUri, videoPlayerView, bubbleContainer);
                        }
                    }
                }
                break;
            case 1: // playCapturedVideoButton (inside capturedVideoPreviewContainer)
                // Captured media is kept as a file path rather than a Uri, so it is turned into a
                // file Uri before playing.
                String capturedVideoPath = owner.temporaryData.capturedVideoPath;
                if (capturedVideoPath != null) {
                    Uri uri = Uri.fromFile(new File(capturedVideoPath));
                    Intrinsics.checkNotNullExpressionValue(uri, "fromFile(...)");
                    // Each slot has its own player view and container, so the captured video never
                    // reuses the chosen video's player.
                    PlayerView videoPlayerView = owner.capturedVideoPlayerView;
                    if (videoPlayerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("capturedVideoPlayerView");
                        throw null;
                    } else {
                        LinearLayout bubbleContainer = owner.capturedVideoPreviewContainer;
                        if (bubbleContainer == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("capturedVideoPreviewContainer");
                            throw null;
                        } else {
                            owner.showPlayerPreview(uri, videoPlayerView, bubbleContainer);
                        }
                    }
                }
                break;
            case 2: // recordAudioButton -> startRecording
                // A press while mediaManager reports a recording in progress must not start
                // another one, so recording starts only when it is idle.
                if (!owner.mediaManager.isRecording) {
                    // RECORD_AUDIO is a runtime permission. Without a grant the host is asked to
                    // request it, and this click starts nothing itself.
                    if (ContextCompat.checkSelfPermission(owner.context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                        owner.mediaManager.startRecording();
                    } else {
                        ((MediaActions) owner.actions).requestRecordAudioPermission();
                    }
                } else {
                    // The long toast, in Persian, tells the user a recording is already running
                    // and must be stopped from the recording dialog.
                    Toast.makeText(owner.context, "در حال ضبط صدا... لطفا از دیالوگ ضبط متوقف کنید.", Toast.LENGTH_LONG).show();
                }
                break;
            // The request code travels with the pick so its result can be filed in the right slot:
            // 1 here, 2 for images, 3 for videos. The photo and video results use 4 and 5.
            case 3: // selectAudioButton -> launchAudioPicker
                ((MediaActions) owner.actions).launchPicker(1, "audio/*");
                break;
            // Only image MIME types are offered; the code 2 marks the result as the picked-image
            // slot.
            case 4: // selectImageButton -> launchImagePicker
                ((MediaActions) owner.actions).launchPicker(2, "image/*");
                break;
            // Code 3 marks a picked video. A later pick of the same kind replaces the earlier one
            // in the same slot.
            case 5: // selectVideoButton -> launchVideoPicker
                ((MediaActions) owner.actions).launchPicker(3, "video/*");
                break;
            // Photo capture is handed entirely to the host. No dialog state changes on this click.
            case 6:
                ((MediaActions) owner.actions).takePhoto();
                break;
            // Video capture is likewise delegated, with no local state change.
            case 7:
                ((MediaActions) owner.actions).recordVideo();
                break;
            case 8: // clearSelectedAudioButton (inside selectedAudioPreviewContainer)
                // Mask 253 has every bit set except 2. The copy therefore keeps all fields of
                // temporaryData except audioUri, which takes the null passed in. The new object
                // replaces the old one.
                owner.temporaryData =
                    TemporaryMediaData.copy(owner.temporaryData, null, null, null, null, null, null, null, null, 253);
                TextView selectedAudioFileNameTextView = owner.selectedAudioFileNameTextView;
                if (selectedAudioFileNameTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedAudioFileNameTextView");
                    throw null;
                } else {
                    // Resets the picked-audio label to its "not selected" text.
                    selectedAudioFileNameTextView.setText("فایل صوتی انتخاب شده: انتخاب نشده");
                }
                View clearSelectedAudioButton = owner.clearSelectedAudioButton;
                if (clearSelectedAudioButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clearSelectedAudioButton");
                    throw null;
                } else {
                    // 8 is View.GONE, so hidden buttons and containers give up their layout space
                    // instead of leaving a gap.
                    clearSelectedAudioButton.setVisibility(8); // GONE
                }
                
                // The play button is hidden as well: with audioUri now null, case 15 would do
                // nothing if pressed.
                View playSelectedAudioButton = owner.playSelectedAudioButton;
                if (playSelectedAudioButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playSelectedAudioButton");
                    throw null;
                } else {
                    playSelectedAudioButton.setVisibility(8); // GONE
                }
                View selectedAudioPreviewContainer = owner.selectedAudioPreviewContainer;
                if (selectedAudioPreviewContainer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedAudioPreviewContainer");
                    throw null;
                } else {
                    selectedAudioPreviewContainer.setVisibility(8);
                }
                // Called last so the owner recomputes from the already-cleared temporaryData and
                // the hidden views.
                owner.refreshState();
                break;
            case 9: // clearRecordedAudioButton (inside recordedAudioPreviewContainer)
                // Mask 251 leaves only bit 4 clear, so recordedAudioPath becomes null and the
                // other seven fields are kept.
                owner.temporaryData =
                    TemporaryMediaData.copy(owner.temporaryData, null, null, null, null, null, null, null, null, 251);
                TextView recordedAudioFileNameTextView = owner.recordedAudioFileNameTextView;
                if (recordedAudioFileNameTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recordedAudioFileNameTextView");
                    throw null;
                } else {
                    recordedAudioFileNameTextView.setText("فایل صوتی ضبط شده: انتخاب نشده");
                }
                View clearRecordedAudioButton = owner.clearRecordedAudioButton;
                if (clearRecordedAudioButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clearRecordedAudioButton");
                    throw null;
                } else {
                    clearRecordedAudioButton.setVisibility(8);
                }
                
                // With recordedAudioPath null, case 14 would skip playback, so its button is
                // hidden too.
                View playRecordedAudioButton = owner.playRecordedAudioButton;
                if (playRecordedAudioButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playRecordedAudioButton");
                    throw null;
                } else {
                    playRecordedAudioButton.setVisibility(8);
                }
                View recordedAudioPreviewContainer = owner.recordedAudioPreviewContainer;
                if (recordedAudioPreviewContainer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recordedAudioPreviewContainer");
                    throw null;
                } else {
                    recordedAudioPreviewContainer.setVisibility(8);
                }
                // Runs after the field and views are reset, like every clear branch.
                owner.refreshState();
                break;
            case 10: // clearSelectedImageButton (inside selectedImagePreviewContainer)
                // Mask 247 clears only bit 8: imageUri becomes null, and everything else is copied
                // across.
                owner.temporaryData =
                    TemporaryMediaData.copy(owner.temporaryData, null, null, null, null, null, null, null, null, 247);
                TextView selectedImageFileNameTextView = owner.selectedImageFileNameTextView;
                if (selectedImageFileNameTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedImageFileNameTextView");
                    throw null;
                } else {
                    selectedImageFileNameTextView.setText("فایل تصویر انتخاب شده: انتخاب نشده");
                }
                View clearSelectedImageButton = owner.clearSelectedImageButton;
                if (clearSelectedImageButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clearSelectedImageButton");
                    throw null;
                } else {
                    clearSelectedImageButton.setVisibility(8);
                }
                
                // Case 16 needs imageUri, so the view button goes with it.
                View viewSelectedImageButton = owner.viewSelectedImageButton;
                if (viewSelectedImageButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewSelectedImageButton");
                    throw null;
                } else {
                    viewSelectedImageButton.setVisibility(8);
                }
                View selectedImagePreviewContainer = owner.selectedImagePreviewContainer;
                if (selectedImagePreviewContainer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedImagePreviewContainer");
                    throw null;
                } else {
                    selectedImagePreviewContainer.setVisibility(8);
                }
                owner.refreshState();
                break;
            case 11: // clearCapturedImageButton (inside capturedImagePreviewContainer)
                // Mask 239 clears only bit 16, dropping capturedImagePath. Only the reference is
                // removed; this branch does not delete the photo file.
                owner.temporaryData =
                    TemporaryMediaData.copy(owner.temporaryData, null, null, null, null, null, null, null, null, 239);
                TextView capturedImageFileNameTextView = owner.capturedImageFileNameTextView;
                if (capturedImageFileNameTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("capturedImageFileNameTextView");
                    throw null;
                } else {
                    capturedImageFileNameTextView.setText("عکس گرفته شده: انتخاب نشده");
                }
                View clearCapturedImageButton = owner.clearCapturedImageButton;
                if (clearCapturedImageButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clearCapturedImageButton");
                    throw null;
                } else {
                    clearCapturedImageButton.setVisibility(8);
                }
                
                // With no captured path, the default branch would do nothing, so its view button
                // is hidden.
                View viewCapturedImageButton = owner.viewCapturedImageButton;
                if (viewCapturedImageButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewCapturedImageButton");
                    throw null;
                } else {
                    viewCapturedImageButton.setVisibility(8);
                }
                View capturedImagePreviewContainer = owner.capturedImagePreviewContainer;
                if (capturedImagePreviewContainer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("capturedImagePreviewContainer");
                    throw null;
                } else {
                    capturedImagePreviewContainer.setVisibility(8);
                }
                owner.refreshState();
                break;
            case 12: // clearSelectedVideoButton (inside selectedVideoPreviewContainer)
                // Mask 223 clears only bit 32, dropping videoUri.
                owner.temporaryData =
                    TemporaryMediaData.copy(owner.temporaryData, null, null, null, null, null, null, null, null, 223);
                TextView selectedVideoFileNameTextView = owner.selectedVideoFileNameTextView;
                if (selectedVideoFileNameTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedVideoFileNameTextView");
                    throw null;
                } else {
                    selectedVideoFileNameTextView.setText("فایل ویدیویی انتخاب شده: انتخاب نشده");
                }
                View clearSelectedVideoButton = owner.clearSelectedVideoButton;
                if (clearSelectedVideoButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clearSelectedVideoButton");
                    throw null;
                } else {
                    clearSelectedVideoButton.setVisibility(8);
                }
                
                // Case 0 would find videoUri null, so its play button is hidden.
                View playSelectedVideoButton = owner.playSelectedVideoButton;
                if (playSelectedVideoButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playSelectedVideoButton");
                    throw null;
                } else {
                    playSelectedVideoButton.setVisibility(8);
                }
                View selectedVideoPreviewContainer = owner.selectedVideoPreviewContainer;
                if (selectedVideoPreviewContainer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedVideoPreviewContainer");
                    throw null;
                } else {
                    selectedVideoPreviewContainer.setVisibility(8);
                }
                owner.refreshState();
                break;
            case 13: // clearCapturedVideoButton (inside capturedVideoPreviewContainer)
                // Mask 191 clears only bit 64, dropping capturedVideoPath. The recorded file
                // itself is left on disk by this branch.
                owner.temporaryData =
                    TemporaryMediaData.copy(owner.temporaryData, null, null, null, null, null, null, null, null, 191);
                TextView capturedVideoFileNameTextView = owner.capturedVideoFileNameTextView;
                if (capturedVideoFileNameTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("capturedVideoFileNameTextView");
                    throw null;
                } else {
                    capturedVideoFileNameTextView.setText("ویدیوی ضبط شده: انتخاب نشده");
                }
                View clearCapturedVideoButton = owner.clearCapturedVideoButton;
                if (clearCapturedVideoButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clearCapturedVideoButton");
                    throw null;
                } else {
                    clearCapturedVideoButton.setVisibility(8);
                }
                
                // Case 1 checks capturedVideoPath, so with it null this button has nothing to
                // play.
                View playCapturedVideoButton = owner.playCapturedVideoButton;
                if (playCapturedVideoButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playCapturedVideoButton");
                    throw null;
                } else {
                    playCapturedVideoButton.setVisibility(8);
                }
                View capturedVideoPreviewContainer = owner.capturedVideoPreviewContainer;
                if (capturedVideoPreviewContainer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("capturedVideoPreviewContainer");
                    throw null;
                } else {
                    capturedVideoPreviewContainer.setVisibility(8);
                }
                owner.refreshState();
                break;
            case 14: // playRecordedAudioButton (inside recordedAudioPreviewContainer)
                // Recorded audio is stored as a file path and converted to a file Uri for the
                // player, as captured video is.
                String recordedAudioPath = owner.temporaryData.recordedAudioPath;
                if (recordedAudioPath != null) {
                    Uri uri = Uri.fromFile(new File(recordedAudioPath));
                    Intrinsics.checkNotNullExpressionValue(uri, "fromFile(...)");
                    PlayerView audioPlayerView = owner.recordedAudioPlayerView;
                    if (audioPlayerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recordedAudioPlayerView");
                        throw null;
                    } else {
                        LinearLayout bubbleContainer = owner.recordedAudioPreviewContainer;
                        if (bubbleContainer == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("recordedAudioPreviewContainer");
                            throw null;
                        } else {
                            owner.showPlayerPreview(uri, audioPlayerView, bubbleContainer);
                        }
                    }
                }
                break;
            case 15: // playSelectedAudioButton (inside selectedAudioPreviewContainer)
                // A picked audio track is already a Uri, so it goes to the player without
                // conversion.
                Uri audioUri = owner.temporaryData.audioUri;
                if (audioUri != null) {
                    PlayerView audioPlayerView = owner.selectedAudioPlayerView;
                    if (audioPlayerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedAudioPlayerView");
                        throw null;
                    } else {
                        LinearLayout bubbleContainer = owner.selectedAudioPreviewContainer;
                        if (bubbleContainer == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectedAudioPreviewContainer");
                            throw null;
                        } else {
                            owner.showPlayerPreview(audioUri, audioPlayerView, bubbleContainer);
                        }
                    }
                }
                break;
            case 16: // viewSelectedImageButton (inside selectedImagePreviewContainer)
                // Picked images are shown in an ImageView through showImagePreview, not in a
                // player.
                Uri imageUri = owner.temporaryData.imageUri;
                if (imageUri != null) {
                    ImageView imagePreview = owner.selectedImageView;
                    if (imagePreview == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedImageView");
                        throw null;
                    } else {
                        LinearLayout bubbleContainer = owner.selectedImagePreviewContainer;
                        if (bubbleContainer == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectedImagePreviewContainer");
                            throw null;
                        } else {
                            owner.showImagePreview(imageUri, imagePreview, bubbleContainer);
                        }
                    }
                }
                break;
            // Any action value not listed above, such as 17, lands here and views the captured
            // photo.
            default: // viewCapturedImageButton (inside capturedImagePreviewContainer)
                String capturedImagePath = owner.temporaryData.capturedImagePath;
                if (capturedImagePath != null) {
                    // The camera wrote to this path, so it is converted to a file Uri for the
                    // image view.
                    Uri uri = Uri.fromFile(new File(capturedImagePath));
                    Intrinsics.checkNotNullExpressionValue(uri, "fromFile(...)");
                    ImageView imagePreview = owner.capturedImageView;
                    if (imagePreview == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("capturedImageView");
                        throw null;
                    } else {
                        LinearLayout bubbleContainer = owner.capturedImagePreviewContainer;
                        if (bubbleContainer == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("capturedImagePreviewContainer");
                            throw null;
                        } else {
                            owner.showImagePreview(uri, imagePreview, bubbleContainer);
                        }
                    }
                }
                break;
        }
    }
}
