/*
 * Holds only method signatures; the implementing host decides all behaviour, including threading
 * and permission results.
 */
package app.media2;

import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;

/**
 * What the add-media dialog asks of its host screen: start a recording, open the pickers or the
 * camera, keep a new side's media or write the edited media over an item.
 */
public interface MediaCallback {
    void requestRecordAudioPermission();

    void launchPicker(int requestCode, String mimeType);

    void takePhoto();

    void recordVideo();

    /**
     * Receives the whole TemporaryMediaData for a new side; applyMediaItem also names the existing
     * item to overwrite.
     */
    void updateTemporaryData(TemporaryMediaData data);

    void applyMediaItem(TemporaryMediaData currentData, MediaItem mediaItem);
}
