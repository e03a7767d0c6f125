package app.data.schema;

import navigation.FragmentNavigation;

import room.RoomOpenDelegate;

import util.SchemaUtil;

import com.brinetix.easyhefz.data.AppDatabase_Impl;

import review.SuggestedWord;

import sqlite.SQLiteConnection;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import table.ColumnInfo;
import table.ForeignKey;
import table.Index;
import table.TableInfo;

/**
 * Creates, drops and validates the tables of {@link AppDatabase_Impl}.
 */
public final class RoomSchemaDelegate extends RoomOpenDelegate {
    public final AppDatabase_Impl database;

    public RoomSchemaDelegate(AppDatabase_Impl impl) {
        // Version 1 of the schema; the two hash strings must stay in step with the hash written
        // into room_master_table in createAllTables and with the table definitions below, so any
        // change to a table needs new hashes here.
        super(1, "9a5e088c72a0bb8fcc31ff1e50ab7b2b", "68fdd631624e4ced899aec4221e15137");
        this.database = impl;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // flashcards references chapters, which is created further down; SQLite checks foreign-key
        // targets only when rows are written, not at CREATE TABLE, so this order works. Deleting a
        // chapter deletes its cards.
        FragmentNavigation.execSQL("CREATE TABLE IF NOT EXISTS `flashcards` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chapterId` INTEGER NOT NULL, `englishWord` TEXT NOT NULL, `translation` TEXT NOT NULL, `addedDate` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL, `isReminderActive` INTEGER NOT NULL, `isForReview` INTEGER NOT NULL, `questions` TEXT, `day1` TEXT, `day3` TEXT, `day7` TEXT, `day15` TEXT, `day30` TEXT, `updatedAt` TEXT, `isDay1ReviewDone` INTEGER NOT NULL, `isDay3ReviewDone` INTEGER NOT NULL, `isDay7ReviewDone` INTEGER NOT NULL, `isDay15ReviewDone` INTEGER NOT NULL, `isDay30ReviewDone` INTEGER NOT NULL, `mistakesCount` INTEGER NOT NULL, `totalReviews` INTEGER NOT NULL, `userDifficulty` INTEGER NOT NULL, FOREIGN KEY(`chapterId`) REFERENCES `chapters`(`chapterId`) ON UPDATE NO ACTION ON DELETE CASCADE )", connection);
        // Each foreign-key column gets its own index so that cascading deletes and joins on the
        // parent key do not scan the whole child table.
        FragmentNavigation.execSQL("CREATE INDEX IF NOT EXISTS `index_flashcards_chapterId` ON `flashcards` (`chapterId`)", connection);
        FragmentNavigation.execSQL("CREATE TABLE IF NOT EXISTS `card_sets` (`setId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profileId` INTEGER NOT NULL, `category` TEXT NOT NULL, `description` TEXT, `serverPackageId` INTEGER, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, FOREIGN KEY(`profileId`) REFERENCES `profiles`(`profileId`) ON UPDATE NO ACTION ON DELETE CASCADE )", connection);
        FragmentNavigation.execSQL("CREATE INDEX IF NOT EXISTS `index_card_sets_profileId` ON `card_sets` (`profileId`)", connection);
        FragmentNavigation.execSQL("CREATE INDEX IF NOT EXISTS `index_card_sets_serverPackageId` ON `card_sets` (`serverPackageId`)", connection);
        FragmentNavigation.execSQL("CREATE TABLE IF NOT EXISTS `chapters` (`chapterId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `setId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `orderIndex` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, FOREIGN KEY(`setId`) REFERENCES `card_sets`(`setId`) ON UPDATE NO ACTION ON DELETE CASCADE )", connection);
        FragmentNavigation.execSQL("CREATE INDEX IF NOT EXISTS `index_chapters_setId` ON `chapters` (`setId`)", connection);
        FragmentNavigation.execSQL("CREATE TABLE IF NOT EXISTS `media_items` (`mediaId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cardId` INTEGER NOT NULL, `side` TEXT NOT NULL, `description` TEXT, `audioPath` TEXT, `recordedAudioPath` TEXT, `imagePath` TEXT, `capturedImagePath` TEXT, `videoPath` TEXT, `capturedVideoPath` TEXT, `createdAt` TEXT NOT NULL, FOREIGN KEY(`cardId`) REFERENCES `flashcards`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", connection);
        FragmentNavigation.execSQL("CREATE INDEX IF NOT EXISTS `index_media_items_cardId` ON `media_items` (`cardId`)", connection);
        // profileId has no AUTOINCREMENT, so callers must supply the key themselves; the same
        // holds for subscriptions.subscriptionId and dictionary_table.english.
        FragmentNavigation.execSQL("CREATE TABLE IF NOT EXISTS `profiles` (`profileId` INTEGER NOT NULL, `username` TEXT NOT NULL, `email` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `currentSubscriptionPlanId` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, `subscriptionPurchaseDate` TEXT, `subscriptionExpiryDate` TEXT, `AITxtFlashcardsUsed` INTEGER NOT NULL, `AITtsUsed` INTEGER NOT NULL, `AISttUsed` INTEGER NOT NULL, `dictionaryMediaDownloadsUsed` INTEGER NOT NULL, `totalImagesUploaded` INTEGER NOT NULL, `lastResetDate` TEXT, `lastSyncDate` TEXT, `language` TEXT NOT NULL, `theme` TEXT NOT NULL, `lastLoginDate` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`profileId`))", connection);
        FragmentNavigation.execSQL("CREATE TABLE IF NOT EXISTS `subscriptions` (`subscriptionId` INTEGER NOT NULL, `name` TEXT NOT NULL, `price` INTEGER NOT NULL, `maxFlashcards` INTEGER NOT NULL, `maxTtsflashcards` INTEGER NOT NULL, `maxSttflashcards` INTEGER NOT NULL, `maxAitxtflashcards` INTEGER NOT NULL, `maxDictionaryMediaDownloads` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, PRIMARY KEY(`subscriptionId`))", connection);
        // Deleting a profile removes its payments, but a subscription that still has payments
        // cannot be deleted because of ON DELETE RESTRICT.
        FragmentNavigation.execSQL("CREATE TABLE IF NOT EXISTS `subscription_payments` (`paymentId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profileId` INTEGER NOT NULL, `subscriptionId` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `paymentDate` TEXT NOT NULL, `expirationDate` TEXT NOT NULL, `paymentMethod` TEXT NOT NULL, `status` TEXT NOT NULL, FOREIGN KEY(`profileId`) REFERENCES `profiles`(`profileId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`subscriptionId`) REFERENCES `subscriptions`(`subscriptionId`) ON UPDATE NO ACTION ON DELETE RESTRICT )", connection);
        FragmentNavigation.execSQL("CREATE INDEX IF NOT EXISTS `index_subscription_payments_profileId` ON `subscription_payments` (`profileId`)", connection);
        FragmentNavigation.execSQL("CREATE INDEX IF NOT EXISTS `index_subscription_payments_subscriptionId` ON `subscription_payments` (`subscriptionId`)", connection);
        // The primary key is the English word itself, so a second entry with the same word breaks
        // the key instead of adding a row.
        FragmentNavigation.execSQL("CREATE TABLE IF NOT EXISTS `dictionary_table` (`english` TEXT NOT NULL, `translate` TEXT NOT NULL, `descriptions` TEXT, `pronunciation` TEXT, `pronunciationAudioUrl` TEXT, `mediaUrl` TEXT, `examplesJson` TEXT, PRIMARY KEY(`english`))", connection);
        // room_master_table is not dropped in dropAllTables; the INSERT OR REPLACE below
        // overwrites its single row whenever the tables are created again.
        FragmentNavigation.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection);
        // Row id 42 holds the identity hash; it must equal the first hash passed to the superclass
        // constructor, or the stored schema will not be recognised as this version on the next
        // open.
        FragmentNavigation.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9a5e088c72a0bb8fcc31ff1e50ab7b2b')", connection);
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        // Tables are dropped in an order where a parent can go before its children; with foreign
        // keys on, SQLite drops the child rows as a side effect of the drop, and IF EXISTS keeps a
        // partly created schema from failing here.
        FragmentNavigation.execSQL("DROP TABLE IF EXISTS `flashcards`", connection);
        FragmentNavigation.execSQL("DROP TABLE IF EXISTS `card_sets`", connection);
        FragmentNavigation.execSQL("DROP TABLE IF EXISTS `chapters`", connection);
        FragmentNavigation.execSQL("DROP TABLE IF EXISTS `media_items`", connection);
        FragmentNavigation.execSQL("DROP TABLE IF EXISTS `profiles`", connection);
        FragmentNavigation.execSQL("DROP TABLE IF EXISTS `subscriptions`", connection);
        FragmentNavigation.execSQL("DROP TABLE IF EXISTS `subscription_payments`", connection);
        FragmentNavigation.execSQL("DROP TABLE IF EXISTS `dictionary_table`", connection);
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        FragmentNavigation.execSQL("PRAGMA foreign_keys = ON", connection);
        this.database.internalInitInvalidationTracker(connection);
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) throws Exception {
        // Runs after a migration has applied its changes, before the schema is used.
        com.bumptech.glide.c_2.v(connection);
    }

    // Compares each expected table definition with the one read from the database
    // and reports the first mismatch.
    @Override
    public final SuggestedWord onValidateSchema(SQLiteConnection connection) throws Exception {
        // Each expected table is built as name-to-column map, foreign-key set and index set, then
        // compared with what is read from the connection; the first table that differs ends
        // validation with a false result, so later tables are never checked.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // A first argument of 1 marks the primary-key column and 0 every other column; the last
        // argument gives NOT NULL and must match the CREATE TABLE statement, or the comparison
        // fails.
        linkedHashMap.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        linkedHashMap.put("chapterId", new ColumnInfo(0, 1, "chapterId", "INTEGER", null, true));
        linkedHashMap.put("englishWord", new ColumnInfo(0, 1, "englishWord", "TEXT", null, true));
        linkedHashMap.put("translation", new ColumnInfo(0, 1, "translation", "TEXT", null, true));
        linkedHashMap.put("addedDate", new ColumnInfo(0, 1, "addedDate", "TEXT", null, true));
        linkedHashMap.put("orderIndex", new ColumnInfo(0, 1, "orderIndex", "INTEGER", null, true));
        linkedHashMap.put("isReminderActive", new ColumnInfo(0, 1, "isReminderActive", "INTEGER", null, true));
        linkedHashMap.put("isForReview", new ColumnInfo(0, 1, "isForReview", "INTEGER", null, true));
        // Columns declared without NOT NULL, such as questions and the day columns, are expected
        // here with false, so adding NOT NULL to only one side makes validation fail.
        linkedHashMap.put("questions", new ColumnInfo(0, 1, "questions", "TEXT", null, false));
        linkedHashMap.put("day1", new ColumnInfo(0, 1, "day1", "TEXT", null, false));
        linkedHashMap.put("day3", new ColumnInfo(0, 1, "day3", "TEXT", null, false));
        linkedHashMap.put("day7", new ColumnInfo(0, 1, "day7", "TEXT", null, false));
        linkedHashMap.put("day15", new ColumnInfo(0, 1, "day15", "TEXT", null, false));
        linkedHashMap.put("day30", new ColumnInfo(0, 1, "day30", "TEXT", null, false));
        linkedHashMap.put("updatedAt", new ColumnInfo(0, 1, "updatedAt", "TEXT", null, false));
        linkedHashMap.put("isDay1ReviewDone", new ColumnInfo(0, 1, "isDay1ReviewDone", "INTEGER", null, true));
        linkedHashMap.put("isDay3ReviewDone", new ColumnInfo(0, 1, "isDay3ReviewDone", "INTEGER", null, true));
        linkedHashMap.put("isDay7ReviewDone", new ColumnInfo(0, 1, "isDay7ReviewDone", "INTEGER", null, true));
        linkedHashMap.put("isDay15ReviewDone", new ColumnInfo(0, 1, "isDay15ReviewDone", "INTEGER", null, true));
        linkedHashMap.put("isDay30ReviewDone", new ColumnInfo(0, 1, "isDay30ReviewDone", "INTEGER", null, true));
        linkedHashMap.put("mistakesCount", new ColumnInfo(0, 1, "mistakesCount", "INTEGER", null, true));
        linkedHashMap.put("totalReviews", new ColumnInfo(0, 1, "totalReviews", "INTEGER", null, true));
        linkedHashMap.put("userDifficulty", new ColumnInfo(0, 1, "userDifficulty", "INTEGER", null, true));
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        // The expected delete action comes before the update action, CASCADE then NO ACTION,
        // matching ON UPDATE NO ACTION ON DELETE CASCADE in the DDL; the column lists are child
        // columns first, then parent columns.
        linkedHashSet.add(new ForeignKey("chapters", "CASCADE", "NO ACTION", SchemaUtil.listOf("chapterId"), SchemaUtil.listOf("chapterId")));
        LinkedHashSet linkedHashSet2 = new LinkedHashSet();
        // The index name has to be the same as in the CREATE INDEX statement, because the name is
        // part of what is compared.
        linkedHashSet2.add(new Index("index_flashcards_chapterId", false, SchemaUtil.listOf("chapterId"), SchemaUtil.listOf("ASC")));
        TableInfo tableInfo = new TableInfo("flashcards", linkedHashMap, linkedHashSet, linkedHashSet2);
        TableInfo foundTableInfo = SchemaUtil.readTableInfo("flashcards", connection);
        if (!tableInfo.equals(foundTableInfo)) {
            // The message names the table and the entity class, then prints the expected and the
            // found definitions, so a mismatch shows which columns or keys differ.
            return new SuggestedWord("flashcards(com.brinetix.easyhefz.data.flashcard.entity.Flashcard).\n Expected:\n" + tableInfo + "\n Found:\n" + foundTableInfo, false);
        }
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        linkedHashMap2.put("setId", new ColumnInfo(1, 1, "setId", "INTEGER", null, true));
        linkedHashMap2.put("profileId", new ColumnInfo(0, 1, "profileId", "INTEGER", null, true));
        linkedHashMap2.put("category", new ColumnInfo(0, 1, "category", "TEXT", null, true));
        linkedHashMap2.put("description", new ColumnInfo(0, 1, "description", "TEXT", null, false));
        linkedHashMap2.put("serverPackageId", new ColumnInfo(0, 1, "serverPackageId", "INTEGER", null, false));
        linkedHashMap2.put("createdAt", new ColumnInfo(0, 1, "createdAt", "TEXT", null, true));
        linkedHashMap2.put("updatedAt", new ColumnInfo(0, 1, "updatedAt", "TEXT", null, true));
        LinkedHashSet linkedHashSet3 = new LinkedHashSet();
        linkedHashSet3.add(new ForeignKey("profiles", "CASCADE", "NO ACTION", SchemaUtil.listOf("profileId"), SchemaUtil.listOf("profileId")));
        LinkedHashSet linkedHashSet4 = new LinkedHashSet();
        linkedHashSet4.add(new Index("index_card_sets_profileId", false, SchemaUtil.listOf("profileId"), SchemaUtil.listOf("ASC")));
        linkedHashSet4.add(new Index("index_card_sets_serverPackageId", false, SchemaUtil.listOf("serverPackageId"), SchemaUtil.listOf("ASC")));
        TableInfo tableInfo2 = new TableInfo("card_sets", linkedHashMap2, linkedHashSet3, linkedHashSet4);
        TableInfo foundTableInfo2 = SchemaUtil.readTableInfo("card_sets", connection);
        if (!tableInfo2.equals(foundTableInfo2)) {
            return new SuggestedWord("card_sets(com.brinetix.easyhefz.data.flashcard.entity.CardSet).\n Expected:\n" + tableInfo2 + "\n Found:\n" + foundTableInfo2, false);
        }
        LinkedHashMap linkedHashMap3 = new LinkedHashMap();
        linkedHashMap3.put("chapterId", new ColumnInfo(1, 1, "chapterId", "INTEGER", null, true));
        linkedHashMap3.put("setId", new ColumnInfo(0, 1, "setId", "INTEGER", null, true));
        linkedHashMap3.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
        linkedHashMap3.put("description", new ColumnInfo(0, 1, "description", "TEXT", null, false));
        linkedHashMap3.put("orderIndex", new ColumnInfo(0, 1, "orderIndex", "INTEGER", null, true));
        linkedHashMap3.put("createdAt", new ColumnInfo(0, 1, "createdAt", "TEXT", null, true));
        linkedHashMap3.put("updatedAt", new ColumnInfo(0, 1, "updatedAt", "TEXT", null, true));
        LinkedHashSet linkedHashSet5 = new LinkedHashSet();
        linkedHashSet5.add(new ForeignKey("card_sets", "CASCADE", "NO ACTION", SchemaUtil.listOf("setId"), SchemaUtil.listOf("setId")));
        LinkedHashSet linkedHashSet6 = new LinkedHashSet();
        linkedHashSet6.add(new Index("index_chapters_setId", false, SchemaUtil.listOf("setId"), SchemaUtil.listOf("ASC")));
        TableInfo tableInfo3 = new TableInfo("chapters", linkedHashMap3, linkedHashSet5, linkedHashSet6);
        TableInfo foundTableInfo3 = SchemaUtil.readTableInfo("chapters", connection);
        if (!tableInfo3.equals(foundTableInfo3)) {
            return new SuggestedWord("chapters(com.brinetix.easyhefz.data.flashcard.entity.Chapter).\n Expected:\n" + tableInfo3 + "\n Found:\n" + foundTableInfo3, false);
        }
        LinkedHashMap linkedHashMap4 = new LinkedHashMap();
        linkedHashMap4.put("mediaId", new ColumnInfo(1, 1, "mediaId", "INTEGER", null, true));
        linkedHashMap4.put("cardId", new ColumnInfo(0, 1, "cardId", "INTEGER", null, true));
        linkedHashMap4.put("side", new ColumnInfo(0, 1, "side", "TEXT", null, true));
        linkedHashMap4.put("description", new ColumnInfo(0, 1, "description", "TEXT", null, false));
        linkedHashMap4.put("audioPath", new ColumnInfo(0, 1, "audioPath", "TEXT", null, false));
        linkedHashMap4.put("recordedAudioPath", new ColumnInfo(0, 1, "recordedAudioPath", "TEXT", null, false));
        linkedHashMap4.put("imagePath", new ColumnInfo(0, 1, "imagePath", "TEXT", null, false));
        linkedHashMap4.put("capturedImagePath", new ColumnInfo(0, 1, "capturedImagePath", "TEXT", null, false));
        linkedHashMap4.put("videoPath", new ColumnInfo(0, 1, "videoPath", "TEXT", null, false));
        linkedHashMap4.put("capturedVideoPath", new ColumnInfo(0, 1, "capturedVideoPath", "TEXT", null, false));
        linkedHashMap4.put("createdAt", new ColumnInfo(0, 1, "createdAt", "TEXT", null, true));
        LinkedHashSet linkedHashSet7 = new LinkedHashSet();
        // This key points from media_items.cardId to flashcards.id, so the child and parent column
        // names differ here, unlike the other keys.
        linkedHashSet7.add(new ForeignKey("flashcards", "CASCADE", "NO ACTION", SchemaUtil.listOf("cardId"), SchemaUtil.listOf("id")));
        LinkedHashSet linkedHashSet8 = new LinkedHashSet();
        linkedHashSet8.add(new Index("index_media_items_cardId", false, SchemaUtil.listOf("cardId"), SchemaUtil.listOf("ASC")));
        TableInfo tableInfo4 = new TableInfo("media_items", linkedHashMap4, linkedHashSet7, linkedHashSet8);
        TableInfo foundTableInfo4 = SchemaUtil.readTableInfo("media_items", connection);
        if (!tableInfo4.equals(foundTableInfo4)) {
            return new SuggestedWord("media_items(com.brinetix.easyhefz.data.flashcard.entity.MediaItem).\n Expected:\n" + tableInfo4 + "\n Found:\n" + foundTableInfo4, false);
        }
        LinkedHashMap linkedHashMap5 = new LinkedHashMap();
        linkedHashMap5.put("profileId", new ColumnInfo(1, 1, "profileId", "INTEGER", null, true));
        linkedHashMap5.put("username", new ColumnInfo(0, 1, "username", "TEXT", null, true));
        linkedHashMap5.put("email", new ColumnInfo(0, 1, "email", "TEXT", null, true));
        linkedHashMap5.put("phoneNumber", new ColumnInfo(0, 1, "phoneNumber", "TEXT", null, true));
        linkedHashMap5.put("currentSubscriptionPlanId", new ColumnInfo(0, 1, "currentSubscriptionPlanId", "INTEGER", null, true));
        linkedHashMap5.put("isPremium", new ColumnInfo(0, 1, "isPremium", "INTEGER", null, true));
        linkedHashMap5.put("subscriptionPurchaseDate", new ColumnInfo(0, 1, "subscriptionPurchaseDate", "TEXT", null, false));
        linkedHashMap5.put("subscriptionExpiryDate", new ColumnInfo(0, 1, "subscriptionExpiryDate", "TEXT", null, false));
        linkedHashMap5.put("AITxtFlashcardsUsed", new ColumnInfo(0, 1, "AITxtFlashcardsUsed", "INTEGER", null, true));
        linkedHashMap5.put("AITtsUsed", new ColumnInfo(0, 1, "AITtsUsed", "INTEGER", null, true));
        linkedHashMap5.put("AISttUsed", new ColumnInfo(0, 1, "AISttUsed", "INTEGER", null, true));
        linkedHashMap5.put("dictionaryMediaDownloadsUsed", new ColumnInfo(0, 1, "dictionaryMediaDownloadsUsed", "INTEGER", null, true));
        linkedHashMap5.put("totalImagesUploaded", new ColumnInfo(0, 1, "totalImagesUploaded", "INTEGER", null, true));
        linkedHashMap5.put("lastResetDate", new ColumnInfo(0, 1, "lastResetDate", "TEXT", null, false));
        linkedHashMap5.put("lastSyncDate", new ColumnInfo(0, 1, "lastSyncDate", "TEXT", null, false));
        linkedHashMap5.put("language", new ColumnInfo(0, 1, "language", "TEXT", null, true));
        linkedHashMap5.put("theme", new ColumnInfo(0, 1, "theme", "TEXT", null, true));
        linkedHashMap5.put("lastLoginDate", new ColumnInfo(0, 1, "lastLoginDate", "TEXT", null, false));
        linkedHashMap5.put("createdAt", new ColumnInfo(0, 1, "createdAt", "TEXT", null, true));
        linkedHashMap5.put("updatedAt", new ColumnInfo(0, 1, "updatedAt", "TEXT", null, true));
        // profiles has no foreign keys and no indexes, so both sets stay empty; the database must
        // also have none, or the comparison fails.
        LinkedHashSet linkedHashSet9 = new LinkedHashSet();
        LinkedHashSet linkedHashSet10 = new LinkedHashSet();
        TableInfo tableInfo5 = new TableInfo("profiles", linkedHashMap5, linkedHashSet9, linkedHashSet10);
        TableInfo foundTableInfo5 = SchemaUtil.readTableInfo("profiles", connection);
        if (!tableInfo5.equals(foundTableInfo5)) {
            return new SuggestedWord("profiles(com.brinetix.easyhefz.data.flashcard.entity.Profile).\n Expected:\n" + tableInfo5 + "\n Found:\n" + foundTableInfo5, false);
        }
        LinkedHashMap linkedHashMap6 = new LinkedHashMap();
        linkedHashMap6.put("subscriptionId", new ColumnInfo(1, 1, "subscriptionId", "INTEGER", null, true));
        linkedHashMap6.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
        linkedHashMap6.put("price", new ColumnInfo(0, 1, "price", "INTEGER", null, true));
        linkedHashMap6.put("maxFlashcards", new ColumnInfo(0, 1, "maxFlashcards", "INTEGER", null, true));
        linkedHashMap6.put("maxTtsflashcards", new ColumnInfo(0, 1, "maxTtsflashcards", "INTEGER", null, true));
        linkedHashMap6.put("maxSttflashcards", new ColumnInfo(0, 1, "maxSttflashcards", "INTEGER", null, true));
        linkedHashMap6.put("maxAitxtflashcards", new ColumnInfo(0, 1, "maxAitxtflashcards", "INTEGER", null, true));
        linkedHashMap6.put("maxDictionaryMediaDownloads", new ColumnInfo(0, 1, "maxDictionaryMediaDownloads", "INTEGER", null, true));
        linkedHashMap6.put("isActive", new ColumnInfo(0, 1, "isActive", "INTEGER", null, true));
        LinkedHashSet linkedHashSet11 = new LinkedHashSet();
        LinkedHashSet linkedHashSet12 = new LinkedHashSet();
        TableInfo tableInfo6 = new TableInfo("subscriptions", linkedHashMap6, linkedHashSet11, linkedHashSet12);
        TableInfo foundTableInfo6 = SchemaUtil.readTableInfo("subscriptions", connection);
        if (!tableInfo6.equals(foundTableInfo6)) {
            return new SuggestedWord("subscriptions(com.brinetix.easyhefz.data.flashcard.entity.Subscription).\n Expected:\n" + tableInfo6 + "\n Found:\n" + foundTableInfo6, false);
        }
        LinkedHashMap linkedHashMap7 = new LinkedHashMap();
        linkedHashMap7.put("paymentId", new ColumnInfo(1, 1, "paymentId", "INTEGER", null, true));
        linkedHashMap7.put("profileId", new ColumnInfo(0, 1, "profileId", "INTEGER", null, true));
        linkedHashMap7.put("subscriptionId", new ColumnInfo(0, 1, "subscriptionId", "INTEGER", null, true));
        linkedHashMap7.put("amount", new ColumnInfo(0, 1, "amount", "INTEGER", null, true));
        linkedHashMap7.put("paymentDate", new ColumnInfo(0, 1, "paymentDate", "TEXT", null, true));
        linkedHashMap7.put("expirationDate", new ColumnInfo(0, 1, "expirationDate", "TEXT", null, true));
        linkedHashMap7.put("paymentMethod", new ColumnInfo(0, 1, "paymentMethod", "TEXT", null, true));
        linkedHashMap7.put("status", new ColumnInfo(0, 1, "status", "TEXT", null, true));
        LinkedHashSet linkedHashSet13 = new LinkedHashSet();
        linkedHashSet13.add(new ForeignKey("profiles", "CASCADE", "NO ACTION", SchemaUtil.listOf("profileId"), SchemaUtil.listOf("profileId")));
        // The RESTRICT delete action must match the DDL for subscription_payments; changing only
        // one of them makes validation fail on every open.
        linkedHashSet13.add(new ForeignKey("subscriptions", "RESTRICT", "NO ACTION", SchemaUtil.listOf("subscriptionId"), SchemaUtil.listOf("subscriptionId")));
        LinkedHashSet linkedHashSet14 = new LinkedHashSet();
        linkedHashSet14.add(new Index("index_subscription_payments_profileId", false, SchemaUtil.listOf("profileId"), SchemaUtil.listOf("ASC")));
        linkedHashSet14.add(new Index("index_subscription_payments_subscriptionId", false, SchemaUtil.listOf("subscriptionId"), SchemaUtil.listOf("ASC")));
        TableInfo tableInfo7 = new TableInfo("subscription_payments", linkedHashMap7, linkedHashSet13, linkedHashSet14);
        TableInfo foundTableInfo7 = SchemaUtil.readTableInfo("subscription_payments", connection);
        if (!tableInfo7.equals(foundTableInfo7)) {
            return new SuggestedWord("subscription_payments(com.brinetix.easyhefz.data.flashcard.entity.SubscriptionPayment).\n Expected:\n" + tableInfo7 + "\n Found:\n" + foundTableInfo7, false);
        }
        LinkedHashMap linkedHashMap8 = new LinkedHashMap();
        // The text primary key is flagged as NOT NULL here, as in the DDL.
        linkedHashMap8.put("english", new ColumnInfo(1, 1, "english", "TEXT", null, true));
        linkedHashMap8.put("translate", new ColumnInfo(0, 1, "translate", "TEXT", null, true));
        linkedHashMap8.put("descriptions", new ColumnInfo(0, 1, "descriptions", "TEXT", null, false));
        linkedHashMap8.put("pronunciation", new ColumnInfo(0, 1, "pronunciation", "TEXT", null, false));
        linkedHashMap8.put("pronunciationAudioUrl", new ColumnInfo(0, 1, "pronunciationAudioUrl", "TEXT", null, false));
        linkedHashMap8.put("mediaUrl", new ColumnInfo(0, 1, "mediaUrl", "TEXT", null, false));
        linkedHashMap8.put("examplesJson", new ColumnInfo(0, 1, "examplesJson", "TEXT", null, false));
        LinkedHashSet linkedHashSet15 = new LinkedHashSet();
        LinkedHashSet linkedHashSet16 = new LinkedHashSet();
        TableInfo tableInfo8 = new TableInfo("dictionary_table", linkedHashMap8, linkedHashSet15, linkedHashSet16);
        TableInfo foundTableInfo8 = SchemaUtil.readTableInfo("dictionary_table", connection);
        if (!tableInfo8.equals(foundTableInfo8)) {
            return new SuggestedWord("dictionary_table(com.brinetix.easyhefz.dic.data.DictionaryEntry).\n Expected:\n" + tableInfo8 + "\n Found:\n" + foundTableInfo8, false);
        }
        // A null message with true means every table matched.
        return new SuggestedWord(null, true);
    }
}
