/*
 * Runs one parameterised SQL statement on the connection passed to invoke, binding each element of
 * args as an integer. In mode 0 the statement is read as a flashcard query: column positions are
 * looked up by name once, each row becomes a Flashcard, and the list is returned. In any other
 * mode the statement is stepped once for its effect and Unit is returned. Both paths close the
 * statement in a finally block, so it is released even if binding or reading throws.
 */
package app.flashcard.dao;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;

import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;

public final class FlashcardQueryAction implements Function1 {
    public final int mode;
    public final ArrayList args;
    public final String sql;

    public FlashcardQueryAction(String str, ArrayList arrayList, int mode) {
        this.mode = mode;
        this.sql = str;
        this.args = arrayList;
    }

    @Override // Function1
    public final Object invoke(Object connection) {
        // Only 0 selects the row-reading branch; every other mode executes without reading rows.
        switch (this.mode) {
            case 0:
                ArrayList arrayList = this.args;
                SQLiteConnection _connection = (SQLiteConnection) connection;
                Intrinsics.checkNotNull(_connection, "_connection");
                SQLiteStatement statement = _connection.prepare(this.sql);
                try {
                    // Parameters are 1-based, so with args [5, 9] the value 5 binds to index 1 and
                    // 9 to index 2; an empty list binds nothing.
                    int index = 1;
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        // Each element must be a Number or the cast throws ClassCastException; it
                        // is narrowed with intValue before being bound as a long.
                        statement.bindLong(index, ((Number) it.next()).intValue());
                        index++;
                    }
                    // Columns are found by name, not position, so the query's column order doesn't
                    // matter; each lookup happens once, before any row is read.
                    int columnIndex = SQLiteStatementUtil.getColumnIndex(statement, "id");
                    int columnIndex2 = SQLiteStatementUtil.getColumnIndex(statement, "chapterId");
                    int columnIndex3 = SQLiteStatementUtil.getColumnIndex(statement, "englishWord");
                    int columnIndex4 = SQLiteStatementUtil.getColumnIndex(statement, "translation");
                    int columnIndex5 = SQLiteStatementUtil.getColumnIndex(statement, "addedDate");
                    int columnIndex6 = SQLiteStatementUtil.getColumnIndex(statement, "orderIndex");
                    int columnIndex7 = SQLiteStatementUtil.getColumnIndex(statement, "isReminderActive");
                    int columnIndex8 = SQLiteStatementUtil.getColumnIndex(statement, "isForReview");
                    int columnIndex9 = SQLiteStatementUtil.getColumnIndex(statement, "questions");
                    int columnIndex10 = SQLiteStatementUtil.getColumnIndex(statement, "day1");
                    int columnIndex11 = SQLiteStatementUtil.getColumnIndex(statement, "day3");
                    int columnIndex12 = SQLiteStatementUtil.getColumnIndex(statement, "day7");
                    int columnIndex13 = SQLiteStatementUtil.getColumnIndex(statement, "day15");
                    int columnIndex14 = SQLiteStatementUtil.getColumnIndex(statement, "day30");
                    int columnIndex15 = SQLiteStatementUtil.getColumnIndex(statement, "updatedAt");
                    int columnIndex16 = SQLiteStatementUtil.getColumnIndex(statement, "isDay1ReviewDone");
                    int columnIndex17 = SQLiteStatementUtil.getColumnIndex(statement, "isDay3ReviewDone");
                    int columnIndex18 = SQLiteStatementUtil.getColumnIndex(statement, "isDay7ReviewDone");
                    int columnIndex19 = SQLiteStatementUtil.getColumnIndex(statement, "isDay15ReviewDone");
                    int columnIndex20 = SQLiteStatementUtil.getColumnIndex(statement, "isDay30ReviewDone");
                    int columnIndex21 = SQLiteStatementUtil.getColumnIndex(statement, "mistakesCount");
                    int columnIndex22 = SQLiteStatementUtil.getColumnIndex(statement, "totalReviews");
                    int columnIndex23 = SQLiteStatementUtil.getColumnIndex(statement, "userDifficulty");
                    // A query with no matching rows yields an empty list, not null.
                    ArrayList arrayList2 = new ArrayList();
                    // step moves to the next row and returns false after the last one, which ends
                    // the loop.
                    while (statement.step()) {
                        // Arguments follow the Flashcard constructor's positional order. Integer
                        // flag columns become true for any non-zero value. Nullable text columns
                        // are checked with isNull first, so SQL NULL becomes Java null, while
                        // englishWord, translation and addedDate are read with getText directly.
                        arrayList2.add(new Flashcard(
                                (int) statement.getLong(columnIndex),
                                (int) statement.getLong(columnIndex2),
                                statement.getText(columnIndex3),
                                statement.getText(columnIndex4),
                                statement.getText(columnIndex5),
                                statement.getLong(columnIndex6),
                                ((int) statement.getLong(columnIndex7)) != 0,
                                ((int) statement.getLong(columnIndex8)) != 0,
                                statement.isNull(columnIndex9) ? null : statement.getText(columnIndex9),
                                statement.isNull(columnIndex10) ? null : statement.getText(columnIndex10),
                                statement.isNull(columnIndex11) ? null : statement.getText(columnIndex11),
                                statement.isNull(columnIndex12) ? null : statement.getText(columnIndex12),
                                statement.isNull(columnIndex13) ? null : statement.getText(columnIndex13),
                                statement.isNull(columnIndex14) ? null : statement.getText(columnIndex14),
                                statement.isNull(columnIndex15) ? null : statement.getText(columnIndex15),
                                ((int) statement.getLong(columnIndex16)) != 0,
                                ((int) statement.getLong(columnIndex17)) != 0,
                                ((int) statement.getLong(columnIndex18)) != 0,
                                ((int) statement.getLong(columnIndex19)) != 0,
                                ((int) statement.getLong(columnIndex20)) != 0,
                                (int) statement.getLong(columnIndex21),
                                (int) statement.getLong(columnIndex22),
                                (int) statement.getLong(columnIndex23)
                        ));
                    }
                    return arrayList2;
                } finally {
                    // finally runs after the list is built and before it is handed back, so the
                    // caller never receives rows from an open statement.
                    statement.close();
                }
            default:
                ArrayList arrayList3 = this.args;
                SQLiteConnection _connection2 = (SQLiteConnection) connection;
                Intrinsics.checkNotNull(_connection2, "_connection");
                SQLiteStatement statement2 = _connection2.prepare(this.sql);
                try {
                    int index2 = 1;
                    Iterator it2 = arrayList3.iterator();
                    while (it2.hasNext()) {
                        statement2.bindLong(index2, ((Number) it2.next()).intValue());
                        index2++;
                    }
                    // A single step executes the statement; any rows it might produce are not
                    // read.
                    statement2.step();
                    return Unit.INSTANCE;
                } finally {
                    statement2.close();
                }
        }
    }
}
