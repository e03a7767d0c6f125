/*
 * Declares the app's Room database as an abstract class with one accessor per DAO, plus shorter
 * aliases for three of them. Both static entry points reach the database only through a shared
 * DatabaseProvider.
 */
package com.brinetix.easyhefz.data;

import app.flashcard.dao.CardSetDao;
import app.flashcard.dao.ChapterDao;
import app.flashcard.dao.FlashcardDao;
import app.flashcard.dao.MediaItemDao;
import app.flashcard.dao.ProfileDao;
import app.flashcard.dao.SubscriptionDao;

import com.brinetix.easyhefz.dic.data.DictionaryDao;

import android.content.Context;

import androidx.room.RoomDatabase;

import database.DatabaseProvider;

import unnamed.ServiceHolder;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * Declared volatile, so a write from one thread is visible to reads on any other thread.
     */
    public static volatile AppDatabase INSTANCE;
    /**
     * A single provider, created when the class loads and shared by both static methods below.
     */
    public static final DatabaseProvider factory = new DatabaseProvider(21);

    public abstract FlashcardDao getFlashcardDao();

    public abstract MediaItemDao getMediaItemDao();

    public abstract ProfileDao getProfileDao();

    public abstract SubscriptionDao getSubscriptionDao();

    public abstract ServiceHolder getServiceHolder();

    public abstract CardSetDao getCardSetDao();

    public abstract ChapterDao getChapterDao();

    public abstract DictionaryDao getDictionaryDao();

    /** The chapters' DAO in the call form of app.exam.updateChapterHeader. */
    public ChapterDao chapterDao() {
        return getChapterDao();
    }

    /** The card sets' DAO in the call form of app.exam.updateChapterHeader. */
    public CardSetDao cardSetDao() {
        return getCardSetDao();
    }

    /** The flashcards' DAO in the call form of app.exam.updateChapterHeader. */
    public FlashcardDao flashcardDao() {
        return getFlashcardDao();
    }

    /**
     * Both static entry points delegate to the same provider, so callers receive whatever instance
     * it manages.
     */
    public static AppDatabase getDatabase(Context context) {
        return factory.getDatabase(context);
    }

    public static AppDatabase getInstance(Context context) {
        return factory.getInstance(context);
    }
}
