/*
 * Callbacks a media row uses to show, refresh or delete items.
 */
package app.media2;

import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;

public interface MediaItemActions {
    void showItem(MediaItem mediaItem);

    void refresh();

    void deleteItem(MediaItem mediaItem);
}
