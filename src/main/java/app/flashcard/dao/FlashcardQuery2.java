/*
 * Runs one of four fixed SQL operations against a SQLite connection: moving card sets from one
 * category to another, finding a chapter by category and name, listing the flashcards of such a
 * chapter, or searching a category's flashcards by text. The constructor fixes which operation and
 * its two text arguments, and invoke, given a connection, runs that operation. Each operation
 * prepares its own statement, binds category and keyword, reads any rows into Chapter or Flashcard
 * objects, and closes the statement in a finally block. No state changes after construction, so
 * one instance can be invoked again with any connection.
 */
package app.flashcard.dao;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Kotlin's Function1 so an instance can be handed over as a one-argument function;
 * invoke casts its argument to SQLiteConnection, so passing any other type throws
 * ClassCastException.
 */
public final class FlashcardQuery2 implements kotlin.jvm.functions.Function1 {
    /**
     * Chooses the operation in invoke: 0 renames a category, 1 finds a chapter, 2 lists a
     * chapter's flashcards, and any other value searches.
     */
    public final int queryType;
    public final String category;
    /**
     * Filled from the constructor's chapterName argument, but its meaning depends on the
     * operation: the old category when renaming, the chapter name for queryType 1 and 2, and the
     * search text otherwise.
     */
    public final String keyword;

    public FlashcardQuery2(int queryType, String category, String chapterName) {

        this.queryType = queryType;
        this.category = category;
        this.keyword = chapterName;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0, 1 and 2 have their own case, so every other value, negative ones included, falls
        // through to the search.
        switch (queryType) {
            case 0:
                return this.renameCategory((SQLiteConnection) obj);
            case 1:
                return this.findChapter((SQLiteConnection) obj);
            case 2:
                return this.findChapterFlashcards((SQLiteConnection) obj);
            default:
                return this.searchFlashcards((SQLiteConnection) obj);
        }
    }

    // Moves all card sets of the category in keyword to the category in category
    public final Unit renameCategory(SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // Every card_sets row whose category equals keyword gets category; if no row matches, the
        // update changes nothing and raises no error.
        SQLiteStatement statement = _connection.prepare("UPDATE card_sets SET category = ? WHERE category = ?");
        try {
            statement.bindText(1, this.category);
            statement.bindText(2, this.keyword);
            // A single step runs the whole UPDATE, because it returns no rows to walk through.
            statement.step();
        } finally {
            // Closing in finally releases the prepared statement even when binding or stepping
            // throws.
            statement.close();
        }
        // Returns Kotlin's Unit so that the operation fits Function1's Object result like the
        // others.
        return Unit.INSTANCE;
    }

    public final Chapter findChapter(SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // The join limits the search to chapters whose card set is in the given category, so two
        // categories can each hold a chapter of the same name without clashing.
        SQLiteStatement statement = _connection.prepare("SELECT T1.* FROM chapters AS T1 INNER JOIN card_sets AS T2 ON T1.setId = T2.setId WHERE T2.category = ? AND T1.name = ?");
        try {
            statement.bindText(1, this.category);
            statement.bindText(2, this.keyword);
            // Column positions are looked up by name in the result rather than assumed, so the
            // query keeps working if the chapters table orders its columns differently.
            int chapterIdColumn = SQLiteStatementUtil.getColumnIndex(statement, "chapterId");
            int setIdColumn = SQLiteStatementUtil.getColumnIndex(statement, "setId");
            int nameColumn = SQLiteStatementUtil.getColumnIndex(statement, "name");
            int descriptionColumn = SQLiteStatementUtil.getColumnIndex(statement, "description");
            int orderIndexColumn = SQLiteStatementUtil.getColumnIndex(statement, "orderIndex");
            int createdAtColumn = SQLiteStatementUtil.getColumnIndex(statement, "createdAt");
            int updatedAtColumn = SQLiteStatementUtil.getColumnIndex(statement, "updatedAt");
            // Stays null when no row matches, and the caller receives that null.
            Chapter chapter = null;
            // Reads at most one row: if several card sets in the category each have a chapter with
            // this name, the first row SQLite returns wins.
            if (statement.step()) {
                // The ids are read as long and narrowed to int, so a value above 2147483647 would
                // wrap to a negative number.
                int chapterId = (int) statement.getLong(chapterIdColumn);
                int setId = (int) statement.getLong(setIdColumn);
                String name = statement.getText(nameColumn);
                // Only description is checked for NULL; the other text columns go straight to
                // getText.
                String description = statement.isNull(descriptionColumn) ? null : statement.getText(descriptionColumn);
                chapter = new Chapter(chapterId, setId, name, description, statement.getLong(orderIndexColumn), statement.getText(createdAtColumn), statement.getText(updatedAtColumn));
            }
            return chapter;
        } finally {
            statement.close();
        }
    }

