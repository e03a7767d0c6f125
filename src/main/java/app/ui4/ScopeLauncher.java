/*
 * No-argument callback that starts a coroutine on the captured scope to act on the captured
 * DrawerState. The variant picks which of three coroutine bodies is launched.
 */
package app.ui4;

import androidx.compose.material3.DrawerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class ScopeLauncher implements Function0 {
    /**
     * 0 launches RouteCheckCoroutine, 1 LoginCheckCoroutine, and any other value ResetCoroutine.
     */
    public final int variant;
    public final CoroutineScope $scope;
    public final DrawerState $state;

    public ScopeLauncher(CoroutineScope coroutineScope, DrawerState navState, int i) {
        this.variant = i;
        this.$scope = coroutineScope;
        this.$state = navState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // The default context and start mode.
                BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RouteCheckCoroutine(this.$state, null));
                return unit;
            case 1:
                // The returned Job is dropped, so the coroutine lives as long as the scope and
                // cannot be cancelled from here.
                BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginCheckCoroutine(this.$state, null));
                return unit;
            default:
                // Launched the same way as the other two variants; the coroutine gets the drawer
                // state and a null continuation.
                BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetCoroutine(this.$state, null));
                return unit;
        }
    }
}
