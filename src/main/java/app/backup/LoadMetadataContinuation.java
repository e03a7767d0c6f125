/*
 * Suspended state for BackupFragment.fetchAllEntities, holding only the resumed result and
 * stateFlags. invokeSuspend stores the value, sets the top bit of stateFlags and re-enters
 * fetchAllEntities with this object.
 */
package app.backup;

import com.brinetix.easyhefz.drawer.backup.BackupFragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadMetadataContinuation extends ContinuationImpl {
    public final BackupFragment this$0;

    public LoadMetadataContinuation(BackupFragment backupFragment, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = backupFragment;
    }

    public Object result;

    public int stateFlags;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return BackupFragment.fetchAllEntities(this.this$0, this);
    }
}
