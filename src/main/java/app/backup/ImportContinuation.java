/*
 * Holds the suspended state of BackupFragment.mergeBackup: the progress dialog, the map of archive
 * entries, two flags and one other kept value. invokeSuspend records the resumed value, sets the
 * top bit of stateFlags, and calls mergeBackup again. That call passes this object as its
 * continuation and null or false in every other argument, so the state it needs must come from
 * these fields.
 */
package app.backup;

import com.brinetix.easyhefz.drawer.backup.BackupFragment;

import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImportContinuation extends ContinuationImpl {
    public final BackupFragment this$0;
    public Object result;
    public int stateFlags;
    public BackupCallback progressDialog;
    public Object spilled0;
    public Map entries;
    public boolean spilledFlag0;
    public boolean spilledFlag1;

    public ImportContinuation(BackupFragment backupFragment, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = backupFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return BackupFragment.mergeBackup(this.this$0, null, null, false, false, null, this);
    }
}
