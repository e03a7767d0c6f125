/*
 * Defines the SQLite schema of eight app tables for Room, and checks an existing database against
 * that schema. Room calls createAllTables to build a new database and dropAllTables to discard the
 * tables. It calls onOpen for each opened connection, onPostMigrate after migrations, and
 * onValidateSchema when the stored schema must be checked. The CREATE statements and the expected
 * TableInfo objects in onValidateSchema describe the same columns, nullability, keys and indexes,
 * so changing one without the other makes validation fail. The wrapped database is the only state
 * held, and it is used when a connection opens.
 */
package app.data.schema;

import androidx.room.RoomOpenDelegate;

import kotlin.collections.CollectionsKt;

import com.brinetix.easyhefz.data.AppDatabase_Impl;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.room.util.DBUtil;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import androidx.room.util.TableInfo;

/**
 * Creates, drops and validates the tables of {@link AppDatabase_Impl}.
 */
public final class RoomSchemaDelegate extends RoomOpenDelegate {
    /**
     * Database object handed in by the constructor; onOpen is the only method here that uses it,
     * to set up its invalidation tracking on each opened connection.
     */
    public final AppDatabase_Impl database;

    /**
     * Passes schema version 1 and two hash strings to RoomOpenDelegate. The first hash must match
     * the value that createAllTables writes into room_master_table. Room compares the stored value
     * with this one when it opens the database, so the two must be changed together whenever the
     * schema changes.
     */
    public RoomSchemaDelegate(AppDatabase_Impl impl) {
        super(1, "9a5e088c72a0bb8fcc31ff1e50ab7b2b", "6877b0458ba0a4633f519ff413dedf02");
        this.database = impl;
    }

