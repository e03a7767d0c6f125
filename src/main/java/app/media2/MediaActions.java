/*
 * Host operations the add-media dialog calls beyond MediaCallback: audio permission, picker and
 * camera launches, and updating or applying its temporary media selection.
 */
package app.media2;

import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;

public interface MediaActions extends MediaCallback {
  void requestRecordAudioPermission();

  void launchPicker(
      int requestCode,
      String mimeType);

  void takePhoto();

  void recordVideo();

  void updateTemporaryData(TemporaryMediaData data);

  void applyMediaItem(
      TemporaryMediaData currentData,
      MediaItem mediaItem);
}
