package app.flashcard.dao;

import app.work.MathUtils;

import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

import java.util.ArrayList;
import java.util.List;

/**
 * One callable for four queries on category and keyword, chosen by queryType. Every statement is
 * closed in a finally block, even when reading throws.
 */
public final class FlashcardQuery2 implements a7.c_2 {
    public final int queryType;
    public final String category;
    public final String keyword;

    public FlashcardQuery2(int queryType, String category, String chapterName) {

        this.queryType = queryType;
        this.category = category;
        // keyword holds different things per query: the chapter name for the chapter queries, the
        // search text for the search, and the category being replaced for the rename.
        this.keyword = chapterName;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any queryType other than 0, 1 or 2 runs the search.
        switch (queryType) {
            case 0:
                return this.renameCategory((q3.a_2) obj);
            case 1:
                return this.findChapter((q3.a_2) obj);
            case 2:
                return this.findChapterFlashcards((q3.a_2) obj);
            default:
                return this.searchFlashcards((q3.a_2) obj);
        }
    }

    // Moves all card sets of the category in keyword to the category in category
    public final N6.p_2 renameCategory(q3.a_2 _connection) {
        b7.j_2.f(_connection, "_connection");
        q3.c_2 statement = _connection.u0("UPDATE card_sets SET category = ? WHERE category = ?");
        try {
            // Parameter order matters here. Slot 1, the category, is the new value; slot 2, the
            // keyword, is the value matched.
            statement.T(1, this.category);
            statement.T(2, this.keyword);
            statement.h0();
        } finally {
            statement.close();
        }
        return N6.p_2.a;
    }

    public final Chapter findChapter(q3.a_2 _connection) {
        b7.j_2.f(_connection, "_connection");
        q3.c_2 statement = _connection.u0("SELECT T1.* FROM chapters AS T1 INNER JOIN card_sets AS T2 ON T1.setId = T2.setId WHERE T2.category = ? AND T1.name = ?");
        try {
            statement.T(1, this.category);
            statement.T(2, this.keyword);
            int chapterIdColumn = MathUtils.getColumnIndex(statement, "chapterId");
            int setIdColumn = MathUtils.getColumnIndex(statement, "setId");
            int nameColumn = MathUtils.getColumnIndex(statement, "name");
            int descriptionColumn = MathUtils.getColumnIndex(statement, "description");
            int orderIndexColumn = MathUtils.getColumnIndex(statement, "orderIndex");
            int createdAtColumn = MathUtils.getColumnIndex(statement, "createdAt");
            int updatedAtColumn = MathUtils.getColumnIndex(statement, "updatedAt");
            // Stays null when no row matches. If several chapters in the category share the name,
            // only the first row returned is read, and no order is specified.
            Chapter chapter = null;
            if (statement.h0()) {
                // Ids are narrowed to int, while orderIndex is kept as a long.
                int chapterId = (int) statement.R(chapterIdColumn);
                int setId = (int) statement.R(setIdColumn);
                String name = statement.m(nameColumn);
                // Only description is null-checked; name, createdAt and updatedAt are read
                // directly.
                String description = statement.c0(descriptionColumn) ? null : statement.m(descriptionColumn);
                chapter = new Chapter(chapterId, setId, name, description, statement.R(orderIndexColumn), statement.m(createdAtColumn), statement.m(updatedAtColumn));
            }
            return chapter;
        } finally {
            statement.close();
        }
    }