    public final List findChapterFlashcards(SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // Walks from flashcards through chapters to card_sets, so it returns every card of each
        // chapter with this name whose card set is in the given category.
        SQLiteStatement statement = _connection.prepare("\n        SELECT f.* FROM flashcards AS f\n        INNER JOIN chapters AS c ON f.chapterId = c.chapterId\n        INNER JOIN card_sets AS cs ON c.setId = cs.setId\n        WHERE cs.category = ? AND c.name = ?\n    ");
        try {
            statement.bindText(1, this.category);
            statement.bindText(2, this.keyword);
            int idColumn = SQLiteStatementUtil.getColumnIndex(statement, "id");
            int chapterIdColumn = SQLiteStatementUtil.getColumnIndex(statement, "chapterId");
            int englishWordColumn = SQLiteStatementUtil.getColumnIndex(statement, "englishWord");
            int translationColumn = SQLiteStatementUtil.getColumnIndex(statement, "translation");
            int addedDateColumn = SQLiteStatementUtil.getColumnIndex(statement, "addedDate");
            int orderIndexColumn = SQLiteStatementUtil.getColumnIndex(statement, "orderIndex");
            int isReminderActiveColumn = SQLiteStatementUtil.getColumnIndex(statement, "isReminderActive");
            int isForReviewColumn = SQLiteStatementUtil.getColumnIndex(statement, "isForReview");
            int questionsColumn = SQLiteStatementUtil.getColumnIndex(statement, "questions");
            int day1Column = SQLiteStatementUtil.getColumnIndex(statement, "day1");
            int day3Column = SQLiteStatementUtil.getColumnIndex(statement, "day3");
            int day7Column = SQLiteStatementUtil.getColumnIndex(statement, "day7");
            int day15Column = SQLiteStatementUtil.getColumnIndex(statement, "day15");
            int day30Column = SQLiteStatementUtil.getColumnIndex(statement, "day30");
            int updatedAtColumn = SQLiteStatementUtil.getColumnIndex(statement, "updatedAt");
            int isDay1ReviewDoneColumn = SQLiteStatementUtil.getColumnIndex(statement, "isDay1ReviewDone");
            int isDay3ReviewDoneColumn = SQLiteStatementUtil.getColumnIndex(statement, "isDay3ReviewDone");
            int isDay7ReviewDoneColumn = SQLiteStatementUtil.getColumnIndex(statement, "isDay7ReviewDone");
            int isDay15ReviewDoneColumn = SQLiteStatementUtil.getColumnIndex(statement, "isDay15ReviewDone");
            int isDay30ReviewDoneColumn = SQLiteStatementUtil.getColumnIndex(statement, "isDay30ReviewDone");
            int mistakesCountColumn = SQLiteStatementUtil.getColumnIndex(statement, "mistakesCount");
            int totalReviewsColumn = SQLiteStatementUtil.getColumnIndex(statement, "totalReviews");
            int userDifficultyColumn = SQLiteStatementUtil.getColumnIndex(statement, "userDifficulty");
            // A query with no matching rows returns this list empty rather than null.
            ArrayList flashcards = new ArrayList();
            // Each step moves to the next row and returns false once the rows run out, which ends
            // the loop.
            while (statement.step()) {
                int id = (int) statement.getLong(idColumn);
                int chapterId = (int) statement.getLong(chapterIdColumn);
                String englishWord = statement.getText(englishWordColumn);
                String translation = statement.getText(translationColumn);
                String addedDate = statement.getText(addedDateColumn);
                long orderIndex = statement.getLong(orderIndexColumn);
                // Booleans are stored as integers: 0 becomes false and any other value, such as 1
                // or 2, becomes true.
                boolean isReminderActive = ((int) statement.getLong(isReminderActiveColumn)) != 0;
                boolean isForReview = ((int) statement.getLong(isForReviewColumn)) != 0;
                // These columns may hold NULL, so each is tested first and mapped to a Java null
                // instead of being read as text.
                String questions = statement.isNull(questionsColumn) ? null : statement.getText(questionsColumn);
                String day1 = statement.isNull(day1Column) ? null : statement.getText(day1Column);
                String day3 = statement.isNull(day3Column) ? null : statement.getText(day3Column);
                String day7 = statement.isNull(day7Column) ? null : statement.getText(day7Column);
                String day15 = statement.isNull(day15Column) ? null : statement.getText(day15Column);
                String day30 = statement.isNull(day30Column) ? null : statement.getText(day30Column);
                String updatedAt = statement.isNull(updatedAtColumn) ? null : statement.getText(updatedAtColumn);
                boolean isDay1ReviewDone = ((int) statement.getLong(isDay1ReviewDoneColumn)) != 0;
                boolean isDay3ReviewDone = ((int) statement.getLong(isDay3ReviewDoneColumn)) != 0;
                boolean isDay7ReviewDone = ((int) statement.getLong(isDay7ReviewDoneColumn)) != 0;
                boolean isDay15ReviewDone = ((int) statement.getLong(isDay15ReviewDoneColumn)) != 0;
                boolean isDay30ReviewDone = ((int) statement.getLong(isDay30ReviewDoneColumn)) != 0;
                int mistakesCount = (int) statement.getLong(mistakesCountColumn);
                int totalReviews = (int) statement.getLong(totalReviewsColumn);
                int userDifficulty = (int) statement.getLong(userDifficultyColumn);
                // Arguments are passed by position, so their order must match the Flashcard
                // constructor exactly; a swap between two String fields would still compile.
                flashcards.add(new Flashcard(id, chapterId, englishWord, translation, addedDate, orderIndex, isReminderActive, isForReview, questions, day1, day3, day7, day15, day30, updatedAt, isDay1ReviewDone, isDay3ReviewDone, isDay7ReviewDone, isDay15ReviewDone, isDay30ReviewDone, mistakesCount, totalReviews, userDifficulty));
            }
            return flashcards;
        } finally {
            statement.close();
        }
    }