    /**
     * Builds every table and index on an empty database and then records the schema hash. IF NOT
     * EXISTS lets the statements run against a database that already holds some of these tables
     * without raising an error.
     */
    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // flashcards references chapters even though chapters is created later. SQLite accepts a
        // reference to a parent table that does not exist yet and checks it only when rows change.
        // ON DELETE CASCADE removes a chapter's flashcards together with the chapter.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `flashcards` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chapterId` INTEGER NOT NULL, `englishWord` TEXT NOT NULL, `translation` TEXT NOT NULL, `addedDate` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL, `isReminderActive` INTEGER NOT NULL, `isForReview` INTEGER NOT NULL, `questions` TEXT, `day1` TEXT, `day3` TEXT, `day7` TEXT, `day15` TEXT, `day30` TEXT, `updatedAt` TEXT, `isDay1ReviewDone` INTEGER NOT NULL, `isDay3ReviewDone` INTEGER NOT NULL, `isDay7ReviewDone` INTEGER NOT NULL, `isDay15ReviewDone` INTEGER NOT NULL, `isDay30ReviewDone` INTEGER NOT NULL, `mistakesCount` INTEGER NOT NULL, `totalReviews` INTEGER NOT NULL, `userDifficulty` INTEGER NOT NULL, FOREIGN KEY(`chapterId`) REFERENCES `chapters`(`chapterId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Non-unique index on the foreign-key column, so that lookups of cards by chapter and the
        // cascade from a chapter delete do not scan the whole table.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_flashcards_chapterId` ON `flashcards` (`chapterId`)");
        // serverPackageId may be NULL, unlike profileId. Each card set belongs to one profile and
        // is deleted when that profile is deleted.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `card_sets` (`setId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profileId` INTEGER NOT NULL, `category` TEXT NOT NULL, `description` TEXT, `serverPackageId` INTEGER, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, FOREIGN KEY(`profileId`) REFERENCES `profiles`(`profileId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_card_sets_profileId` ON `card_sets` (`profileId`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_card_sets_serverPackageId` ON `card_sets` (`serverPackageId`)");
        // Links chapters to card_sets, which completes the cascade chain. Deleting a profile
        // removes its card sets, then their chapters, then their flashcards, and then those cards'
        // media_items, provided foreign keys are on.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `chapters` (`chapterId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `setId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `orderIndex` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, FOREIGN KEY(`setId`) REFERENCES `card_sets`(`setId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_chapters_setId` ON `chapters` (`setId`)");
        // cardId points at flashcards.id rather than at a column of the same name. The validator
        // repeats this mapping as cardId to id.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `media_items` (`mediaId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cardId` INTEGER NOT NULL, `side` TEXT NOT NULL, `description` TEXT, `audioPath` TEXT, `recordedAudioPath` TEXT, `imagePath` TEXT, `capturedImagePath` TEXT, `videoPath` TEXT, `capturedVideoPath` TEXT, `createdAt` TEXT NOT NULL, FOREIGN KEY(`cardId`) REFERENCES `flashcards`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_media_items_cardId` ON `media_items` (`cardId`)");
        // profiles declares its primary key without AUTOINCREMENT, so the caller supplies or
        // SQLite assigns a rowid-style value. The table has no foreign keys or indexes, and the
        // validator expects exactly that.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `profiles` (`profileId` INTEGER NOT NULL, `username` TEXT NOT NULL, `email` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `currentSubscriptionPlanId` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, `subscriptionPurchaseDate` TEXT, `subscriptionExpiryDate` TEXT, `AITxtFlashcardsUsed` INTEGER NOT NULL, `AITtsUsed` INTEGER NOT NULL, `AISttUsed` INTEGER NOT NULL, `dictionaryMediaDownloadsUsed` INTEGER NOT NULL, `totalImagesUploaded` INTEGER NOT NULL, `lastResetDate` TEXT, `lastSyncDate` TEXT, `language` TEXT NOT NULL, `theme` TEXT NOT NULL, `lastLoginDate` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`profileId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `subscriptions` (`subscriptionId` INTEGER NOT NULL, `name` TEXT NOT NULL, `price` INTEGER NOT NULL, `maxFlashcards` INTEGER NOT NULL, `maxTtsflashcards` INTEGER NOT NULL, `maxSttflashcards` INTEGER NOT NULL, `maxAitxtflashcards` INTEGER NOT NULL, `maxDictionaryMediaDownloads` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, PRIMARY KEY(`subscriptionId`))");
        // subscription_payments carries two foreign keys with different delete rules. Deleting a
        // profile also deletes its payments, but RESTRICT refuses to delete a subscription that
        // any payment still references, as long as foreign keys are enabled.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `subscription_payments` (`paymentId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profileId` INTEGER NOT NULL, `subscriptionId` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `paymentDate` TEXT NOT NULL, `expirationDate` TEXT NOT NULL, `paymentMethod` TEXT NOT NULL, `status` TEXT NOT NULL, FOREIGN KEY(`profileId`) REFERENCES `profiles`(`profileId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`subscriptionId`) REFERENCES `subscriptions`(`subscriptionId`) ON UPDATE NO ACTION ON DELETE RESTRICT )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_subscription_payments_profileId` ON `subscription_payments` (`profileId`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_subscription_payments_subscriptionId` ON `subscription_payments` (`subscriptionId`)");
        // The primary key is the TEXT column english, so each English word can appear only once. A
        // second insert with the same word conflicts with the existing row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `dictionary_table` (`english` TEXT NOT NULL, `translate` TEXT NOT NULL, `descriptions` TEXT, `pronunciation` TEXT, `pronunciationAudioUrl` TEXT, `mediaUrl` TEXT, `examplesJson` TEXT, PRIMARY KEY(`english`))");
        // Room's bookkeeping table that holds the schema hash. It is created here but not removed
        // by dropAllTables.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Uses a fixed id with INSERT OR REPLACE, so rerunning the statement overwrites the single
        // hash row instead of adding another. The hash text must equal the first hash passed to
        // the constructor.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9a5e088c72a0bb8fcc31ff1e50ab7b2b')");
    }

    /**
     * Drops the eight data tables created above. SQLite removes each table's indexes along with
     * the table, so no separate DROP INDEX statements are needed.
     */
    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        // IF EXISTS keeps the drop from failing when a table is already absent, for example on a
        // partly built database.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `flashcards`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `card_sets`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `chapters`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `media_items`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `profiles`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `subscriptions`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `subscription_payments`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `dictionary_table`");
    }

    /**
     * Nothing runs after the tables are first created; all setup happens in createAllTables.
     */
    @Override
    public final void onCreate(SQLiteConnection connection) {
    }

    /**
     * Runs each time a connection is opened, after the schema exists.
     */
    @Override
    public final void onOpen(SQLiteConnection connection) {
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        // Hands the open connection to the database so that its invalidation tracking is
        // initialised for that connection.
        this.database.initInvalidationTracker(connection);
    }

    /**
     * No preparation is needed before migrations run.
     */
    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
    }

    /**
     * Runs after migrations have finished.
     */
    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
        // Removes any full-text-search sync triggers left in the database. None of the tables
        // created here is declared as an FTS table.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    // Compares each expected table definition with the one read from the database
    // and reports the first mismatch.
    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Expected columns of flashcards, keyed by column name. Each table below is built from a
        // column map, a foreign-key set and an index set, then wrapped in a TableInfo.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // A fourth argument of 1 marks the primary-key column and 0 every other column; the third
        // argument gives NOT NULL and must match the CREATE TABLE statement, or the comparison
        // fails.
        linkedHashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        linkedHashMap.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("englishWord", new TableInfo.Column("englishWord", "TEXT", true, 0, null, 1));
        linkedHashMap.put("translation", new TableInfo.Column("translation", "TEXT", true, 0, null, 1));
        linkedHashMap.put("addedDate", new TableInfo.Column("addedDate", "TEXT", true, 0, null, 1));
        linkedHashMap.put("orderIndex", new TableInfo.Column("orderIndex", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("isReminderActive", new TableInfo.Column("isReminderActive", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("isForReview", new TableInfo.Column("isForReview", "INTEGER", true, 0, null, 1));
        // The first nullable columns. A false third argument here matches the absence of NOT NULL
        // on questions, day1 to day30 and updatedAt in the CREATE statement.
        linkedHashMap.put("questions", new TableInfo.Column("questions", "TEXT", false, 0, null, 1));
        linkedHashMap.put("day1", new TableInfo.Column("day1", "TEXT", false, 0, null, 1));
        linkedHashMap.put("day3", new TableInfo.Column("day3", "TEXT", false, 0, null, 1));
        linkedHashMap.put("day7", new TableInfo.Column("day7", "TEXT", false, 0, null, 1));
        linkedHashMap.put("day15", new TableInfo.Column("day15", "TEXT", false, 0, null, 1));
        linkedHashMap.put("day30", new TableInfo.Column("day30", "TEXT", false, 0, null, 1));
        linkedHashMap.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
        linkedHashMap.put("isDay1ReviewDone", new TableInfo.Column("isDay1ReviewDone", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("isDay3ReviewDone", new TableInfo.Column("isDay3ReviewDone", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("isDay7ReviewDone", new TableInfo.Column("isDay7ReviewDone", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("isDay15ReviewDone", new TableInfo.Column("isDay15ReviewDone", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("isDay30ReviewDone", new TableInfo.Column("isDay30ReviewDone", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("mistakesCount", new TableInfo.Column("mistakesCount", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("totalReviews", new TableInfo.Column("totalReviews", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("userDifficulty", new TableInfo.Column("userDifficulty", "INTEGER", true, 0, null, 1));
        // Foreign keys of flashcards. The arguments give the parent table, the delete rule, the
        // update rule, the local columns and the parent columns, in that order.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        // CASCADE and NO ACTION mirror ON DELETE CASCADE ON UPDATE NO ACTION in the CREATE
        // statement.
        linkedHashSet.add(new TableInfo.ForeignKey("chapters", "CASCADE", "NO ACTION", CollectionsKt.listOf("chapterId"), CollectionsKt.listOf("chapterId")));
        LinkedHashSet linkedHashSet2 = new LinkedHashSet();
        // The false argument marks the index as non-unique, and ASC gives the sort order of its
        // single column. Both match the plain CREATE INDEX statement.
        linkedHashSet2.add(new TableInfo.Index("index_flashcards_chapterId", false, CollectionsKt.listOf("chapterId"), CollectionsKt.listOf("ASC")));
        TableInfo tableInfo = new TableInfo("flashcards", linkedHashMap, linkedHashSet, linkedHashSet2);
        // Reads the actual columns, foreign keys and indexes of the table from the open
        // connection, for comparison with the expected definition.
        TableInfo foundTableInfo = TableInfo.read(connection, "flashcards");
        // Any difference in columns, keys or indexes makes the objects unequal. For example, if a
        // migration left flashcards without userDifficulty, the found info lacks that column and
        // validation stops here.
        if (!tableInfo.equals(foundTableInfo)) {
            // The failure message names the table and its entity class, then prints both
            // definitions so they can be compared. No later table is checked once one has failed.
            return new RoomOpenDelegate.ValidationResult(false, "flashcards(com.brinetix.easyhefz.data.flashcard.entity.Flashcard).\n Expected:\n" + tableInfo + "\n Found:\n" + foundTableInfo);
        }
        // Expected columns of card_sets. setId is the primary-key column, and description and
        // serverPackageId are the only nullable ones.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        linkedHashMap2.put("setId", new TableInfo.Column("setId", "INTEGER", true, 1, null, 1));
        linkedHashMap2.put("profileId", new TableInfo.Column("profileId", "INTEGER", true, 0, null, 1));
        linkedHashMap2.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
        linkedHashMap2.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        linkedHashMap2.put("serverPackageId", new TableInfo.Column("serverPackageId", "INTEGER", false, 0, null, 1));
        linkedHashMap2.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
        linkedHashMap2.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
        LinkedHashSet linkedHashSet3 = new LinkedHashSet();
        linkedHashSet3.add(new TableInfo.ForeignKey("profiles", "CASCADE", "NO ACTION", CollectionsKt.listOf("profileId"), CollectionsKt.listOf("profileId")));
        LinkedHashSet linkedHashSet4 = new LinkedHashSet();
        linkedHashSet4.add(new TableInfo.Index("index_card_sets_profileId", false, CollectionsKt.listOf("profileId"), CollectionsKt.listOf("ASC")));
        // card_sets expects two separate single-column indexes, one each on profileId and
        // serverPackageId, matching the two CREATE INDEX statements.
        linkedHashSet4.add(new TableInfo.Index("index_card_sets_serverPackageId", false, CollectionsKt.listOf("serverPackageId"), CollectionsKt.listOf("ASC")));
        TableInfo tableInfo2 = new TableInfo("card_sets", linkedHashMap2, linkedHashSet3, linkedHashSet4);
        TableInfo foundTableInfo2 = TableInfo.read(connection, "card_sets");
        if (!tableInfo2.equals(foundTableInfo2)) {
            return new RoomOpenDelegate.ValidationResult(false, "card_sets(com.brinetix.easyhefz.data.flashcard.entity.CardSet).\n Expected:\n" + tableInfo2 + "\n Found:\n" + foundTableInfo2);
        }
        // Expected columns of chapters. chapterId is the primary key, and description is the only
        // nullable column.
        LinkedHashMap linkedHashMap3 = new LinkedHashMap();
        linkedHashMap3.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 1, null, 1));
        linkedHashMap3.put("setId", new TableInfo.Column("setId", "INTEGER", true, 0, null, 1));
        linkedHashMap3.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        linkedHashMap3.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        linkedHashMap3.put("orderIndex", new TableInfo.Column("orderIndex", "INTEGER", true, 0, null, 1));
        linkedHashMap3.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
        linkedHashMap3.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
        LinkedHashSet linkedHashSet5 = new LinkedHashSet();
        linkedHashSet5.add(new TableInfo.ForeignKey("card_sets", "CASCADE", "NO ACTION", CollectionsKt.listOf("setId"), CollectionsKt.listOf("setId")));
        LinkedHashSet linkedHashSet6 = new LinkedHashSet();
        linkedHashSet6.add(new TableInfo.Index("index_chapters_setId", false, CollectionsKt.listOf("setId"), CollectionsKt.listOf("ASC")));
        TableInfo tableInfo3 = new TableInfo("chapters", linkedHashMap3, linkedHashSet5, linkedHashSet6);
        TableInfo foundTableInfo3 = TableInfo.read(connection, "chapters");
        if (!tableInfo3.equals(foundTableInfo3)) {
            return new RoomOpenDelegate.ValidationResult(false, "chapters(com.brinetix.easyhefz.data.flashcard.entity.Chapter).\n Expected:\n" + tableInfo3 + "\n Found:\n" + foundTableInfo3);
        }
        // Expected columns of media_items. Only mediaId, cardId, side and createdAt are NOT NULL;
        // the path and description columns may be NULL.
        LinkedHashMap linkedHashMap4 = new LinkedHashMap();
        linkedHashMap4.put("mediaId", new TableInfo.Column("mediaId", "INTEGER", true, 1, null, 1));
        linkedHashMap4.put("cardId", new TableInfo.Column("cardId", "INTEGER", true, 0, null, 1));
        linkedHashMap4.put("side", new TableInfo.Column("side", "TEXT", true, 0, null, 1));
        linkedHashMap4.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        linkedHashMap4.put("audioPath", new TableInfo.Column("audioPath", "TEXT", false, 0, null, 1));
        linkedHashMap4.put("recordedAudioPath", new TableInfo.Column("recordedAudioPath", "TEXT", false, 0, null, 1));
        linkedHashMap4.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, 1));
        linkedHashMap4.put("capturedImagePath", new TableInfo.Column("capturedImagePath", "TEXT", false, 0, null, 1));
        linkedHashMap4.put("videoPath", new TableInfo.Column("videoPath", "TEXT", false, 0, null, 1));
        linkedHashMap4.put("capturedVideoPath", new TableInfo.Column("capturedVideoPath", "TEXT", false, 0, null, 1));
        linkedHashMap4.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
        LinkedHashSet linkedHashSet7 = new LinkedHashSet();
        // Maps the local column cardId to the parent column id of flashcards, matching FOREIGN
        // KEY(cardId) REFERENCES flashcards(id).
        linkedHashSet7.add(new TableInfo.ForeignKey("flashcards", "CASCADE", "NO ACTION", CollectionsKt.listOf("cardId"), CollectionsKt.listOf("id")));
        LinkedHashSet linkedHashSet8 = new LinkedHashSet();
        linkedHashSet8.add(new TableInfo.Index("index_media_items_cardId", false, CollectionsKt.listOf("cardId"), CollectionsKt.listOf("ASC")));
        TableInfo tableInfo4 = new TableInfo("media_items", linkedHashMap4, linkedHashSet7, linkedHashSet8);
        TableInfo foundTableInfo4 = TableInfo.read(connection, "media_items");
        if (!tableInfo4.equals(foundTableInfo4)) {
            return new RoomOpenDelegate.ValidationResult(false, "media_items(com.brinetix.easyhefz.data.flashcard.entity.MediaItem).\n Expected:\n" + tableInfo4 + "\n Found:\n" + foundTableInfo4);
        }
        // Expected columns of profiles. The usage counters are NOT NULL, while the purchase,
        // expiry, reset, sync and login dates may be NULL.
        LinkedHashMap linkedHashMap5 = new LinkedHashMap();
        linkedHashMap5.put("profileId", new TableInfo.Column("profileId", "INTEGER", true, 1, null, 1));
        linkedHashMap5.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
        linkedHashMap5.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        linkedHashMap5.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, 1));
        linkedHashMap5.put("currentSubscriptionPlanId", new TableInfo.Column("currentSubscriptionPlanId", "INTEGER", true, 0, null, 1));
        linkedHashMap5.put("isPremium", new TableInfo.Column("isPremium", "INTEGER", true, 0, null, 1));
        linkedHashMap5.put("subscriptionPurchaseDate", new TableInfo.Column("subscriptionPurchaseDate", "TEXT", false, 0, null, 1));
        linkedHashMap5.put("subscriptionExpiryDate", new TableInfo.Column("subscriptionExpiryDate", "TEXT", false, 0, null, 1));
        linkedHashMap5.put("AITxtFlashcardsUsed", new TableInfo.Column("AITxtFlashcardsUsed", "INTEGER", true, 0, null, 1));
        linkedHashMap5.put("AITtsUsed", new TableInfo.Column("AITtsUsed", "INTEGER", true, 0, null, 1));
        linkedHashMap5.put("AISttUsed", new TableInfo.Column("AISttUsed", "INTEGER", true, 0, null, 1));
        linkedHashMap5.put("dictionaryMediaDownloadsUsed", new TableInfo.Column("dictionaryMediaDownloadsUsed", "INTEGER", true, 0, null, 1));
        linkedHashMap5.put("totalImagesUploaded", new TableInfo.Column("totalImagesUploaded", "INTEGER", true, 0, null, 1));
        linkedHashMap5.put("lastResetDate", new TableInfo.Column("lastResetDate", "TEXT", false, 0, null, 1));
        linkedHashMap5.put("lastSyncDate", new TableInfo.Column("lastSyncDate", "TEXT", false, 0, null, 1));
        linkedHashMap5.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, 1));
        linkedHashMap5.put("theme", new TableInfo.Column("theme", "TEXT", true, 0, null, 1));
        linkedHashMap5.put("lastLoginDate", new TableInfo.Column("lastLoginDate", "TEXT", false, 0, null, 1));
        linkedHashMap5.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
        linkedHashMap5.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
        // Both sets stay empty for profiles. If the database held any foreign key or index on this
        // table, the found info would differ and validation would fail.
        LinkedHashSet linkedHashSet9 = new LinkedHashSet();
        LinkedHashSet linkedHashSet10 = new LinkedHashSet();
        TableInfo tableInfo5 = new TableInfo("profiles", linkedHashMap5, linkedHashSet9, linkedHashSet10);
        TableInfo foundTableInfo5 = TableInfo.read(connection, "profiles");
        if (!tableInfo5.equals(foundTableInfo5)) {
            return new RoomOpenDelegate.ValidationResult(false, "profiles(com.brinetix.easyhefz.data.flashcard.entity.Profile).\n Expected:\n" + tableInfo5 + "\n Found:\n" + foundTableInfo5);
        }
        // Expected columns of subscriptions. Every column is NOT NULL, and subscriptionId is the
        // primary key.
        LinkedHashMap linkedHashMap6 = new LinkedHashMap();
        linkedHashMap6.put("subscriptionId", new TableInfo.Column("subscriptionId", "INTEGER", true, 1, null, 1));
        linkedHashMap6.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        linkedHashMap6.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, 1));
        linkedHashMap6.put("maxFlashcards", new TableInfo.Column("maxFlashcards", "INTEGER", true, 0, null, 1));
        linkedHashMap6.put("maxTtsflashcards", new TableInfo.Column("maxTtsflashcards", "INTEGER", true, 0, null, 1));
        linkedHashMap6.put("maxSttflashcards", new TableInfo.Column("maxSttflashcards", "INTEGER", true, 0, null, 1));
        linkedHashMap6.put("maxAitxtflashcards", new TableInfo.Column("maxAitxtflashcards", "INTEGER", true, 0, null, 1));
        linkedHashMap6.put("maxDictionaryMediaDownloads", new TableInfo.Column("maxDictionaryMediaDownloads", "INTEGER", true, 0, null, 1));
        linkedHashMap6.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
        // subscriptions declares no foreign keys or indexes, so both expected sets are left empty.
        LinkedHashSet linkedHashSet11 = new LinkedHashSet();
        LinkedHashSet linkedHashSet12 = new LinkedHashSet();
        TableInfo tableInfo6 = new TableInfo("subscriptions", linkedHashMap6, linkedHashSet11, linkedHashSet12);
        TableInfo foundTableInfo6 = TableInfo.read(connection, "subscriptions");
        if (!tableInfo6.equals(foundTableInfo6)) {
            return new RoomOpenDelegate.ValidationResult(false, "subscriptions(com.brinetix.easyhefz.data.flashcard.entity.Subscription).\n Expected:\n" + tableInfo6 + "\n Found:\n" + foundTableInfo6);
        }
        // Expected columns of subscription_payments. All eight columns are NOT NULL.
        LinkedHashMap linkedHashMap7 = new LinkedHashMap();
        linkedHashMap7.put("paymentId", new TableInfo.Column("paymentId", "INTEGER", true, 1, null, 1));
        linkedHashMap7.put("profileId", new TableInfo.Column("profileId", "INTEGER", true, 0, null, 1));
        linkedHashMap7.put("subscriptionId", new TableInfo.Column("subscriptionId", "INTEGER", true, 0, null, 1));
        linkedHashMap7.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, 1));
        linkedHashMap7.put("paymentDate", new TableInfo.Column("paymentDate", "TEXT", true, 0, null, 1));
        linkedHashMap7.put("expirationDate", new TableInfo.Column("expirationDate", "TEXT", true, 0, null, 1));
        linkedHashMap7.put("paymentMethod", new TableInfo.Column("paymentMethod", "TEXT", true, 0, null, 1));
        linkedHashMap7.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        LinkedHashSet linkedHashSet13 = new LinkedHashSet();
        linkedHashSet13.add(new TableInfo.ForeignKey("profiles", "CASCADE", "NO ACTION", CollectionsKt.listOf("profileId"), CollectionsKt.listOf("profileId")));
        // RESTRICT here must match ON DELETE RESTRICT in the CREATE statement. Writing CASCADE
        // instead would make the comparison fail even though the rest of the table is the same.
        linkedHashSet13.add(new TableInfo.ForeignKey("subscriptions", "RESTRICT", "NO ACTION", CollectionsKt.listOf("subscriptionId"), CollectionsKt.listOf("subscriptionId")));
        LinkedHashSet linkedHashSet14 = new LinkedHashSet();
        linkedHashSet14.add(new TableInfo.Index("index_subscription_payments_profileId", false, CollectionsKt.listOf("profileId"), CollectionsKt.listOf("ASC")));
        linkedHashSet14.add(new TableInfo.Index("index_subscription_payments_subscriptionId", false, CollectionsKt.listOf("subscriptionId"), CollectionsKt.listOf("ASC")));
        TableInfo tableInfo7 = new TableInfo("subscription_payments", linkedHashMap7, linkedHashSet13, linkedHashSet14);
        TableInfo foundTableInfo7 = TableInfo.read(connection, "subscription_payments");
        if (!tableInfo7.equals(foundTableInfo7)) {
            return new RoomOpenDelegate.ValidationResult(false, "subscription_payments(com.brinetix.easyhefz.data.flashcard.entity.SubscriptionPayment).\n Expected:\n" + tableInfo7 + "\n Found:\n" + foundTableInfo7);
        }
        // Expected columns of dictionary_table. english is a TEXT primary key, so the fourth
        // argument of 1 sits on a TEXT column here.
        LinkedHashMap linkedHashMap8 = new LinkedHashMap();
        linkedHashMap8.put("english", new TableInfo.Column("english", "TEXT", true, 1, null, 1));
        linkedHashMap8.put("translate", new TableInfo.Column("translate", "TEXT", true, 0, null, 1));
        linkedHashMap8.put("descriptions", new TableInfo.Column("descriptions", "TEXT", false, 0, null, 1));
        linkedHashMap8.put("pronunciation", new TableInfo.Column("pronunciation", "TEXT", false, 0, null, 1));
        linkedHashMap8.put("pronunciationAudioUrl", new TableInfo.Column("pronunciationAudioUrl", "TEXT", false, 0, null, 1));
        linkedHashMap8.put("mediaUrl", new TableInfo.Column("mediaUrl", "TEXT", false, 0, null, 1));
        linkedHashMap8.put("examplesJson", new TableInfo.Column("examplesJson", "TEXT", false, 0, null, 1));
        // dictionary_table has no foreign keys or indexes, so both expected sets are empty.
        LinkedHashSet linkedHashSet15 = new LinkedHashSet();
        LinkedHashSet linkedHashSet16 = new LinkedHashSet();
        TableInfo tableInfo8 = new TableInfo("dictionary_table", linkedHashMap8, linkedHashSet15, linkedHashSet16);
        TableInfo foundTableInfo8 = TableInfo.read(connection, "dictionary_table");
        // The last table checked. Reaching the return below means all eight tables matched their
        // expected definitions.
        if (!tableInfo8.equals(foundTableInfo8)) {
            return new RoomOpenDelegate.ValidationResult(false, "dictionary_table(com.brinetix.easyhefz.dic.data.DictionaryEntry).\n Expected:\n" + tableInfo8 + "\n Found:\n" + foundTableInfo8);
        }
        // Success carries no message. A null second argument is used only when every comparison
        // has passed.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
