/*
 * Runs one fixed SQL statement on a connection handed in by the caller and turns the result into
 * entity objects, Unit, a count or a minimum. The operation code picks the statement and the
 * argument is the single value bound to it; both are fixed when the object is built. The caller
 * builds an instance and then passes a SQLiteConnection to invoke, the only public entry point.
 * Invoke dispatches through a switch, running most statements inline and handing operations 9, 10,
 * 12 and 13 to private helpers. Every path prepares a statement, binds the argument, steps it and
 * closes it in a finally block, and every exception leaves invoke through rethrowUndeclared
 * without being wrapped.
 */
package app.flashcard.dao;

import androidx.room.util.SQLiteStatementUtil;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;
import com.brinetix.easyhefz.data.flashcard.entity.Subscription;

import java.util.ArrayList;

/**
 * Implements the raw Kotlin one-argument function type, so invoke takes and returns Object and the
 * compiler checks neither side. Callers must pass a SQLiteConnection and cast the result to the
 * shape their operation produces: Unit for operations 0 and 6, an Integer for 11, a possibly null
 * Long for 5, a possibly null single entity for 1, 3, 4 and 13, and an ArrayList for the list
 * queries. Both fields are final and invoke writes no state, so one instance can be invoked more
 * than once.
 */
public final class DaoQueryAction implements kotlin.jvm.functions.Function1 {
    /**
     * Read only by the switch in invoke; a value outside 0 to 13 reaches the default branch, which
     * always throws instead of returning.
     */
    public final int operation;
    /**
     * Bound through bindLong as parameter 1 of every statement, so the int is widened to a long;
     * an id of -1 is bound as -1, not as a large unsigned value.
     */
    public final int argument;

    // operation selects the statement run by invoke, argument is the id bound to it:
    // 0: delete card sets by server package id, 1: card set by id, 2: chapters of a set,
    // 3: chapter by id, 4: flashcard by id, 5: lowest order index in a chapter,
    // 6: delete flashcards of a chapter, 7: flashcards of a set, 8: flashcards of a chapter,
    // 9 and 10: flashcards of a chapter sorted by order index, 11: delete media items of a card,
    // 12: media items of a card, 13: subscription by id

    public DaoQueryAction(int index, int operation) {
        // The constructor's first parameter becomes argument and its second becomes operation, the
        // reverse of the field order above. For example, new DaoQueryAction(5, 3) runs operation 3
        // and reads the chapter with id 5, not operation 5 for chapter 3, so check the order at
        // every call site.
        this.operation = operation;
        this.argument = index;
    }

