package app.media2;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;

/**
 * Receives selected media items and flashcard updates.
 */
public interface MediaSelectionListener {

  /**
   * Called with the selected media item.
   */
  void onMediaItemSelected(
      MediaItem mediaItem);

  /**
   * Called with an updated flashcard.
   */
  void onFlashcardUpdated(
      Flashcard flashcard);
}
