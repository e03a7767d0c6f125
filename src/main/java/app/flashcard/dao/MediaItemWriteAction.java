package app.flashcard.dao;

import app.checks.NullChecks;
import app.functions.Function1;
import app.sqlite.DbConnection;

import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;

import kotlin.Unit;

/**
 * Mode 0 inserts and returns the new id, mode 1 updates, and any other value deletes.
 */
public final class MediaItemWriteAction implements Function1 {
    public final MediaItemDao dao;
    public final MediaItem mediaItem;
    public final int mode;

    public MediaItemWriteAction(MediaItemDao mediaItemDao, MediaItem mediaItem, int mode) {
        this.mode = mode;
        this.dao = mediaItemDao;
        this.mediaItem = mediaItem;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                DbConnection _connection = (DbConnection) obj;
                NullChecks.checkNotNull(_connection, "_connection");
                return this.dao.__insertAdapterOfMediaItem.insertAndReturnId(_connection, this.mediaItem);
            case 1:
                DbConnection _connection2 = (DbConnection) obj;
                NullChecks.checkNotNull(_connection2, "_connection");
                this.dao.__updateAdapterOfMediaItem.handle(_connection2, this.mediaItem);
                return Unit.INSTANCE;
            // Any unexpected mode falls through to delete.
            default:
                DbConnection _connection3 = (DbConnection) obj;
                NullChecks.checkNotNull(_connection3, "_connection");
                this.dao.__deleteAdapterOfMediaItem.handle(_connection3, this.mediaItem);
                return Unit.INSTANCE;
        }
    }
}