    /**
     * Serves operation 9. It returns every flashcard whose chapterId equals argument, sorted by
     * orderIndex from low to high, as a new ArrayList of Flashcard, which is empty when the
     * chapter has no cards. Column positions are looked up by name once, before the row loop, so
     * the mapping does not depend on the order of the columns in the table. A missing column makes
     * the lookup throw before any row is read.
     */
    private final Object queryFlashcardsByChapter(Object obj) throws Exception {
        int index = this.argument;
        // A null connection fails the Kotlin null check, which names "_connection" in its
        // exception. An object that is not a connection fails the cast one line earlier.
        SQLiteConnection sqlConnection = (SQLiteConnection) obj;
        Intrinsics.checkNotNullParameter(sqlConnection, "_connection");
        SQLiteStatement prepare = sqlConnection.prepare("SELECT * FROM flashcards WHERE chapterId = ? ORDER BY orderIndex ASC");
        try {
            // SQLite numbers its bind parameters from 1, and this statement has only the one
            // placeholder.
            prepare.bindLong(1, index);
            // These lookups throw when a column name is not in the result set, so renaming a
            // column in the table breaks this query at this point rather than producing wrong
            // values.
            int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "id");
            int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "chapterId");
            int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "englishWord");
            int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "translation");
            int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "addedDate");
            int columnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "orderIndex");
            int columnIndex7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isReminderActive");
            int columnIndex8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isForReview");
            int columnIndex9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "questions");
            int columnIndex10 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "day1");
            int columnIndex11 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "day3");
            int columnIndex12 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "day7");
            int columnIndex13 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "day15");
            int columnIndex14 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "day30");
            int columnIndex15 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "updatedAt");
            int columnIndex16 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isDay1ReviewDone");
            int columnIndex17 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isDay3ReviewDone");
            int columnIndex18 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isDay7ReviewDone");
            int columnIndex19 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isDay15ReviewDone");
            int columnIndex20 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isDay30ReviewDone");
            int columnIndex21 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "mistakesCount");
            int columnIndex22 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "totalReviews");
            int columnIndex23 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "userDifficulty");
            // Built fresh on each call and returned to the caller, so nothing here keeps a
            // reference to it afterwards.
            ArrayList arrayList = new ArrayList();
            // step advances to the next row and returns false once the rows run out; with no
            // matching rows the loop body never runs.
            while (prepare.step()) {
                // Ids are stored as 64-bit integers and narrowed to int by the cast. A stored
                // value of 2147483648 would wrap to -2147483648, so ids must stay within int
                // range.
                int i = (int) prepare.getLong(columnIndex);
                int i2 = (int) prepare.getLong(columnIndex2);
                // The word, translation and added date are read without an isNull check, so these
                // columns are treated as always holding text.
                String text = prepare.getText(columnIndex3);
                String text2 = prepare.getText(columnIndex4);
                String text3 = prepare.getText(columnIndex5);
                // orderIndex stays a long, unlike the int ids, so large ordering values survive
                // without narrowing.
                long j = prepare.getLong(columnIndex6);
                // Booleans are stored as integers; after the narrowing cast any nonzero value such
                // as 1 or 2 counts as true and 0 counts as false. Only the low 32 bits survive the
                // cast before the test.
                boolean z = ((int) prepare.getLong(columnIndex7)) != 0;
                boolean z2 = ((int) prepare.getLong(columnIndex8)) != 0;
                // The question text, the day1 to day30 values and updatedAt are nullable, so each
                // one is checked with isNull first and SQL NULL becomes Java null.
                String text4 = prepare.isNull(columnIndex9) ? null : prepare.getText(columnIndex9);
                String text5 = prepare.isNull(columnIndex10) ? null : prepare.getText(columnIndex10);
                String text6 = prepare.isNull(columnIndex11) ? null : prepare.getText(columnIndex11);
                String text7 = prepare.isNull(columnIndex12) ? null : prepare.getText(columnIndex12);
                String text8 = prepare.isNull(columnIndex13) ? null : prepare.getText(columnIndex13);
                String text9 = prepare.isNull(columnIndex14) ? null : prepare.getText(columnIndex14);
                String text10 = prepare.isNull(columnIndex15) ? null : prepare.getText(columnIndex15);
                boolean z3 = ((int) prepare.getLong(columnIndex16)) != 0;
                boolean z4 = ((int) prepare.getLong(columnIndex17)) != 0;
                boolean z5 = ((int) prepare.getLong(columnIndex18)) != 0;
                boolean z6 = ((int) prepare.getLong(columnIndex19)) != 0;
                boolean z7 = ((int) prepare.getLong(columnIndex20)) != 0;
                int i4 = (int) prepare.getLong(columnIndex21);
                int i5 = (int) prepare.getLong(columnIndex22);
                int i6 = (int) prepare.getLong(columnIndex23);
                // Flashcard takes its 23 values by position, so this argument order must follow
                // its parameter list exactly. Swapping two neighbouring String or boolean
                // arguments would still compile and would silently store values in the wrong
                // fields.
                arrayList.add(new Flashcard(i, i2, text, text2, text3, j, z, z2, text4, text5, text6, text7, text8, text9, text10, z3, z4, z5, z6, z7, i4, i5, i6));
            }
            return arrayList;
        } finally {
            // Closing in finally releases the prepared statement even when a column lookup or read
            // throws part way through the rows.
            prepare.close();
        }
    }

    /**
     * Serves operation 10. It runs the same SQL as the operation 9 helper, with the same bind and
     * the same row mapping, so both return equal lists for the same database state. The two must
     * be kept in step when the flashcard columns change.
     */
    private final Object queryFlashcardsByChapterAsc(Object obj) throws Exception {
        int index = this.argument;
        SQLiteConnection sqlConnection = (SQLiteConnection) obj;
        Intrinsics.checkNotNullParameter(sqlConnection, "_connection");
        // The ascending order puts the card with the smallest orderIndex first; cards with equal
        // orderIndex values come back in no order the SQL fixes.
        SQLiteStatement prepare = sqlConnection.prepare("SELECT * FROM flashcards WHERE chapterId = ? ORDER BY orderIndex ASC");
        try {
            prepare.bindLong(1, index);
            int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "id");
            int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "chapterId");
            int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "englishWord");
            int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "translation");
            int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "addedDate");
            int columnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "orderIndex");
            int columnIndex7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isReminderActive");
            int columnIndex8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isForReview");
            int columnIndex9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "questions");
            int columnIndex10 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "day1");
            int columnIndex11 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "day3");
            int columnIndex12 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "day7");
            int columnIndex13 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "day15");
            int columnIndex14 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "day30");
            int columnIndex15 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "updatedAt");
            int columnIndex16 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isDay1ReviewDone");
            int columnIndex17 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isDay3ReviewDone");
            int columnIndex18 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isDay7ReviewDone");
            int columnIndex19 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isDay15ReviewDone");
            int columnIndex20 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isDay30ReviewDone");
            int columnIndex21 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "mistakesCount");
            int columnIndex22 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "totalReviews");
            int columnIndex23 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "userDifficulty");
            ArrayList arrayList = new ArrayList();
            // Each step exposes one row; the values below are read from that current row before
            // the next step replaces it.
            while (prepare.step()) {
                int i = (int) prepare.getLong(columnIndex);
                int i2 = (int) prepare.getLong(columnIndex2);
                String text = prepare.getText(columnIndex3);
                String text2 = prepare.getText(columnIndex4);
                String text3 = prepare.getText(columnIndex5);
                long j = prepare.getLong(columnIndex6);
                boolean z = ((int) prepare.getLong(columnIndex7)) != 0;
                boolean z2 = ((int) prepare.getLong(columnIndex8)) != 0;
                String text4 = prepare.isNull(columnIndex9) ? null : prepare.getText(columnIndex9);
                String text5 = prepare.isNull(columnIndex10) ? null : prepare.getText(columnIndex10);
                String text6 = prepare.isNull(columnIndex11) ? null : prepare.getText(columnIndex11);
                String text7 = prepare.isNull(columnIndex12) ? null : prepare.getText(columnIndex12);
                String text8 = prepare.isNull(columnIndex13) ? null : prepare.getText(columnIndex13);
                String text9 = prepare.isNull(columnIndex14) ? null : prepare.getText(columnIndex14);
                String text10 = prepare.isNull(columnIndex15) ? null : prepare.getText(columnIndex15);
                boolean z3 = ((int) prepare.getLong(columnIndex16)) != 0;
                boolean z4 = ((int) prepare.getLong(columnIndex17)) != 0;
                boolean z5 = ((int) prepare.getLong(columnIndex18)) != 0;
                boolean z6 = ((int) prepare.getLong(columnIndex19)) != 0;
                boolean z7 = ((int) prepare.getLong(columnIndex20)) != 0;
                int i4 = (int) prepare.getLong(columnIndex21);
                int i5 = (int) prepare.getLong(columnIndex22);
                int i6 = (int) prepare.getLong(columnIndex23);
                // The positional argument order matches the other flashcard mappings in this
                // class, so a change to the Flashcard constructor has to be applied to every copy.
                arrayList.add(new Flashcard(i, i2, text, text2, text3, j, z, z2, text4, text5, text6, text7, text8, text9, text10, z3, z4, z5, z6, z7, i4, i5, i6));
            }
            return arrayList;
        } finally {
            // Runs on both the normal return and any exception, so the statement is closed exactly
            // once per call.
            prepare.close();
        }
    }

    /**
     * Serves operation 12. It returns all media rows whose cardId equals argument as an ArrayList
     * of MediaItem. The SQL has no ORDER BY, so callers must not rely on the order of the items.
     * The side and createdAt columns are read as always present, while the description and the six
     * path columns may be null.
     */
    private final Object queryMediaItemsByCard(Object obj) throws Exception {
        int index = this.argument;
        SQLiteConnection sqlConnection = (SQLiteConnection) obj;
        Intrinsics.checkNotNullParameter(sqlConnection, "_connection");
        // Selecting every column with * is what lets the lookups below find each column by name.
        SQLiteStatement prepare = sqlConnection.prepare("SELECT * FROM media_items WHERE cardId = ?");
        try {
            prepare.bindLong(1, index);
            int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "mediaId");
            int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "cardId");
            int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "side");
            int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "description");
            int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "audioPath");
            int columnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "recordedAudioPath");
            int columnIndex7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "imagePath");
            int columnIndex8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "capturedImagePath");
            int columnIndex9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "videoPath");
            int columnIndex10 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "capturedVideoPath");
            int columnIndex11 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "createdAt");
            ArrayList arrayList = new ArrayList();
            while (prepare.step()) {
                // Java evaluates constructor arguments from left to right, so the columns are read
                // in the order listed. Only the position of each value decides which MediaItem
                // field receives it.
                arrayList.add(new MediaItem(
                    (int) prepare.getLong(columnIndex),
                    (int) prepare.getLong(columnIndex2),
                    prepare.getText(columnIndex3),
                    prepare.isNull(columnIndex4) ? null : prepare.getText(columnIndex4),
                    prepare.isNull(columnIndex5) ? null : prepare.getText(columnIndex5),
                    prepare.isNull(columnIndex6) ? null : prepare.getText(columnIndex6),
                    prepare.isNull(columnIndex7) ? null : prepare.getText(columnIndex7),
                    prepare.isNull(columnIndex8) ? null : prepare.getText(columnIndex8),
                    prepare.isNull(columnIndex9) ? null : prepare.getText(columnIndex9),
                    prepare.isNull(columnIndex10) ? null : prepare.getText(columnIndex10),
                    prepare.getText(columnIndex11)
                ));
            }
            // Empty when the card has no media rows; never null.
            return arrayList;
        } finally {
            prepare.close();
        }
    }

    /**
     * Serves operation 13. It returns the single Subscription whose subscriptionId equals
     * argument, or null when no row matches. step is called at most once, so if more than one row
     * ever matched, only the first would be mapped.
     */
    private final Object querySubscriptionById(Object obj) throws Exception {
        int index = this.argument;
        SQLiteConnection sqlConnection = (SQLiteConnection) obj;
        Intrinsics.checkNotNullParameter(sqlConnection, "_connection");
        // All nine columns read below must be present in the subscriptions table, or the lookups
        // throw.
        SQLiteStatement prepare = sqlConnection.prepare("SELECT * FROM subscriptions WHERE subscriptionId = ?");
        try {
            prepare.bindLong(1, index);
            int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "subscriptionId");
            int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "name");
            int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "price");
            int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "maxFlashcards");
            int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "maxTtsflashcards");
            int columnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "maxSttflashcards");
            int columnIndex7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "maxAitxtflashcards");
            int columnIndex8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "maxDictionaryMediaDownloads");
            int columnIndex9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isActive");
            // Stays null unless step finds a row, which gives the method its null result for an
            // unknown id.
            Subscription subscription = null;
            // An if rather than a loop, because at most one subscription is expected for an id.
            if (prepare.step()) {
                int i = (int) prepare.getLong(columnIndex);
                String text = prepare.getText(columnIndex2);
                // Price and all the limit columns are narrowed from long to int in the same way as
                // the id.
                int i2 = (int) prepare.getLong(columnIndex3);
                int i3 = (int) prepare.getLong(columnIndex4);
                int i4 = (int) prepare.getLong(columnIndex5);
                int i5 = (int) prepare.getLong(columnIndex6);
                int i6 = (int) prepare.getLong(columnIndex7);
                int i7 = (int) prepare.getLong(columnIndex8);
                // isActive is stored as an integer and becomes true for any nonzero value after
                // the int cast.
                boolean z = ((int) prepare.getLong(columnIndex9)) != 0;
                // The nine values are passed by position, so their order must follow the
                // Subscription constructor.
                subscription = new Subscription(i, text, i2, i3, i4, i5, i6, i7, z);
            }
            // Null is returned to the caller as is, so callers need a null check before using the
            // result.
            return subscription;
        } finally {
            prepare.close();
        }
    }

    /**
     * Called with the connection as obj. The switch on operation either runs a statement inline or
     * delegates to a helper that reads argument itself. Each branch returns directly, so no branch
     * falls through into the next case.
     */
    @Override
    public final Object invoke(Object obj) {
        // Wrapping the whole switch means every Throwable from any branch, such as a SQLite error,
        // a bad cast or a failed column lookup, passes through rethrowUndeclared.
        try {
            switch (this.operation) {
                // Removes every card set whose serverPackageId equals argument and returns Unit,
                // so the caller learns nothing about how many rows went.
                case 0: {
                    int index0 = this.argument;
                    SQLiteConnection sqlConnection0 = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(sqlConnection0, "_connection");
                    // Rows whose serverPackageId is NULL never match the equality test, so sets
                    // without a server package are left alone.
                    SQLiteStatement stmt0 = sqlConnection0.prepare("DELETE FROM card_sets WHERE serverPackageId = ?");
                    try {
                        stmt0.bindLong(1, index0);
                        // For a DELETE a single step executes the whole statement; its boolean
                        // result is ignored because a delete produces no rows.
                        stmt0.step();
                        return Unit.INSTANCE;
                    } finally {
                        stmt0.close();
                    }
                }
                // Looks up one card set by setId and returns it, or null when there is no such
                // set.
                case 1: {
                    int index1 = this.argument;
                    SQLiteConnection sqlConnection1 = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(sqlConnection1, "_connection");
                    SQLiteStatement stmt1 = sqlConnection1.prepare("SELECT * FROM card_sets WHERE setId = ?");
                    // Declared outside the try so that the null default survives to the return
                    // when step finds no row.
                    CardSet set = null;
                    try {
                        stmt1.bindLong(1, index1);
                        int idSetId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt1, "setId");
                        int idProfileId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt1, "profileId");
                        int idCategory = SQLiteStatementUtil.getColumnIndexOrThrow(stmt1, "category");
                        int idDesc = SQLiteStatementUtil.getColumnIndexOrThrow(stmt1, "description");
                        int idServerPkg = SQLiteStatementUtil.getColumnIndexOrThrow(stmt1, "serverPackageId");
                        int idCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(stmt1, "createdAt");
                        int idUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(stmt1, "updatedAt");
                        // Starts as null and is replaced only when the description column holds a
                        // value, so a NULL description reaches CardSet as null.
                        String desc = null;
                        if (stmt1.step()) {
                            int setId = (int) stmt1.getLong(idSetId);
                            int profId = (int) stmt1.getLong(idProfileId);
                            String cat = stmt1.getText(idCategory);
                            // The isNull check comes before getText so that SQL NULL maps to Java
                            // null rather than to whatever getText returns for NULL.
                            if (!stmt1.isNull(idDesc)) desc = stmt1.getText(idDesc);
                            String desc2 = desc;
                            Integer serverPkg = null;
                            // Boxed into an Integer so that a set with no server package yields
                            // null instead of 0. This keeps "no package" distinct from a package
                            // whose id is 0.
                            if (!stmt1.isNull(idServerPkg)) serverPkg = Integer.valueOf((int) stmt1.getLong(idServerPkg));
                            Integer serverPackageId = serverPkg;
                            String createdAt = stmt1.getText(idCreatedAt);
                            String updatedAt = stmt1.getText(idUpdatedAt);
                            // Seven values passed in the CardSet constructor's positional order;
                            // category and both timestamps are read as always present.
                            set = new CardSet(setId, profId, cat, desc2, serverPackageId, createdAt, updatedAt);
                        }
                        return set;
                    } finally {
                        stmt1.close();
                    }
                }
                // Lists the chapters of set argument from the highest orderIndex to the lowest.
                // For example, chapters with orderIndex 1, 2 and 3 come back as 3, 2, 1.
                case 2: {
                    int index2 = this.argument;
                    SQLiteConnection sqlConnection2 = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(sqlConnection2, "_connection");
                    // DESC here is the reverse of the ascending order used by the flashcard lists,
                    // so code that walks chapters and cards together must allow for the two
                    // opposite directions.
                    SQLiteStatement stmt2 = sqlConnection2.prepare("SELECT * FROM chapters WHERE setId = ? ORDER BY orderIndex DESC");
                    try {
                        stmt2.bindLong(1, index2);
                        int idChapterId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "chapterId");
                        int idSetId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "setId");
                        int idName = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "name");
                        int idDesc = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "description");
                        int idOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "orderIndex");
                        int idCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "createdAt");
                        int idUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(stmt2, "updatedAt");
                        // Empty when the set has no chapters; the caller never receives null from
                        // this branch.
                        ArrayList chapters = new ArrayList();
                        while (stmt2.step()) {
                            // Chapter ids are narrowed to int, while orderIndex is kept as a long,
                            // matching the Chapter constructor's positional order.
                            chapters.add(new Chapter(
                                (int) stmt2.getLong(idChapterId),
                                (int) stmt2.getLong(idSetId),
                                stmt2.getText(idName),
                                stmt2.isNull(idDesc) ? null : stmt2.getText(idDesc),
                                stmt2.getLong(idOrderIndex),
                                stmt2.getText(idCreatedAt),
                                stmt2.getText(idUpdatedAt)
                            ));
                        }
                        return chapters;
                    } finally {
                        stmt2.close();
                    }
                }
                // Fetches one chapter by its id, returning null when it does not exist; only the
                // first row is read.
                case 3: {
                    int index3 = this.argument;
                    SQLiteConnection sqlConnection3 = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(sqlConnection3, "_connection");
                    SQLiteStatement stmt3 = sqlConnection3.prepare("SELECT * FROM chapters WHERE chapterId = ?");
                    // Null until a row is found, which gives the branch its null result for an
                    // unknown chapter.
                    Chapter chap = null;
                    try {
                        stmt3.bindLong(1, index3);
                        int idChapterId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt3, "chapterId");
                        int idSetId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt3, "setId");
                        int idName = SQLiteStatementUtil.getColumnIndexOrThrow(stmt3, "name");
                        int idDesc = SQLiteStatementUtil.getColumnIndexOrThrow(stmt3, "description");
                        int idOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt3, "orderIndex");
                        int idCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(stmt3, "createdAt");
                        int idUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(stmt3, "updatedAt");
                        if (stmt3.step()) {
                            int chapterId = (int) stmt3.getLong(idChapterId);
                            int setId = (int) stmt3.getLong(idSetId);
                            String name = stmt3.getText(idName);
                            // The description is the only nullable chapter column read here; name
                            // and both timestamps are read without a null check.
                            String description = stmt3.isNull(idDesc) ? null : stmt3.getText(idDesc);
                            long orderIndex = stmt3.getLong(idOrderIndex);
                            String createdAt = stmt3.getText(idCreatedAt);
                            String updatedAt = stmt3.getText(idUpdatedAt);
                            chap = new Chapter(chapterId, setId, name, description, orderIndex, createdAt, updatedAt);
                        }
                        return chap;
                    } finally {
                        stmt3.close();
                    }
                }
                // Fetches one flashcard by its primary id using the same column mapping as the
                // list queries, and returns null when no card has that id.
                case 4: {
                    int index4 = this.argument;
                    SQLiteConnection sqlConnection4 = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(sqlConnection4, "_connection");
                    SQLiteStatement stmt4 = sqlConnection4.prepare("SELECT * FROM flashcards WHERE id = ?");
                    Flashcard flashcard = null;
                    try {
                        stmt4.bindLong(1, index4);
                        int idId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "id");
                        int idChapterId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "chapterId");
                        int idEnglishWord = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "englishWord");
                        int idTranslation = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "translation");
                        int idAddedDate = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "addedDate");
                        int idOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "orderIndex");
                        int idReminder = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "isReminderActive");
                        int idForReview = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "isForReview");
                        int idQuestions = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "questions");
                        int idDay1 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "day1");
                        int idDay3 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "day3");
                        int idDay7 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "day7");
                        int idDay15 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "day15");
                        int idDay30 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "day30");
                        int idUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "updatedAt");
                        int idD1Done = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "isDay1ReviewDone");
                        int idD3Done = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "isDay3ReviewDone");
                        int idD7Done = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "isDay7ReviewDone");
                        int idD15Done = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "isDay15ReviewDone");
                        int idD30Done = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "isDay30ReviewDone");
                        int idMistakes = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "mistakesCount");
                        int idTotal = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "totalReviews");
                        int idDiff = SQLiteStatementUtil.getColumnIndexOrThrow(stmt4, "userDifficulty");
                        // Declared before step and assigned only when the column is not NULL, so a
                        // card with no updatedAt reaches Flashcard as null.
                        String updatedAt = null;
                        if (stmt4.step()) {
                            int cardId = (int) stmt4.getLong(idId);
                            int chapterId = (int) stmt4.getLong(idChapterId);
                            String english = stmt4.getText(idEnglishWord);
                            String translation = stmt4.getText(idTranslation);
                            String addedDate = stmt4.getText(idAddedDate);
                            long orderIndex = stmt4.getLong(idOrderIndex);
                            // As in the list mappings, each integer flag is narrowed to int and
                            // any nonzero result counts as true.
                            boolean isReminder = ((int) stmt4.getLong(idReminder)) != 0;
                            boolean forReview = ((int) stmt4.getLong(idForReview)) != 0;
                            String questions = stmt4.isNull(idQuestions) ? null : stmt4.getText(idQuestions);
                            String day1 = stmt4.isNull(idDay1) ? null : stmt4.getText(idDay1);
                            String day3 = stmt4.isNull(idDay3) ? null : stmt4.getText(idDay3);
                            String day7 = stmt4.isNull(idDay7) ? null : stmt4.getText(idDay7);
                            String day15 = stmt4.isNull(idDay15) ? null : stmt4.getText(idDay15);
                            String day30 = stmt4.isNull(idDay30) ? null : stmt4.getText(idDay30);
                            if (!stmt4.isNull(idUpdatedAt)) updatedAt = stmt4.getText(idUpdatedAt);
                            String updatedAt2 = updatedAt;
                            boolean d1Done = ((int) stmt4.getLong(idD1Done)) != 0;
                            boolean d3Done = ((int) stmt4.getLong(idD3Done)) != 0;
                            boolean d7Done = ((int) stmt4.getLong(idD7Done)) != 0;
                            boolean d15Done = ((int) stmt4.getLong(idD15Done)) != 0;
                            boolean d30Done = ((int) stmt4.getLong(idD30Done)) != 0;
                            int mistakes = (int) stmt4.getLong(idMistakes);
                            int total = (int) stmt4.getLong(idTotal);
                            int diff = (int) stmt4.getLong(idDiff);
                            // The 23 values follow the same positional order as every other
                            // Flashcard construction in this class.
                            flashcard = new Flashcard(cardId, chapterId, english, translation, addedDate, orderIndex, isReminder, forReview, questions, day1, day3, day7, day15, day30, updatedAt2, d1Done, d3Done, d7Done, d15Done, d30Done, mistakes, total, diff);
                        }
                        return flashcard;
                    } finally {
                        stmt4.close();
                    }
                }
                // Returns the smallest orderIndex among the cards of chapter argument as a Long,
                // or null when the chapter has no cards. For example, cards with orderIndex 4, 7
                // and 2 give 2L.
                case 5: {
                    int index5 = this.argument;
                    SQLiteConnection sqlConnection5 = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(sqlConnection5, "_connection");
                    // An aggregate without GROUP BY always yields exactly one row, even for an
                    // empty chapter, where MIN is NULL.
                    SQLiteStatement stmt5 = sqlConnection5.prepare("SELECT MIN(orderIndex) FROM flashcards WHERE chapterId = ?");
                    try {
                        stmt5.bindLong(1, index5);
                        // Because that one row always exists, step alone cannot detect an empty
                        // chapter; the isNull check on column 0 is what turns an empty chapter
                        // into null instead of a number.
                        return stmt5.step() && !stmt5.isNull(0) ? Long.valueOf(stmt5.getLong(0)) : null;
                    } finally {
                        stmt5.close();
                    }
                }
                // Removes every flashcard in chapter argument and returns Unit; media rows tied to
                // those cards are not touched by this statement.
                case 6: {
                    int index6 = this.argument;
                    SQLiteConnection sqlConnection6 = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(sqlConnection6, "_connection");
                    // Only the flashcards table is named, so the chapter row itself stays in
                    // place.
                    SQLiteStatement stmt6 = sqlConnection6.prepare("DELETE FROM flashcards WHERE chapterId = ?");
                    try {
                        stmt6.bindLong(1, index6);
                        stmt6.step();
                        return Unit.INSTANCE;
                    } finally {
                        stmt6.close();
                    }
                }
                // Lists every flashcard in every chapter of set argument, sorted by the card's own
                // orderIndex across the whole set. Cards from different chapters therefore
                // interleave: chapter A with cards at 1 and 3 and chapter B with a card at 2 come
                // back as A1, B2, A3.
                case 7: {
                    int index7 = this.argument;
                    SQLiteConnection sqlConnection7 = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(sqlConnection7, "_connection");
                    // f.* keeps only the flashcard columns in the result. The chapter table also
                    // has chapterId, orderIndex and updatedAt columns, and selecting them too
                    // would give duplicate names to the lookups below.
                    SQLiteStatement stmt7 = sqlConnection7.prepare(
                            "\n        SELECT f.* FROM flashcards AS f\n        INNER JOIN chapters AS c ON f.chapterId = c.chapterId\n        WHERE c.setId = ?\n        ORDER BY f.orderIndex ASC\n    ");
                    try {
                        stmt7.bindLong(1, index7);
                        // The names resolve to the flashcard table's columns only because the
                        // select list is limited to f.*.
                        int idId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt7, "id");
                        int idChapterId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt7, "chapterId");
                        int idEnglishWord = SQLiteStatementUtil.getColumnIndexOrThrow(stmt7, "englishWord");
                        int idTranslation = SQLiteStatementUtil.getColumnIndexOrThrow(stmt7, "translation");
                        int idAddedDate = SQLiteStatementUtil.getColumnIndexOrThrow(stmt7, "addedDate");
                        int idOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt7, "orderIndex");
                        int idReminder = SQLiteStatementUtil.getColumnIndexOrThrow(stmt7, "isReminderActive");
                        int idForReview = SQLiteStatementUtil.getColumnIndexOrThrow(stmt7, "isForReview");
                        int idQuestions = SQLiteStatementUtil.getColumnIndexOrThrow(stmt7, "questions");
                        int idDay1 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt7, "day1");
                        int idDay3 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt7, "day3");
                        int idDay7 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt7, "day7");
                        int idDay15 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt7, "day15");
                        int idDay30 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt7, "day30");
                        int idUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(stmt7, "updatedAt");
                        int idD1Done = SQLiteStatementUtil.getColumnIndexOrThrow(stmt7, "isDay1ReviewDone");
                        int idD3Done = SQLiteStatementUtil.getColumnIndexOrThrow(stmt7, "isDay3ReviewDone");
                        int idD7Done = SQLiteStatementUtil.getColumnIndexOrThrow(stmt7, "isDay7ReviewDone");
                        int idD15Done = SQLiteStatementUtil.getColumnIndexOrThrow(stmt7, "isDay15ReviewDone");
                        int idD30Done = SQLiteStatementUtil.getColumnIndexOrThrow(stmt7, "isDay30ReviewDone");
                        int idMistakes = SQLiteStatementUtil.getColumnIndexOrThrow(stmt7, "mistakesCount");
                        int idTotal = SQLiteStatementUtil.getColumnIndexOrThrow(stmt7, "totalReviews");
                        int idDiff = SQLiteStatementUtil.getColumnIndexOrThrow(stmt7, "userDifficulty");
                        // Empty when the set has no chapters or its chapters hold no cards.
                        ArrayList flashcards = new ArrayList();
                        while (stmt7.step()) {
                            int cardId = (int) stmt7.getLong(idId);
                            int chapterId = (int) stmt7.getLong(idChapterId);
                            String english = stmt7.getText(idEnglishWord);
                            String translation = stmt7.getText(idTranslation);
                            String addedDate = stmt7.getText(idAddedDate);
                            long orderIndex = stmt7.getLong(idOrderIndex);
                            boolean isReminder = ((int) stmt7.getLong(idReminder)) != 0;
                            boolean forReview = ((int) stmt7.getLong(idForReview)) != 0;
                            String questions = stmt7.isNull(idQuestions) ? null : stmt7.getText(idQuestions);
                            String day1 = stmt7.isNull(idDay1) ? null : stmt7.getText(idDay1);
                            String day3 = stmt7.isNull(idDay3) ? null : stmt7.getText(idDay3);
                            String day7 = stmt7.isNull(idDay7) ? null : stmt7.getText(idDay7);
                            String day15 = stmt7.isNull(idDay15) ? null : stmt7.getText(idDay15);
                            String day30 = stmt7.isNull(idDay30) ? null : stmt7.getText(idDay30);
                            String updatedAt = stmt7.isNull(idUpdatedAt) ? null : stmt7.getText(idUpdatedAt);
                            boolean d1Done = ((int) stmt7.getLong(idD1Done)) != 0;
                            boolean d3Done = ((int) stmt7.getLong(idD3Done)) != 0;
                            boolean d7Done = ((int) stmt7.getLong(idD7Done)) != 0;
                            boolean d15Done = ((int) stmt7.getLong(idD15Done)) != 0;
                            boolean d30Done = ((int) stmt7.getLong(idD30Done)) != 0;
                            int mistakes = (int) stmt7.getLong(idMistakes);
                            int total = (int) stmt7.getLong(idTotal);
                            int diff = (int) stmt7.getLong(idDiff);
                            flashcards.add(new Flashcard(cardId, chapterId, english, translation, addedDate, orderIndex, isReminder, forReview, questions, day1, day3, day7, day15, day30, updatedAt, d1Done, d3Done, d7Done, d15Done, d30Done, mistakes, total, diff));
                        }
                        // The list keeps the SQL order, so any grouping by chapter has to be done
                        // by the caller.
                        return flashcards;
                    } finally {
                        stmt7.close();
                    }
                }
                // Lists the flashcards of chapter argument without any ORDER BY, so the order of
                // the cards is whatever SQLite produces. This differs from operations 9 and 10,
                // which sort by orderIndex.
                case 8: {
                    int index8 = this.argument;
                    SQLiteConnection sqlConnection8 = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(sqlConnection8, "_connection");
                    // Same filter as operation 9 but unsorted; callers that need a stable order
                    // should use a sorted operation instead.
                    SQLiteStatement stmt8 = sqlConnection8.prepare("SELECT * FROM flashcards WHERE chapterId = ?");
                    try {
                        stmt8.bindLong(1, index8);
                        int idId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "id");
                        int idChapterId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "chapterId");
                        int idEnglishWord = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "englishWord");
                        int idTranslation = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "translation");
                        int idAddedDate = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "addedDate");
                        int idOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "orderIndex");
                        int idReminder = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "isReminderActive");
                        int idForReview = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "isForReview");
                        int idQuestions = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "questions");
                        int idDay1 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "day1");
                        int idDay3 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "day3");
                        int idDay7 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "day7");
                        int idDay15 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "day15");
                        int idDay30 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "day30");
                        int idUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "updatedAt");
                        int idD1Done = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "isDay1ReviewDone");
                        int idD3Done = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "isDay3ReviewDone");
                        int idD7Done = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "isDay7ReviewDone");
                        int idD15Done = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "isDay15ReviewDone");
                        int idD30Done = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "isDay30ReviewDone");
                        int idMistakes = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "mistakesCount");
                        int idTotal = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "totalReviews");
                        int idDiff = SQLiteStatementUtil.getColumnIndexOrThrow(stmt8, "userDifficulty");
                        // Never null; empty when the chapter has no cards.
                        ArrayList flashcards = new ArrayList();
                        while (stmt8.step()) {
                            int cardId = (int) stmt8.getLong(idId);
                            int chapterId = (int) stmt8.getLong(idChapterId);
                            String english = stmt8.getText(idEnglishWord);
                            String translation = stmt8.getText(idTranslation);
                            String addedDate = stmt8.getText(idAddedDate);
                            long orderIndex = stmt8.getLong(idOrderIndex);
                            boolean isReminder = ((int) stmt8.getLong(idReminder)) != 0;
                            boolean forReview = ((int) stmt8.getLong(idForReview)) != 0;
                            String questions = stmt8.isNull(idQuestions) ? null : stmt8.getText(idQuestions);
                            String day1 = stmt8.isNull(idDay1) ? null : stmt8.getText(idDay1);
                            String day3 = stmt8.isNull(idDay3) ? null : stmt8.getText(idDay3);
                            String day7 = stmt8.isNull(idDay7) ? null : stmt8.getText(idDay7);
                            String day15 = stmt8.isNull(idDay15) ? null : stmt8.getText(idDay15);
                            String day30 = stmt8.isNull(idDay30) ? null : stmt8.getText(idDay30);
                            String updatedAt = stmt8.isNull(idUpdatedAt) ? null : stmt8.getText(idUpdatedAt);
                            boolean d1Done = ((int) stmt8.getLong(idD1Done)) != 0;
                            boolean d3Done = ((int) stmt8.getLong(idD3Done)) != 0;
                            boolean d7Done = ((int) stmt8.getLong(idD7Done)) != 0;
                            boolean d15Done = ((int) stmt8.getLong(idD15Done)) != 0;
                            boolean d30Done = ((int) stmt8.getLong(idD30Done)) != 0;
                            int mistakes = (int) stmt8.getLong(idMistakes);
                            int total = (int) stmt8.getLong(idTotal);
                            int diff = (int) stmt8.getLong(idDiff);
                            // Same 23-value positional mapping as the other flashcard branches.
                            flashcards.add(new Flashcard(cardId, chapterId, english, translation, addedDate, orderIndex, isReminder, forReview, questions, day1, day3, day7, day15, day30, updatedAt, d1Done, d3Done, d7Done, d15Done, d30Done, mistakes, total, diff));
                        }
                        return flashcards;
                    } finally {
                        stmt8.close();
                    }
                }
                // Delegates to the helper, which reads argument itself, so nothing is passed to it
                // except the connection.
                case 9:
                    return queryFlashcardsByChapter(obj);
                // Produces the same sorted list as case 9 through a separate helper.
                case 10:
                    return queryFlashcardsByChapterAsc(obj);
                // Removes every media row for card argument and, unlike the other deletes, returns
                // the number of rows removed as an Integer.
                case 11: {
                    int index11 = this.argument;
                    SQLiteConnection sqlConnection11 = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(sqlConnection11, "_connection");
                    SQLiteStatement stmt11 = sqlConnection11.prepare("DELETE FROM media_items WHERE cardId = ?");
                    try {
                        stmt11.bindLong(1, index11);
                        stmt11.step();
                        // The count is read from the connection right after step and before the
                        // statement is closed, so no other statement on this connection runs
                        // between the delete and the count.
                        return Integer.valueOf(androidx.room.util.SQLiteConnectionUtil.getTotalChangedRows(sqlConnection11));
                    } finally {
                        stmt11.close();
                    }
                }
                // The helper returns an ArrayList, possibly empty, never null.
                case 12:
                    return queryMediaItemsByCard(obj);
                // The helper returns null when no subscription has this id.
                case 13:
                    return querySubscriptionById(obj);
                // Reached for any operation code outside 0 to 13; this branch ends in a throw and
                // never returns a value.
                default:
                    ((Integer) obj).intValue();
                    // The message reports argument, not operation, so the id appears in it rather
                    // than the unknown operation code.
                    throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + this.argument + ".");
            }
        } catch (Throwable e) {
            // rethrowUndeclared never returns normally; writing throw in front of the call tells
            // the compiler that this path ends here.
            throw rethrowUndeclared(e);
        }
    }
    /**
     * Generic erasure makes the cast to T unchecked, so the original throwable is thrown
     * unchanged, including checked exceptions that invoke does not declare. The RuntimeException
     * return type exists only so that callers can write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUndeclared(Throwable e) throws T {
        throw (T) e;
    }
}
