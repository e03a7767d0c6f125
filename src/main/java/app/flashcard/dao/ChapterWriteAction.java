/*
 * Wraps one write of a single Chapter as a function that takes an SQLiteConnection. Kind 0 inserts
 * it, kind 1 deletes it and any other kind updates it, each through an adapter field of the DAO.
 */
package app.flashcard.dao;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;

import com.brinetix.easyhefz.data.flashcard.entity.Chapter;

public final class ChapterWriteAction implements Function1 {
    /**
     * Chosen at construction and never changed: 0 means insert, 1 means delete, and every other
     * value, negative ones included, falls to the update branch.
     */
    public final int kind;
    public final ChapterDao_Impl dao;
    public final Chapter chapter;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SQLiteConnection insertConnection = (SQLiteConnection) obj;
                // A null connection passes the cast but fails here with a NullPointerException
                // naming "_connection", so no adapter is reached.
                Intrinsics.checkNotNull(insertConnection, "_connection");
                // The insert branch returns what insertAndReturnId yields, while delete and update
                // return Unit.INSTANCE.
                return dao.__insertAdapterOfChapter.insertAndReturnId(insertConnection, this.chapter);
            case 1:
                SQLiteConnection deleteConnection = (SQLiteConnection) obj;
                Intrinsics.checkNotNull(deleteConnection, "_connection");
                dao.__deleteAdapterOfChapter.handle(deleteConnection, this.chapter);
                return Unit.INSTANCE;
            default:
                SQLiteConnection updateConnection = (SQLiteConnection) obj;
                Intrinsics.checkNotNull(updateConnection, "_connection");
                dao.__updateAdapterOfChapter.handle(updateConnection, this.chapter);
                return Unit.INSTANCE;
        }
    }

    /**
     * The third argument becomes kind. The DAO and chapter references are stored as given.
     */
    public ChapterWriteAction(ChapterDao_Impl chapterDao, Chapter chapter, int i) {
        this.kind = i;
        this.dao = chapterDao;
        this.chapter = chapter;
    }
}
