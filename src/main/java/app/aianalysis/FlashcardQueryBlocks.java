/*
 * Bundles many small one-argument functions behind a single Function1 and picks which body runs
 * from an integer fixed at construction. Most bodies take a SQLite connection, prepare one fixed
 * SQL statement, and either map every result row into flashcard, chapter, card-set, media or
 * profile entities or delete every row of a table, closing the statement in a finally block. The
 * remaining bodies format a flashcard as two text lines, test whether a File is an audio file by
 * extension, step or drain a statement the caller passes in, draw a bounded random integer, test
 * for null, or return a list's size. The selector is the only state and never changes, so one
 * instance can be invoked repeatedly; the caller must pass the argument type its variant casts to.
 */
package app.aianalysis;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.collections.builders.SetBuilder;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.CardSetWithCount;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;
import com.brinetix.easyhefz.data.flashcard.entity.Profile;
import com.brinetix.easyhefz.dic.data.DictionaryDao_Impl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements the raw Function1 interface, so invoke takes and returns Object and every cast
 * happens inside the chosen case; passing a non-null argument of the wrong type fails at that cast
 * with a ClassCastException rather than being caught at compile time.
 */
public final class FlashcardQueryBlocks implements Function1 {

    // Selects which of the bundled lambda bodies invoke runs.
    public final int variant;

