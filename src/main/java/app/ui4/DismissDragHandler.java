/*
 * Serves two composable callbacks from one Function2, picked by the constructor used. Mode 0
 * renders a settings menu row for a bottom-nav item. Mode 1 handles horizontal drag updates by
 * launching a drawer task on the given coroutine scope. The scope and callback fields hold
 * different types in each mode and are cast inside invoke.
 */
package app.ui4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.material3.DrawerState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.input.pointer.PointerInputChange;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.runtime.Composer;

import app.helpers.SettingsUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DismissDragHandler implements Function2 {

    public final int mode;
    public final boolean isStart;
    public final Object scope;
    public final Object callback;

    /**
     * Builds the row renderer (mode 0); flags is ignored.
     */
    public DismissDragHandler(BottomNavItem bottomNavItem, boolean isStart, Function0 onClick, int flags) {
        this.mode = 0;
        this.scope = bottomNavItem;
        this.isStart = isStart;
        this.callback = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // MenuItemRow always receives changed flags derived from 1, not from the caller's
                // flags.
                int i = RecomposeScopeImplKt.updateChangedFlags(1);
                SettingsUiKt.MenuItemRow((BottomNavItem) this.scope, this.isStart, (Function0) this.callback, composer, i);
                return Unit.INSTANCE;
            default:
                PointerInputChange change = (PointerInputChange) obj;
                float progress = ((Float) obj2).floatValue();
                CoroutineScope scope = (CoroutineScope) this.scope;
                DrawerState dismissTask = (DrawerState) this.callback;
                boolean isStart = this.isStart;
                // A drag of more than 8 px in the expected direction starts the matching task
                if (isStart && progress < -8.0f) {
                    // Launched and not awaited, so one long drag can start several tasks, one per
                    // update past the threshold: with isStart true, updates of -12 and -9 launch
                    // two DragLeftTasks, while -5 or +12 launch none.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DragLeftTask(dismissTask, null));
                } else if (!isStart && progress > 8.0f) {
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DragRightTask(dismissTask, null));
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the drag handler (mode 1).
     */
    public DismissDragHandler(boolean isStart, CoroutineScope scope, DrawerState dismissTask) {
        this.mode = 1;
        this.isStart = isStart;
        this.scope = scope;
        this.callback = dismissTask;
    }
}
