package app.flashcard.dao;

import app.checks.NullChecks;
import app.functions.Invokable;
import app.results.NoValue;
import app.sqlite.SqlConnection;

import com.brinetix.easyhefz.data.flashcard.entity.Chapter;

/**
 * Runs one chapter write on a given connection; kind 0 inserts, 1 deletes, and any other value
 * updates.
 */
public final class ChapterWriteAction implements Invokable {
    public final int kind;
    public final ChapterDao dao;
    public final Chapter chapter;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SqlConnection insertConnection = (SqlConnection) obj;
                NullChecks.checkNotNull(insertConnection, "_connection");
                // The insert branch returns what insertAndReturnId yields, while delete and update
                // return NoValue.INSTANCE.
                return dao.insertAdapter.insertAndReturnId(insertConnection, this.chapter);
            case 1:
                SqlConnection deleteConnection = (SqlConnection) obj;
                NullChecks.checkNotNull(deleteConnection, "_connection");
                dao.deleteAdapter.C(deleteConnection, this.chapter);
                return NoValue.INSTANCE;
            default:
                SqlConnection updateConnection = (SqlConnection) obj;
                NullChecks.checkNotNull(updateConnection, "_connection");
                // The update adapter matches the row by chapterId, so the chapter must carry the
                // id of an existing row.
                dao.updateAdapter.C(updateConnection, this.chapter);
                return NoValue.INSTANCE;
        }
    }

    public ChapterWriteAction(ChapterDao chapterDao, Chapter chapter, int i) {
        this.kind = i;
        this.dao = chapterDao;
        this.chapter = chapter;
    }
}