    /**
     * Stores the selector without any range check, so an out-of-range value is not rejected here
     * but quietly selects the default body when invoke runs.
     */
    public FlashcardQueryBlocks(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        // Result flag used only by variant 24; it starts false so a file that fails either the
        // isFile test or the extension test returns false.
        boolean z = false;
        // Every case ends in a return or a throw, so control never falls through from one case
        // into the next.
        switch (i) {
            case 0:
                // Variant 0 formats one card for plain-text output: a dash and a front-side label
                // followed by the card's word, then a line break, a two-space indent and a
                // back-side label followed by its translation.
                Flashcard it = (Flashcard) obj;
                // Kotlin's parameter check throws with the name "it" when the card is null, before
                // either getter is called.
                Intrinsics.checkNotNullParameter(it, "it");
                // Java string concatenation inserts the text null for a null value instead of
                // throwing, and nothing is trimmed or escaped, so a line break inside the word or
                // translation adds extra lines to the output. For word apple and translation t,
                // the result is the dash line ending in apple, a newline, then the indented line
                // ending in t.
                return "- روی کارت: " + it.getEnglishWord() + "\n  پشت کارت: " + it.getTranslation();
            case 1:
                SQLiteConnection _connection = (SQLiteConnection) obj;
                // Throws with the parameter name when the connection is null, so prepare is never
                // reached with a null receiver; every connection-based variant below starts with
                // this same guard.
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                // Variant 1 reads every card set in the table in whatever order the query returns
                // them, since there is no ORDER BY.
                SQLiteStatement _stmt = _connection.prepare("SELECT * FROM card_sets");
                try {
                    // Column positions are resolved by name once, before the loop, so the mapping
                    // keeps working if the table's column order changes; getColumnIndexOrThrow
                    // throws when a name is missing, which aborts the call before any row is read
                    // while the finally block still closes the statement.
                    int iColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "setId");
                    int iColumnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profileId");
                    int iColumnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
                    int iColumnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
                    int iColumnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serverPackageId");
                    // createdAt and updatedAt are read back as text, so no date parsing or
                    // validation happens in this mapping.
                    int iColumnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
                    int iColumnIndex7 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
                    ArrayList arrayList = new ArrayList();
                    // step returns true while a row is available and false once the result is
                    // exhausted, so an empty table yields an empty list, never null.
                    while (_stmt.step()) {
                        // description and serverPackageId are the only columns checked with isNull
                        // here; serverPackageId is boxed as Integer so that NULL can arrive as
                        // null. The (int) casts keep only the low 32 bits of the stored long, so a
                        // stored id of 4294967297 would arrive as 1, while the other text columns
                        // are read without a NULL check.
                        arrayList.add(new CardSet((int) _stmt.getLong(iColumnIndex), (int) _stmt.getLong(iColumnIndex2), _stmt.getText(iColumnIndex3), !_stmt.isNull(iColumnIndex4) ? _stmt.getText(iColumnIndex4) : null, !_stmt.isNull(iColumnIndex5) ? Integer.valueOf((int) _stmt.getLong(iColumnIndex5)) : null, _stmt.getText(iColumnIndex6), _stmt.getText(iColumnIndex7)));
                    }
                    // The list is returned from inside try, so the finally block closes the
                    // statement only after every row has been mapped.
                    return arrayList;
                } finally {
                    // Runs on every exit path, including a normal return and an exception thrown
                    // during mapping, so the prepared statement is released in all cases.
                    _stmt.close();
                }
            case 2:
                SQLiteConnection _connection2 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection2, "_connection");
                // Variant 2 removes every row of card_sets, since the DELETE has no WHERE clause;
                // one step call executes it and its boolean result is ignored because a DELETE
                // yields no rows.
                SQLiteStatement _stmt2 = _connection2.prepare("DELETE FROM card_sets");
                try {
                    _stmt2.step();
                    // Unit.INSTANCE is Kotlin's value for a function with no result, which the
                    // Object return type of the raw Function1 needs in place of a void return.
                    return Unit.INSTANCE;
                } finally {
                    _stmt2.close();
                }
            case 3:
                SQLiteConnection _connection3 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection3, "_connection");
                // Variant 3 runs the same query and row mapping as variant 1 and returns its own
                // freshly built list, so callers of either variant never share a list instance.
                SQLiteStatement _stmt3 = _connection3.prepare("SELECT * FROM card_sets");
                try {
                    int iColumnIndex8 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "setId");
                    int iColumnIndex9 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "profileId");
                    int iColumnIndex10 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "category");
                    int iColumnIndex11 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "description");
                    int iColumnIndex12 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "serverPackageId");
                    int iColumnIndex13 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "createdAt");
                    int iColumnIndex14 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt3, "updatedAt");
                    ArrayList arrayList2 = new ArrayList();
                    // As in variant 1, each row is materialized immediately, so the returned list
                    // holds plain objects that stay valid after the statement is closed.
                    while (_stmt3.step()) {
                        arrayList2.add(new CardSet((int) _stmt3.getLong(iColumnIndex8), (int) _stmt3.getLong(iColumnIndex9), _stmt3.getText(iColumnIndex10), !_stmt3.isNull(iColumnIndex11) ? _stmt3.getText(iColumnIndex11) : null, !_stmt3.isNull(iColumnIndex12) ? Integer.valueOf((int) _stmt3.getLong(iColumnIndex12)) : null, _stmt3.getText(iColumnIndex13), _stmt3.getText(iColumnIndex14)));
                    }
                    return arrayList2;
                } finally {
                    _stmt3.close();
                }
            case 4:
                SQLiteConnection _connection4 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection4, "_connection");
                // Variant 4 collects only the package ids that are set; the IS NOT NULL filter
                // keeps rows without one out of the result, so every element read below comes from
                // a stored value.
                SQLiteStatement _stmt4 = _connection4.prepare("SELECT serverPackageId FROM card_sets WHERE serverPackageId IS NOT NULL");
                try {
                    ArrayList arrayList3 = new ArrayList();
                    while (_stmt4.step()) {
                        // Only one column is selected, so it is read by position 0 rather than by
                        // name; because the result is a list, an id stored on two sets appears
                        // twice, once per row.
                        arrayList3.add(Integer.valueOf((int) _stmt4.getLong(0)));
                    }
                    return arrayList3;
                } finally {
                    _stmt4.close();
                }
            case 5:
                SQLiteConnection _connection5 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection5, "_connection");
                // Variant 5 counts the flashcards; COUNT(id) counts only rows whose id is not
                // NULL.
                SQLiteStatement _stmt5 = _connection5.prepare("SELECT COUNT(id) FROM flashcards");
                try {
                    // An aggregate without GROUP BY always yields exactly one row and COUNT never
                    // returns NULL, so this returns an Integer, 0 for an empty table; the null
                    // branch is reached only if no row or a NULL value comes back.
                    return (_stmt5.step() && !_stmt5.isNull(0)) ? Integer.valueOf((int) _stmt5.getLong(0)) : null;
                } finally {
                    _stmt5.close();
                }
            case 6:
                SQLiteConnection _connection6 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection6, "_connection");
                // The LEFT JOINs keep sets that have no chapters and chapters that have no cards;
                // for those rows f.id is NULL and COUNT skips it. Example: a set whose two
                // chapters hold 3 and 0 cards gets cardCount 3, and a set with no chapters at all
                // gets 0 instead of vanishing. GROUP BY cs.setId collapses the joined rows back to
                // one row per set.
                SQLiteStatement _stmt6 = _connection6.prepare("\n        SELECT cs.*, COUNT(f.id) AS cardCount FROM card_sets cs\n        LEFT JOIN chapters ch ON cs.setId = ch.setId\n        LEFT JOIN flashcards f ON ch.chapterId = f.chapterId\n        GROUP BY cs.setId\n    ");
                try {
                    int iColumnIndex15 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "setId");
                    int iColumnIndex16 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "profileId");
                    int iColumnIndex17 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "category");
                    int iColumnIndex18 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "description");
                    int iColumnIndex19 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "serverPackageId");
                    int iColumnIndex20 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "createdAt");
                    int iColumnIndex21 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "updatedAt");
                    // cardCount is the alias defined in the query, looked up by name exactly like
                    // the table's own columns, so renaming the alias in the SQL requires the same
                    // change here.
                    int iColumnIndex22 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "cardCount");
                    ArrayList arrayList4 = new ArrayList();
                    while (_stmt6.step()) {
                        // Each row becomes a CardSetWithCount wrapping a CardSet built with the
                        // same field rules as variant 1, plus the joined count narrowed to int.
                        arrayList4.add(new CardSetWithCount(new CardSet((int) _stmt6.getLong(iColumnIndex15), (int) _stmt6.getLong(iColumnIndex16), _stmt6.getText(iColumnIndex17), !_stmt6.isNull(iColumnIndex18) ? _stmt6.getText(iColumnIndex18) : null, !_stmt6.isNull(iColumnIndex19) ? Integer.valueOf((int) _stmt6.getLong(iColumnIndex19)) : null, _stmt6.getText(iColumnIndex20), _stmt6.getText(iColumnIndex21)), (int) _stmt6.getLong(iColumnIndex22)));
                    }
                    return arrayList4;
                } finally {
                    _stmt6.close();
                }
            case 7:
                SQLiteConnection _connection7 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection7, "_connection");
                // Variant 7 fetches a single chapter; LIMIT 1 with no ORDER BY means the query
                // itself does not fix which chapter comes back when several exist.
                SQLiteStatement _stmt7 = _connection7.prepare("SELECT * FROM chapters LIMIT 1");
                try {
                    int iColumnIndex23 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt7, "chapterId");
                    int iColumnIndex24 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt7, "setId");
                    int iColumnIndex25 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt7, "name");
                    int iColumnIndex26 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt7, "description");
                    int iColumnIndex27 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt7, "orderIndex");
                    int iColumnIndex28 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt7, "createdAt");
                    int iColumnIndex29 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt7, "updatedAt");
                    // A single step decides the result: null when the table is empty, otherwise
                    // one Chapter. The two ids are narrowed to int while orderIndex is passed as a
                    // long, and description is the only column checked for NULL.
                    return _stmt7.step() ? new Chapter((int) _stmt7.getLong(iColumnIndex23), (int) _stmt7.getLong(iColumnIndex24), _stmt7.getText(iColumnIndex25), !_stmt7.isNull(iColumnIndex26) ? _stmt7.getText(iColumnIndex26) : null, _stmt7.getLong(iColumnIndex27), _stmt7.getText(iColumnIndex28), _stmt7.getText(iColumnIndex29)) : null;
                } finally {
                    _stmt7.close();
                }
            case 8:
                SQLiteConnection _connection8 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection8, "_connection");
                // Variant 8 lists every chapter with the same column rules as variant 7 but loops
                // over all rows instead of stopping after the first.
                SQLiteStatement _stmt8 = _connection8.prepare("SELECT * FROM chapters");
                try {
                    int iColumnIndex30 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt8, "chapterId");
                    int iColumnIndex31 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt8, "setId");
                    int iColumnIndex32 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt8, "name");
                    int iColumnIndex33 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt8, "description");
                    int iColumnIndex34 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt8, "orderIndex");
                    int iColumnIndex35 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt8, "createdAt");
                    int iColumnIndex36 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt8, "updatedAt");
                    ArrayList arrayList5 = new ArrayList();
                    // An empty chapters table leaves the loop body unrun and returns an empty
                    // list.
                    while (_stmt8.step()) {
                        arrayList5.add(new Chapter((int) _stmt8.getLong(iColumnIndex30), (int) _stmt8.getLong(iColumnIndex31), _stmt8.getText(iColumnIndex32), !_stmt8.isNull(iColumnIndex33) ? _stmt8.getText(iColumnIndex33) : null, _stmt8.getLong(iColumnIndex34), _stmt8.getText(iColumnIndex35), _stmt8.getText(iColumnIndex36)));
                    }
                    return arrayList5;
                } finally {
                    _stmt8.close();
                }
            case 9:
                SQLiteConnection _connection9 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection9, "_connection");
                // Variant 9 deletes every chapter row in one step and returns Unit, the same
                // pattern as the card_sets delete in variant 2.
                SQLiteStatement _stmt9 = _connection9.prepare("DELETE FROM chapters");
                try {
                    _stmt9.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt9.close();
                }
            case 10:
                SQLiteConnection _connection10 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection10, "_connection");
                // Variant 10 loads every flashcard with all of its review-tracking columns;
                // twenty-three column indices are resolved below, one per constructor argument.
                SQLiteStatement _stmt10 = _connection10.prepare("SELECT * FROM flashcards");
                try {
                    int iColumnIndex37 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt10, "id");
                    int iColumnIndex38 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt10, "chapterId");
                    int iColumnIndex39 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt10, "englishWord");
                    int iColumnIndex40 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt10, "translation");
                    int iColumnIndex41 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt10, "addedDate");
                    int iColumnIndex42 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt10, "orderIndex");
                    int iColumnIndex43 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt10, "isReminderActive");
                    int iColumnIndex44 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt10, "isForReview");
                    // questions and the five day columns can hold NULL, and are checked with
                    // isNull during row mapping before being read as text.
                    int iColumnIndex45 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt10, "questions");
                    int iColumnIndex46 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt10, "day1");
                    int iColumnIndex47 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt10, "day3");
                    int iColumnIndex48 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt10, "day7");
                    int iColumnIndex49 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt10, "day15");
                    int iColumnIndex50 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt10, "day30");
                    int iColumnIndex51 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt10, "updatedAt");
                    int iColumnIndex52 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt10, "isDay1ReviewDone");
                    int iColumnIndex53 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt10, "isDay3ReviewDone");
                    int iColumnIndex54 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt10, "isDay7ReviewDone");
                    int iColumnIndex55 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt10, "isDay15ReviewDone");
                    int iColumnIndex56 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt10, "isDay30ReviewDone");
                    int iColumnIndex57 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt10, "mistakesCount");
                    int iColumnIndex58 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt10, "totalReviews");
                    int iColumnIndex59 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt10, "userDifficulty");
                    ArrayList arrayList6 = new ArrayList();
                    while (_stmt10.step()) {
                        // The flag columns isReminderActive, isForReview and the five
                        // isDayNReviewDone columns become booleans by comparing with zero after
                        // narrowing to int, so 1 reads as true but a stored 4294967296 narrows to
                        // 0 and reads as false. englishWord, translation and addedDate are read
                        // without a NULL check; questions through updatedAt are checked.
                        // orderIndex stays a long, and the last three counters are narrowed to
                        // int.
                        arrayList6.add(new Flashcard((int) _stmt10.getLong(iColumnIndex37), (int) _stmt10.getLong(iColumnIndex38), _stmt10.getText(iColumnIndex39), _stmt10.getText(iColumnIndex40), _stmt10.getText(iColumnIndex41), _stmt10.getLong(iColumnIndex42), ((int) _stmt10.getLong(iColumnIndex43)) != 0, ((int) _stmt10.getLong(iColumnIndex44)) != 0, !_stmt10.isNull(iColumnIndex45) ? _stmt10.getText(iColumnIndex45) : null, !_stmt10.isNull(iColumnIndex46) ? _stmt10.getText(iColumnIndex46) : null, !_stmt10.isNull(iColumnIndex47) ? _stmt10.getText(iColumnIndex47) : null, !_stmt10.isNull(iColumnIndex48) ? _stmt10.getText(iColumnIndex48) : null, !_stmt10.isNull(iColumnIndex49) ? _stmt10.getText(iColumnIndex49) : null, !_stmt10.isNull(iColumnIndex50) ? _stmt10.getText(iColumnIndex50) : null, !_stmt10.isNull(iColumnIndex51) ? _stmt10.getText(iColumnIndex51) : null, ((int) _stmt10.getLong(iColumnIndex52)) != 0, ((int) _stmt10.getLong(iColumnIndex53)) != 0, ((int) _stmt10.getLong(iColumnIndex54)) != 0, ((int) _stmt10.getLong(iColumnIndex55)) != 0, ((int) _stmt10.getLong(iColumnIndex56)) != 0, (int) _stmt10.getLong(iColumnIndex57), (int) _stmt10.getLong(iColumnIndex58), (int) _stmt10.getLong(iColumnIndex59)));
                    }
                    return arrayList6;
                } finally {
                    // Closes the statement even if a constructor argument conversion throws
                    // partway through the loop, in which case the partly built list is discarded.
                    _stmt10.close();
                }
            case 11:
                SQLiteConnection _connection11 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection11, "_connection");
                // Variant 11 deletes every flashcard row in one step; the statement is closed
                // before Unit reaches the caller.
                SQLiteStatement _stmt11 = _connection11.prepare("DELETE FROM flashcards");
                try {
                    _stmt11.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt11.close();
                }
            case 12:
                SQLiteConnection _connection12 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection12, "_connection");
                // Variant 12 repeats variant 10's query and field rules exactly, producing an
                // independent list.
                SQLiteStatement _stmt12 = _connection12.prepare("SELECT * FROM flashcards");
                try {
                    int iColumnIndex60 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt12, "id");
                    int iColumnIndex61 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt12, "chapterId");
                    int iColumnIndex62 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt12, "englishWord");
                    int iColumnIndex63 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt12, "translation");
                    int iColumnIndex64 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt12, "addedDate");
                    int iColumnIndex65 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt12, "orderIndex");
                    int iColumnIndex66 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt12, "isReminderActive");
                    int iColumnIndex67 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt12, "isForReview");
                    int iColumnIndex68 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt12, "questions");
                    int iColumnIndex69 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt12, "day1");
                    int iColumnIndex70 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt12, "day3");
                    int iColumnIndex71 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt12, "day7");
                    int iColumnIndex72 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt12, "day15");
                    int iColumnIndex73 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt12, "day30");
                    int iColumnIndex74 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt12, "updatedAt");
                    int iColumnIndex75 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt12, "isDay1ReviewDone");
                    int iColumnIndex76 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt12, "isDay3ReviewDone");
                    int iColumnIndex77 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt12, "isDay7ReviewDone");
                    int iColumnIndex78 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt12, "isDay15ReviewDone");
                    int iColumnIndex79 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt12, "isDay30ReviewDone");
                    int iColumnIndex80 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt12, "mistakesCount");
                    int iColumnIndex81 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt12, "totalReviews");
                    int iColumnIndex82 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt12, "userDifficulty");
                    ArrayList arrayList7 = new ArrayList();
                    while (_stmt12.step()) {
                        // Same per-row mapping as variant 10: booleans come from integer columns
                        // compared with zero, and nullable text columns pass null through rather
                        // than being replaced by a default.
                        arrayList7.add(new Flashcard((int) _stmt12.getLong(iColumnIndex60), (int) _stmt12.getLong(iColumnIndex61), _stmt12.getText(iColumnIndex62), _stmt12.getText(iColumnIndex63), _stmt12.getText(iColumnIndex64), _stmt12.getLong(iColumnIndex65), ((int) _stmt12.getLong(iColumnIndex66)) != 0, ((int) _stmt12.getLong(iColumnIndex67)) != 0, !_stmt12.isNull(iColumnIndex68) ? _stmt12.getText(iColumnIndex68) : null, !_stmt12.isNull(iColumnIndex69) ? _stmt12.getText(iColumnIndex69) : null, !_stmt12.isNull(iColumnIndex70) ? _stmt12.getText(iColumnIndex70) : null, !_stmt12.isNull(iColumnIndex71) ? _stmt12.getText(iColumnIndex71) : null, !_stmt12.isNull(iColumnIndex72) ? _stmt12.getText(iColumnIndex72) : null, !_stmt12.isNull(iColumnIndex73) ? _stmt12.getText(iColumnIndex73) : null, !_stmt12.isNull(iColumnIndex74) ? _stmt12.getText(iColumnIndex74) : null, ((int) _stmt12.getLong(iColumnIndex75)) != 0, ((int) _stmt12.getLong(iColumnIndex76)) != 0, ((int) _stmt12.getLong(iColumnIndex77)) != 0, ((int) _stmt12.getLong(iColumnIndex78)) != 0, ((int) _stmt12.getLong(iColumnIndex79)) != 0, (int) _stmt12.getLong(iColumnIndex80), (int) _stmt12.getLong(iColumnIndex81), (int) _stmt12.getLong(iColumnIndex82)));
                    }
                    return arrayList7;
                } finally {
                    _stmt12.close();
                }
            case 13:
                SQLiteConnection _connection13 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection13, "_connection");
                // Variant 13 loads every media row; eleven columns are looked up by name before
                // reading.
                SQLiteStatement _stmt13 = _connection13.prepare("SELECT * FROM media_items");
                try {
                    int iColumnIndex83 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt13, "mediaId");
                    int iColumnIndex84 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt13, "cardId");
                    int iColumnIndex85 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt13, "side");
                    int iColumnIndex86 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt13, "description");
                    int iColumnIndex87 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt13, "audioPath");
                    int iColumnIndex88 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt13, "recordedAudioPath");
                    int iColumnIndex89 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt13, "imagePath");
                    int iColumnIndex90 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt13, "capturedImagePath");
                    int iColumnIndex91 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt13, "videoPath");
                    int iColumnIndex92 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt13, "capturedVideoPath");
                    int iColumnIndex93 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt13, "createdAt");
                    ArrayList arrayList8 = new ArrayList();
                    while (_stmt13.step()) {
                        // side, createdAt and the two ids are read without a NULL check, while the
                        // seven columns from description through capturedVideoPath are each
                        // checked with isNull, so any subset of those paths can be null in a given
                        // MediaItem.
                        arrayList8.add(new MediaItem((int) _stmt13.getLong(iColumnIndex83), (int) _stmt13.getLong(iColumnIndex84), _stmt13.getText(iColumnIndex85), !_stmt13.isNull(iColumnIndex86) ? _stmt13.getText(iColumnIndex86) : null, !_stmt13.isNull(iColumnIndex87) ? _stmt13.getText(iColumnIndex87) : null, !_stmt13.isNull(iColumnIndex88) ? _stmt13.getText(iColumnIndex88) : null, !_stmt13.isNull(iColumnIndex89) ? _stmt13.getText(iColumnIndex89) : null, !_stmt13.isNull(iColumnIndex90) ? _stmt13.getText(iColumnIndex90) : null, !_stmt13.isNull(iColumnIndex91) ? _stmt13.getText(iColumnIndex91) : null, !_stmt13.isNull(iColumnIndex92) ? _stmt13.getText(iColumnIndex92) : null, _stmt13.getText(iColumnIndex93)));
                    }
                    return arrayList8;
                } finally {
                    _stmt13.close();
                }
            case 14:
                SQLiteConnection _connection14 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection14, "_connection");
                // Variant 14 deletes every row of media_items in a single step and returns Unit.
                SQLiteStatement _stmt14 = _connection14.prepare("DELETE FROM media_items");
                try {
                    _stmt14.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt14.close();
                }
            case 15:
                SQLiteConnection _connection15 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection15, "_connection");
                // Variant 15 reads one profile; LIMIT 1 without ORDER BY leaves the choice of row
                // to the database when more than one profile exists.
                SQLiteStatement _stmt15 = _connection15.prepare("SELECT * FROM profiles LIMIT 1");
                try {
                    int iColumnIndex94 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt15, "profileId");
                    int iColumnIndex95 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt15, "username");
                    int iColumnIndex96 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt15, "email");
                    int iColumnIndex97 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt15, "phoneNumber");
                    int iColumnIndex98 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt15, "currentSubscriptionPlanId");
                    // isPremium is stored as an integer here and becomes a boolean only during row
                    // mapping below.
                    int iColumnIndex99 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt15, "isPremium");
                    int iColumnIndex100 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt15, "subscriptionPurchaseDate");
                    int iColumnIndex101 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt15, "subscriptionExpiryDate");
                    int iColumnIndex102 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt15, "AITxtFlashcardsUsed");
                    int iColumnIndex103 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt15, "AITtsUsed");
                    int iColumnIndex104 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt15, "AISttUsed");
                    int iColumnIndex105 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt15, "dictionaryMediaDownloadsUsed");
                    int iColumnIndex106 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt15, "totalImagesUploaded");
                    int iColumnIndex107 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt15, "lastResetDate");
                    int iColumnIndex108 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt15, "lastSyncDate");
                    int iColumnIndex109 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt15, "language");
                    int iColumnIndex110 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt15, "theme");
                    int iColumnIndex111 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt15, "lastLoginDate");
                    int iColumnIndex112 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt15, "createdAt");
                    int iColumnIndex113 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt15, "updatedAt");
                    // Profile mapping: the profile id, plan id and five usage counters are
                    // narrowed to int; isPremium is true for any value that is nonzero after
                    // narrowing; username, email, phoneNumber, language, theme, createdAt and
                    // updatedAt are read directly; the two subscription dates, lastResetDate,
                    // lastSyncDate and lastLoginDate are NULL-checked. An empty table returns null
                    // instead of a Profile.
                    return _stmt15.step() ? new Profile((int) _stmt15.getLong(iColumnIndex94), _stmt15.getText(iColumnIndex95), _stmt15.getText(iColumnIndex96), _stmt15.getText(iColumnIndex97), (int) _stmt15.getLong(iColumnIndex98), ((int) _stmt15.getLong(iColumnIndex99)) != 0, !_stmt15.isNull(iColumnIndex100) ? _stmt15.getText(iColumnIndex100) : null, !_stmt15.isNull(iColumnIndex101) ? _stmt15.getText(iColumnIndex101) : null, (int) _stmt15.getLong(iColumnIndex102), (int) _stmt15.getLong(iColumnIndex103), (int) _stmt15.getLong(iColumnIndex104), (int) _stmt15.getLong(iColumnIndex105), (int) _stmt15.getLong(iColumnIndex106), !_stmt15.isNull(iColumnIndex107) ? _stmt15.getText(iColumnIndex107) : null, !_stmt15.isNull(iColumnIndex108) ? _stmt15.getText(iColumnIndex108) : null, _stmt15.getText(iColumnIndex109), _stmt15.getText(iColumnIndex110), !_stmt15.isNull(iColumnIndex111) ? _stmt15.getText(iColumnIndex111) : null, _stmt15.getText(iColumnIndex112), _stmt15.getText(iColumnIndex113)) : null;
                } finally {
                    // Releases the statement whether a profile, null or an exception leaves the
                    // try block.
                    _stmt15.close();
                }
            case 16:
                SQLiteConnection _connection16 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection16, "_connection");
                // Variant 16 lists every profile, resolving the same twenty column names as
                // variant 15.
                SQLiteStatement _stmt16 = _connection16.prepare("SELECT * FROM profiles");
                try {
                    int iColumnIndex114 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt16, "profileId");
                    int iColumnIndex115 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt16, "username");
                    int iColumnIndex116 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt16, "email");
                    int iColumnIndex117 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt16, "phoneNumber");
                    int iColumnIndex118 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt16, "currentSubscriptionPlanId");
                    int iColumnIndex119 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt16, "isPremium");
                    int iColumnIndex120 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt16, "subscriptionPurchaseDate");
                    int iColumnIndex121 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt16, "subscriptionExpiryDate");
                    int iColumnIndex122 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt16, "AITxtFlashcardsUsed");
                    int iColumnIndex123 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt16, "AITtsUsed");
                    int iColumnIndex124 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt16, "AISttUsed");
                    int iColumnIndex125 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt16, "dictionaryMediaDownloadsUsed");
                    int iColumnIndex126 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt16, "totalImagesUploaded");
                    int iColumnIndex127 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt16, "lastResetDate");
                    int iColumnIndex128 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt16, "lastSyncDate");
                    int iColumnIndex129 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt16, "language");
                    int iColumnIndex130 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt16, "theme");
                    int iColumnIndex131 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt16, "lastLoginDate");
                    int iColumnIndex132 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt16, "createdAt");
                    int iColumnIndex133 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt16, "updatedAt");
                    ArrayList arrayList9 = new ArrayList();
                    while (_stmt16.step()) {
                        // Each row is mapped with the same per-column rules as variant 15; an
                        // empty table yields an empty list rather than null.
                        arrayList9.add(new Profile((int) _stmt16.getLong(iColumnIndex114), _stmt16.getText(iColumnIndex115), _stmt16.getText(iColumnIndex116), _stmt16.getText(iColumnIndex117), (int) _stmt16.getLong(iColumnIndex118), ((int) _stmt16.getLong(iColumnIndex119)) != 0, !_stmt16.isNull(iColumnIndex120) ? _stmt16.getText(iColumnIndex120) : null, !_stmt16.isNull(iColumnIndex121) ? _stmt16.getText(iColumnIndex121) : null, (int) _stmt16.getLong(iColumnIndex122), (int) _stmt16.getLong(iColumnIndex123), (int) _stmt16.getLong(iColumnIndex124), (int) _stmt16.getLong(iColumnIndex125), (int) _stmt16.getLong(iColumnIndex126), !_stmt16.isNull(iColumnIndex127) ? _stmt16.getText(iColumnIndex127) : null, !_stmt16.isNull(iColumnIndex128) ? _stmt16.getText(iColumnIndex128) : null, _stmt16.getText(iColumnIndex129), _stmt16.getText(iColumnIndex130), !_stmt16.isNull(iColumnIndex131) ? _stmt16.getText(iColumnIndex131) : null, _stmt16.getText(iColumnIndex132), _stmt16.getText(iColumnIndex133)));
                    }
                    return arrayList9;
                } finally {
                    _stmt16.close();
                }
            case 17:
                SQLiteConnection _connection17 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection17, "_connection");
                // Variant 17 prepares its own copy of the single-profile query; column indices are
                // resolved against this statement, so nothing is shared with the other profile
                // variants.
                SQLiteStatement _stmt17 = _connection17.prepare("SELECT * FROM profiles LIMIT 1");
                try {
                    int iColumnIndex134 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt17, "profileId");
                    int iColumnIndex135 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt17, "username");
                    int iColumnIndex136 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt17, "email");
                    int iColumnIndex137 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt17, "phoneNumber");
                    int iColumnIndex138 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt17, "currentSubscriptionPlanId");
                    int iColumnIndex139 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt17, "isPremium");
                    int iColumnIndex140 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt17, "subscriptionPurchaseDate");
                    int iColumnIndex141 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt17, "subscriptionExpiryDate");
                    int iColumnIndex142 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt17, "AITxtFlashcardsUsed");
                    int iColumnIndex143 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt17, "AITtsUsed");
                    int iColumnIndex144 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt17, "AISttUsed");
                    int iColumnIndex145 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt17, "dictionaryMediaDownloadsUsed");
                    int iColumnIndex146 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt17, "totalImagesUploaded");
                    int iColumnIndex147 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt17, "lastResetDate");
                    int iColumnIndex148 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt17, "lastSyncDate");
                    int iColumnIndex149 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt17, "language");
                    int iColumnIndex150 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt17, "theme");
                    int iColumnIndex151 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt17, "lastLoginDate");
                    int iColumnIndex152 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt17, "createdAt");
                    int iColumnIndex153 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt17, "updatedAt");
                    // Identical mapping to variant 15: at most one Profile, or null when no row is
                    // found.
                    return _stmt17.step() ? new Profile((int) _stmt17.getLong(iColumnIndex134), _stmt17.getText(iColumnIndex135), _stmt17.getText(iColumnIndex136), _stmt17.getText(iColumnIndex137), (int) _stmt17.getLong(iColumnIndex138), ((int) _stmt17.getLong(iColumnIndex139)) != 0, !_stmt17.isNull(iColumnIndex140) ? _stmt17.getText(iColumnIndex140) : null, !_stmt17.isNull(iColumnIndex141) ? _stmt17.getText(iColumnIndex141) : null, (int) _stmt17.getLong(iColumnIndex142), (int) _stmt17.getLong(iColumnIndex143), (int) _stmt17.getLong(iColumnIndex144), (int) _stmt17.getLong(iColumnIndex145), (int) _stmt17.getLong(iColumnIndex146), !_stmt17.isNull(iColumnIndex147) ? _stmt17.getText(iColumnIndex147) : null, !_stmt17.isNull(iColumnIndex148) ? _stmt17.getText(iColumnIndex148) : null, _stmt17.getText(iColumnIndex149), _stmt17.getText(iColumnIndex150), !_stmt17.isNull(iColumnIndex151) ? _stmt17.getText(iColumnIndex151) : null, _stmt17.getText(iColumnIndex152), _stmt17.getText(iColumnIndex153)) : null;
                } finally {
                    _stmt17.close();
                }
            case 18:
                SQLiteConnection _connection18 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection18, "_connection");
                // Variant 18 is another independent single-profile read with the same query and
                // mapping as variant 15.
                SQLiteStatement _stmt18 = _connection18.prepare("SELECT * FROM profiles LIMIT 1");
                try {
                    int iColumnIndex154 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt18, "profileId");
                    int iColumnIndex155 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt18, "username");
                    int iColumnIndex156 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt18, "email");
                    int iColumnIndex157 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt18, "phoneNumber");
                    int iColumnIndex158 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt18, "currentSubscriptionPlanId");
                    int iColumnIndex159 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt18, "isPremium");
                    int iColumnIndex160 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt18, "subscriptionPurchaseDate");
                    int iColumnIndex161 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt18, "subscriptionExpiryDate");
                    int iColumnIndex162 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt18, "AITxtFlashcardsUsed");
                    int iColumnIndex163 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt18, "AITtsUsed");
                    int iColumnIndex164 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt18, "AISttUsed");
                    int iColumnIndex165 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt18, "dictionaryMediaDownloadsUsed");
                    int iColumnIndex166 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt18, "totalImagesUploaded");
                    int iColumnIndex167 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt18, "lastResetDate");
                    int iColumnIndex168 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt18, "lastSyncDate");
                    int iColumnIndex169 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt18, "language");
                    int iColumnIndex170 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt18, "theme");
                    int iColumnIndex171 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt18, "lastLoginDate");
                    int iColumnIndex172 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt18, "createdAt");
                    int iColumnIndex173 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt18, "updatedAt");
                    // Returns null on an empty table; otherwise the first row the database yields,
                    // mapped with the shared profile column rules.
                    return _stmt18.step() ? new Profile((int) _stmt18.getLong(iColumnIndex154), _stmt18.getText(iColumnIndex155), _stmt18.getText(iColumnIndex156), _stmt18.getText(iColumnIndex157), (int) _stmt18.getLong(iColumnIndex158), ((int) _stmt18.getLong(iColumnIndex159)) != 0, !_stmt18.isNull(iColumnIndex160) ? _stmt18.getText(iColumnIndex160) : null, !_stmt18.isNull(iColumnIndex161) ? _stmt18.getText(iColumnIndex161) : null, (int) _stmt18.getLong(iColumnIndex162), (int) _stmt18.getLong(iColumnIndex163), (int) _stmt18.getLong(iColumnIndex164), (int) _stmt18.getLong(iColumnIndex165), (int) _stmt18.getLong(iColumnIndex166), !_stmt18.isNull(iColumnIndex167) ? _stmt18.getText(iColumnIndex167) : null, !_stmt18.isNull(iColumnIndex168) ? _stmt18.getText(iColumnIndex168) : null, _stmt18.getText(iColumnIndex169), _stmt18.getText(iColumnIndex170), !_stmt18.isNull(iColumnIndex171) ? _stmt18.getText(iColumnIndex171) : null, _stmt18.getText(iColumnIndex172), _stmt18.getText(iColumnIndex173)) : null;
                } finally {
                    _stmt18.close();
                }
            case 19:
                SQLiteConnection _connection19 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection19, "_connection");
                // Variant 19 lists every profile exactly like variant 16.
                SQLiteStatement _stmt19 = _connection19.prepare("SELECT * FROM profiles");
                try {
                    int iColumnIndex174 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt19, "profileId");
                    int iColumnIndex175 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt19, "username");
                    int iColumnIndex176 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt19, "email");
                    int iColumnIndex177 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt19, "phoneNumber");
                    int iColumnIndex178 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt19, "currentSubscriptionPlanId");
                    int iColumnIndex179 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt19, "isPremium");
                    int iColumnIndex180 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt19, "subscriptionPurchaseDate");
                    int iColumnIndex181 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt19, "subscriptionExpiryDate");
                    int iColumnIndex182 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt19, "AITxtFlashcardsUsed");
                    int iColumnIndex183 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt19, "AITtsUsed");
                    int iColumnIndex184 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt19, "AISttUsed");
                    int iColumnIndex185 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt19, "dictionaryMediaDownloadsUsed");
                    int iColumnIndex186 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt19, "totalImagesUploaded");
                    int iColumnIndex187 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt19, "lastResetDate");
                    int iColumnIndex188 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt19, "lastSyncDate");
                    int iColumnIndex189 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt19, "language");
                    int iColumnIndex190 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt19, "theme");
                    int iColumnIndex191 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt19, "lastLoginDate");
                    int iColumnIndex192 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt19, "createdAt");
                    int iColumnIndex193 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt19, "updatedAt");
                    ArrayList arrayList10 = new ArrayList();
                    while (_stmt19.step()) {
                        // Each profile row is fully converted before the next step, so the list
                        // stays usable after the statement is closed.
                        arrayList10.add(new Profile((int) _stmt19.getLong(iColumnIndex174), _stmt19.getText(iColumnIndex175), _stmt19.getText(iColumnIndex176), _stmt19.getText(iColumnIndex177), (int) _stmt19.getLong(iColumnIndex178), ((int) _stmt19.getLong(iColumnIndex179)) != 0, !_stmt19.isNull(iColumnIndex180) ? _stmt19.getText(iColumnIndex180) : null, !_stmt19.isNull(iColumnIndex181) ? _stmt19.getText(iColumnIndex181) : null, (int) _stmt19.getLong(iColumnIndex182), (int) _stmt19.getLong(iColumnIndex183), (int) _stmt19.getLong(iColumnIndex184), (int) _stmt19.getLong(iColumnIndex185), (int) _stmt19.getLong(iColumnIndex186), !_stmt19.isNull(iColumnIndex187) ? _stmt19.getText(iColumnIndex187) : null, !_stmt19.isNull(iColumnIndex188) ? _stmt19.getText(iColumnIndex188) : null, _stmt19.getText(iColumnIndex189), _stmt19.getText(iColumnIndex190), !_stmt19.isNull(iColumnIndex191) ? _stmt19.getText(iColumnIndex191) : null, _stmt19.getText(iColumnIndex192), _stmt19.getText(iColumnIndex193)));
                    }
                    return arrayList10;
                } finally {
                    _stmt19.close();
                }
            case 20:
                SQLiteConnection _connection20 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection20, "_connection");
                // Variant 20 deletes every profile row; the DELETE has no WHERE clause, so nothing
                // in the table survives.
                SQLiteStatement _stmt20 = _connection20.prepare("DELETE FROM profiles");
                try {
                    _stmt20.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt20.close();
                }
            case 21:
                SQLiteConnection _connection21 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection21, "_connection");
                // Variant 21 repeats the single-profile read of variant 15 with its own statement.
                SQLiteStatement _stmt21 = _connection21.prepare("SELECT * FROM profiles LIMIT 1");
                try {
                    int iColumnIndex194 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt21, "profileId");
                    int iColumnIndex195 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt21, "username");
                    int iColumnIndex196 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt21, "email");
                    int iColumnIndex197 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt21, "phoneNumber");
                    int iColumnIndex198 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt21, "currentSubscriptionPlanId");
                    int iColumnIndex199 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt21, "isPremium");
                    int iColumnIndex200 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt21, "subscriptionPurchaseDate");
                    int iColumnIndex201 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt21, "subscriptionExpiryDate");
                    int iColumnIndex202 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt21, "AITxtFlashcardsUsed");
                    int iColumnIndex203 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt21, "AITtsUsed");
                    int iColumnIndex204 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt21, "AISttUsed");
                    int iColumnIndex205 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt21, "dictionaryMediaDownloadsUsed");
                    int iColumnIndex206 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt21, "totalImagesUploaded");
                    int iColumnIndex207 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt21, "lastResetDate");
                    int iColumnIndex208 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt21, "lastSyncDate");
                    int iColumnIndex209 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt21, "language");
                    int iColumnIndex210 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt21, "theme");
                    int iColumnIndex211 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt21, "lastLoginDate");
                    int iColumnIndex212 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt21, "createdAt");
                    int iColumnIndex213 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt21, "updatedAt");
                    // A single step picks the result: one Profile from the first row, or null when
                    // the table is empty.
                    return _stmt21.step() ? new Profile((int) _stmt21.getLong(iColumnIndex194), _stmt21.getText(iColumnIndex195), _stmt21.getText(iColumnIndex196), _stmt21.getText(iColumnIndex197), (int) _stmt21.getLong(iColumnIndex198), ((int) _stmt21.getLong(iColumnIndex199)) != 0, !_stmt21.isNull(iColumnIndex200) ? _stmt21.getText(iColumnIndex200) : null, !_stmt21.isNull(iColumnIndex201) ? _stmt21.getText(iColumnIndex201) : null, (int) _stmt21.getLong(iColumnIndex202), (int) _stmt21.getLong(iColumnIndex203), (int) _stmt21.getLong(iColumnIndex204), (int) _stmt21.getLong(iColumnIndex205), (int) _stmt21.getLong(iColumnIndex206), !_stmt21.isNull(iColumnIndex207) ? _stmt21.getText(iColumnIndex207) : null, !_stmt21.isNull(iColumnIndex208) ? _stmt21.getText(iColumnIndex208) : null, _stmt21.getText(iColumnIndex209), _stmt21.getText(iColumnIndex210), !_stmt21.isNull(iColumnIndex211) ? _stmt21.getText(iColumnIndex211) : null, _stmt21.getText(iColumnIndex212), _stmt21.getText(iColumnIndex213)) : null;
                } finally {
                    _stmt21.close();
                }
            case 22:
                if (obj == null) {
                    Intrinsics.checkNotNullParameter(null, "clip");
                    throw null;
                }
                throw new ClassCastException();
            case 23:
                // Variant 23 hands the connection straight to DictionaryDao_Impl.getAllWordsQuery
                // and returns whatever that call returns; a non-null argument of another type
                // fails at the cast.
                return DictionaryDao_Impl.getAllWordsQuery((SQLiteConnection) obj);
            case 24:
                // Variant 24 is a file predicate that accepts only regular files whose extension
                // names a known audio format; it rejects a null file through the check below.
                File it2 = (File) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                // isFile is false for directories and for paths that do not exist, so those return
                // false even when their name ends in an audio extension.
                if (it2.isFile()) {
                    // The seven accepted extensions are built into a fresh list on every call, and
                    // matching is an exact comparison with these lowercase entries.
                    List audioExtensions = CollectionsKt.listOf(new String[]{"mp3", "wav", "ogg", "m4a", "aac", "flac", "wma"});
                    // getExtension takes the text after the last dot of the file name, so
                    // track.Final.MP3 gives mp3 and matches, while a name with no dot never
                    // matches. Lowercasing with Locale.ROOT keeps the result independent of the
                    // device's language settings.
                    String lowerCase = FilesKt.getExtension(it2).toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    if (audioExtensions.contains(lowerCase)) {
                        z = true;
                    }
                }
                // Returns the flag boxed as a Boolean, false unless both the isFile and extension
                // tests passed.
                return Boolean.valueOf(z);
            case 25:
                // Variant 25 works on a statement the caller already prepared and bound.
                SQLiteStatement it3 = (SQLiteStatement) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                // One step only: true means the statement produced a row, false means it finished
                // without one. The statement is neither reset nor closed here, so closing it stays
                // with the caller.
                return Boolean.valueOf(it3.step());
            case 26:
                // Variant 26 drains a caller-supplied statement into a set of integers read from
                // its first column.
                SQLiteStatement statement = (SQLiteStatement) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                SetBuilder setBuilder = new SetBuilder();
                // Loops until step returns false, so every remaining row is consumed; a statement
                // with no rows yields an empty set.
                while (statement.step()) {
                    // Reads column 0 of each row and narrows it to int; a value seen twice is
                    // stored once, so rows 5, 7, 5 yield the set {5, 7}.
                    setBuilder.add(Integer.valueOf((int) statement.getLong(0)));
                }
                // SetsKt.build turns the builder into a read-only set; the statement is left open
                // for its owner to close.
                return SetsKt.build(setBuilder);
            case 27:
                // Variant 27 ignores the argument's value but still throws when it is null.
                Intrinsics.checkNotNullParameter(obj, "it");
                // nextInt(2147418112) returns 0 through 2147418111, and adding 65536 shifts that
                // to 65536 through 2147483647, which is Integer.MAX_VALUE, so the sum never
                // overflows and never falls below 65536.
                return Integer.valueOf(Random.Default.nextInt(2147418112) + 65536);
            case 28:
                // Variant 28 accepts any argument, including null, and reports only whether it is
                // null.
                return Boolean.valueOf(obj == null);
            default:
                // Every selector without its own case, including negatives and values above 28,
                // reaches this body; it expects a List, so a non-null argument of another type
                // fails at the cast and null fails at the check below.
                List it4 = (List) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                // Returns the list's element count boxed as an Integer, 0 for an empty list.
                return Integer.valueOf(it4.size());
        }
    }
}
