/*
 * Wraps a list of flashcards and a mode as a function of a database connection, so the write runs
 * only when a caller supplies an SQLiteConnection. invoke casts its argument to that connection,
 * null-checks it, then passes the whole list to the dao's insert or update adapter in one call and
 * returns Unit.
 */
package app.flashcard.dao;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Mode 0 inserts the list as new flashcards, skipping duplicates. Any other mode updates every
 * element as a flashcard.
 */
public final class FlashcardListWriteAction implements Function1 {
    public final FlashcardDao_Impl dao;
    public final ArrayList items;
    /**
     * Only 0 selects insertion; every other value, negative ones included, takes the update
     * branch.
     */
    public final int mode;

    public FlashcardListWriteAction(FlashcardDao_Impl flashcardDao, ArrayList arrayList, int mode) {
        this.mode = mode;
        this.dao = flashcardDao;
        this.items = arrayList;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                SQLiteConnection _connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNull(_connection, "_connection");
                // Uses __insertAdapterOfFlashcard_1, not the __insertAdapterOfFlashcard adapter
                // that FlashcardWriteAction inserts through.
                this.dao.__insertAdapterOfFlashcard_1.insert(_connection, this.items);
                return Unit.INSTANCE;
            default:
                SQLiteConnection _connection2 = (SQLiteConnection) obj;
                Intrinsics.checkNotNull(_connection2, "_connection");
                this.dao.__updateAdapterOfFlashcard.handleMultiple(_connection2, this.items);
                return Unit.INSTANCE;
        }
    }
}
