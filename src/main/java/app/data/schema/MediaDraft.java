/*
 * Builds a FlashcardRepository on each invoke from the database the factory returns for the
 * application. The repository gets that database's flashcard DAO, its card-set DAO and the
 * database itself.
 */
package app.data.schema;

import com.brinetix.easyhefz.data.AppDatabase;
import com.brinetix.easyhefz.data.WordApplication;
import com.brinetix.easyhefz.data.flashcard.repository.FlashcardRepository;

import kotlin.jvm.functions.Function0;

/**
 * Initialisers of the application's lazy values: kind 0 builds the repository, kind 1 the one the
 * chapter screens hand to their view-model factory; both are a FlashcardRepository over the
 * process's database.
 */
public final class MediaDraft implements Function0 {
    public final int kind;
    public final WordApplication application;

    public MediaDraft(WordApplication application, int kind) {
        this.kind = kind;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        // The database is fetched from the factory at invoke time, not at construction, so
        // creating this object opens nothing.
        AppDatabase database = AppDatabase.factory.getDatabase(this.application);
        return new FlashcardRepository(database.getFlashcardDao(), database.getCardSetDao(), database);
    }
}
