package app.flashcard.dao;

import app.checks.NullChecks;
import app.functions.Function1;
import app.sqlite.DbConnection;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Mode 0 inserts the list through the media-item adapter. Any other mode updates every element as
 * a flashcard, so the list's element type must match the mode.
 */
public final class FlashcardListWriteAction implements Function1 {
    public final FlashcardDao dao;
    public final ArrayList items;
    public final int mode;

    public FlashcardListWriteAction(FlashcardDao flashcardDao, ArrayList arrayList, int mode) {
        this.mode = mode;
        this.dao = flashcardDao;
        this.items = arrayList;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                DbConnection _connection = (DbConnection) obj;
                NullChecks.checkNotNull(_connection, "_connection");
                // The list goes in as one batch on the same connection, so it shares the caller's
                // transaction.
                this.dao.__insertAdapterOfMediaItem.insert(_connection, this.items);
                return Unit.INSTANCE;
            default:
                DbConnection _connection2 = (DbConnection) obj;
                NullChecks.checkNotNull(_connection2, "_connection");
                this.dao.__updateAdapterOfFlashcard.handleMultiple(_connection2, this.items);
                return Unit.INSTANCE;
        }
    }
}