    public final List searchFlashcards(SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // The keyword is wrapped in % on both sides, so "cat" finds "Concatenate" in either column
        // with case ignored by NOCASE. An empty keyword becomes '%%' and matches every card in the
        // category, and a % or _ inside the keyword acts as a wildcard.
        SQLiteStatement statement = _connection.prepare("\n        SELECT f.* FROM flashcards AS f\n        INNER JOIN chapters AS c ON f.chapterId = c.chapterId\n        INNER JOIN card_sets AS cs ON c.setId = cs.setId\n        WHERE cs.category = ?\n          AND (f.englishWord LIKE '%' || ? || '%' COLLATE NOCASE\n               OR f.translation LIKE '%' || ? || '%' COLLATE NOCASE)\n    ");
        try {
            statement.bindText(1, this.category);
            // The same keyword is bound twice because the SQL has a separate placeholder for the
            // englishWord test and for the translation test.
            statement.bindText(2, this.keyword);
            statement.bindText(3, this.keyword);
            int idColumn = SQLiteStatementUtil.getColumnIndex(statement, "id");
            int chapterIdColumn = SQLiteStatementUtil.getColumnIndex(statement, "chapterId");
            int englishWordColumn = SQLiteStatementUtil.getColumnIndex(statement, "englishWord");
            int translationColumn = SQLiteStatementUtil.getColumnIndex(statement, "translation");
            int addedDateColumn = SQLiteStatementUtil.getColumnIndex(statement, "addedDate");
            int orderIndexColumn = SQLiteStatementUtil.getColumnIndex(statement, "orderIndex");
            int isReminderActiveColumn = SQLiteStatementUtil.getColumnIndex(statement, "isReminderActive");
            int isForReviewColumn = SQLiteStatementUtil.getColumnIndex(statement, "isForReview");
            int questionsColumn = SQLiteStatementUtil.getColumnIndex(statement, "questions");
            int day1Column = SQLiteStatementUtil.getColumnIndex(statement, "day1");
            int day3Column = SQLiteStatementUtil.getColumnIndex(statement, "day3");
            int day7Column = SQLiteStatementUtil.getColumnIndex(statement, "day7");
            int day15Column = SQLiteStatementUtil.getColumnIndex(statement, "day15");
            int day30Column = SQLiteStatementUtil.getColumnIndex(statement, "day30");
            int updatedAtColumn = SQLiteStatementUtil.getColumnIndex(statement, "updatedAt");
            int isDay1ReviewDoneColumn = SQLiteStatementUtil.getColumnIndex(statement, "isDay1ReviewDone");
            int isDay3ReviewDoneColumn = SQLiteStatementUtil.getColumnIndex(statement, "isDay3ReviewDone");
            int isDay7ReviewDoneColumn = SQLiteStatementUtil.getColumnIndex(statement, "isDay7ReviewDone");
            int isDay15ReviewDoneColumn = SQLiteStatementUtil.getColumnIndex(statement, "isDay15ReviewDone");
            int isDay30ReviewDoneColumn = SQLiteStatementUtil.getColumnIndex(statement, "isDay30ReviewDone");
            int mistakesCountColumn = SQLiteStatementUtil.getColumnIndex(statement, "mistakesCount");
            int totalReviewsColumn = SQLiteStatementUtil.getColumnIndex(statement, "totalReviews");
            int userDifficultyColumn = SQLiteStatementUtil.getColumnIndex(statement, "userDifficulty");
            // Rows are mapped to Flashcard in the same way as in findChapterFlashcards, so a
            // change to the flashcards columns must be made in both methods.
            ArrayList flashcards = new ArrayList();
            while (statement.step()) {
                int id = (int) statement.getLong(idColumn);
                int chapterId = (int) statement.getLong(chapterIdColumn);
                String englishWord = statement.getText(englishWordColumn);
                String translation = statement.getText(translationColumn);
                String addedDate = statement.getText(addedDateColumn);
                long orderIndex = statement.getLong(orderIndexColumn);
                boolean isReminderActive = ((int) statement.getLong(isReminderActiveColumn)) != 0;
                boolean isForReview = ((int) statement.getLong(isForReviewColumn)) != 0;
                String questions = statement.isNull(questionsColumn) ? null : statement.getText(questionsColumn);
                String day1 = statement.isNull(day1Column) ? null : statement.getText(day1Column);
                String day3 = statement.isNull(day3Column) ? null : statement.getText(day3Column);
                String day7 = statement.isNull(day7Column) ? null : statement.getText(day7Column);
                String day15 = statement.isNull(day15Column) ? null : statement.getText(day15Column);
                String day30 = statement.isNull(day30Column) ? null : statement.getText(day30Column);
                String updatedAt = statement.isNull(updatedAtColumn) ? null : statement.getText(updatedAtColumn);
                boolean isDay1ReviewDone = ((int) statement.getLong(isDay1ReviewDoneColumn)) != 0;
                boolean isDay3ReviewDone = ((int) statement.getLong(isDay3ReviewDoneColumn)) != 0;
                boolean isDay7ReviewDone = ((int) statement.getLong(isDay7ReviewDoneColumn)) != 0;
                boolean isDay15ReviewDone = ((int) statement.getLong(isDay15ReviewDoneColumn)) != 0;
                boolean isDay30ReviewDone = ((int) statement.getLong(isDay30ReviewDoneColumn)) != 0;
                int mistakesCount = (int) statement.getLong(mistakesCountColumn);
                int totalReviews = (int) statement.getLong(totalReviewsColumn);
                int userDifficulty = (int) statement.getLong(userDifficultyColumn);
                flashcards.add(new Flashcard(id, chapterId, englishWord, translation, addedDate, orderIndex, isReminderActive, isForReview, questions, day1, day3, day7, day15, day30, updatedAt, isDay1ReviewDone, isDay3ReviewDone, isDay7ReviewDone, isDay15ReviewDone, isDay30ReviewDone, mistakesCount, totalReviews, userDifficulty));
            }
            return flashcards;
        } finally {
            statement.close();
        }
    }
}
