/*
 * Applies one Flashcard write through the dao's adapters on the connection passed to invoke: mode
 * 0 updates, mode 1 deletes, and any other mode inserts. Update and delete return Unit, while
 * insert returns whatever insertAndReturnId yields, so a caller must know which mode it built to
 * read the result.
 */
package app.flashcard.dao;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

import kotlin.Unit;

public final class FlashcardWriteAction implements Function1 {
    public final FlashcardDao_Impl dao;
    public final Flashcard flashcard;
    /**
     * Values other than 0 and 1 all fall to the insert branch.
     */
    public final int mode;

    public FlashcardWriteAction(FlashcardDao_Impl flashcardDao, Flashcard flashcard, int mode) {
        this.mode = mode;
        this.dao = flashcardDao;
        this.flashcard = flashcard;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                SQLiteConnection _connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNull(_connection, "_connection");
                this.dao.__updateAdapterOfFlashcard.handle(_connection, this.flashcard);
                return Unit.INSTANCE;
            case 1:
                SQLiteConnection _connection2 = (SQLiteConnection) obj;
                Intrinsics.checkNotNull(_connection2, "_connection");
                this.dao.__deleteAdapterOfFlashcard.handle(_connection2, this.flashcard);
                return Unit.INSTANCE;
            default:
                SQLiteConnection _connection3 = (SQLiteConnection) obj;
                Intrinsics.checkNotNull(_connection3, "_connection");
                // Inserts through __insertAdapterOfFlashcard, not the _1 adapter that the list
                // writer uses.
                return this.dao.__insertAdapterOfFlashcard.insertAndReturnId(_connection3, this.flashcard);
        }
    }
}
