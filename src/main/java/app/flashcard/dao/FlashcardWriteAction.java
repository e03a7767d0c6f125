package app.flashcard.dao;

import app.checks.NullChecks;
import app.functions.Function1;
import app.sqlite.DbConnection;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

import kotlin.Unit;

/**
 * One class serves three flashcard writes, chosen by mode. 0 updates, 1 deletes, and any other
 * value inserts.
 */
public final class FlashcardWriteAction implements Function1 {
    public final FlashcardDao dao;
    public final Flashcard flashcard;
    public final int mode;

    public FlashcardWriteAction(FlashcardDao flashcardDao, Flashcard flashcard, int mode) {
        this.mode = mode;
        this.dao = flashcardDao;
        this.flashcard = flashcard;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                DbConnection _connection = (DbConnection) obj;
                NullChecks.checkNotNull(_connection, "_connection");
                this.dao.__updateAdapterOfFlashcard.handle(_connection, this.flashcard);
                return Unit.INSTANCE;
            case 1:
                DbConnection _connection2 = (DbConnection) obj;
                NullChecks.checkNotNull(_connection2, "_connection");
                this.dao.__deleteAdapterOfFlashcard.handle(_connection2, this.flashcard);
                return Unit.INSTANCE;
            // Any mode other than 0 or 1 lands here, so an unexpected mode silently inserts.
            default:
                DbConnection _connection3 = (DbConnection) obj;
                NullChecks.checkNotNull(_connection3, "_connection");
                // Only this branch returns a value, the inserted row id. The other branches return
                // Unit.
                return this.dao.__insertAdapterOfFlashcard.insertAndReturnId(_connection3, this.flashcard);
        }
    }
}
