/*
 * Holds the suspended state of one AnkiImporter.importAnkiDatabase call and re-enters that method
 * with itself when resumed. Its fields carry what the import still needs after each resume, such
 * as an open database, cursor and closeable, and the maps and JSON being built.
 */
package anki;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.Closeable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import T6.d_2;

// Continuation of AnkiImporter.importAnkiDatabase; its fields keep locals across suspension points.
public final class SuspendResumeFrame extends d_2 {
    public int k;
    public int index;
    public int count;
    public long longValue;
    public Object result;
    public int stateFlags;
    public Map map;
    public SQLiteDatabase database;
    public b7.t_2 objectRef;
    public b7.r_2 intRef;
    public JSONObject json;
    public Map secondMap;
    public Map thirdMap;
    public b7.r_2 secondIntRef;
    public Closeable closeable;
    public Cursor cursor;
    public b7.t_2 secondObjectRef;
    public b7.t_2 thirdObjectRef;
    public int i;
    public int j;
    /**
     * The importer whose method is re-entered; fixed for the frame's life.
     */
    public final AnkiImporter importer;

    public SuspendResumeFrame(final AnkiImporter importer, final d_2 d_2) {
        super(d_2);
        this.importer = importer;
    }

    @Override
    public final Object invokeSuspend(final Object result) throws JSONException {
        // The resumed value is stored before re-entering, so the method can read it from the
        // frame.
        this.result = result;
        // -2147483648 is Integer.MIN_VALUE, so this sets only the top bit of stateFlags and leaves
        // the lower bits as they were.
        this.stateFlags |= -2147483648;
        return this.importer.importAnkiDatabase(null, null, this);
    }
}
