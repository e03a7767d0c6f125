/*
 * Room data-access implementation for dictionary_table, whose rows carry english, translate and
 * five optional text columns. Reads run in two layers: the public static query methods hand SQL to
 * private body helpers, which prepare a statement on a given SQLiteConnection, map each row to a
 * DictionaryEntry and always close the statement. getAllWords and getWord wrap query blocks in
 * LiveData that the database's invalidation tracker refreshes when the table changes, while
 * searchWords runs as a suspending read. Writes share one insert adapter whose INSERT OR REPLACE
 * statement binds the seven columns in a fixed order. insertOrUpdate and insertAll run that
 * adapter inside a write transaction, and the static insert wrappers call the same bodies directly
 * on a connection.
 */
package com.brinetix.easyhefz.dic.data;

import androidx.room.util.SQLiteStatementUtil;

import app.flashcard.dao.FlashcardQuery;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertAdapter;

import app.aianalysis.FlashcardQueryBlocks;

import kotlin.reflect.KClass;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class DictionaryDao_Impl implements DictionaryDao {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Database handle behind every operation here: its invalidation tracker drives the LiveData
     * reads, and performSuspending runs the suspending reads and writes on it.
     */
    private final RoomDatabase __db;
    /**
     * One adapter serves both the single and the bulk insert paths, so both use the same SQL and
     * the same binding order.
     */
    private final EntityInsertAdapter __insertAdapterOfDictionaryEntry;

    /**
     * Returns every row sorted by english ascending; an empty table gives an empty list, not null.
     */
    public static List getAllWordsQuery(SQLiteConnection connection) {
        return queryAllWordsBody("SELECT * FROM dictionary_table ORDER BY english ASC", connection);
    }

    /**
     * Lambda target for insertAll: runs the bulk insert on whatever connection performSuspending
     * hands it.
     */
    public static Unit invoke$lambda$1(DictionaryDao_Impl dictionaryDao_Impl, List list, SQLiteConnection connection) {
        return insertAllBody(dictionaryDao_Impl, list, connection);
    }

    public DictionaryDao_Impl(RoomDatabase db) {
        Intrinsics.checkNotNullParameter(db, "__db");
        this.__db = db;
        // createQuery supplies the SQL and bind fills its seven placeholders for one entity; the
        // adapter's insert calls bind for each entity it writes.
        this.__insertAdapterOfDictionaryEntry = new EntityInsertAdapter() {
            // Untyped bridge that casts and delegates to the typed bind below, so an object that
            // is not a DictionaryEntry fails with ClassCastException.
            @Override
            public void bind(SQLiteStatement statement, Object entity) {
                bind(statement, (DictionaryEntry) entity);
            }

            // With OR REPLACE, a row that collides with an existing one on a unique or primary key
            // replaces it instead of aborting, so insertOrUpdate acts as an upsert.
            public String createQuery() {
                return "INSERT OR REPLACE INTO `dictionary_table` (`english`,`translate`,`descriptions`,`pronunciation`,`pronunciationAudioUrl`,`mediaUrl`,`examplesJson`) VALUES (?,?,?,?,?,?,?)";
            }

            // Positions 1 to 7 follow the column list in createQuery; reordering either side
            // without the other writes values into the wrong columns.
            public void bind(SQLiteStatement statement, DictionaryEntry dictionaryEntry) {
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(dictionaryEntry, "entity");
                // english and translate are bound with no null check, unlike the five optional
                // fields below, each of which becomes SQL NULL when absent.
                statement.bindText(1, dictionaryEntry.getEnglish());
                statement.bindText(2, dictionaryEntry.getTranslate());
                String descriptions = dictionaryEntry.getDescriptions();
                if (descriptions == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, descriptions);
                }
                String pronunciation = dictionaryEntry.getPronunciation();
                if (pronunciation == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, pronunciation);
                }
                String pronunciationAudioUrl = dictionaryEntry.getPronunciationAudioUrl();
                if (pronunciationAudioUrl == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, pronunciationAudioUrl);
                }
                String mediaUrl = dictionaryEntry.getMediaUrl();
                if (mediaUrl == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, mediaUrl);
                }
                String examplesJson = dictionaryEntry.getExamplesJson();
                if (examplesJson == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, examplesJson);
                }
            }
        };
    }

    @Override
    public LiveData<List<DictionaryEntry>> getAllWords() {
        // The LiveData reruns its compute block whenever dictionary_table is invalidated by a
        // write; false means the block runs outside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"dictionary_table"}, false, new FlashcardQueryBlocks(23));
    }

    /**
     * The query is bound as given, so the caller supplies any wildcards: "app%" matches "apple"
     * and "application", while "app" alone matches only an exact word (SQLite's LIKE ignores ASCII
     * case by default).
     */
    public static List searchWordsQuery(String query, SQLiteConnection connection) {
        return searchWordsBody("SELECT * FROM dictionary_table WHERE english LIKE ?", query, connection);
    }

    @Override
    public LiveData<DictionaryEntry> getWord(String word) {
        Intrinsics.checkNotNullParameter(word, "word");
        // Only dictionary_table is watched, so writes to other tables never refresh this
        // single-word observer.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"dictionary_table"}, false, new FlashcardQuery(word, 8));
    }

    /**
     * Compares with = rather than LIKE, so wildcard characters in word are taken literally;
     * returns null when no row matches.
     */
    public static DictionaryEntry getWordQuery(String word, SQLiteConnection connection) {
        return queryWordBody("SELECT * FROM dictionary_table WHERE english = ?", word, connection);
    }

    private static final List searchWordsBody(String sql, String query, SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "_connection");
        SQLiteStatement statement = connection.prepare(sql);
        ArrayList arrayList;
        try {
            statement.bindText(1, query);
            // Indices are resolved by name once, before stepping, so a result missing any of these
            // columns throws instead of reading the wrong slot.
            int englishIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "english");
            int translateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "translate");
            int descriptionsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "descriptions");
            int pronunciationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pronunciation");
            int audioUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pronunciationAudioUrl");
            int mediaUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mediaUrl");
            int examplesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "examplesJson");
            // Stays empty rather than null when the query matches no rows.
            arrayList = new ArrayList();
            while (statement.step()) {
                // For each of the five optional columns, the value is checked with isNull first so
                // SQL NULL maps to a Java null field.
                arrayList.add(new DictionaryEntry(statement.getText(englishIndex), statement.getText(translateIndex), statement.isNull(descriptionsIndex) ? null : statement.getText(descriptionsIndex), statement.isNull(pronunciationIndex) ? null : statement.getText(pronunciationIndex), statement.isNull(audioUrlIndex) ? null : statement.getText(audioUrlIndex), statement.isNull(mediaUrlIndex) ? null : statement.getText(mediaUrlIndex), statement.isNull(examplesIndex) ? null : statement.getText(examplesIndex)));
            }
        } finally {
            // Runs even if binding or stepping throws, so the prepared statement is closed on
            // every path.
            statement.close();
        }
        return arrayList;
    }

    /**
     * Lambda target for insertOrUpdate, delegating to the same body as insertEntry.
     */
    public static Unit invoke$lambda$0(DictionaryDao_Impl dictionaryDao_Impl, DictionaryEntry dictionaryEntry, SQLiteConnection connection) {
        return insertOrUpdateBody(dictionaryDao_Impl, dictionaryEntry, connection);
    }

    // The two inserts under the names app.flashcard.dao.MediaDictionaryAction (modes 2 and 3) calls.
    public static Unit insertEntries(DictionaryDao_Impl dictionaryDao_Impl, List list, SQLiteConnection connection) {
        return insertAllBody(dictionaryDao_Impl, list, connection);
    }

    public static Unit insertEntry(DictionaryDao_Impl dictionaryDao_Impl, DictionaryEntry dictionaryEntry, SQLiteConnection connection) {
        return insertOrUpdateBody(dictionaryDao_Impl, dictionaryEntry, connection);
    }

    /**
     * Writes the whole list through the shared adapter on the caller's connection; any transaction
     * comes from the caller, as insertAll opens one.
     */
    private static final Unit insertAllBody(DictionaryDao_Impl dictionaryDao_Impl, List list, SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "_connection");
        dictionaryDao_Impl.__insertAdapterOfDictionaryEntry.insert(connection, list);
        return Unit.INSTANCE;
    }

    @Override
    public Object searchWords(String str, Continuation<? super List<DictionaryEntry>> continuation) {
        // true, false: the block runs read-only and outside a transaction; the return is the list,
        // or the suspension marker while the work is pending.
        return DBUtil.performSuspending(this.__db, true, false, new FlashcardQuery(str, 7), continuation);
    }

    @Override
    public Object insertOrUpdate(DictionaryEntry dictionaryEntry, Continuation<? super Unit> continuation) {
        // false, true: the insert runs on a writable connection inside a transaction, so it
        // commits or rolls back as one unit.
        Object result = DBUtil.performSuspending(this.__db, false, true, (SQLiteConnection connection) -> invoke$lambda$0(this, dictionaryEntry, connection), continuation);
        // A suspended call must hand the marker back so the coroutine resumes later; otherwise the
        // insert has already finished and Unit is the result.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object insertAll(List<DictionaryEntry> list, Continuation<? super Unit> continuation) {
        // The whole list goes through one transaction, so a failure on any row rolls back the rows
        // written before it.
        Object result = DBUtil.performSuspending(this.__db, false, true, (SQLiteConnection connection) -> invoke$lambda$1(this, list, connection), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads at most one row with a single step; if several rows share the word, only the first one
     * returned is used.
     */
    private static final DictionaryEntry queryWordBody(String sql, String word, SQLiteConnection connection) {
        DictionaryEntry dictionaryEntry;
        Intrinsics.checkNotNullParameter(connection, "_connection");
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.bindText(1, word);
            int englishIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "english");
            int translateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "translate");
            int descriptionsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "descriptions");
            int pronunciationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pronunciation");
            int audioUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pronunciationAudioUrl");
            int mediaUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mediaUrl");
            int examplesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "examplesJson");
            if (statement.step()) {
                String english = statement.getText(englishIndex);
                String translate = statement.getText(translateIndex);
                String descriptions = statement.isNull(descriptionsIndex) ? null : statement.getText(descriptionsIndex);
                dictionaryEntry = new DictionaryEntry(english, translate, descriptions, statement.isNull(pronunciationIndex) ? null : statement.getText(pronunciationIndex), statement.isNull(audioUrlIndex) ? null : statement.getText(audioUrlIndex), statement.isNull(mediaUrlIndex) ? null : statement.getText(mediaUrlIndex), statement.isNull(examplesIndex) ? null : statement.getText(examplesIndex));
            } else {
                // No matching row yields null instead of an exception.
                dictionaryEntry = null;
            }
        } finally {
            statement.close();
        }
        return dictionaryEntry;
    }

    /**
     * getRequiredConverters is empty because every column is bound and read as plain text, so no
     * type converter is needed.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final List<KClass> getRequiredConverters() {
            return CollectionsKt.emptyList();
        }

        private Companion() {
        }
    }

    /**
     * Same row mapping as searchWordsBody, but there is no parameter to bind, and it runs the
     * ORDER BY query from getAllWordsQuery.
     */
    private static final List queryAllWordsBody(String sql, SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "_connection");
        SQLiteStatement statement = connection.prepare(sql);
        ArrayList arrayList;
        try {
            int englishIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "english");
            int translateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "translate");
            int descriptionsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "descriptions");
            int pronunciationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pronunciation");
            int audioUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pronunciationAudioUrl");
            int mediaUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mediaUrl");
            int examplesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "examplesJson");
            arrayList = new ArrayList();
            while (statement.step()) {
                arrayList.add(new DictionaryEntry(statement.getText(englishIndex), statement.getText(translateIndex), statement.isNull(descriptionsIndex) ? null : statement.getText(descriptionsIndex), statement.isNull(pronunciationIndex) ? null : statement.getText(pronunciationIndex), statement.isNull(audioUrlIndex) ? null : statement.getText(audioUrlIndex), statement.isNull(mediaUrlIndex) ? null : statement.getText(mediaUrlIndex), statement.isNull(examplesIndex) ? null : statement.getText(examplesIndex)));
            }
        } finally {
            statement.close();
        }
        return arrayList;
    }

    /**
     * Single-entity insert on the given connection; it returns Unit to fit the lambda shape
     * performSuspending expects.
     */
    private static final Unit insertOrUpdateBody(DictionaryDao_Impl dictionaryDao_Impl, DictionaryEntry dictionaryEntry, SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "_connection");
        dictionaryDao_Impl.__insertAdapterOfDictionaryEntry.insert(connection, dictionaryEntry);
        return Unit.INSTANCE;
    }
}
