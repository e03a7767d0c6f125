package app.media2;

import android.net.Uri;

/**
 * What the add-media dialog asks of its host screen: store a new or edited media item, start a
 * recording, open the pickers or the camera.
 */
public interface MediaCallback {
    void onEditMediaSaved(int mediaId, String description, Uri audioUri, String recordedAudioPath,
                          Uri imageUri, String capturedImagePath, Uri videoUri, String capturedVideoPath);

    void onSaveTemporaryMedia(TemporaryMediaData data);

    void onRecordAudioButtonClick();

    void onRequestAudio();

    void onRequestImage();

    void onRequestVideo();

    void onTakePhotoButtonClick();

    void onRecordVideoButtonClick();
}
