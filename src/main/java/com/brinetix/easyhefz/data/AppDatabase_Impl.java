/*
 * Implements the Room database by creating each DAO lazily and telling Room which tables,
 * automatic migrations and type converters the schema uses. Each getter returns the value of one
 * Lazy holder, so a DAO is built on first use and then reused for the life of this database
 * object. The table list appears twice, in the invalidation tracker and in clearAllTables, and
 * both places must name the same tables whenever the schema changes.
 */
package com.brinetix.easyhefz.data;

import app.data.schema.DaoProvider;
import app.data.schema.RoomSchemaDelegate;

import app.flashcard.dao.CardSetDao;
import app.flashcard.dao.ChapterDao;
import app.flashcard.dao.FlashcardDao;
import app.flashcard.dao.MediaItemDao;
import app.flashcard.dao.ProfileDao;
import app.flashcard.dao.SubscriptionDao;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Reflection;

import com.brinetix.easyhefz.dic.data.DictionaryDao;
import com.brinetix.easyhefz.dic.data.DictionaryDao_Impl;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ServiceHolder;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each holder wraps a DaoProvider built with this database and an index from 0 to 7, and the
     * index picks which DAO it builds. Kotlin's default lazy is synchronized, so concurrent first
     * calls still create only one DAO.
     */
    public final Lazy chapterDaoHolder = LazyKt.lazy(new DaoProvider(this, 0));
    public final Lazy flashcardDaoHolder = LazyKt.lazy(new DaoProvider(this, 1));
    public final Lazy mediaItemDaoHolder = LazyKt.lazy(new DaoProvider(this, 2));
    public final Lazy profileDaoHolder = LazyKt.lazy(new DaoProvider(this, 3));
    public final Lazy cardSetDaoHolder = LazyKt.lazy(new DaoProvider(this, 4));
    public final Lazy subscriptionDaoHolder = LazyKt.lazy(new DaoProvider(this, 5));
    public final Lazy serviceDaoHolder = LazyKt.lazy(new DaoProvider(this, 6));
    public final Lazy dictionaryDaoHolder = LazyKt.lazy(new DaoProvider(this, 7));

    @Override
    public final FlashcardDao getFlashcardDao() {
        return (FlashcardDao) flashcardDaoHolder.getValue();
    }

    @Override
    public final MediaItemDao getMediaItemDao() {
        return (MediaItemDao) mediaItemDaoHolder.getValue();
    }

    @Override
    public final ProfileDao getProfileDao() {
        return (ProfileDao) profileDaoHolder.getValue();
    }

    @Override
    public final SubscriptionDao getSubscriptionDao() {
        return (SubscriptionDao) subscriptionDaoHolder.getValue();
    }

    @Override
    public final ServiceHolder getServiceHolder() {
        return (ServiceHolder) serviceDaoHolder.getValue();
    }

    @Override
    public final List createAutoMigrations(Map autoMigrationSpecs) {
        // Returns an empty list, so Room has no automatic migrations to run for this schema.
        return new ArrayList<>();
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no shadow tables or database views are declared. The eight
        // names that follow are the tables whose changes the tracker reports to observers.
        LinkedHashMap shadowTablesMap = new LinkedHashMap<>();
        LinkedHashMap viewTables = new LinkedHashMap<>();
        return new InvalidationTracker(
                this,
                shadowTablesMap,
                viewTables,
                "flashcards",
                "card_sets",
                "chapters",
                "media_items",
                "profiles",
                "subscriptions",
                "subscription_payments",
                "dictionary_table"
        );
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        // RoomSchemaDelegate receives this database so it can call back into it when a connection
        // opens.
        return new RoomSchemaDelegate(this);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        // Empty, matching the empty auto-migration list above.
        return new LinkedHashSet<>();
    }

    @Override
    public final Map getRequiredTypeConverterClasses() {
        // Type converters required by each DAO. Only DictionaryDao declares its own set; the
        // others all share the empty list. A new DAO needs an entry here too.
        LinkedHashMap map = new LinkedHashMap<>();
        map.put(Reflection.getOrCreateKotlinClass(ChapterDao.class), CollectionsKt.emptyList());
        map.put(Reflection.getOrCreateKotlinClass(FlashcardDao.class), CollectionsKt.emptyList());
        map.put(Reflection.getOrCreateKotlinClass(MediaItemDao.class), CollectionsKt.emptyList());
        map.put(Reflection.getOrCreateKotlinClass(ProfileDao.class), CollectionsKt.emptyList());
        map.put(Reflection.getOrCreateKotlinClass(CardSetDao.class), CollectionsKt.emptyList());
        map.put(Reflection.getOrCreateKotlinClass(SubscriptionDao.class), CollectionsKt.emptyList());
        map.put(Reflection.getOrCreateKotlinClass(ServiceHolder.class), CollectionsKt.emptyList());
        // DictionaryDao is the only entry whose converter list comes from its generated
        // implementation's companion.
        map.put(Reflection.getOrCreateKotlinClass(DictionaryDao.class), DictionaryDao_Impl.Companion.getRequiredConverters());
        return map;
    }

    /**
     * Lets the open delegate start change tracking on a newly opened connection.
     */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public final void clearAllTables() {
        // Lists the same eight tables as the invalidation tracker, in the same order, and
        // performClear deletes their rows.
        performClear(true, "flashcards", "card_sets", "chapters", "media_items", "profiles", "subscriptions", "subscription_payments", "dictionary_table");
    }

    @Override
    public final CardSetDao getCardSetDao() {
        return (CardSetDao) cardSetDaoHolder.getValue();
    }

    @Override
    public final ChapterDao getChapterDao() {
        return (ChapterDao) chapterDaoHolder.getValue();
    }

    @Override
    public final DictionaryDao getDictionaryDao() {
        return (DictionaryDao) dictionaryDaoHolder.getValue();
    }
}
