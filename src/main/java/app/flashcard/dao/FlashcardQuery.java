/*
 * Runs one of several single-argument flashcard and dictionary database operations, chosen by the
 * kind fixed at construction, against the connection passed to invoke. Kinds 0 to 6 prepare a
 * statement, bind the argument to each placeholder and step through the rows. They produce
 * CardSet, ChapterWithCount, Chapter or Flashcard objects, a row count, or nothing for the delete,
 * and close the statement in a finally block. Kinds 7 and 8 hand the argument and connection to
 * DictionaryDao_Impl. Any other kind treats the invoke parameter as a String and combines it with
 * the stored argument instead of touching the database.
 */
package app.flashcard.dao;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.ChapterWithCount;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.dic.data.DictionaryDao_Impl;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class FlashcardQuery implements Function1 {
   /**
    * Branch selector read on each invoke; values 0 through 8 pick a database operation and every
    * other value picks the string-combining branch.
    */
   public final int kind;
   /**
    * Text bound to every ? placeholder in kinds 0 to 6, passed on in kinds 7 and 8, and used as
    * the prefix or fallback in the default branch.
    */
   public final String argument;

   public FlashcardQuery(String argument, int kind) {
      this.kind = kind;
      this.argument = argument;
   }

   @Override
   public final Object invoke(final Object _connection) {
      switch(this.kind) {
      case 0: {
         final SQLiteConnection connection = (SQLiteConnection) _connection;
         // Category match is exact text equality; when no rows match, the result is an empty list,
         // never null.
         final SQLiteStatement _stmt = connection.prepare("SELECT * FROM card_sets WHERE category = ?");
         final ArrayList _result;
         try {
            _stmt.bindText(1, this.argument);
            // Columns are located by name because SELECT * leaves their positions to the table
            // definition; a missing column makes getColumnIndexOrThrow throw before any row is
            // read.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "setId");
            final int _columnIndexOfProfileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profileId");
            final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
            final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
            final int _columnIndexOfServerPackageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serverPackageId");
            final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            _result = new ArrayList();

            while(_stmt.step()) {
               // Integer columns are read as long and narrowed to int, so stored values outside
               // the int range would wrap.
               final int setId = (int)_stmt.getLong(_columnIndexOfId);
               final int profileId = (int)_stmt.getLong(_columnIndexOfProfileId);
               final String category = _stmt.getText(_columnIndexOfCategory);
               final String description;
               // description and serverPackageId are the only columns checked for NULL here,
               // mapping to a null String and a null Integer; the other columns are read as
               // present.
               if (_stmt.isNull(_columnIndexOfDescription)) {
                  description = null;
               } else {
                  description = _stmt.getText(_columnIndexOfDescription);
               }

               final Integer serverPackageId;
               if (_stmt.isNull(_columnIndexOfServerPackageId)) {
                  serverPackageId = null;
               } else {
                  serverPackageId = (int)_stmt.getLong(_columnIndexOfServerPackageId);
               }

               final String createdAt = _stmt.getText(_columnIndexOfCreatedAt);
               final String updatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
               _result.add(new CardSet(setId, profileId, category, description, serverPackageId, createdAt, updatedAt));
            }
         } finally {
            // Closing in finally releases the prepared statement even when a bind, column lookup
            // or step throws.
            _stmt.close();
         }

         return _result;
      }
      case 1: {
         final SQLiteConnection connection = (SQLiteConnection) _connection;
         // Removes every card set with this category in a single step; no row count is returned,
         // and Unit comes back whether or not anything matched.
         final SQLiteStatement _stmt = connection.prepare("DELETE FROM card_sets WHERE category = ?");
         try {
            _stmt.bindText(1, this.argument);
            _stmt.step();
         } finally {
            _stmt.close();
         }

         return Unit.INSTANCE;
      }
      case 2: {
         final SQLiteConnection connection = (SQLiteConnection) _connection;
         // LEFT JOIN keeps chapters that have no flashcards, and COUNT(f.id) ignores the NULL ids
         // those rows carry, so such chapters report 0. isAllForReview is 1 only when the chapter
         // has at least one card and each card has isForReview = 1: 3 cards with 3 flagged gives
         // 1, 3 with 2 flagged gives 0, and 0 cards gives 0 rather than a vacuous 1. The INNER
         // JOIN drops chapters whose set is outside the category, and rows come back in orderIndex
         // order.
         final SQLiteStatement _stmt = connection.prepare("\n    SELECT\n        ch.name as chapter,\n        COUNT(f.id) AS flashcardCount,\n        (CASE WHEN COUNT(f.id) > 0 AND COUNT(f.id) = SUM(CASE WHEN f.isForReview = 1 THEN 1 ELSE 0 END)\n              THEN 1\n              ELSE 0\n         END) AS isAllForReview\n    FROM\n        chapters AS ch\n    INNER JOIN\n        card_sets AS cs ON ch.setId = cs.setId\n    LEFT JOIN\n        flashcards AS f ON ch.chapterId = f.chapterId \n    WHERE\n        cs.category = ?\n    GROUP BY\n        ch.chapterId, ch.name\n    ORDER BY\n        ch.orderIndex ASC\n");
         final ArrayList _result;
         try {
            _stmt.bindText(1, this.argument);
            _result = new ArrayList();

            while(_stmt.step()) {
               // Columns are read by position, which matches the SELECT list order chapter,
               // flashcardCount, isAllForReview; reordering that list requires changing these
               // indexes.
               final String chapter = _stmt.getText(0);
               final int flashcardCount = (int)_stmt.getLong(1);
               final boolean isAllForReview = (int)_stmt.getLong(2) != 0;
               _result.add(new ChapterWithCount(chapter, flashcardCount, isAllForReview));
            }
         } finally {
            _stmt.close();
         }

         return _result;
      }
      case 3: {
         final SQLiteConnection connection = (SQLiteConnection) _connection;
         // LIMIT 1 has no ORDER BY, so when several sets share the category the query does not fix
         // which one is returned.
         final SQLiteStatement _stmt = connection.prepare("SELECT * FROM card_sets WHERE category = ? LIMIT 1");
         CardSet _result;
         try {
            _stmt.bindText(1, this.argument);
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "setId");
            final int _columnIndexOfProfileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profileId");
            final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
            final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
            final int _columnIndexOfServerPackageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serverPackageId");
            final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            // Stays null when no row matches, so callers receive null rather than an exception.
            _result = null;
            if (_stmt.step()) {
               final int setId = (int)_stmt.getLong(_columnIndexOfId);
               final int profileId = (int)_stmt.getLong(_columnIndexOfProfileId);
               final String category = _stmt.getText(_columnIndexOfCategory);
               final String description;
               if (_stmt.isNull(_columnIndexOfDescription)) {
                  description = null;
               } else {
                  description = _stmt.getText(_columnIndexOfDescription);
               }

               final Integer serverPackageId;
               if (_stmt.isNull(_columnIndexOfServerPackageId)) {
                  serverPackageId = null;
               } else {
                  serverPackageId = (int)_stmt.getLong(_columnIndexOfServerPackageId);
               }

               final String createdAt = _stmt.getText(_columnIndexOfCreatedAt);
               final String updatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
               _result = new CardSet(setId, profileId, category, description, serverPackageId, createdAt, updatedAt);
            }
         } finally {
            _stmt.close();
         }

         return _result;
      }
      case 4: {
         final SQLiteConnection connection = (SQLiteConnection) _connection;
         // Looks up a chapter by exact name across all sets; with duplicate names only one row
         // comes back, and none yields null.
         final SQLiteStatement _stmt = connection.prepare("SELECT * FROM chapters WHERE name = ? LIMIT 1");
         Chapter _result;
         try {
            _stmt.bindText(1, this.argument);
            final int _columnIndexOfChapterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapterId");
            final int _columnIndexOfSetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "setId");
            final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
            final int _columnIndexOfOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderIndex");
            final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
            final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            _result = null;
            if (_stmt.step()) {
               final int chapterId = (int)_stmt.getLong(_columnIndexOfChapterId);
               final int setId = (int)_stmt.getLong(_columnIndexOfSetId);
               final String name = _stmt.getText(_columnIndexOfName);
               final String description;
               if (_stmt.isNull(_columnIndexOfDescription)) {
                  description = null;
               } else {
                  description = _stmt.getText(_columnIndexOfDescription);
               }

               // orderIndex stays a long here, unlike the id columns, which are narrowed to int.
               final long orderIndex = _stmt.getLong(_columnIndexOfOrderIndex);
               final String createdAt = _stmt.getText(_columnIndexOfCreatedAt);
               final String updatedAt = _stmt.getText(_columnIndexOfUpdatedAt);
               _result = new Chapter(chapterId, setId, name, description, orderIndex, createdAt, updatedAt);
            }
         } finally {
            _stmt.close();
         }

         return _result;
      }
      case 5: {
         final SQLiteConnection connection = (SQLiteConnection) _connection;
         // Wrapping the argument in % on both sides makes this a substring search on either the
         // word or its translation, ignoring ASCII letter case through NOCASE; an empty argument
         // matches every row. Any % or _ inside the argument keeps its LIKE wildcard meaning.
         final SQLiteStatement _stmt = connection.prepare("\n        SELECT f.* FROM flashcards AS f\n        WHERE f.englishWord LIKE '%' || ? || '%' COLLATE NOCASE\n           OR f.translation LIKE '%' || ? || '%' COLLATE NOCASE\n    ");
         final ArrayList _result;
         try {
            _stmt.bindText(1, this.argument);
            // The same text is bound to both placeholders because the SQL names the search term
            // twice; an unbound second index would compare against NULL and never match.
            _stmt.bindText(2, this.argument);
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfChapterId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chapterId");
            final int _columnIndexOfEnglishWord = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "englishWord");
            final int _columnIndexOfTranslation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "translation");
            final int _columnIndexOfAddedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedDate");
            final int _columnIndexOfOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderIndex");
            final int _columnIndexOfIsReminderActive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isReminderActive");
            final int _columnIndexOfIsForReview = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isForReview");
            final int _columnIndexOfQuestions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "questions");
            final int _columnIndexOfDay1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "day1");
            final int _columnIndexOfDay3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "day3");
            final int _columnIndexOfDay7 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "day7");
            final int _columnIndexOfDay15 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "day15");
            final int _columnIndexOfDay30 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "day30");
            final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
            final int _columnIndexOfIsDay1ReviewDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDay1ReviewDone");
            final int _columnIndexOfIsDay3ReviewDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDay3ReviewDone");
            final int _columnIndexOfIsDay7ReviewDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDay7ReviewDone");
            final int _columnIndexOfIsDay15ReviewDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDay15ReviewDone");
            final int _columnIndexOfIsDay30ReviewDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDay30ReviewDone");
            final int _columnIndexOfMistakesCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mistakesCount");
            final int _columnIndexOfTotalReviews = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalReviews");
            final int _columnIndexOfUserDifficulty = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userDifficulty");
            _result = new ArrayList();

            while(_stmt.step()) {
               final int id = (int)_stmt.getLong(_columnIndexOfId);
               final int chapterId = (int)_stmt.getLong(_columnIndexOfChapterId);
               final String englishWord = _stmt.getText(_columnIndexOfEnglishWord);
               final String translation = _stmt.getText(_columnIndexOfTranslation);
               final String addedDate = _stmt.getText(_columnIndexOfAddedDate);
               final long orderIndex = _stmt.getLong(_columnIndexOfOrderIndex);
               final boolean isReminderActive = (int)_stmt.getLong(_columnIndexOfIsReminderActive) != 0;
               final boolean isForReview = (int)_stmt.getLong(_columnIndexOfIsForReview) != 0;
               // The question and schedule text columns and updatedAt may be NULL and map to null;
               // flag and counter columns are read as non-null numbers, with any nonzero flag
               // meaning true.
               final String questions = _stmt.isNull(_columnIndexOfQuestions) ? null : _stmt.getText(_columnIndexOfQuestions);
               final String day1 = _stmt.isNull(_columnIndexOfDay1) ? null : _stmt.getText(_columnIndexOfDay1);
               final String day3 = _stmt.isNull(_columnIndexOfDay3) ? null : _stmt.getText(_columnIndexOfDay3);
               final String day7 = _stmt.isNull(_columnIndexOfDay7) ? null : _stmt.getText(_columnIndexOfDay7);
               final String day15 = _stmt.isNull(_columnIndexOfDay15) ? null : _stmt.getText(_columnIndexOfDay15);
               final String day30 = _stmt.isNull(_columnIndexOfDay30) ? null : _stmt.getText(_columnIndexOfDay30);
               final String updatedAt = _stmt.isNull(_columnIndexOfUpdatedAt) ? null : _stmt.getText(_columnIndexOfUpdatedAt);
               final boolean isDay1ReviewDone = (int)_stmt.getLong(_columnIndexOfIsDay1ReviewDone) != 0;
               final boolean isDay3ReviewDone = (int)_stmt.getLong(_columnIndexOfIsDay3ReviewDone) != 0;
               final boolean isDay7ReviewDone = (int)_stmt.getLong(_columnIndexOfIsDay7ReviewDone) != 0;
               final boolean isDay15ReviewDone = (int)_stmt.getLong(_columnIndexOfIsDay15ReviewDone) != 0;
               final boolean isDay30ReviewDone = (int)_stmt.getLong(_columnIndexOfIsDay30ReviewDone) != 0;
               final int mistakesCount = (int)_stmt.getLong(_columnIndexOfMistakesCount);
               final int totalReviews = (int)_stmt.getLong(_columnIndexOfTotalReviews);
               final int userDifficulty = (int)_stmt.getLong(_columnIndexOfUserDifficulty);
               // Constructor arguments are positional, so their order must track the Flashcard
               // constructor exactly.
               _result.add(new Flashcard(id, chapterId, englishWord, translation, addedDate, orderIndex, isReminderActive, isForReview, questions, day1, day3, day7, day15, day30, updatedAt, isDay1ReviewDone,
                       isDay3ReviewDone, isDay7ReviewDone, isDay15ReviewDone, isDay30ReviewDone, mistakesCount, totalReviews, userDifficulty));
            }
         } finally {
            _stmt.close();
         }

         return _result;
      }
      case 6: {
         final SQLiteConnection connection = (SQLiteConnection) _connection;
         // addedDate is compared as exact text, so the argument must use the same format the
         // column stores.
         final SQLiteStatement _stmt = connection.prepare("SELECT COUNT(*) FROM flashcards WHERE addedDate = ?");
         final int _result;
         try {
            _stmt.bindText(1, this.argument);
            // COUNT(*) yields one row even when nothing matches, so that row's value of 0 is the
            // usual empty result; the fallback only covers a step that returns no row.
            _result = _stmt.step() ? (int)_stmt.getLong(0) : 0;
         } finally {
            _stmt.close();
         }

         return _result;
      }
      case 7:
         // Kinds 7 and 8 use this class only to carry the argument; the query work happens in the
         // static helpers.
         return DictionaryDao_Impl.searchWordsQuery(this.argument, (SQLiteConnection) _connection);
      case 8:
         return DictionaryDao_Impl.getWordQuery(this.argument, (SQLiteConnection) _connection);
      default:
         // Here the invoke parameter is a String, not a connection. A non-blank value gets the
         // stored argument prefixed: argument "ab" with "cd" gives "abcd".
         final String it = (String)_connection;
         if (!StringsKt.isBlank(it)) {
            return this.argument + it;
         }

         // For blank input the longer of the two strings wins, and a tie keeps the input: argument
         // "ab" with "" gives "ab", while argument "ab" with three spaces returns the three
         // spaces.
         String result = it;
         if (it.length() < this.argument.length()) {
            result = this.argument;
         }

         return result;
      }
   }
}
