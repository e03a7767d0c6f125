/*
 * Creates a DAO for AppDatabase_Impl's lazy holders on each call. The implementation is chosen by
 * the index fixed at construction, and the generated database is passed into its constructor.
 */
package app.data.schema;

import app.flashcard.dao.CardSetDao_Impl;
import app.flashcard.dao.ChapterDao_Impl;
import app.flashcard.dao.FlashcardDao_Impl;
import app.flashcard.dao.MediaItemDao_Impl;
import app.flashcard.dao.ProfileDao_Impl;
import app.flashcard.dao.SubscriptionDao_Impl;

import com.brinetix.easyhefz.data.AppDatabase_Impl;
import com.brinetix.easyhefz.dic.data.DictionaryDao_Impl;

import kotlin.jvm.functions.Function0;

import unnamed.ServiceHolder;

/**
 * Builds DAO number index for the lazy holders of AppDatabase_Impl: 0 chapters, 1 flashcards,
 * 2 media items, 3 profiles, 4 card sets, 5 subscriptions, 6 subscription payments, 7 dictionary.
 */
public final class DaoProvider implements Function0 {
    public final int index;
    public final AppDatabase_Impl database;

    public DaoProvider(AppDatabase_Impl database, int index) {
        this.index = index;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        // Each invoke returns a new instance, so having one DAO per database depends on the caller
        // invoking this only once per index.
        switch (this.index) {
            case 0:
                return new ChapterDao_Impl(this.database);
            case 1:
                return new FlashcardDao_Impl(this.database);
            case 2:
                return new MediaItemDao_Impl(this.database);
            case 3:
                return new ProfileDao_Impl(this.database);
            case 4:
                return new CardSetDao_Impl(this.database);
            case 5:
                return new SubscriptionDao_Impl(this.database);
            case 6:
                // Index 6 builds ServiceHolder over the same database.
                return new ServiceHolder(this.database);
            // Any index other than 0 to 6 yields the dictionary DAO, including 7 and out-of-range
            // values.
            default:
                return new DictionaryDao_Impl(this.database);
        }
    }
}