    public final List findChapterFlashcards(q3.a_2 _connection) {
        b7.j_2.f(_connection, "_connection");
        q3.c_2 statement = _connection.u0("\n        SELECT f.* FROM flashcards AS f\n        INNER JOIN chapters AS c ON f.chapterId = c.chapterId\n        INNER JOIN card_sets AS cs ON c.setId = cs.setId\n        WHERE cs.category = ? AND c.name = ?\n    ");
        try {
            statement.T(1, this.category);
            statement.T(2, this.keyword);
            // Columns are looked up by name once, before the loop. The select must therefore keep
            // returning every flashcards column.
            int idColumn = MathUtils.getColumnIndex(statement, "id");
            int chapterIdColumn = MathUtils.getColumnIndex(statement, "chapterId");
            int englishWordColumn = MathUtils.getColumnIndex(statement, "englishWord");
            int translationColumn = MathUtils.getColumnIndex(statement, "translation");
            int addedDateColumn = MathUtils.getColumnIndex(statement, "addedDate");
            int orderIndexColumn = MathUtils.getColumnIndex(statement, "orderIndex");
            int isReminderActiveColumn = MathUtils.getColumnIndex(statement, "isReminderActive");
            int isForReviewColumn = MathUtils.getColumnIndex(statement, "isForReview");
            int questionsColumn = MathUtils.getColumnIndex(statement, "questions");
            int day1Column = MathUtils.getColumnIndex(statement, "day1");
            int day3Column = MathUtils.getColumnIndex(statement, "day3");
            int day7Column = MathUtils.getColumnIndex(statement, "day7");
            int day15Column = MathUtils.getColumnIndex(statement, "day15");
            int day30Column = MathUtils.getColumnIndex(statement, "day30");
            int updatedAtColumn = MathUtils.getColumnIndex(statement, "updatedAt");
            int isDay1ReviewDoneColumn = MathUtils.getColumnIndex(statement, "isDay1ReviewDone");
            int isDay3ReviewDoneColumn = MathUtils.getColumnIndex(statement, "isDay3ReviewDone");
            int isDay7ReviewDoneColumn = MathUtils.getColumnIndex(statement, "isDay7ReviewDone");
            int isDay15ReviewDoneColumn = MathUtils.getColumnIndex(statement, "isDay15ReviewDone");
            int isDay30ReviewDoneColumn = MathUtils.getColumnIndex(statement, "isDay30ReviewDone");
            int mistakesCountColumn = MathUtils.getColumnIndex(statement, "mistakesCount");
            int totalReviewsColumn = MathUtils.getColumnIndex(statement, "totalReviews");
            int userDifficultyColumn = MathUtils.getColumnIndex(statement, "userDifficulty");
            ArrayList flashcards = new ArrayList();
            while (statement.h0()) {
                int id = (int) statement.R(idColumn);
                int chapterId = (int) statement.R(chapterIdColumn);
                String englishWord = statement.m(englishWordColumn);
                String translation = statement.m(translationColumn);
                String addedDate = statement.m(addedDateColumn);
                long orderIndex = statement.R(orderIndexColumn);
                // Flags are stored as integers, and any nonzero value means true.
                boolean isReminderActive = ((int) statement.R(isReminderActiveColumn)) != 0;
                boolean isForReview = ((int) statement.R(isForReviewColumn)) != 0;
                // Only the nullable text columns are checked before reading; the rest are read as
                // stored.
                String questions = statement.c0(questionsColumn) ? null : statement.m(questionsColumn);
                String day1 = statement.c0(day1Column) ? null : statement.m(day1Column);
                String day3 = statement.c0(day3Column) ? null : statement.m(day3Column);
                String day7 = statement.c0(day7Column) ? null : statement.m(day7Column);
                String day15 = statement.c0(day15Column) ? null : statement.m(day15Column);
                String day30 = statement.c0(day30Column) ? null : statement.m(day30Column);
                String updatedAt = statement.c0(updatedAtColumn) ? null : statement.m(updatedAtColumn);
                boolean isDay1ReviewDone = ((int) statement.R(isDay1ReviewDoneColumn)) != 0;
                boolean isDay3ReviewDone = ((int) statement.R(isDay3ReviewDoneColumn)) != 0;
                boolean isDay7ReviewDone = ((int) statement.R(isDay7ReviewDoneColumn)) != 0;
                boolean isDay15ReviewDone = ((int) statement.R(isDay15ReviewDoneColumn)) != 0;
                boolean isDay30ReviewDone = ((int) statement.R(isDay30ReviewDoneColumn)) != 0;
                int mistakesCount = (int) statement.R(mistakesCountColumn);
                int totalReviews = (int) statement.R(totalReviewsColumn);
                int userDifficulty = (int) statement.R(userDifficultyColumn);
                // The 23 arguments are positional and must follow the Flashcard constructor's
                // order. searchFlashcards repeats this mapping, so the two must change together.
                flashcards.add(new Flashcard(id, chapterId, englishWord, translation, addedDate, orderIndex, isReminderActive, isForReview, questions, day1, day3, day7, day15, day30, updatedAt, isDay1ReviewDone, isDay3ReviewDone, isDay7ReviewDone, isDay15ReviewDone, isDay30ReviewDone, mistakesCount, totalReviews, userDifficulty));
            }
            // Returns an empty list, never null, when nothing matches.
            return flashcards;
        } finally {
            statement.close();
        }
    }

