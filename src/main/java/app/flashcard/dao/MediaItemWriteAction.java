/*
 * Applies one MediaItem write through MediaItemDao_Impl's adapters on the connection passed to
 * invoke. Mode 0 inserts and returns whatever insertAndReturnId yields, mode 1 updates, and any
 * other mode deletes; update and delete return Unit.
 */
package app.flashcard.dao;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;

import kotlin.Unit;

public final class MediaItemWriteAction implements Function1 {
    public final MediaItemDao_Impl dao;
    public final MediaItem mediaItem;
    /**
     * Mode numbers differ from FlashcardWriteAction, where 0 updates and the default inserts, so a
     * mode value means different things in these two classes.
     */
    public final int mode;

    public MediaItemWriteAction(MediaItemDao_Impl mediaItemDao, MediaItem mediaItem, int mode) {
        this.mode = mode;
        this.dao = mediaItemDao;
        this.mediaItem = mediaItem;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                SQLiteConnection _connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNull(_connection, "_connection");
                // Only this branch returns the insert adapter's result; every other branch returns
                // Unit.
                return this.dao.__insertAdapterOfMediaItem.insertAndReturnId(_connection, this.mediaItem);
            case 1:
                SQLiteConnection _connection2 = (SQLiteConnection) obj;
                Intrinsics.checkNotNull(_connection2, "_connection");
                this.dao.__updateAdapterOfMediaItem.handle(_connection2, this.mediaItem);
                return Unit.INSTANCE;
            default:
                SQLiteConnection _connection3 = (SQLiteConnection) obj;
                Intrinsics.checkNotNull(_connection3, "_connection");
                this.dao.__deleteAdapterOfMediaItem.handle(_connection3, this.mediaItem);
                return Unit.INSTANCE;
        }
    }
}
