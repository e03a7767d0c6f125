/*
 * A no-argument callback that writes a fixed Boolean into one Compose state when invoked, the
 * value picked by $r8$classId.
 */
package app.settings.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class BooleanSetterAction implements Function0 {
    public final int $r8$classId;
    public final MutableState f$0;

    /**
     * Only stores the state and branch id; nothing is written until invoke.
     */
    public BooleanSetterAction(MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.f$0 = mutableState;
    }

    @Override
    public final Object invoke() {
        // Ids 0 and 2 write true; 1, 3, 4 and every other id write false. Each branch returns
        // Unit.
        switch (this.$r8$classId) {
            case 0:
                Boolean bool = Boolean.TRUE;
                this.f$0.setValue(bool);
                return Unit.INSTANCE;
            case 1:
                this.f$0.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.f$0.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                this.f$0.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                Boolean bool2 = Boolean.FALSE;
                this.f$0.setValue(bool2);
                return Unit.INSTANCE;
            default:
                Boolean bool3 = Boolean.FALSE;
                this.f$0.setValue(bool3);
                return Unit.INSTANCE;
        }
    }
}