    public final List searchFlashcards(q3.a_2 _connection) {
        b7.j_2.f(_connection, "_connection");
        // Each ? is its own parameter, so keyword is bound twice, to slots 2 and 3. An empty
        // keyword matches every card in the category, and % or _ inside it act as wildcards.
        // NOCASE folds only ASCII letters.
        q3.c_2 statement = _connection.u0("\n        SELECT f.* FROM flashcards AS f\n        INNER JOIN chapters AS c ON f.chapterId = c.chapterId\n        INNER JOIN card_sets AS cs ON c.setId = cs.setId\n        WHERE cs.category = ?\n          AND (f.englishWord LIKE '%' || ? || '%' COLLATE NOCASE\n               OR f.translation LIKE '%' || ? || '%' COLLATE NOCASE)\n    ");
        try {
            statement.T(1, this.category);
            statement.T(2, this.keyword);
            statement.T(3, this.keyword);
            int idColumn = MathUtils.getColumnIndex(statement, "id");
            int chapterIdColumn = MathUtils.getColumnIndex(statement, "chapterId");
            int englishWordColumn = MathUtils.getColumnIndex(statement, "englishWord");
            int translationColumn = MathUtils.getColumnIndex(statement, "translation");
            int addedDateColumn = MathUtils.getColumnIndex(statement, "addedDate");
            int orderIndexColumn = MathUtils.getColumnIndex(statement, "orderIndex");
            int isReminderActiveColumn = MathUtils.getColumnIndex(statement, "isReminderActive");
            int isForReviewColumn = MathUtils.getColumnIndex(statement, "isForReview");
            int questionsColumn = MathUtils.getColumnIndex(statement, "questions");
            int day1Column = MathUtils.getColumnIndex(statement, "day1");
            int day3Column = MathUtils.getColumnIndex(statement, "day3");
            int day7Column = MathUtils.getColumnIndex(statement, "day7");
            int day15Column = MathUtils.getColumnIndex(statement, "day15");
            int day30Column = MathUtils.getColumnIndex(statement, "day30");
            int updatedAtColumn = MathUtils.getColumnIndex(statement, "updatedAt");
            int isDay1ReviewDoneColumn = MathUtils.getColumnIndex(statement, "isDay1ReviewDone");
            int isDay3ReviewDoneColumn = MathUtils.getColumnIndex(statement, "isDay3ReviewDone");
            int isDay7ReviewDoneColumn = MathUtils.getColumnIndex(statement, "isDay7ReviewDone");
            int isDay15ReviewDoneColumn = MathUtils.getColumnIndex(statement, "isDay15ReviewDone");
            int isDay30ReviewDoneColumn = MathUtils.getColumnIndex(statement, "isDay30ReviewDone");
            int mistakesCountColumn = MathUtils.getColumnIndex(statement, "mistakesCount");
            int totalReviewsColumn = MathUtils.getColumnIndex(statement, "totalReviews");
            int userDifficultyColumn = MathUtils.getColumnIndex(statement, "userDifficulty");
            ArrayList flashcards = new ArrayList();
            while (statement.h0()) {
                int id = (int) statement.R(idColumn);
                int chapterId = (int) statement.R(chapterIdColumn);
                String englishWord = statement.m(englishWordColumn);
                String translation = statement.m(translationColumn);
                String addedDate = statement.m(addedDateColumn);
                long orderIndex = statement.R(orderIndexColumn);
                boolean isReminderActive = ((int) statement.R(isReminderActiveColumn)) != 0;
                boolean isForReview = ((int) statement.R(isForReviewColumn)) != 0;
                String questions = statement.c0(questionsColumn) ? null : statement.m(questionsColumn);
                String day1 = statement.c0(day1Column) ? null : statement.m(day1Column);
                String day3 = statement.c0(day3Column) ? null : statement.m(day3Column);
                String day7 = statement.c0(day7Column) ? null : statement.m(day7Column);
                String day15 = statement.c0(day15Column) ? null : statement.m(day15Column);
                String day30 = statement.c0(day30Column) ? null : statement.m(day30Column);
                String updatedAt = statement.c0(updatedAtColumn) ? null : statement.m(updatedAtColumn);
                boolean isDay1ReviewDone = ((int) statement.R(isDay1ReviewDoneColumn)) != 0;
                boolean isDay3ReviewDone = ((int) statement.R(isDay3ReviewDoneColumn)) != 0;
                boolean isDay7ReviewDone = ((int) statement.R(isDay7ReviewDoneColumn)) != 0;
                boolean isDay15ReviewDone = ((int) statement.R(isDay15ReviewDoneColumn)) != 0;
                boolean isDay30ReviewDone = ((int) statement.R(isDay30ReviewDoneColumn)) != 0;
                int mistakesCount = (int) statement.R(mistakesCountColumn);
                int totalReviews = (int) statement.R(totalReviewsColumn);
                int userDifficulty = (int) statement.R(userDifficultyColumn);
                // Same row mapping as findChapterFlashcards; keep the two in step.
                flashcards.add(new Flashcard(id, chapterId, englishWord, translation, addedDate, orderIndex, isReminderActive, isForReview, questions, day1, day3, day7, day15, day30, updatedAt, isDay1ReviewDone, isDay3ReviewDone, isDay7ReviewDone, isDay15ReviewDone, isDay30ReviewDone, mistakesCount, totalReviews, userDifficulty));
            }
            // Returns an empty list, never null, when nothing matches.
            return flashcards;
        } finally {
            statement.close();
        }
    }
}
