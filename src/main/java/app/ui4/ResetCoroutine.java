/*
 * A DrawerMoveTask fixed to open the drawer. create makes a new instance on the same drawer state
 * for every run and ignores the value it is given.
 */
package app.ui4;

import androidx.compose.material3.DrawerState;

import kotlin.coroutines.Continuation;

/**
 * Opens the drawer (the menu button of the top bar).
 */
public final class ResetCoroutine extends DrawerMoveTask {
    public ResetCoroutine(DrawerState drawerState, Continuation continuation) {
        super(drawerState, true, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResetCoroutine(drawerState, continuation);
    }
}
