/*
 * Holds the suspended state of BackupFragment.importBackupEntities between its suspension points.
 * invokeSuspend stores the resumed value in result, sets the top bit of stateFlags, and calls
 * importBackupEntities again. That call passes this object as its continuation and null or false
 * in every other argument, so any value the function needs on resume must come from the fields
 * here rather than from fresh arguments.
 */
package app.backup;

import com.brinetix.easyhefz.data.flashcard.entity.Profile;
import com.brinetix.easyhefz.drawer.backup.BackupFragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BackupJobContinuation extends ContinuationImpl {
    public int spilledInt0;
    public Object result;
    public int stateFlags;
    // Locals kept across the suspension points of BackupFragment.importBackupEntities.
    public Object spilled0;
    public Object spilled1;
    public Object spilled2;
    public Object spilled3;
    public Object spilled4;
    public Object spilled5;
    public Object spilled6;
    public Object spilled7;
    public Object spilled8;
    public Object spilled9;
    public Object spilled10;
    public Profile profile;
    public boolean spilledFlag;
    public int spilledInt1;
    public final BackupFragment this$0;

    public BackupJobContinuation(BackupFragment backupFragment, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = backupFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of
        // stateFlags as they were.
        this.stateFlags |= Integer.MIN_VALUE;
        return BackupFragment.importBackupEntities(this.this$0, null, null, false, null, this);
    }
}
