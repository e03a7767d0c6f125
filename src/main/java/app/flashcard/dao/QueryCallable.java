/*
 * Runs one of three read queries on the SQLiteConnection passed to invoke and maps the rows into
 * entities. Kind 0 finds a chapter by set id and name, kind 1 searches a set's flashcards by word
 * or translation, and every other kind finds a media item by card id and side. The id and name
 * fields carry the two query parameters, and their meaning depends on kind. Each branch prepares a
 * statement, binds values, finds column indexes by name and reads rows, and closes the statement
 * in a finally block. The lookups return null when no row matches; the search returns an ArrayList
 * that may be empty.
 */
package app.flashcard.dao;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;

import com.brinetix.easyhefz.data.flashcard.entity.Chapter;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.data.flashcard.entity.MediaItem;

import java.util.ArrayList;

public final class QueryCallable implements Function1 {
    /**
     * 0 selects the chapter lookup, 1 the flashcard search, and every other value the media item
     * lookup.
     */
    public final int kind;
    /**
     * A set id for kinds 0 and 1, and a card id for the media lookup.
     */
    public final int id;
    /**
     * A chapter name for kind 0, the search text for kind 1, and a side for the media lookup.
     */
    public final String name;

    @Override
    public final Object invoke(Object obj) {
        // Anything thrown inside, including checked exceptions from the SQLite calls, is passed on
        // unchanged through rethrow.
        try {
            switch (this.kind) {
                case 0: {
                    int setId = this.id;
                    String chapterName = this.name;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNull(connection, "_connection");
                    // LIMIT 1 caps the result at one row. Without ORDER BY, if several chapters
                    // share the set id and name, SQLite decides which one is returned.
                    SQLiteStatement _stmt = connection.prepare("SELECT * FROM chapters WHERE setId = ? AND name = ? LIMIT 1");
                    try {
                        _stmt.bindLong(1, (long) setId);
                        _stmt.bindText(2, chapterName);
                        // Indexes are looked up by name, so the column order produced by SELECT *
                        // does not matter to the mapping below.
                        int chapterIdColumn = SQLiteStatementUtil.columnIndexOf(_stmt, "chapterId");
                        int setIdColumn = SQLiteStatementUtil.columnIndexOf(_stmt, "setId");
                        int nameColumn = SQLiteStatementUtil.columnIndexOf(_stmt, "name");
                        int descriptionColumn = SQLiteStatementUtil.columnIndexOf(_stmt, "description");
                        int orderIndexColumn = SQLiteStatementUtil.columnIndexOf(_stmt, "orderIndex");
                        int createdAtColumn = SQLiteStatementUtil.columnIndexOf(_stmt, "createdAt");
                        int updatedAtColumn = SQLiteStatementUtil.columnIndexOf(_stmt, "updatedAt");
                        Chapter chapter = null;
                        // step is called once. When it returns false, chapter stays null and null
                        // is returned.
                        if (_stmt.step()) {
                            // Integer columns are read as long and narrowed to int to fit the
                            // entity's constructor.
                            int chapterId = (int) _stmt.getLong(chapterIdColumn);
                            int chapterSetId = (int) _stmt.getLong(setIdColumn);
                            String rowName = _stmt.getText(nameColumn);
                            // description is the only column checked for NULL. The other text
                            // columns are read directly.
                            String description = _stmt.isNull(descriptionColumn) ? null : _stmt.getText(descriptionColumn);
                            long orderIndex = _stmt.getLong(orderIndexColumn);
                            String createdAt = _stmt.getText(createdAtColumn);
                            String updatedAt = _stmt.getText(updatedAtColumn);
                            chapter = new Chapter(chapterId, chapterSetId, rowName, description, orderIndex, createdAt, updatedAt);
                        }
                        return chapter;
                    } finally {
                        _stmt.close();
                    }
                }
                case 1: {
                    String query = this.name;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNull(connection, "_connection");
                    // Each term wraps the query in % wildcards for a substring match, and COLLATE
                    // NOCASE ignores ASCII case. For example, "cat" matches "Concatenate". An
                    // empty query gives '%%', which matches every non-null word, so all flashcards
                    // in the set are returned. A % or _ typed in the query acts as a LIKE
                    // wildcard.
                    SQLiteStatement _stmt2 = connection.prepare("\n        SELECT f.* FROM flashcards AS f\n        INNER JOIN chapters AS c ON f.chapterId = c.chapterId\n        WHERE c.setId = ?\n          AND (f.englishWord LIKE '%' || ? || '%' COLLATE NOCASE\n               OR f.translation LIKE '%' || ? || '%' COLLATE NOCASE)\n    ");
                    try {
                        // The set id fills the first placeholder, which limits results to chapters
                        // of that set through the join.
                        int setId = this.id;
                        _stmt2.bindLong(1, (long) setId);
                        // The same text fills both LIKE placeholders, so a card matches if either
                        // its word or its translation contains it.
                        _stmt2.bindText(2, query);
                        _stmt2.bindText(3, query);
                        // f.* returns only flashcard columns, so names such as chapterId and
                        // orderIndex refer to the flashcard row and not to the joined chapter.
                        int idColumn = SQLiteStatementUtil.columnIndexOf(_stmt2, "id");
                        int chapterIdColumn = SQLiteStatementUtil.columnIndexOf(_stmt2, "chapterId");
                        int englishWordColumn = SQLiteStatementUtil.columnIndexOf(_stmt2, "englishWord");
                        int translationColumn = SQLiteStatementUtil.columnIndexOf(_stmt2, "translation");
                        int addedDateColumn = SQLiteStatementUtil.columnIndexOf(_stmt2, "addedDate");
                        int orderIndexColumn = SQLiteStatementUtil.columnIndexOf(_stmt2, "orderIndex");
                        int reminderActiveColumn = SQLiteStatementUtil.columnIndexOf(_stmt2, "isReminderActive");
                        int forReviewColumn = SQLiteStatementUtil.columnIndexOf(_stmt2, "isForReview");
                        int questionsColumn = SQLiteStatementUtil.columnIndexOf(_stmt2, "questions");
                        int day1Column = SQLiteStatementUtil.columnIndexOf(_stmt2, "day1");
                        int day3Column = SQLiteStatementUtil.columnIndexOf(_stmt2, "day3");
                        int day7Column = SQLiteStatementUtil.columnIndexOf(_stmt2, "day7");
                        int day15Column = SQLiteStatementUtil.columnIndexOf(_stmt2, "day15");
                        int day30Column = SQLiteStatementUtil.columnIndexOf(_stmt2, "day30");
                        int updatedAtColumn = SQLiteStatementUtil.columnIndexOf(_stmt2, "updatedAt");
                        int day1DoneColumn = SQLiteStatementUtil.columnIndexOf(_stmt2, "isDay1ReviewDone");
                        int day3DoneColumn = SQLiteStatementUtil.columnIndexOf(_stmt2, "isDay3ReviewDone");
                        int day7DoneColumn = SQLiteStatementUtil.columnIndexOf(_stmt2, "isDay7ReviewDone");
                        int day15DoneColumn = SQLiteStatementUtil.columnIndexOf(_stmt2, "isDay15ReviewDone");
                        int day30DoneColumn = SQLiteStatementUtil.columnIndexOf(_stmt2, "isDay30ReviewDone");
                        int mistakesCountColumn = SQLiteStatementUtil.columnIndexOf(_stmt2, "mistakesCount");
                        int totalReviewsColumn = SQLiteStatementUtil.columnIndexOf(_stmt2, "totalReviews");
                        int userDifficultyColumn = SQLiteStatementUtil.columnIndexOf(_stmt2, "userDifficulty");
                        // Created before reading, so a search with no matches returns this empty
                        // list rather than null.
                        ArrayList arrayList = new ArrayList();
                        // Reads every matching row. Without ORDER BY, the list follows whatever
                        // order SQLite produces.
                        while (_stmt2.step()) {
                            int id = (int) _stmt2.getLong(idColumn);
                            int chapterId = (int) _stmt2.getLong(chapterIdColumn);
                            String englishWord = _stmt2.getText(englishWordColumn);
                            String translation = _stmt2.getText(translationColumn);
                            String addedDate = _stmt2.getText(addedDateColumn);
                            long orderIndex = _stmt2.getLong(orderIndexColumn);
                            // Flags stored as 1 or 0 become booleans by testing for non-zero, so
                            // any non-zero value reads as true.
                            boolean reminderActive = ((int) _stmt2.getLong(reminderActiveColumn)) != 0;
                            boolean forReview = ((int) _stmt2.getLong(forReviewColumn)) != 0;
                            String questions = _stmt2.isNull(questionsColumn) ? null : _stmt2.getText(questionsColumn);
                            String day1 = _stmt2.isNull(day1Column) ? null : _stmt2.getText(day1Column);
                            String day3 = _stmt2.isNull(day3Column) ? null : _stmt2.getText(day3Column);
                            String day7 = _stmt2.isNull(day7Column) ? null : _stmt2.getText(day7Column);
                            String day15 = _stmt2.isNull(day15Column) ? null : _stmt2.getText(day15Column);
                            String day30 = _stmt2.isNull(day30Column) ? null : _stmt2.getText(day30Column);
                            // updatedAt can be NULL for flashcards and is checked, while addedDate
                            // above is read without a check.
                            String updatedAt = _stmt2.isNull(updatedAtColumn) ? null : _stmt2.getText(updatedAtColumn);
                            boolean day1Done = ((int) _stmt2.getLong(day1DoneColumn)) != 0;
                            boolean day3Done = ((int) _stmt2.getLong(day3DoneColumn)) != 0;
                            boolean day7Done = ((int) _stmt2.getLong(day7DoneColumn)) != 0;
                            boolean day15Done = ((int) _stmt2.getLong(day15DoneColumn)) != 0;
                            boolean day30Done = ((int) _stmt2.getLong(day30DoneColumn)) != 0;
                            int mistakesCount = (int) _stmt2.getLong(mistakesCountColumn);
                            int totalReviews = (int) _stmt2.getLong(totalReviewsColumn);
                            int userDifficulty = (int) _stmt2.getLong(userDifficultyColumn);
                            // Constructor arguments follow the same column order that the
                            // flashcard update binds in EntityDeleteOrUpdateAdapter.
                            arrayList.add(new Flashcard(id, chapterId, englishWord, translation, addedDate, orderIndex, reminderActive, forReview, questions, day1, day3, day7, day15, day30, updatedAt, day1Done, day3Done, day7Done, day15Done, day30Done, mistakesCount, totalReviews, userDifficulty));
                        }
                        return arrayList;
                    } finally {
                        _stmt2.close();
                    }
                }
                default: {
                    int cardId = this.id;
                    String side = this.name;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNull(connection, "_connection");
                    // Finds at most one media item for a card and side. The same rule applies as
                    // for chapters when several rows match.
                    SQLiteStatement _stmt3 = connection.prepare("SELECT * FROM media_items WHERE cardId = ? AND side = ? LIMIT 1");
                    try {
                        _stmt3.bindLong(1, (long) cardId);
                        _stmt3.bindText(2, side);
                        int mediaIdColumn = SQLiteStatementUtil.columnIndexOf(_stmt3, "mediaId");
                        int cardIdColumn = SQLiteStatementUtil.columnIndexOf(_stmt3, "cardId");
                        int sideColumn = SQLiteStatementUtil.columnIndexOf(_stmt3, "side");
                        int descriptionColumn = SQLiteStatementUtil.columnIndexOf(_stmt3, "description");
                        int audioPathColumn = SQLiteStatementUtil.columnIndexOf(_stmt3, "audioPath");
                        int recordedAudioPathColumn = SQLiteStatementUtil.columnIndexOf(_stmt3, "recordedAudioPath");
                        int imagePathColumn = SQLiteStatementUtil.columnIndexOf(_stmt3, "imagePath");
                        int capturedImagePathColumn = SQLiteStatementUtil.columnIndexOf(_stmt3, "capturedImagePath");
                        int videoPathColumn = SQLiteStatementUtil.columnIndexOf(_stmt3, "videoPath");
                        int capturedVideoPathColumn = SQLiteStatementUtil.columnIndexOf(_stmt3, "capturedVideoPath");
                        int createdAtColumn = SQLiteStatementUtil.columnIndexOf(_stmt3, "createdAt");
                        MediaItem mediaItem = null;
                        // When no row matches, mediaItem stays null and null is returned.
                        if (_stmt3.step()) {
                            int mediaId = (int) _stmt3.getLong(mediaIdColumn);
                            int itemCardId = (int) _stmt3.getLong(cardIdColumn);
                            String itemSide = _stmt3.getText(sideColumn);
                            String description = _stmt3.isNull(descriptionColumn) ? null : _stmt3.getText(descriptionColumn);
                            String audioPath = _stmt3.isNull(audioPathColumn) ? null : _stmt3.getText(audioPathColumn);
                            String recordedAudioPath = _stmt3.isNull(recordedAudioPathColumn) ? null : _stmt3.getText(recordedAudioPathColumn);
                            String imagePath = _stmt3.isNull(imagePathColumn) ? null : _stmt3.getText(imagePathColumn);
                            String capturedImagePath = _stmt3.isNull(capturedImagePathColumn) ? null : _stmt3.getText(capturedImagePathColumn);
                            String videoPath = _stmt3.isNull(videoPathColumn) ? null : _stmt3.getText(videoPathColumn);
                            String capturedVideoPath = _stmt3.isNull(capturedVideoPathColumn) ? null : _stmt3.getText(capturedVideoPathColumn);
                            // createdAt is read directly inside the constructor call, with no NULL
                            // check, unlike the seven nullable columns above.
                            mediaItem = new MediaItem(mediaId, itemCardId, itemSide, description, audioPath, recordedAudioPath, imagePath, capturedImagePath, videoPath, capturedVideoPath, _stmt3.getText(createdAtColumn));
                        }
                        return mediaItem;
                    } finally {
                        _stmt3.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally. Writing throw here only tells the compiler that this
            // path ends.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, so checked exceptions pass through without wrapping.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it checks nothing and the original throwable
        // propagates as is. Because T is inferred as an unchecked type at the call site, invoke
        // does not need a throws clause.
        throw (T) thrown;
    }

    /**
     * The argument order is name, id, then kind, which differs from the field order. Callers must
     * pass the kind last.
     */
    public QueryCallable(String name, int id, int i) {
        this.kind = i;
        this.id = id;
        this.name = name;
    }
}
