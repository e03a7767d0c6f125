package app.ui4;

import base.Unit;
import coroutines.BuildersKt;
import functions.HintCallback;
import material.NavState;
import scopes.CoroutineScope;

/**
 * Callback that starts one of three coroutines on the given scope for the given state, chosen by
 * variant.
 */
public final class ScopeLauncher implements HintCallback {
    public final int variant;
    public final CoroutineScope $scope;
    public final NavState $state;

    public ScopeLauncher(CoroutineScope coroutineScope, NavState navState, int i) {
        this.variant = i;
        this.$scope = coroutineScope;
        this.$state = navState;
    }

    @Override // functions.HintCallback
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // The trailing 3 keeps the default context and start mode.
                BuildersKt.launch(this.$scope, null, null, new RouteCheckCoroutine(this.$state, null), 3);
                return unit;
            case 1:
                BuildersKt.launch(this.$scope, null, null, new LoginCheckCoroutine(this.$state, null), 3);
                return unit;
            default:
                BuildersKt.launch(this.$scope, null, null, new ResetCoroutine(this.$state, null), 3);
                return unit;
        }
    }
}
